/*
 * Binds a FilesBean to a checkable list row, choosing the icon and size text from whether the
 * entry is a file or a folder. Files show a text or log icon based on the path's ending, and a
 * formatted size. Non-files show a folder icon and the fixed text "Empty folder" instead of a
 * size.
 */
package com.daldara.cleaning.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.base.base.adapter.CustomAdapter;
import com.li.base.base.adapter.CustomViewHolder;
import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.FilesBean;
import com.daldara.cleaning.utils.DataCleanManager;

import java.util.ArrayList;

public class JunkFilesAdapter extends CustomAdapter<FilesBean> {
    public JunkFilesAdapter(Context ctx, ArrayList<FilesBean> list, int layoutId) {
        super(ctx, list, layoutId);
    }

    @Override
    protected void bindView(CustomViewHolder holder, FilesBean filesBean) {
        ImageView appImg = (ImageView) holder.getView(R.id.app_img);
        TextView appTvName = (TextView) holder.getView(R.id.app_tv_name);
        CheckBox appCb = (CheckBox) holder.getView(R.id.app_cb);
        TextView appSize = (TextView) holder.getView(R.id.app_tv_size);
        TextView appTvPath = (TextView) holder.getView(R.id.app_tv_path);
        appTvPath.setText(filesBean.getFilePath());
        appTvName.setText(filesBean.getName());
        // Icon choice works like this: a file whose path ends in ".txt" gets icon_txt, any other
        // file gets icon_log, and a non-file gets icon_wjj. For example, "a/b.log" and "a/b", both
        // marked as files, get icon_log. The match is case-sensitive, so ".TXT" also falls to
        // icon_log.
        if (filesBean.isFile()) {
            if (filesBean.getFilePath().endsWith(".txt")) {
                appImg.setImageResource(R.mipmap.icon_txt);
            } else {
                appImg.setImageResource(R.mipmap.icon_log);
            }
        } else {
            appImg.setImageResource(R.mipmap.icon_wjj);
        }
        // For a non-file, getFileSize is never read, and the entry is labelled "Empty folder"
        // whatever its fileSize holds.
        if (!filesBean.isFile()) {
            appSize.setText("Empty folder");
        } else {
            appSize.setText(DataCleanManager.getFormatSize(filesBean.getFileSize()));
        }

        if (filesBean.isSelected()) {
            appCb.setChecked(true);
        } else {
            appCb.setChecked(false);
        }
    }
}
