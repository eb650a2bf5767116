package com.evvodex.android.qmshua.utils;

import android.app.Activity;

public class ActivityUtil {

    /**
     * The top of ActivityManager's stack, or null when no activity is alive.
     */
    public static Activity currentActivity() {
        return new ActivityManager().lastElement();
    }
}
