/*
 * Binds a MainBean to a plain summary row of name, bitmap and formatted cache size, with no
 * checkbox or path. It reads main_item_tv, main_item_img and item_tv_cache, the same ids
 * MyAdapter's normal rows use, and accepts any List rather than only an ArrayList.
 */
package com.daldara.cleaning.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.base.base.adapter.CustomAdapter;
import com.li.base.base.adapter.CustomViewHolder;
import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.MainBean;
import com.daldara.cleaning.utils.DataCleanManager;

import java.util.List;

public class MainAdapter extends CustomAdapter<MainBean> {
    public MainAdapter(Context ctx, List<MainBean> list, int layoutId) {
        super(ctx, list, layoutId);
    }

    @Override
    protected void bindView(CustomViewHolder holder, MainBean mainBean) {
        TextView appTv = (TextView) holder.getView(R.id.main_item_tv);
        ImageView appImg = (ImageView) holder.getView(R.id.main_item_img);
        TextView appCache = (TextView) holder.getView(R.id.item_tv_cache);
        appCache.setText(DataCleanManager.getFormatSize(mainBean.getCacheSize()));
        appImg.setImageBitmap(mainBean.getMainBitmap());
        appTv.setText(mainBean.getName());
    }
}
