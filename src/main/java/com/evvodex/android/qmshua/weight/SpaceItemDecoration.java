package com.evvodex.android.qmshua.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space on every side of each item, so neighbours stand twice as far apart as from the
 * edge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 5;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(SPACE_DP * parent.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
