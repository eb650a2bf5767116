/*
 * Plain stand-in for the content SDK's entry point, which no package registry serves. It hands out
 * the widget factory once init has run and reports the init to the config's listener; no content
 * service is reached.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static IDPWidgetFactory sFactory;

    private DPSdk() {
    }

    public static void init(Context context, String settingsFile, DPSdkConfig config) {
        sFactory = new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new StandInWidget("draw");
            }

            @Override
            public IDPWidget createGrid(DPWidgetGridParams params) {
                return new StandInWidget("grid");
            }
        };
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    /**
     * Null until init has run, as the app must init the SDK before it builds widgets.
     */
    public static IDPWidgetFactory factory() {
        return sFactory;
    }
}
