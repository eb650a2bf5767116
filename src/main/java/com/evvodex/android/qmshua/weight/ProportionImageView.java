/*
 * Overrides only measuring: with a drawable of positive intrinsic width it keeps the offered width
 * and scales the height by the drawable's height-to-width ratio, otherwise it measures as a plain
 * ImageView.
 */
package com.evvodex.android.qmshua.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes the width it is given and a height that keeps its picture's width-to-height proportion.
 */
public class ProportionImageView extends ImageView {

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 300 with a 600 by 800 picture gives 300 * 800 / 600 = 400.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
