/*
 * Shows a list of MainBean items in a RecyclerView, with an optional header view and an optional
 * footer view around them. getItemCount adds one position for each extra view, and getItemViewType
 * maps position 0 to the header and the last position to the footer. onBindViewHolder shifts the
 * data index by one when a header exists. The header and footer are views supplied by the caller
 * and used as given; only normal rows are inflated from item_main.
 */
package com.daldara.cleaning.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldara.cleaning.R;
import com.daldara.cleaning.beans.MainBean;
import com.daldara.cleaning.utils.DataCleanManager;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //头布局
    public static final int TYPE_HEADER = 0;
    //底部
    public static final int TYPE_FOOTER = 1;
    //普通项
    public static final int TYPE_NORMAL = 2;

    /**
     * Header and footer views, where null means that slot is absent; every count and position
     * calculation checks these fields.
     */
    private View mHeaderView;
    private View mFooterView;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
        // Reports one insertion at position 0, where the header now sits.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View mFooterView) {
        this.mFooterView = mFooterView;
        // This runs after the field is set, so getItemCount already includes the footer and the
        // reported position is the new last one. For example, 3 items with no header gives
        // position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    private List<MainBean> mDatas;

    public MyAdapter(List<MainBean> data) {
        this.mDatas = data;
    }

    //  获取当前item的view类型
    @Override
    public int getItemViewType(int position) {
        if (this.mHeaderView == null && this.mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        // The footer, when set, is always the final position.
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer holder wraps the caller's view directly. If that field is null, the
        // request falls through to inflating a normal item_main row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ListHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ListHolder(mFooterView);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new ListHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            return;
        } else if (viewType == TYPE_FOOTER) {
            // Only the footer's main_tv_d text is written here; the header's content is left as
            // the caller built it.
            ListHolder listHolder = (ListHolder) holder;
            listHolder.tvD.setText("我是最底下");
            return;
        } else if (viewType == TYPE_NORMAL) {
            if (holder instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) holder;
                // Offset by one for a header, e.g. with a header, position 1 reads mDatas.get(0).
                int index = mHeaderView == null ? position : position - 1;
                listHolder.tvName.setText(mDatas.get(index).getName());
                listHolder.tvCache.setText(DataCleanManager.getFormatSize(mDatas.get(index).getCacheSize()));
                listHolder.imgIcon.setImageBitmap(mDatas.get(index).getMainBitmap());
            }
        }
    }

    /**
     * The total is the data size plus one for each extra view that is present. For example, 3
     * items with both a header and a footer give 5: header at 0, data at 1 to 3, footer at 4.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return mDatas.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return mDatas.size() + 1;//只有底布局需要多一
        } else if (mHeaderView != null && mFooterView == null) {
            return mDatas.size() + 1;//只有头布局需要多一
        } else {
            return mDatas.size() + 2;//头和底都有，需要多2
        }
    }


    /**
     * An inner class, so it can compare its view with the adapter's current header and footer
     * fields. Which fields it fills depends on that identity check, made once at construction.
     */
    class ListHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView imgIcon;
        TextView tvCache;
        TextView tvD;

        public ListHolder(View view) {
            super(view);
            // 如果是头布局或者是底布局，直接返回
            if (view == mHeaderView) {
                return;
            }
            if (view == mFooterView) {
                // The footer view must contain main_tv_d, which onBindViewHolder writes.
                tvD = view.findViewById(R.id.main_tv_d);
                return;
            }
            // Normal rows fill these three fields from item_main; a header holder leaves all four
            // fields null.
            tvName = view.findViewById(R.id.main_item_tv);
            tvCache = view.findViewById(R.id.item_tv_cache);
            imgIcon = view.findViewById(R.id.main_item_img);
        }


    }

}
