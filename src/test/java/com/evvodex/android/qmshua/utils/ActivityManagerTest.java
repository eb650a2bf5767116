/*
 * Exercises ActivityManager against the one stack that the application fills. Each activity set up
 * through Robolectric is pushed in creation order, and a destroyed one is expected to leave the
 * stack. Before each test the stack is cleared and then two activities are set up, with plain
 * below browser. The tests cover lookup by class and by instance, removing versus finishing, and
 * finishing all activities or all but one class. They also check that list methods return null,
 * false or -1 instead of throwing on null or out-of-range input.
 */
package com.evvodex.android.qmshua.utils;

import android.app.Activity;

import com.evvodex.android.qmshua.activity.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * ActivityManager over the one stack that the application fills as activities are created.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {
    private final ActivityManager manager = new ActivityManager();
    private Activity plain;
    private BrowserActivity browser;

    @Before
    public void createTwoActivities() {
        manager.clear();
        plain = Robolectric.setupActivity(Activity.class);
        browser = Robolectric.setupActivity(BrowserActivity.class);
    }

    @Test
    public void createdActivitiesAreStackedAndFoundByClass() {
        assertSame(plain, manager.firstElement());
        assertSame(browser, manager.lastElement());
        assertSame(browser, ActivityUtil.currentActivity());
        assertSame(browser, manager.get(BrowserActivity.class));
        assertTrue(manager.isContains(Activity.class));
        assertTrue(manager.contains(plain));

        // Removing only drops the entry from the stack and does not finish the activity, as the
        // next asserts show.
        manager.remove(BrowserActivity.class);
        assertFalse(manager.isContains(BrowserActivity.class));
        assertFalse(browser.isFinishing());
        assertNull(manager.get(BrowserActivity.class));
    }

    @Test
    public void destroyedActivitiesLeaveTheStack() {
        // The third activity is created and destroyed at once, so only the two from setup remain.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertEquals(2, manager.size());
    }

    @Test
    public void finishByClassAndByActivity() {
        // Finishing by class both finishes the matching activity and takes it off the stack, which
        // is where it differs from remove.
        manager.finish(BrowserActivity.class);
        assertTrue(browser.isFinishing());
        assertFalse(plain.isFinishing());
        assertEquals(Collections.singletonList(plain), Arrays.asList(manager.toArray()));

        Activity outside = Robolectric.buildActivity(Activity.class).create().get();
        // After the remove this activity is not on the stack, yet finish is still expected to
        // finish it.
        manager.remove(outside);
        manager.finish(outside);
        assertTrue(outside.isFinishing());
        manager.finish(plain);
        assertTrue(manager.isEmpty());
    }

    @Test
    public void finishOtherAllKeepsTheNamedClassAndFinishAllClears() {
        manager.finishOtherAll(BrowserActivity.class);
        assertTrue(plain.isFinishing());
        assertFalse(browser.isFinishing());
        assertSame(browser, manager.firstElement());

        manager.finishAll();
        assertTrue(browser.isFinishing());
        assertTrue(manager.isEmpty());
        assertNull(manager.lastElement());
    }

    @Test
    public void listMethodsRefuseNullsAndOutOfRangeIndices() {
        // Each bad call yields false, null or -1 rather than an exception, and the size stays at
        // 2. The subList call that reaches one past the end gives null.
        assertFalse(manager.add(null));
        assertFalse(manager.remove((Object) null));
        assertNull(manager.set(0, null));
        assertEquals(-1, manager.indexOf(null));
        assertNull(manager.get(2));
        assertNull(manager.remove(2));
        assertEquals(2, manager.size());
        assertEquals(Arrays.asList(plain, browser), manager.subList(0, 2));
        assertNull(manager.subList(0, 3));
    }
}
