/*
 * Connects JunkFilesActivity to its layout by finding the title text, the list and the tv_right
 * toggle and storing them in the activity's fields. Clicks on tv_right, img_left and app_btn all
 * go to onViewClicked, which switches on their ids. tv_right is both a field and a click target.
 * The other two are kept here only so their listeners can be removed. unbind clears the fields and
 * detaches all three listeners, and throws if it is called again after that.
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

public class JunkFilesActivity_ViewBinding implements Unbinder {
  private JunkFilesActivity target;

  /**
   * The binding's own references to the clickable views are what allow unbind to remove listeners
   * from views that have no field on the activity.
   */
  private View tvRightView;

  private View imgLeftView;

  private View appBtnView;

  @UiThread
  public JunkFilesActivity_ViewBinding(JunkFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkFilesActivity_ViewBinding(final JunkFilesActivity target, View source) {
    this.target = target;

    View view;
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.appRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'appRv'", RecyclerView.class);
    // The view is found once as a plain View and then cast, because the same view both fills a
    // field and receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    JunkFilesActivity target = this.target;
    // Clearing target before anything else is what makes a second call throw instead of releasing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCenter = null;
    target.appRv = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    appBtnView.setOnClickListener(null);
    appBtnView = null;
  }
}
