/*
 * Time-based guards against repeated taps, with static timestamps shared by all callers.
 */
package com.evvodex.android.qmshua.utils;

public class FastClickUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime <= spaceTime;
        // Updated even for a rejected tap, so taps every 300 ms stay blocked after the first.
        lastClickTime = time;
        return isFastClick;
    }

    private static int spaceTime = 400;
    private static long lastMultiClickTime;

    public static boolean isMultiClick() {
        long clickTime = System.currentTimeMillis();
        boolean isFastClick = clickTime - lastMultiClickTime <= spaceTime;
        if (isFastClick) {
            return true;
        }
        // Only an accepted tap moves the timestamp: taps at 0, 300 and 600 ms give false, true,
        // false.
        lastMultiClickTime = clickTime;
        return false;
    }
}
