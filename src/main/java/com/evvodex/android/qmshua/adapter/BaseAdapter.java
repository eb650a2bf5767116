/*
 * Holds its own copy of the items: setData replaces it and notifies the view, onCreateViewHolder
 * inflates the one layout for every row, and onBindViewHolder hands the item at each position to
 * the subclass.
 */
package com.evvodex.android.qmshua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout; subclasses bind each item in bindData.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();

    public BaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * Replaces every item and redraws the list.
     */
    public void setData(List<T> data) {
        mData.clear();
        // The items are copied, so later edits to the caller's list show only after another
        // setData; a null list throws here.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item gets the parent's layout
        // params and RecyclerView adds it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void bindData(BaseViewHolder holder, T item, int position);
}
