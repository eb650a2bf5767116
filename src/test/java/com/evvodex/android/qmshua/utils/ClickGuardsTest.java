/*
 * Tests the two click guards against real elapsed time, using Thread.sleep. Only ScaleClicker's
 * delayed callback needs the Robolectric main looper to be advanced.
 */
package com.evvodex.android.qmshua.utils;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * FastClickUtil and ScaleClicker, which go by the wall clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardsTest {

    @Test
    public void fastClickCountsFromEveryTapAndMultiClickFromAcceptedOnes() throws InterruptedException {
        // The first sleep puts any earlier tap out of range, so both calls see a fresh tap and
        // report false.
        Thread.sleep(450);
        assertFalse(FastClickUtil.isFastClick());
        assertFalse(FastClickUtil.isMultiClick());
        Thread.sleep(200);
        assertTrue(FastClickUtil.isFastClick());
        assertTrue(FastClickUtil.isMultiClick());
        // Now 250 ms have passed since the last tap but 450 ms since the last accepted one.
        // isFastClick is still true because every tap resets its clock. isMultiClick measures from
        // its last accepted tap, so it returns false.
        Thread.sleep(250);
        assertTrue(FastClickUtil.isFastClick());
        assertFalse(FastClickUtil.isMultiClick());
    }

    @Test
    public void scaleClickerFiresAfterItsAnimationAndDropsASecondTapWithin500Ms() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ScaleClicker.setView(view, v -> clicks.incrementAndGet());
        // The sleep moves past the 500 ms window, so the first tap here is not dropped.
        Thread.sleep(550);

        view.performClick();
        assertEquals(0, clicks.get());
        // The listener fires only once 250 ms of looper time have run, not on performClick itself.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(1, clicks.get());

        // This tap falls within 500 ms of the first in wall time, so it is dropped even after the
        // looper runs.
        view.performClick();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(1, clicks.get());
    }
}
