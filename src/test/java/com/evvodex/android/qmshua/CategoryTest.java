/*
 * Each test starts the app with the policy already agreed, switches to the category tab and finds
 * the grid there. One test checks the grid's size, columns, spacing, cell proportion and pictures;
 * the other taps a cell and runs the ClassActivity it starts.
 */
package com.evvodex.android.qmshua;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evvodex.android.qmshua.activity.ClassActivity;
import com.evvodex.android.qmshua.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category page's grid and the category screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void openCategoryPage() {
        activity = MainActivityTest.startAgreed();
        activity.findViewById(R.id.main_tab_class).performClick();
        grid = activity.findViewById(R.id.rv_class);
    }

    @Test
    public void thirteenImagesInThreeSpacedColumnsEachWithItsOwnPicture() {
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Children are only the cells laid out on screen; with three columns the fourth cell,
        // index 3, opens the second row under the first.
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        View fourth = grid.getChildAt(3);
        assertEquals(first.getLeft(), fourth.getLeft());
        // Positive gaps between neighbours in a row and between rows show the item decoration's
        // spacing.
        assertTrue(second.getLeft() - first.getRight() > 0);
        assertTrue(fourth.getTop() - first.getBottom() > 0);
        // Cells are a third taller than wide, for example 120 wide and 160 high.
        assertEquals(first.getWidth() * 4 / 3, first.getHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.imv_class);
            int position = grid.getChildAdapterPosition(grid.getChildAt(i));
            // Adapter positions start at 0, so position 0 expects the mipmap whose name ends in 1,
            // and so on up to 13.
            int expected = activity.getResources().getIdentifier("ic_class" + (position + 1), "mipmap", activity.getPackageName());
            assertEquals(expected, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensTheCategoryScreenWithTheDrawWidget() {
        // Index 4 is the fifth cell, in the middle of the second row.
        grid.getChildAt(4).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), started.getComponent().getClassName());
        ClassActivity screen = Robolectric.buildActivity(ClassActivity.class, started).setup().get();
        Fragment draw = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(draw);
        assertTrue(draw.isResumed());
    }
}
