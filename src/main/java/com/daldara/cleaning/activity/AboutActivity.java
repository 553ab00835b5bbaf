/*
 * Shows the app's name and version and closes on the back arrow. initView binds the views through
 * ButterKnife and sets the fixed title and name. initData then writes the version into
 * aboutTvVersion, a field that only that bind call sets.
 */
package com.daldara.cleaning.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.base.base.BaseActivity;
import com.daldara.cleaning.R;

/**
 * Shows the app's name and its version name as the package manager reports it.
 */
public class AboutActivity extends BaseActivity {
  @BindView(R.id.btn_center)
  TextView btnCenter;
  @BindView(R.id.about_tv_name)
  TextView aboutTvName;
  @BindView(R.id.about_tv_version)
  TextView aboutTvVersion;

  @Override
  public void initView() {
    ButterKnife.bind(this);
    btnCenter.setText("ABOUT");
    aboutTvName.setText(R.string.app_name);
  }

  @Override
  public void initData() {
    try {
      // Flag 0 asks for no extra package details, since only versionName is read.
      aboutTvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // If the package manager cannot find this package, the version label is left empty and the
      // screen still opens.
      aboutTvVersion.setText("");
    }
  }

  @OnClick(R.id.img_left)
  public void onViewClicked(View view) {
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_about;
  }
}
