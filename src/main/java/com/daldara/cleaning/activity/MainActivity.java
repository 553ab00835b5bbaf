/*
 * Lists installed user apps by their total size, under a header and above a footer. The list
 * starts with one fixed placeholder row. initData scans packages on a worker thread and builds a
 * MainBean for each one. It asks for each package's size through getPackageSizeInfo. Each size
 * callback adds non-system apps at the top of the list on the UI thread, so the newest result
 * appears first.
 */
package com.daldara.cleaning.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.base.base.BaseActivity;
import com.li.base.utils.LogUtils;
import com.daldara.cleaning.R;
import com.daldara.cleaning.adapter.MyAdapter;
import com.daldara.cleaning.beans.MainBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

  @BindView(R.id.main_rv)
  RecyclerView mainRv;
  private List<MainBean> beanList;

  private MyAdapter myAdapter;

  @Override
  public void initView() {

    ButterKnife.bind(this);
    beanList = new ArrayList<>();
    MainBean mainBean = new MainBean();
    // This placeholder row is shown before any scan result arrives.
    mainBean.setCacheSize(123);
    mainBean.setSystemApp(false);
    mainBean.setPackageName("1111");
    mainBean.setName("ce");
    beanList.add(mainBean);
    mainRv.setLayoutManager(new LinearLayoutManager(this));
    myAdapter = new MyAdapter(beanList);
    mainRv.setAdapter(myAdapter);
    // The header and footer are attached only after the adapter exists, since both helpers call
    // myAdapter.
    addHeadViews();
    addFootviews();
  }

  @Override
  public void initData() {
    new Thread(() -> getAppProcessName(this)).start();
  }

  public void getAppProcessName(Context context) {
    //获取已安装的应用程序的信息
    List<PackageInfo> packageInfos =
        getPackageManager().getInstalledPackages(0);
    for (int i = 0; i < packageInfos.size(); i++) {
      PackageInfo packageInfo = packageInfos.get(i);
      ApplicationInfo appInfo = packageInfo.applicationInfo;
      MainBean mainBean = new MainBean();
      mainBean.setName(appInfo.loadLabel(getPackageManager()).toString());
      mainBean.setPackageName(packageInfo.packageName);
      mainBean.setMainBitmap(appInfo.loadIcon(getPackageManager()));
      // An app counts as a system app when the FLAG_SYSTEM bit is set in its flags. Only apps
      // without that bit end up in the list.
      if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
        mainBean.setSystemApp(false);
      } else {
        mainBean.setSystemApp(true);
      }
      PackageManager pm = getPackageManager();
      try {
        // getPackageSizeInfo is hidden, so it is called through reflection
        Method getPackageSizeInfo =
            PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        // An exception from looking up or invoking the method is caught for each package
        // separately, so one failure skips only that app and the loop goes on.
        getPackageSizeInfo.invoke(pm, mainBean.getPackageName(), new IPackageStatsObserver.Stub() {
          @Override
          public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
            // A failed query brings no stats, and the app, with no size to show, is not listed.
            if (!succeeded || pStats == null) {
              return;
            }
            long cacheSize = pStats.cacheSize;
            long dataSize = pStats.dataSize;
            long codeSize = pStats.codeSize;
            // The listed size is the sum of cache, data and code. For example, 2 MB of cache, 5 MB
            // of data and 10 MB of code gives 17 MB. That total is stored through setCacheSize.
            long size = cacheSize + dataSize + codeSize;
            mainBean.setCacheSize(size);
            // The observer callback can arrive off the main thread, so list and adapter changes
            // are posted to the UI thread.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                if (!mainBean.isSystemApp()) {
                  beanList.add(0, mainBean);
                  LogUtils.i("name=" + mainBean.getName() + ":PackageName=" + mainBean.getPackageName());
                  // The new first row sits below the header at position 0.
                  myAdapter.notifyItemInserted(1);
                  mainRv.scrollToPosition(1);
                }
              }
            });
            try {
              Thread.sleep(200);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        });
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  private void addHeadViews() {
    // Inflating against mainRv without attaching gives the view RecyclerView layout params, while
    // the adapter decides where it is placed.
    View mainHeadview = LayoutInflater.from(this).inflate(R.layout.main_head, mainRv, false);
    myAdapter.setHeaderView(mainHeadview);
  }

  private void addFootviews() {
    View mainFootview = LayoutInflater.from(this).inflate(R.layout.main_foot, mainRv, false);
    myAdapter.setFooterView(mainFootview);
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  public void logSentFriendRequestEvent() {
    LogUtils.i("sentFriendRequest");
  }
}
