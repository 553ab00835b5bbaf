/*
 * Holds the ButterKnife binding for AboutActivity. The constructor looks up each required view
 * under the source view, stores it in the activity's fields and wires the back arrow to the
 * activity. unbind reverses all of it and may run only once. The target and the clickable view are
 * kept as fields so unbind can reach them later.
 */
package com.daldara.cleaning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldara.cleaning.R;

/**
 * ButterKnife binding for AboutActivity: its three labels, and the back arrow's click to
 * onViewClicked.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View imgLeftView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, the lookup starts at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.aboutTvName = Utils.findRequiredViewAsType(source, R.id.about_tv_name, "field 'aboutTvName'", TextView.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    // DebouncingOnClickListener drops a second click that arrives too soon after the first, so a
    // double tap calls onViewClicked once.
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
    AboutActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCenter = null;
    target.aboutTvName = null;
    target.aboutTvVersion = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
