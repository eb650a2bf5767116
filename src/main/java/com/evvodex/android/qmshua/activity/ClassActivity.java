/*
 * Asks DPManager for a draw widget with default parameters and adds its fragment into the window's
 * content root, so the screen needs no layout of its own.
 */
package com.evvodex.android.qmshua.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.evvodex.android.qmshua.dputils.DPManager;

/**
 * Category screen: the content SDK's full-screen draw widget.
 */
public class ClassActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDPWidget widget = DPManager.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commit();
    }
}
