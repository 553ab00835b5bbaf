/*
 * Binds AppActivity's views by looking each required id up in a source view and casting it to its
 * field's type. For img_left, tv_right and app_btn it also installs a debouncing click listener
 * that forwards to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and a second call throws.
 */
package com.daldara.cleaning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldara.cleaning.R;

public class AppActivity_ViewBinding implements Unbinder {
  private AppActivity target;

  private View imgLeftClick;
  private View tvRightClick;
  private View appBtnClick;

  @UiThread
  public AppActivity_ViewBinding(AppActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppActivity_ViewBinding(final AppActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing id fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    imgLeftClick = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.appRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'appRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_btn, "field 'appBtn' and method 'onViewClicked'");
    target.appBtn = Utils.castView(view, R.id.app_btn, "field 'appBtn'", Button.class);
    appBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.btnCenter = null;
    target.layoutTop = null;
    target.appRv = null;
    target.tvRight = null;
    target.appBtn = null;

    // Detaching the listeners drops their references to the activity.
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    appBtnClick.setOnClickListener(null);
    appBtnClick = null;
  }
}
