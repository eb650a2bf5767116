/*
 * Wraps one inflated item view; getImageView looks an ImageView up by id inside that item and
 * returns null when absent.
 */
package com.evvodex.android.qmshua.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }
}
