/*
 * Plain stand-in for the content SDK's grid widget parameters; the stand-in grid loads no videos,
 * so it has nothing to report to the listener.
 */
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        return this;
    }
}
