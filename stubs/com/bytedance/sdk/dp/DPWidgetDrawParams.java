/*
 * Plain stand-in for the content SDK's draw (full-screen video) widget parameters.
 */
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
