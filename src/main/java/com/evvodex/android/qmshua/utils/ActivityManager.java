/*
 * Queries and finishes activities kept in the stack shared through BaseActivityManager. Matching
 * is by simple class name, so classes with the same simple name in different packages count as
 * equal. Removal during a walk goes through the iterator so the stack is not changed under a
 * for-each loop. Null entries are skipped in every loop.
 */
package com.evvodex.android.qmshua.utils;

import android.app.Activity;

import java.util.Iterator;

public class ActivityManager extends BaseActivityManager {

    @SuppressWarnings("unchecked")
    public <T extends Activity> T get(Class<T> cls) {
        if (isEmpty()) {
            return null;
        }
        // The stack is walked from bottom to top, so the oldest matching activity is returned.
        for (Activity activity : this) {
            if (activity == null) {
                continue;
            }
            if (isEquals(activity.getClass(), cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    public void remove(Class<? extends Activity> cls) {
        Iterator<Activity> iterator = this.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null) {
                continue;
            }
            if (isEquals(activity.getClass(), cls)) {
                iterator.remove();
            }
        }
    }

    public void finish(Class<? extends Activity> cls) {
        Iterator<Activity> iterator = this.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null) {
                continue;
            }
            if (isEquals(activity.getClass(), cls)) {
                // Every match is removed and finished, not just the first.
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void finish(Activity target) {
        if (target == null) {
            return;
        }
        Iterator<Activity> iterator = this.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null) {
                continue;
            }
            if (activity.equals(target)) {
                iterator.remove();
            }
        }
        // target is finished even when it was never in the stack.
        target.finish();
    }

    public void finishAll() {
        for (Activity activity : this) {
            if (activity == null) {
                continue;
            }
            activity.finish();
        }
        // Clearing after the loop keeps the stack unchanged while it is being iterated.
        this.clear();
    }

    public void finishOtherAll(Class<? extends Activity> cls) {
        Iterator<Activity> iterator = this.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null) {
                continue;
            }
            // Every instance of cls stays; all others are removed and finished.
            if (!isEquals(activity.getClass(), cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public boolean isContains(Class<? extends Activity> cls) {
        for (Activity activity : this) {
            if (activity == null) {
                continue;
            }
            if (isEquals(activity.getClass(), cls)) {
                return true;
            }
        }
        return false;
    }

    public Activity lastElement() {
        if (isEmpty()) {
            return null;
        }
        // The top of the stack is the most recently added activity.
        return getActivityStack().lastElement();
    }

    public Activity firstElement() {
        if (isEmpty()) {
            return null;
        }
        // The bottom of the stack is the earliest added activity.
        return getActivityStack().firstElement();
    }

    /**
     * Returns false if either class is null.
     */
    public static boolean isEquals(Class<?> cls1, Class<?> cls2) {
        return cls1 != null && cls2 != null && cls1.getSimpleName().equals(cls2.getSimpleName());
    }

}
