/*
 * Shows the files passed in under the extra "FilesBean" as a selectable list, then deletes the
 * selected ones and returns what remains. initView reads the list and creates the adapter.
 * initData relies on both, so it must run after initView. The filesBeans list is shared by the
 * adapter, row taps and the select-all toggle. isSelectAll keeps the label of tv_right in step
 * with what its next tap will do. isRefresh is set once a deletion pass has finished, so that both
 * back paths report a result.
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
import com.daldara.cleaning.adapter.JunkFilesAdapter;
import com.daldara.cleaning.beans.FilesBean;
import com.daldara.cleaning.utils.AppCache;
import com.daldara.cleaning.utils.CommonVariables;

import java.util.ArrayList;

public class JunkFilesActivity extends BaseActivity {
  @BindView(R.id.btn_center)
  TextView btnCenter;
  @BindView(R.id.app_rv)
  RecyclerView appRv;
  @BindView(R.id.tv_right)
  TextView tvRight;
  private JunkFilesAdapter junkFilesAdapter;
  /**
   * true means the next tap on tv_right clears every row. That matches the "Uncheck all" label set
   * in initView.
   */
  private boolean isSelectAll = true;
  private boolean isRefresh   = false;
  private ArrayList<FilesBean> filesBeans;
  private AppCache appCache;

  public static void startIntent(Activity mActivity, ArrayList<FilesBean> filesBeans) {
    Intent intent = new Intent(mActivity, JunkFilesActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("FilesBean", filesBeans);
    intent.putExtras(bundle);
    // The same number, HANDLE_HOME05, is the request code here and the result code in setResult
    // below. The caller has to match both.
    mActivity.startActivityForResult(intent, CommonVariables.HANDLE_HOME05);
  }

  @SuppressLint({"SetTextI18n", "HandlerLeak"})
  @Override
  public void initView() {
    ButterKnife.bind(this);
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("Uncheck all");
    appRv.setLayoutManager(new LinearLayoutManager(this));
    // This is null when the extra is absent. Both initView and initData check it before using the
    // list or the adapter.
    filesBeans = getIntent().getParcelableArrayListExtra("FilesBean");
    btnCenter.setText("SYSTEM RESIDUE");
    // With a null or empty list, no adapter is created and the toggle is hidden.
    if (filesBeans != null && filesBeans.size() > 0) {
      junkFilesAdapter = new JunkFilesAdapter(this, filesBeans, R.layout.item_app);
      appRv.setAdapter(junkFilesAdapter);
    } else {
      tvRight.setVisibility(View.GONE);
    }
    appCache = new AppCache(this);
  }

  @Override
  public void initData() {
    if (filesBeans != null && filesBeans.size() > 0) {
      // Unselecting a row switches the toggle to "Select all" right away. Selecting a row scans
      // the whole list on a worker thread and switches back only if nothing is left unselected.
      // For example, with three rows where one is off, tapping that row gives isAll true and the
      // label becomes "Uncheck all".
      junkFilesAdapter.setOnItemViewClickListener((view, position) -> {
        FilesBean filesBean = filesBeans.get(position);
        if (filesBean.isSelected()) {
          filesBean.setSelected(false);
          junkFilesAdapter.notifyDataSetChanged(filesBeans);
          isSelectAll = false;
          tvRight.setText("Select all");
        } else {
          filesBean.setSelected(true);
          new Thread(() -> {
            boolean isAll = true;
            for (FilesBean bean : filesBeans) {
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
              junkFilesAdapter.notifyDataSetChanged(filesBeans);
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
        // Once files have been deleted, the caller gets result HANDLE_HOME05 so it can refresh. Without
        // deletions, finish leaves the default cancelled result.
        if (isRefresh) {
          setResult(CommonVariables.HANDLE_HOME05, new Intent());
        }
        finish();
        break;
      case R.id.tv_right:
        new Thread(() -> {
          if (isSelectAll) {
            // Each bean is changed in place and then put back at the same index. The adapter is
            // refreshed only after the loop, on the UI thread.
            for (int i = 0; i < filesBeans.size(); i++) {
              FilesBean filesBean = filesBeans.get(i);
              filesBean.setSelected(false);
              filesBeans.set(i, filesBean);
            }
            runOnUiThread(() -> {
              junkFilesAdapter.notifyDataSetChanged(filesBeans);
              tvRight.setText("Select all");
              isSelectAll = false;
            });
          } else {
            for (int i = 0; i < filesBeans.size(); i++) {
              FilesBean filesBean = filesBeans.get(i);
              filesBean.setSelected(true);
              filesBeans.set(i, filesBean);
            }
            runOnUiThread(() -> {
              junkFilesAdapter.notifyDataSetChanged(filesBeans);
              tvRight.setText("Uncheck all");
              isSelectAll = true;
            });
          }
        }).start();
        break;
      case R.id.app_btn:
        new Thread(() -> {
          // The worker cleans its own copy and hands each state of it to the UI thread, so the list
          // that the adapter and the row taps read only changes there.
          ArrayList<FilesBean> filesBeans = new ArrayList<>(this.filesBeans);
          // When a row at index i is removed, the next row slides down into index i, so i is
          // stepped back to recheck it. For example, with A and B selected and C not, removing A
          // gives [B, C]. i goes back to -1 and then up to 0, so B is still deleted.
          for (int i = 0; i < filesBeans.size(); i++) {
            if (filesBeans.get(i).isSelected()) {
              String path = filesBeans.get(i).getFilePath();
              LogUtils.i("------清理:" + path);
              appCache.deleteFile(path);
              filesBeans.remove(i);
              // Each removal posts a fresh snapshot, so the UI thread never reads the list while
              // the worker is changing it.
              ArrayList<FilesBean> left = new ArrayList<>(filesBeans);
              runOnUiThread(() -> {
                this.filesBeans = left;
                junkFilesAdapter.notifyDataSetChanged(left);
              });
              i = i - 1;
            }
          }
          LogUtils.i("------清理完成");
          isRefresh = true;
          runOnUiThread(() -> {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            // The remaining files go back under the key "filesBeans". The caller has to read that
            // key, not "FilesBean".
            b.putParcelableArrayList("filesBeans", filesBeans);
            intent.putExtras(b);
            setResult(CommonVariables.HANDLE_HOME05, intent);
            finish();
          });
        }).start();
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key follows the same path as img_left, so the result is the same whichever
    // way the screen is left.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isRefresh) {
        setResult(CommonVariables.HANDLE_HOME05, new Intent());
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
