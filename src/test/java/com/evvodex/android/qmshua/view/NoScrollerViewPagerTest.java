/*
 * Checks that NoScrollerViewPager ignores drag gestures and turns a smooth page change into an
 * immediate one. Setup gives the pager a two-page adapter and makes it the activity's content. It
 * then idles the main looper so layout has run before each test.
 */
package com.evvodex.android.qmshua.view;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NoScrollerViewPagerTest {
    private NoScrollerViewPager pager;

    @Before
    public void layOutTwoPages() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        pager = new NoScrollerViewPager(activity);
        // Each page is a bare view added to the container and returned as its own key, which is
        // why isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setContentView(pager);
        // Running pending main-thread work lets the pager be measured and laid out. Without it
        // getWidth could be 0, and the smooth-change test would pass with scrollX at 0.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSwipeNeitherIsTakenNorTurnsThePage() {
        long now = SystemClock.uptimeMillis();
        // A down at x 180 followed by a move to x 20 is a 160 px leftward drag, which a plain
        // ViewPager would follow toward page 1.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 50, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 20, 50, 0);
        // False from both handlers means the pager neither takes the gesture from its children nor
        // consumes it.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onTouchEvent(move));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
    }

    @Test
    public void aSmoothPageChangeJumpsAtOnce() {
        // A smooth scroll is requested, yet scrollX already equals one page width with no looper
        // time passed, so no animation runs.
        pager.setCurrentItem(1, true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pager.getWidth(), pager.getScrollX());
    }
}
