/*
 * Connects HomeActivity to its layout by finding views by id, storing them in the activity's
 * fields, and sending clicks on thirteen views to the activity's single onViewClicked. The
 * constructor finds and stores all sixteen field views and attaches the click listeners. unbind
 * undoes this and may run only once for each binding object. Between construction and unbind, the
 * activity's fields point at live views. The binding keeps its own references to the clickable
 * views so it can detach them later.
 */
package com.daldara.cleaning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldara.cleaning.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It also marks whether the binding is still active: null
   * means unbind has already run.
   */
  private HomeActivity target;

  /**
   * The clickable views are kept here, including those with no field on the activity, such as
   * home_rl01 to home_rl05. This lets unbind remove their listeners without looking them up again.
   */
  private View rubbishView;

  private View homeRootView;

  private View qcView;

  private View rl01View;

  private View rl02View;

  private View rl03View;

  private View rl04View;

  private View rl05View;

  private View imgChView;

  private View imgFxView;

  private View fkView;

  private View adView;

  private View pfView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is used as the search root, so any id placed anywhere in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with an exception that includes the
    // quoted description. Binding therefore only succeeds if the inflated layout has every one of
    // these ids.
    target.mainTvTotalCache = Utils.findRequiredViewAsType(source, R.id.main_tv_totalCache, "field 'mainTvTotalCache'", TextView.class);
    target.mainTvAppCache = Utils.findRequiredViewAsType(source, R.id.main_tv_appCache, "field 'mainTvAppCache'", TextView.class);
    target.mainTvSysCache = Utils.findRequiredViewAsType(source, R.id.main_tv_sysCache, "field 'mainTvSysCache'", TextView.class);
    target.mainTvUnloadingCache = Utils.findRequiredViewAsType(source, R.id.main_tv_unloadingCache, "field 'mainTvUnloadingCache'", TextView.class);
    target.mainTvApkCache = Utils.findRequiredViewAsType(source, R.id.main_tv_apkCache, "field 'mainTvApkCache'", TextView.class);
    target.mainTvRAM = Utils.findRequiredViewAsType(source, R.id.main_tv_RAM, "field 'mainTvRAM'", TextView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.main_img_play, "field 'mImgPlay'", ImageView.class);
    target.mainCb = Utils.findRequiredViewAsType(source, R.id.main_cb, "field 'mainCb'", CheckBox.class);
    target.mainCb02 = Utils.findRequiredViewAsType(source, R.id.main_cb02, "field 'mainCb02'", CheckBox.class);
    target.mainCb03 = Utils.findRequiredViewAsType(source, R.id.main_cb03, "field 'mainCb03'", CheckBox.class);
    target.mainCb04 = Utils.findRequiredViewAsType(source, R.id.main_cb04, "field 'mainCb04'", CheckBox.class);
    target.mainCb05 = Utils.findRequiredViewAsType(source, R.id.main_cb05, "field 'mainCb05'", CheckBox.class);
    // This view both fills a field and takes a listener, so it is found once as a plain View and
    // then cast. The description names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.main_btn_Rubbish, "field 'mainBtnRubbish' and method 'onViewClicked'");
    target.mainBtnRubbish = Utils.castView(view, R.id.main_btn_Rubbish, "field 'mainBtnRubbish'", Button.class);
    rubbishView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared flag is reset on the
    // main thread. Quick repeated taps across any of these views therefore reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_view, "field 'home_view' and method 'onViewClicked'");
    target.home_view = view;
    homeRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_qc, "field 'mTvQc' and method 'onViewClicked'");
    target.mTvQc = Utils.castView(view, R.id.my_tv_qc, "field 'mTvQc'", TextView.class);
    qcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer is only stored in a field. It gets no click listener.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // This view has no field on the activity and is kept only for its listener. onViewClicked
    // receives the tapped view as its only clue to which one was pressed.
    view = Utils.findRequiredView(source, R.id.home_rl01, "method 'onViewClicked'");
    rl01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl02, "method 'onViewClicked'");
    rl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl03, "method 'onViewClicked'");
    rl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl04, "method 'onViewClicked'");
    rl04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl05, "method 'onViewClicked'");
    rl05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_ch, "method 'onViewClicked'");
    imgChView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_fx, "method 'onViewClicked'");
    imgFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_fk, "method 'onViewClicked'");
    fkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_ad, "method 'onViewClicked'");
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_pf, "method 'onViewClicked'");
    pfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared before any other work. A second call finds null and
    // throws instead of touching views that have already been released.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to views from this layout.
    target.mainTvTotalCache = null;
    target.mainTvAppCache = null;
    target.mainTvSysCache = null;
    target.mainTvUnloadingCache = null;
    target.mainTvApkCache = null;
    target.mainTvRAM = null;
    target.mImgPlay = null;
    target.mainCb = null;
    target.mainCb02 = null;
    target.mainCb03 = null;
    target.mainCb04 = null;
    target.mainCb05 = null;
    target.mainBtnRubbish = null;
    target.home_view = null;
    target.mTvQc = null;
    target.drawerLayout = null;

    // Each listener captures the activity, so it is removed first. Otherwise a view that outlives
    // unbind could still call into the activity.
    rubbishView.setOnClickListener(null);
    rubbishView = null;
    homeRootView.setOnClickListener(null);
    homeRootView = null;
    qcView.setOnClickListener(null);
    qcView = null;
    rl01View.setOnClickListener(null);
    rl01View = null;
    rl02View.setOnClickListener(null);
    rl02View = null;
    rl03View.setOnClickListener(null);
    rl03View = null;
    rl04View.setOnClickListener(null);
    rl04View = null;
    rl05View.setOnClickListener(null);
    rl05View = null;
    imgChView.setOnClickListener(null);
    imgChView = null;
    imgFxView.setOnClickListener(null);
    imgFxView = null;
    fkView.setOnClickListener(null);
    fkView = null;
    adView.setOnClickListener(null);
    adView = null;
    pfView.setOnClickListener(null);
    pfView = null;
  }
}
