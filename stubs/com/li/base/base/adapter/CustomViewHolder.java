// Stand-in for the base library's CustomViewHolder (com.li.base, not served by any registry): a
// row holder whose getView(id) returns one of the row's child views.
package com.li.base.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomViewHolder extends RecyclerView.ViewHolder {

    public CustomViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
