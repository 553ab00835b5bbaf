/*
 * Lists APK files and deletes the ticked ones, returning the rest to the caller. startIntent puts
 * the list in the intent under "ApkSearchBean", and the base activity's onCreate calls initView,
 * then initData. initView reads the list back and builds the adapter, and initData wires the row
 * taps. The title-bar toggle and the delete button flip ticks or delete files on worker threads,
 * and each hands the UI change to runOnUiThread. isSelectAll keeps the toggle label in step with
 * the ticks, and isRefresh decides whether leaving the screen sets a result.
 */
package com.daldara.cleaning.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.base.base.BaseActivity;
import com.li.base.utils.LogUtils;
import com.daldara.cleaning.R;
import com.daldara.cleaning.adapter.ApkFileAdapter;
import com.daldara.cleaning.beans.ApkSearchBean;
import com.daldara.cleaning.utils.AppCache;
import com.daldara.cleaning.utils.CommonVariables;

import java.util.ArrayList;

/**
 * Shows the APK files passed in by startIntent and lets the user tick them. It deletes the ticked
 * ones and hands the remaining list back to the caller.
 */
public class ApkFilesActivity extends BaseActivity {
  @BindView(R.id.btn_center)
  TextView btnCenter;
  @BindView(R.id.app_rv)
  RecyclerView appRv;
  @BindView(R.id.tv_right)
  TextView tvRight;
  private ApkFileAdapter apkFileAdapter;
  /**
   * True matches the starting "Uncheck all" label, so the first toggle press clears every tick.
   */
  private boolean isSelectAll = true;
  /**
   * Set once a delete run has finished. After that, back and the left icon set HANDLE_HOME06 with
   * an empty intent.
   */
  private boolean isRefresh   = false;
  private ArrayList<ApkSearchBean> apkSearchBeans;
  private AppCache appCache;

  public static void startIntent(Activity mActivity, ArrayList<ApkSearchBean> apkSearchBeans) {
    Intent intent = new Intent(mActivity, ApkFilesActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("ApkSearchBean", apkSearchBeans);
    intent.putExtras(bundle);
    // HANDLE_HOME06 is both the request code here and the result code in setResult below.
    mActivity.startActivityForResult(intent, CommonVariables.HANDLE_HOME06);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initView() {
    ButterKnife.bind(this);
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("Uncheck all");
    appRv.setLayoutManager(new LinearLayoutManager(this));
    apkSearchBeans = getIntent().getParcelableArrayListExtra("ApkSearchBean");
    btnCenter.setText("APK FILES");
    if (apkSearchBeans != null && apkSearchBeans.size() > 0) {
      apkFileAdapter = new ApkFileAdapter(this, apkSearchBeans, R.layout.item_app);
      appRv.setAdapter(apkFileAdapter);
    } else {
      // With no list no adapter is created, so the select-all toggle is hidden.
      tvRight.setVisibility(View.GONE);
    }
    // Used only by the delete worker to remove files from storage.
    appCache = new AppCache(this);
  }

  @Override
  public void initData() {
    if (apkSearchBeans != null && apkSearchBeans.size() > 0) {
      // Unticking a row clears isSelectAll at once. Ticking a row can complete the set, so that
      // case scans the whole list first.
      apkFileAdapter.setOnItemViewClickListener((view, position) -> {
        ApkSearchBean apkSearchBean = apkSearchBeans.get(position);
        if (apkSearchBean.isSelected()) {
          apkSearchBean.setSelected(false);
          apkFileAdapter.notifyDataSetChanged(apkSearchBeans);
          isSelectAll = false;
          tvRight.setText("Select all");
        } else {
          apkSearchBean.setSelected(true);
          // For example, with three rows and two ticked, ticking the third leaves isAll true, so
          // the label goes back to "Uncheck all".
          new Thread(() -> {
            boolean isAll = true;
            for (ApkSearchBean bean : apkSearchBeans) {
              if (!bean.isSelected()) {
                isAll = false;
              }
            }
            boolean finalIsAll = isAll;
            runOnUiThread(() -> {
              if (finalIsAll) {
                tvRight.setText("Uncheck all");
                isSelectAll = true;
              }
              apkFileAdapter.notifyDataSetChanged(apkSearchBeans);
            });
          }).start();
        }
      });
    }
  }

  @SuppressLint("SetTextI18n")
  @OnClick({R.id.img_left, R.id.tv_right, R.id.app_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_left:
        if (isRefresh) {
          setResult(CommonVariables.HANDLE_HOME06, new Intent());
        }
        finish();
        break;
      case R.id.tv_right:
        new Thread(() -> {
          // With isSelectAll true, selected is false, so every row is unticked and the label
          // becomes "Select all". The flag flips only on the UI thread, after the adapter has the
          // new ticks.
          boolean selected = !isSelectAll;
          for (ApkSearchBean apkSearchBean : apkSearchBeans) {
            apkSearchBean.setSelected(selected);
          }
          runOnUiThread(() -> {
            apkFileAdapter.notifyDataSetChanged(apkSearchBeans);
            tvRight.setText(selected ? "Uncheck all" : "Select all");
            isSelectAll = selected;
          });
        }).start();
        break;
      case R.id.app_btn:
        new Thread(() -> {
          // The worker cleans its own copy and hands each state of it to the UI thread, so the list
          // that the adapter and the row taps read only changes there.
          ArrayList<ApkSearchBean> apkSearchBeans = new ArrayList<>(this.apkSearchBeans);
          // For example, [A✓, B✓, C]: at i=0 A is removed and i returns to 0, where B now sits and
          // is removed. i returns to 0 again, where C is not ticked, and the loop ends with [C].
          for (int i = 0; i < apkSearchBeans.size(); i++) {
            if (apkSearchBeans.get(i).isSelected()) {
              String path = apkSearchBeans.get(i).getFilePath();
              LogUtils.i("------清理:" + path);
              appCache.deleteFile(path);
              apkSearchBeans.remove(i);
              ArrayList<ApkSearchBean> left = new ArrayList<>(apkSearchBeans);
              runOnUiThread(() -> {
                this.apkSearchBeans = left;
                apkFileAdapter.notifyDataSetChanged(left);
              });
              // remove(i) shifts the next item into index i, so the index steps back to visit it.
              i = i - 1;
            }
          }
          LogUtils.i("------清理完成");
          // Written on the worker thread before the final UI step runs, so a back press in that
          // gap still sets a result.
          isRefresh = true;
          runOnUiThread(() -> {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            // The caller receives the worker's final list under "apkSearchBeans", a different key
            // from the one startIntent uses.
            b.putParcelableArrayList("apkSearchBeans", apkSearchBeans);
            intent.putExtras(b);
            setResult(CommonVariables.HANDLE_HOME06, intent);
            finish();
          });
        }).start();
        break;
    }
  }

  /**
   * Gives the back key the same handling as the left icon. Returning true consumes it, so the
   * superclass does not run.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isRefresh) {
        setResult(CommonVariables.HANDLE_HOME06, new Intent());
      }
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_app;
  }

}
