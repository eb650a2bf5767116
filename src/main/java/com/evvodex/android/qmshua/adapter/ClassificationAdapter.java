/*
 * Binds each string item to a cell by looking up a mipmap image with that name and showing it in
 * the cell's image view, and makes tapping any cell open ClassActivity.
 */
package com.evvodex.android.qmshua.adapter;

import android.content.Context;
import android.content.Intent;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.activity.ClassActivity;
import com.evvodex.android.qmshua.weight.ProportionImageView;

/**
 * 分类adapter.
 */

public class ClassificationAdapter extends BaseAdapter<String> {
    private final Context context;

    public ClassificationAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String item, int position) {
        // The layout passed to the constructor must hold a ProportionImageView under imv_class, or
        // this cast fails.
        ProportionImageView imageView = (ProportionImageView) holder.getImageView(R.id.imv_class);
        // getIdentifier returns 0 when no mipmap has that name.
        imageView.setImageResource(getResourceId(context, item));
        holder.itemView.setOnClickListener(v -> {
            // The intent carries no extras, so every item opens the same screen.
            Intent intent = new Intent(context, ClassActivity.class);
            context.startActivity(intent);
        });
    }

    //按名称获取图片资源id
    private int getResourceId(Context context, String imageName) {
        return context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
    }
}
