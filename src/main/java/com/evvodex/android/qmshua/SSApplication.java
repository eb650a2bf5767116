/*
 * Runs once per process before any activity: it publishes the application as a static context,
 * registers lifecycle callbacks that feed a single ActivityManager instance, and only then
 * initialises the content SDK through DPManager. Utilities and tests read the context and the
 * activity stack that these steps set up.
 */
package com.evvodex.android.qmshua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.evvodex.android.qmshua.dputils.DPManager;
import com.evvodex.android.qmshua.utils.ActivityManager;

/**
 * Keeps the application context for the utilities, tracks every activity in ActivityManager and
 * starts the content SDK.
 */
public class SSApplication extends Application {
    /**
     * Null until onCreate runs; it then holds the application itself, which outlives every
     * activity.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // Both callbacks below use this one instance: created activities are added and destroyed
        // ones removed, so the stack holds only activities that are still alive.
        final ActivityManager activityManager = new ActivityManager();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityManager.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityManager.remove(activity);
            }
        });
        DPManager.getInstance().init(this);
    }
}
