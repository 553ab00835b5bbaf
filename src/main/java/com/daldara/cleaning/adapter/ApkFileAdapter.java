/*
 * Binds an ApkSearchBean to a checkable list row for an APK file. The holder supplies the row's
 * views by id, and bindView writes the file path, app name, checkbox state and formatted size into
 * them. Every row shows the same fixed APK icon rather than the bean's own icon.
 */
package com.daldara.cleaning.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.base.base.adapter.CustomAdapter;
import com.li.base.base.adapter.CustomViewHolder;
import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.ApkSearchBean;
import com.daldara.cleaning.utils.DataCleanManager;

import java.util.ArrayList;

public class ApkFileAdapter extends CustomAdapter<ApkSearchBean> {
    public ApkFileAdapter(Context ctx, ArrayList<ApkSearchBean> list, int layoutId) {
        super(ctx, list, layoutId);
    }

    @Override
    protected void bindView(CustomViewHolder holder, ApkSearchBean apkSearchBean) {
        // The layout id passed to the constructor must contain all five of these view ids.
        ImageView appImg = (ImageView) holder.getView(R.id.app_img);
        TextView appTvName = (TextView) holder.getView(R.id.app_tv_name);
        CheckBox appCb = (CheckBox) holder.getView(R.id.app_cb);
        TextView appSize = (TextView) holder.getView(R.id.app_tv_size);
        TextView appTvPath = (TextView) holder.getView(R.id.app_tv_path);
        appTvPath.setText(apkSearchBean.getFilePath());
        appImg.setImageResource(R.mipmap.icon_apk);
        appTvName.setText(apkSearchBean.getAppName());
        // Both branches set the checkbox, so the row always mirrors the bean's isSelected value
        // whatever the view showed before.
        if (apkSearchBean.isSelected()) {
            appCb.setChecked(true);
        } else {
            appCb.setChecked(false);
        }
        // The long from getFileSize is turned into display text by DataCleanManager.getFormatSize.
        appSize.setText(DataCleanManager.getFormatSize(apkSearchBean.getFileSize()));
    }
}
