// Stand-in for the base library's CustomAdapter (com.li.base, not served by any registry): a
// RecyclerView adapter over a list that inflates one row layout, binds each row through bindView
// and reports a tap on a row to its listener. It shows its own copy of the list, which changes only
// when the UI thread hands a list in, so a worker thread that edits the caller's list meanwhile
// cannot change the row count under a layout pass.
package com.li.base.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T> extends RecyclerView.Adapter<CustomViewHolder> {

    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }

    private final Context context;
    private final int layoutId;
    private List<T> list;
    private OnItemViewClickListener listener;

    public CustomAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = new ArrayList<>(list);
        this.layoutId = layoutId;
    }

    protected abstract void bindView(CustomViewHolder holder, T item);

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged(List<T> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = new CustomViewHolder(
                LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemViewClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        bindView(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
