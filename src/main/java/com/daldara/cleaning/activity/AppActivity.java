/*
 * Shows a checklist of cached entries, either the system list or the app list held in MyApp
 * depending on the "key_type" extra, and deletes the cache folders of the ticked entries. initView
 * picks the list and installs the adapter, and initData wires the per-item toggle. onViewClicked
 * handles back, select-all and clean. Selection and deletion run on worker threads and post
 * adapter refreshes to the UI thread. isSelectAll keeps the header label in step with the
 * selection, and isRefresh decides which result code the caller sees on back.
 */
package com.daldara.cleaning.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.base.base.BaseActivity;
import com.li.base.utils.LogUtils;
import com.daldara.cleaning.MyApp;
import com.daldara.cleaning.R;
import com.daldara.cleaning.adapter.AppAdapter;
import com.daldara.cleaning.beans.MainBean;
import com.daldara.cleaning.utils.AppCache;
import com.daldara.cleaning.utils.CommonVariables;

import java.util.ArrayList;

public class AppActivity extends BaseActivity {

    /**
     * Read from the "key_type" extra in initView; it picks both the list shown and the MyApp list
     * that cleanCache updates.
     */
    private boolean isSys;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.btn_center)
    TextView btnCenter;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.app_rv)
    RecyclerView appRv;
    @BindView(R.id.app_btn)
    Button appBtn;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private AppAdapter appAdapter;
    /**
     * Assigned the MyApp list itself rather than a copy, so selection changes made here are also
     * seen through MyApp.sysBeans or MyApp.appbeans.
     */
    public static ArrayList<MainBean> mainBeans;
    /**
     * Starts true to match the "Uncheck all" label set in initView; each select-all tap inverts
     * both the flag and the label.
     */
    private boolean isSelectAll = true; //是否全选
    private AppCache appCache;


    public static void startIntent(Activity mActivity, boolean isSys) {
        Intent intent = new Intent(mActivity, AppActivity.class);
        intent.putExtra("key_type", isSys);
        // The caller receives HANDLE_HOME04 in onActivityResult after a clean, or HANDLE_HOME05 on
        // back once isRefresh is set.
        mActivity.startActivityForResult(intent, CommonVariables.HANDLE_HOME04);
    }

    /**
     * Set only by cleanCache and read by both back paths.
     */
    private boolean isRefresh = false;

    @SuppressLint({"SetTextI18n", "HandlerLeak"})
    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("Uncheck all");
        appRv.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra gives false, so the app cache list is shown.
        isSys = getIntent().getBooleanExtra("key_type", false);
        if (isSys) {
            mainBeans = MyApp.sysBeans;
            btnCenter.setText("SYSTEM CACHE");
        } else {
            mainBeans = MyApp.appbeans;
            btnCenter.setText("APP CACHE");
        }


        // With no entries the toggle is hidden and appAdapter stays null; initData returns early
        // on the same test, so it never touches the missing adapter.
        if (mainBeans == null || mainBeans.size() <= 0) {
            tvRight.setVisibility(View.GONE);
        } else {
            appAdapter = new AppAdapter(this, mainBeans, R.layout.item_app);
            appRv.setAdapter(appAdapter);
        }

        // Used by cleanCache to delete each ticked entry's folder.
        appCache = new AppCache(this);

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        if (mainBeans == null || mainBeans.size() <= 0) {
            return;
        }
        // Unticking is handled at once and always switches the header to "Select all". Ticking
        // scans the whole list on a worker thread, and only a fully ticked list restores "Uncheck
        // all". For example, with three entries, two ticked, ticking the third gives isAll true.
        appAdapter.setOnItemViewClickListener((view, position) -> {
            MainBean mainBean = mainBeans.get(position);
            if (mainBean.isSelected()) {
                mainBean.setSelected(false);
                appAdapter.notifyDataSetChanged(mainBeans);
                isSelectAll = false;
                tvRight.setText("Select all");

            } else {
                mainBean.setSelected(true);
                new Thread(() -> {
                    boolean isAll = true;
                    for (MainBean b : mainBeans) {
                        if (!b.isSelected()) {
                            isAll = false;
                        }
                    }

                    // Copied into a final local so the UI-thread lambda can capture it.
                    boolean finalIsAll = isAll;
                    runOnUiThread(() -> {
                        if (finalIsAll) {
                            tvRight.setText("Uncheck all");
                            isSelectAll = true;
                        }
                        appAdapter.notifyDataSetChanged(mainBeans);

                    });

                }).start();
            }

        });
    }

    /*
    清楚缓存
     */
    private void cleanCache() {
        // Deletion runs off the UI thread. Each cleaned entry is unticked and its size is zeroed
        // in both lists, so the screen shows it as empty.
        new Thread(() -> {
            // Index i is also used on the MyApp list chosen by isSys, so that list must keep the
            // same order and length as mainBeans. With no list there is nothing to clean.
            for (int i = 0; mainBeans != null && i < mainBeans.size(); i++) {
                if (mainBeans.get(i).isSelected()) {
                    String cachePath = mainBeans.get(i).getCachePath();
                    LogUtils.i("------清理:" + cachePath);
                    appCache.deleteFolderFile(cachePath);
                    mainBeans.get(i).setSelected(false);
                    mainBeans.get(i).setCacheSize(0);
                    if (isSys) {
                        MyApp.sysBeans.get(i).setSelected(false);
                        MyApp.sysBeans.get(i).setCacheSize(0);
                    } else {
                        MyApp.appbeans.get(i).setSelected(false);
                        MyApp.appbeans.get(i).setCacheSize(0);
                    }

                    // Refreshes once per cleaned entry; with nothing ticked the loop does nothing
                    // and the screen still closes with HANDLE_HOME04.
                    runOnUiThread(() -> appAdapter.notifyDataSetChanged(mainBeans));

                }
            }
            LogUtils.i("------清理完成");
            // Set before the UI-thread finish, so back handling after a clean reports HANDLE_HOME05.
            isRefresh = true;
            // The result and finish must run on the UI thread.
            runOnUiThread(() -> {
                setResult(CommonVariables.HANDLE_HOME04, new Intent());
                finish();
            });

        }).start();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.img_left, R.id.tv_right, R.id.app_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // The back arrow behaves the same as the hardware back key in onKeyDown.
                if (isRefresh) {
                    setResult(CommonVariables.HANDLE_HOME05, new Intent());
                }
                finish();
                break;
            case R.id.tv_right:
                // isSelectAll decides the direction: true unticks every entry, false ticks every
                // entry. The label and the flag are flipped together on the UI thread afterwards.
                new Thread(() -> {
                    if (isSelectAll) {
                        for (int i = 0; i < mainBeans.size(); i++) {
                            MainBean mainBean = mainBeans.get(i);
                            mainBean.setSelected(false);
                            mainBeans.set(i, mainBean);
                        }
                        runOnUiThread(() -> {
                            appAdapter.notifyDataSetChanged(mainBeans);
                            tvRight.setText("Select all");
                            isSelectAll = false;

                        });

                    } else {
                        for (int i = 0; i < mainBeans.size(); i++) {
                            MainBean mainBean = mainBeans.get(i);
                            mainBean.setSelected(true);
                            mainBeans.set(i, mainBean);
                        }
                        runOnUiThread(() -> {
                            appAdapter.notifyDataSetChanged(mainBeans);
                            tvRight.setText("Uncheck all");
                            isSelectAll = true;
                        });
                    }
                }).start();


                break;
            case R.id.app_btn:
                cleanCache();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the base class never handles it and this
        // method alone sets the result.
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
