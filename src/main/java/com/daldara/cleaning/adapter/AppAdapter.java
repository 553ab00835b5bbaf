/*
 * Binds a MainBean to a checkable list row that shows its cache path, bitmap, name and formatted
 * cache size. The row's checkbox follows the bean's selection flag. It looks up the same five view
 * ids as ApkFileAdapter.
 */
package com.daldara.cleaning.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.base.base.adapter.CustomAdapter;
import com.li.base.base.adapter.CustomViewHolder;
import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.MainBean;
import com.daldara.cleaning.utils.DataCleanManager;

import java.util.ArrayList;

public class AppAdapter extends CustomAdapter<MainBean> {

    public AppAdapter(Context ctx, ArrayList<MainBean> list, int layoutId) {
        super(ctx, list, layoutId);
    }

    @Override
    protected void bindView(CustomViewHolder holder, MainBean mainBean) {
        ImageView appImg = (ImageView) holder.getView(R.id.app_img);
        TextView appTvName = (TextView) holder.getView(R.id.app_tv_name);
        CheckBox appCb = (CheckBox) holder.getView(R.id.app_cb);
        TextView appSize = (TextView) holder.getView(R.id.app_tv_size);
        TextView appTvPath = (TextView) holder.getView(R.id.app_tv_path);
        appTvPath.setText(mainBean.getCachePath());
        // Unlike the APK row, the icon comes from the bean's own bitmap.
        appImg.setImageBitmap(mainBean.getMainBitmap());
        appTvName.setText(mainBean.getName());
        appSize.setText(DataCleanManager.getFormatSize(mainBean.getCacheSize()));
        // The checkbox is set in both branches, so the row always mirrors isSelected.
        if (mainBean.isSelected()) {
            appCb.setChecked(true);
        } else {
            appCb.setChecked(false);
        }
    }
}
