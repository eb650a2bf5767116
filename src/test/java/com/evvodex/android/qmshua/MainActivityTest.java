/*
 * Each test starts from startAgreed, which the other test classes also use, so the policy dialog
 * never covers the pages. The tests check the initial page and tab state, that tab taps move the
 * pager and the video grid's visibility hint, and that back on the first page finishes the
 * activity when the widget lets it go.
 */
package com.evvodex.android.qmshua;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.evvodex.android.qmshua.activity.MainActivity;
import com.evvodex.android.qmshua.utils.ActivityManager;
import com.evvodex.android.qmshua.utils.SharedPreferencesUtil;
import com.evvodex.android.qmshua.view.FirstFragment;
import com.evvodex.android.qmshua.view.NoScrollerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start, the tab bar with its back rule, and the video page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private NoScrollerViewPager pager;

    /**
     * Starts the app as after an earlier start that agreed to the policy.
     */
    static MainActivity startAgreed() {
        // The tests expect one activity stack shared by every ActivityManager instance, so
        // leftovers from an earlier test are cleared before the new start.
        new ActivityManager().clear();
        SharedPreferencesUtil.getInstance().putBoolean(SharedPreferencesUtil.CONFIG_LOOK_CLAUSE, true);
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Before
    public void start() {
        activity = startAgreed();
        pager = activity.findViewById(R.id.main_view_pager);
    }

    static Fragment gridWidget(FragmentActivity activity) {
        // The first fragment of the activity's manager is the video page; the grid widget lives in
        // that page's child fragment manager.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        return first.getChildFragmentManager().findFragmentById(R.id.videoContainer);
    }

    @Test
    public void startShowsThreePagesWithTheVideoGridSelected() {
        assertTrue(SSApplication.getContext() instanceof SSApplication);
        assertEquals(activity, new ActivityManager().lastElement());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.main_tab_video).isSelected());
        assertFalse(activity.findViewById(R.id.main_tab_mine).isSelected());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof FirstFragment);
        Fragment grid = gridWidget(activity);
        assertNotNull(grid);
        assertTrue(grid.isResumed());
        // A true hint on the nested grid shows the first page passes the pager's visibility down
        // to it.
        assertTrue(grid.getUserVisibleHint());
    }

    @Test
    public void tabsSwitchPagesAndPassVisibilityToTheVideoGrid() {
        activity.findViewById(R.id.main_tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.main_tab_mine).isSelected());
        assertFalse(activity.findViewById(R.id.main_tab_video).isSelected());
        // Leaving the first page turns the hint off, and coming back turns it on again.
        assertFalse(gridWidget(activity).getUserVisibleHint());

        activity.findViewById(R.id.main_tab_video).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(gridWidget(activity).getUserVisibleHint());
    }

    @Test
    public void backOnTheVideoPageLeavesWhenTheWidgetLetsBackGo() {
        // Both halves are needed: the default handling only tracks back on key down and acts on
        // key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
