/*
 * Plain stand-in for the content SDK's widget type.
 */
package com.bytedance.sdk.dp;

import android.support.v4.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();
}
