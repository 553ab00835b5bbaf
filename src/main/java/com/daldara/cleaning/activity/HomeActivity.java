/*
 * Shows the home screen of a storage cleaner: after read-storage permission is granted, a worker
 * thread runs an app-cache scan and an APK scan. Each scan is given mainHandler, and handle() adds
 * each bean it receives to a list and to one of four size counters plus totalCache, updating the
 * labels as results arrive. The checkboxes add up the checked counters for the clean button, and
 * cleanUp deletes the checked categories on another thread. Detail screens report back through
 * onActivityResult, which recomputes the counters from the returned or shared lists.
 */
package com.daldara.cleaning.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.base.ad.AdConnect;
import com.li.base.base.BaseActivity;
import com.li.base.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.daldara.cleaning.MyApp;
import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.ApkSearchBean;
import com.daldara.cleaning.beans.FilesBean;
import com.daldara.cleaning.beans.MainBean;
import com.daldara.cleaning.utils.ApkSearchUtils;
import com.daldara.cleaning.utils.AppCache;
import com.daldara.cleaning.utils.CommonVariables;
import com.daldara.cleaning.utils.DataCleanManager;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    //清理垃圾按钮
    @BindView(R.id.main_btn_Rubbish)
    Button mainBtnRubbish;
    //最后显示垃圾值的TV
    @BindView(R.id.main_tv_totalCache)
    TextView mainTvTotalCache;
    //RAM TV
    @BindView(R.id.main_tv_RAM)
    TextView mainTvRAM;
    //应用缓存TV
    @BindView(R.id.main_tv_appCache)
    TextView mainTvAppCache;
    //安装包缓存TV
    @BindView(R.id.main_tv_apkCache)
    TextView mainTvApkCache;
    //卸载应用缓存TV
    @BindView(R.id.main_tv_unloadingCache)
    TextView mainTvUnloadingCache;
    //系统应用缓存TV
    @BindView(R.id.main_tv_sysCache)
    TextView mainTvSysCache;
    //应用缓存的CB
    @BindView(R.id.main_cb)
    CheckBox mainCb;
    //系统应用缓存的CB
    @BindView(R.id.main_cb02)
    CheckBox mainCb02;
    //安装包缓存的CB
    @BindView(R.id.main_cb03)
    CheckBox mainCb03;
    //卸载残留缓存的CB
    @BindView(R.id.main_cb04)
    CheckBox mainCb04;
    @BindView(R.id.main_cb05)
    CheckBox mainCb05;
    //清理动画
    @BindView(R.id.main_img_play)
    ImageView mImgPlay;
    //清理中...被遮盖的View,显示Loading或者Toast
    @BindView(R.id.home_view)
    View home_view;
    //清楚缓存的TV
    @BindView(R.id.my_tv_qc)
    TextView mTvQc;

    /**
     * Scans installed apps for cache data, and its deleteFolderFile and deleteFile do the removals
     * in cleanUp.
     */
    private ApkSearchUtils apkSearchUtils;
    private AppCache appCacheUtil;
    private RxPermissions rxPermissions;
    /**
     * Receives scan results from the worker thread; it is created in initView, and initData's scan
     * thread needs it to exist already.
     */
    protected Handler mainHandler;

    private String ownCacheSize;
    /**
     * Running totals shown in the labels; totalCache is kept equal to the sum of the other four in
     * onActivityResult and grows by the same amounts in handle.
     */
    private long appCache, apkSize, rubbishFileSize, sysCache, totalCache;
    //各个按钮的复选框
    private boolean isCb01 = false, isCb02 = false, isCb03 = false, isCb04 = false, isCb05 = false;
    /**
     * Set by the broadcast receiver and consumed in onResume, which opens the APK list once per
     * broadcast.
     */
    private boolean isReceiver = false;
    //安装包数据
    private ArrayList<ApkSearchBean> apkSearchBeans;
    //卸载后残留的应用缓存数据
    private ArrayList<FilesBean> filesBeans;

    /**
     * Kept so onDestroy can unregister the same instance that was registered through AdConnect.
     */
    private BroadcastReceiver mReceiver = null;
    private Animation mAnimation;

    @SuppressLint({"HandlerLeak", "SetTextI18n"})
    @Override
    public void initView() {
        ButterKnife.bind(this);
        apkSearchBeans = new ArrayList<>();
        filesBeans = new ArrayList<>();
        // The shared app lists are replaced with empty ones each time this screen builds its view,
        // so results from an earlier scan are dropped.
        MyApp.sysBeans = new ArrayList<>();
        MyApp.appbeans = new ArrayList<>();
        apkSearchUtils = new ApkSearchUtils(this);
        appCacheUtil = new AppCache(this);
        // The same rotation is restarted by cleanUp and cleared when the scan thread or cleanUp
        // finishes.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        mAnimation.setInterpolator(new LinearInterpolator());
        mImgPlay.startAnimation(mAnimation);
        // Forwards every message to handle(), which switches on msg.what.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handle(msg);
            }
        };

        // If the own-cache size cannot be read, the label falls back to "0 KB" instead of failing
        // view setup.
        try {
            ownCacheSize = com.li.base.utils.DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            ownCacheSize = "0 KB";
        }
        mTvQc.setText("Clear cache (" + ownCacheSize + ")");
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initData() {

        // Requests READ_EXTERNAL_STORAGE; the callback takes one of three branches: granted,
        // denied with rationale, or denied permanently.
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        //开始执行任务
                        new Thread(() -> {
                            appCacheUtil.getAppProcessName(mainHandler);//读取本机APP信息
                            // The APK search starts at the shared external storage root path.
                            apkSearchUtils.FindAllAPKFile(new File("/storage/emulated/0"), mainHandler);//读取本机安装包信息
                            runOnUiThread(() -> {
                                home_view.setVisibility(View.GONE);
                                mImgPlay.clearAnimation();
                            });
                        }).start();
                        // Checkbox listeners are attached only when permission is granted; without
                        // them the isCb flags stay false and cleanUp only shows the select prompt.
                        initCb();

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 拒绝权限
                        showToast("Please agree to the appropriate operating rights");
                        LogUtils.i("拒绝权限");
                    } else {
                        // 不再提示权限
                        LogUtils.i("永久拒绝权限");
                        showToast("Please open the read and write file permissions in the settings");
                    }

                });

        // Sets only a flag, so the actual navigation waits until onResume, when the activity is in
        // the foreground.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isReceiver = true;
            }
        };

        AdConnect.registerReceiver(this, mReceiver);

    }

    /**
     * Handles three message kinds, each carrying a Parcelable in the message Bundle under its own
     * key: "searchBean" for APKs, "filesBean" for leftovers, "mainBean" for apps. A null bean ends
     * that message without changing any total.
     */
    protected void handle(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case CommonVariables.HANDLE_HOME01:// 成功 安装包搜索
                if (data != null) {
                    ApkSearchBean apkSearchBean = data.getParcelable("searchBean");
                    if (apkSearchBean == null) {
                        return;
                    }
                    // List, counter and labels are updated together inside this block, so the list
                    // and apkSize grow in step with each other.
                    runOnUiThread(() -> {
                        apkSearchBeans.add(apkSearchBean);
                        apkSize += apkSearchBean.getFileSize();
                        mainTvApkCache.setText(DataCleanManager.getFormatSize(apkSize));
                        totalCache += apkSearchBean.getFileSize();
                        mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                    });
                }
                break;
            case CommonVariables.HANDLE_HOME02:// 卸载残留文件
                if (data != null) {
                    FilesBean filesBean = data.getParcelable("filesBean");
                    // New leftover entries go to the front of the list, so the newest result comes
                    // first.
                    filesBeans.add(0, filesBean);
                    if (filesBean != null) {
                        // The leftover counter is raised before the block is posted, while
                        // totalCache is raised inside it.
                        rubbishFileSize += filesBean.getFileSize();
                        runOnUiThread(() -> {
                            mainTvUnloadingCache.setText(DataCleanManager.getFormatSize(rubbishFileSize));
                            totalCache += filesBean.getFileSize();
                            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                        });
                    }
                }
                break;
            case CommonVariables.HANDLE_HOME03:// 应用加载信息
                if (data != null) {
                    runOnUiThread(() -> {
                        MainBean mainBean = data.getParcelable("mainBean");
                        if (mainBean == null) {
                            return;
                        }
                        // The bean's isSystemApp flag picks the list and counter: system apps feed
                        // sysBeans and sysCache, others appbeans and appCache; both feed
                        // totalCache.
                        if (mainBean.isSystemApp()) {// 系统应用
                            MyApp.sysBeans.add(mainBean);
                            sysCache += mainBean.getCacheSize();
                            mainTvSysCache.setText(DataCleanManager.getFormatSize(sysCache));
                        } else {// 普通应用
                            MyApp.appbeans.add(mainBean);
                            appCache += mainBean.getCacheSize();
                            mainTvAppCache.setText(DataCleanManager.getFormatSize(appCache));
                        }
                        totalCache += mainBean.getCacheSize();
                        mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                    });
                }
                break;
        }
    }

    /**
     * Each of the four listeners records its own box, then sums the counters of all checked boxes
     * into the button label. Example: appCache 2 MB with box 1 checked, then box 3 checked with
     * apkSize 1 MB, gives 3 MB. The sum uses the counters as they are at the moment of the click.
     */
    private void initCb() {
        mainCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCb01 = isChecked;
            long checkedSize = 0;
            // The box just changed starts the sum with a plain assignment; the other checked boxes
            // add to it, so order does not change the result.
            if (isCb01) {
                checkedSize = appCache;
            }
            if (isCb02) {
                checkedSize += sysCache;
            }
            if (isCb03) {
                checkedSize += apkSize;
            }
            if (isCb04) {
                checkedSize += rubbishFileSize;
            }

            mainBtnRubbish.setText("Clean up " + DataCleanManager.getFormatSize(checkedSize));
        });
        mainCb02.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCb02 = isChecked;
            long checkedSize = 0;
            if (isCb02) {
                checkedSize = sysCache;
            }
            if (isCb01) {
                checkedSize += appCache;
            }
            if (isCb03) {
                checkedSize += apkSize;
            }
            if (isCb04) {
                checkedSize += rubbishFileSize;
            }
            mainBtnRubbish.setText("Clean up " + DataCleanManager.getFormatSize(checkedSize));
        });
        mainCb03.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCb03 = isChecked;
            long checkedSize = 0;
            if (isCb03) {
                checkedSize = apkSize;
            }
            if (isCb01) {
                checkedSize += appCache;
            }
            if (isCb02) {
                checkedSize += sysCache;
            }
            if (isCb04) {
                checkedSize += rubbishFileSize;
            }
            mainBtnRubbish.setText("Clean up " + DataCleanManager.getFormatSize(checkedSize));
        });
        mainCb04.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCb04 = isChecked;
            long checkedSize = 0;
            if (isCb04) {
                checkedSize = rubbishFileSize;
            }
            if (isCb01) {
                checkedSize += appCache;
            }
            if (isCb02) {
                checkedSize += sysCache;
            }
            if (isCb03) {
                checkedSize += apkSize;
            }
            mainBtnRubbish.setText("Clean up " + DataCleanManager.getFormatSize(checkedSize));
        });

    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.home_img_fx, R.id.home_img_ch, R.id.home_rl01, R.id.home_rl02, R.id.home_rl03,
            R.id.home_rl04, R.id.home_rl05, R.id.home_view, R.id.main_btn_Rubbish, R.id.my_tv_pf, R.id.my_tv_fk, R.id.my_tv_ad, R.id.my_tv_qc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each category screen opens only when its counter is non-zero; a category that found
            // nothing does nothing on tap.
            case R.id.home_rl01://--------------------应用缓存--------------------
                if (appCache == 0) {
                    return;
                }
                // The boolean tells AppActivity which shared list to show: false for ordinary
                // apps, true for system apps.
                AppActivity.startIntent(this, false);
                break;
            case R.id.home_rl02://--------------------系统内置缓存--------------------
                if (sysCache == 0) {
                    return;
                }
                AppActivity.startIntent(this, true);
                break;
            case R.id.home_rl03://--------------------安装包文件--------------------
                if (apkSize == 0) {
                    return;
                }
                ApkFilesActivity.startIntent(this, apkSearchBeans);
                break;
            case R.id.home_rl04://--------------------卸载残留缓存--------------------
                if (rubbishFileSize == 0) {
                    return;
                }
                JunkFilesActivity.startIntent(this, filesBeans);
                break;
            // This row is bound to the click handler but does nothing.
            case R.id.home_rl05://--------------------建议缓存--------------------
                break;
            case R.id.home_img_fx://--------------------展示激励广告--------------------
                AdConnect.showAdmobRewarded(this);
                break;
            case R.id.home_img_ch://--------------------抽出滑动栏--------------------
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.main_btn_Rubbish://--------------------清理垃圾--------------------
                // Any exception from cleanUp is swallowed, so a failure leaves the labels and
                // overlay in whatever state it reached.
                try {
                    cleanUp();
                } catch (Exception e) {
                }
                break;
            case R.id.my_tv_pf://--------------------好评--------------------
                // Opens this app's page in the store through the market scheme; NEW_TASK is added
                // to the view intent.
                Uri uri = Uri.parse("market://details?id=com.daldara.cleaning");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.my_tv_fk://--------------------发送意见反馈--------------------
                jumpSendEmail();
                break;
            case R.id.my_tv_ad://--------------------跳转到关于界面--------------------
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.my_tv_qc://--------------------清除缓存--------------------
                // Clears this app's own cache through the library helper, then sets the label to
                // the zero text.
                com.li.base.utils.DataCleanManager.clearAllCache(this);
                ownCacheSize = "0 KB";
                mTvQc.setText(ownCacheSize);
                break;
            // While the overlay is visible it takes the taps, and this reply tells the user to
            // wait.
            case R.id.home_view://--------------------动画未结束，提示等待--------------------
                showToast("Please wait...");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A broadcast received while the activity was away opens the APK list on return; clearing
        // the flag stops it reopening on later resumes.
        if (isReceiver) {
            ApkFilesActivity.startIntent(this, apkSearchBeans);
            isReceiver = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mReceiver != null) {
            try {
                // Any exception from unregistering, such as the receiver not being registered with
                // this context, is ignored so teardown still completes.
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //应用缓存页面返回
        if (requestCode == CommonVariables.HANDLE_HOME04 && resultCode == CommonVariables.HANDLE_HOME04) {
            // 最后显示垃圾值的TV
            totalCache = 0;
            // 应用缓存TV
            appCache = 0;
            // 系统应用缓存TV
            sysCache = 0;

            // Sums are rebuilt from the shared lists instead of adjusted, so the labels match
            // whatever entries the lists now hold.
            for (MainBean mainBean : MyApp.appbeans) {
                appCache += mainBean.getCacheSize();
            }

            mainTvAppCache.setText(DataCleanManager.getFormatSize(appCache));

            for (MainBean mainBean : MyApp.sysBeans) {
                sysCache += mainBean.getCacheSize();
            }

            mainTvSysCache.setText(DataCleanManager.getFormatSize(sysCache));

            // Total is the sum of the four counters, so a stale total from the scan phase is
            // replaced.
            totalCache = appCache + sysCache + apkSize + rubbishFileSize;
            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
        }

        //安装包页面返回
        if (requestCode == CommonVariables.HANDLE_HOME06 && resultCode == CommonVariables.HANDLE_HOME06 && intent != null) {
            apkSearchBeans.clear();
            // The field now refers to the returned list, and that list is what later taps and
            // cleanUp use.
            apkSearchBeans = intent.getParcelableArrayListExtra("apkSearchBeans");
            apkSize = 0;
            for (ApkSearchBean apkSearchBean : apkSearchBeans) {
                apkSize += apkSearchBean.getFileSize();
            }

            mainTvApkCache.setText(DataCleanManager.getFormatSize(apkSize));
            totalCache = appCache + sysCache + apkSize + rubbishFileSize;
            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
        }

        //卸载应用残留文件页面返回
        if (requestCode == CommonVariables.HANDLE_HOME05 && resultCode == CommonVariables.HANDLE_HOME05 && intent != null) {

            filesBeans.clear();
            // Same as the APK case: the returned list becomes the field, and rubbishFileSize is
            // summed again from it.
            filesBeans = intent.getParcelableArrayListExtra("filesBeans");
            rubbishFileSize = 0;
            for (FilesBean filesBean : filesBeans) {
                rubbishFileSize += filesBean.getFileSize();
            }

            mainTvUnloadingCache.setText(DataCleanManager.getFormatSize(rubbishFileSize));
            totalCache = appCache + sysCache + apkSize + rubbishFileSize;
            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
        }
    }

    /**
     * Needs at least one of the four boxes checked. Deletion runs on a worker thread. For app and
     * system caches, only entries marked selected are deleted and removed. Each counter drops per
     * item; the APK and leftover counters are then set to zero on the UI thread.
     */
    private void cleanUp() {
        if (!(isCb01 || isCb02 || isCb03 || isCb04)) {
            showToast("Please select a cleanup item");
            return;
        }
        // The overlay takes every tap until the worker's last step hides it again.
        home_view.setVisibility(View.VISIBLE);
        mImgPlay.startAnimation(mAnimation);
        new Thread(() -> {
            // The list is read by index while entries are removed; removing index i and then doing
            // i-- makes the loop look at the entry that moved into slot i. Example: three entries
            // with entry 0 selected: after the remove, i goes to -1 and then back to 0, which is
            // the former entry 1.
            if (isCb01 && MyApp.appbeans != null && MyApp.appbeans.size() > 0)//---------普通应用缓存清理
            {
                for (int i = 0; i < MyApp.appbeans.size(); i++) {
                    if (MyApp.appbeans.get(i).isSelected()) {

                        String path = MyApp.appbeans.get(i).getCachePath();
                        LogUtils.i("------清理1:" + path);
                        appCacheUtil.deleteFolderFile(path);

                        // The size is read before remove(i), while index i still points at the
                        // deleted entry.
                        long cacheSize = MyApp.appbeans.get(i).getCacheSize();
                        appCache -= cacheSize;
                        totalCache = totalCache - cacheSize;

                        MyApp.appbeans.remove(i);
                        i--;

                        // The posted block reads appCache and totalCache when it runs on the UI
                        // thread, not when it is posted, so it may show a later value.
                        runOnUiThread(() -> {
                            mainTvAppCache.setText(DataCleanManager.getFormatSize(appCache));
                            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                        });
                    }
                }
                // Runs after the loop has posted its per-item updates, so the label ends at what the
                // unselected entries still hold.
                runOnUiThread(() -> {
                    mainTvAppCache.setText(DataCleanManager.getFormatSize(appCache));
                });
            }

            if (isCb02 && MyApp.sysBeans != null && MyApp.sysBeans.size() > 0)//---------系统应用缓存清理
            {
                // Same index walk as the app loop, over the system list and sysCache.
                for (int i = 0; i < MyApp.sysBeans.size(); i++) {
                    if (MyApp.sysBeans.get(i).isSelected()) {

                        String path = MyApp.sysBeans.get(i).getCachePath();
                        LogUtils.i("------清理2:" + path);
                        appCacheUtil.deleteFolderFile(path);

                        long cacheSize = MyApp.sysBeans.get(i).getCacheSize();//减去指定文件大小值
                        sysCache -= cacheSize;
                        totalCache -= cacheSize;//减去指定文件大小值

                        MyApp.sysBeans.remove(i);
                        i--;

                        runOnUiThread(() -> {
                            mainTvSysCache.setText(DataCleanManager.getFormatSize(sysCache));
                            mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                        });

                    }
                }
                runOnUiThread(() -> {
                    mainTvSysCache.setText(DataCleanManager.getFormatSize(sysCache));
                });
            }

            if (isCb03 && apkSearchBeans != null && apkSearchBeans.size() > 0)//---------安装包文件
            {
                // Drains the list from the front: path and size are read from index 0 before
                // remove(0), so the size subtracted belongs to the file just deleted. All APK
                // entries go; there is no selection check here.
                while (apkSearchBeans.size() > 0) {
                    String path = apkSearchBeans.get(0).getFilePath();
                    LogUtils.i("------清理3:" + path);
                    appCacheUtil.deleteFile(path);
                    apkSize -= apkSearchBeans.get(0).getFileSize();
                    totalCache -= apkSearchBeans.get(0).getFileSize();

                    runOnUiThread(() -> {
                        mainTvApkCache.setText(DataCleanManager.getFormatSize(apkSize));
                        mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                    });

                    apkSearchBeans.remove(0);
                }
                // After the drain the counter is forced to zero on the UI thread and the label
                // shows the zero text.
                runOnUiThread(() -> {
                    apkSize = 0;
                    mainTvApkCache.setText("0KB");
                });
            }

            if (isCb04 && filesBeans != null && filesBeans.size() > 0)//---------卸载应用残留缓存清理
            {
                // Same front-first drain as the APK list, over leftover files and rubbishFileSize.
                while (filesBeans.size() > 0) {
                    String path = filesBeans.get(0).getFilePath();
                    LogUtils.i("------清理4:" + path);
                    appCacheUtil.deleteFile(path);
                    rubbishFileSize -= filesBeans.get(0).getFileSize();
                    totalCache -= filesBeans.get(0).getFileSize();

                    runOnUiThread(() -> {
                        mainTvUnloadingCache.setText(DataCleanManager.getFormatSize(rubbishFileSize));
                        mainTvTotalCache.setText(DataCleanManager.getFormatSize(totalCache));
                    });

                    filesBeans.remove(0);
                }
                runOnUiThread(() -> {
                    rubbishFileSize = 0;
                    mainTvUnloadingCache.setText("0KB");
                });
            }
            // Posted last, so it runs after every earlier update: it hides the overlay, stops the
            // spinner, shows an ad and resets the button. The checkbox flags keep their values.
            runOnUiThread(() -> {
                home_view.setVisibility(View.GONE);
                mImgPlay.clearAnimation();
                AdConnect.showAD(HomeActivity.this);
                mainBtnRubbish.setText("Clean up 0KB");
            });
        }).start();
    }

    private void jumpSendEmail() {
        // The mail URI and the address come from string resources; the address is passed as CC.
        Uri uri = Uri.parse(getString(R.string.mail_to));//获取邮箱地址
        String[] emails = {getString(R.string.email)};//设置邮件地址
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, emails);//抄送人
        intent.putExtra(Intent.EXTRA_SUBJECT, "your subject");//主题
        intent.putExtra(Intent.EXTRA_TEXT, " ");//正文
        // A chooser lets the user pick the mail app that handles SENDTO.
        startActivity(Intent.createChooser(intent, getString(R.string.select_a_application)));//选择邮箱App
    }

    @Override
    public int getLayoutId() {
        // The layout supplies every view that ButterKnife binds in initView.
        return R.layout.activity_home;
    }

}
