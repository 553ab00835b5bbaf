/*
 * Fills ApkFilesActivity's title, list and toggle fields from its layout, and sends three clicks
 * to one handler. unbind reverses this. tv_right is both a field and a click source, so it is
 * found once, cast to TextView and then given the listener. Each clickable view is kept in its own
 * field so that unbind can detach its listener.
 */
package com.daldara.cleaning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldara.cleaning.R;

/**
 * ButterKnife binding for ApkFilesActivity. Clicks on tv_right, img_left and app_btn all forward
 * to onViewClicked, which switches on the view id.
 */
public class ApkFilesActivity_ViewBinding implements Unbinder {
  private ApkFilesActivity target;

  private View tvRightView;

  private View imgLeftView;

  private View appBtnView;

  @UiThread
  public ApkFilesActivity_ViewBinding(ApkFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApkFilesActivity_ViewBinding(final ApkFilesActivity target, View source) {
    this.target = target;

    View view;
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.appRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'appRv'", RecyclerView.class);
    // The description names both the field and the method, so a missing view's error points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before it is stored in the
    // activity.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // All three listeners call the same method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_btn, "method 'onViewClicked'");
    appBtnView = view;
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
    ApkFilesActivity target = this.target;
    // target is cleared before anything else, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCenter = null;
    target.appRv = null;
    target.tvRight = null;

    // Each listener is removed so that no captured target outlives the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    appBtnView.setOnClickListener(null);
    appBtnView = null;
  }
}
