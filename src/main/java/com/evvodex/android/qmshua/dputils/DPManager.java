/*
 * Lazily created singleton that starts the DP SDK from a named settings file and hands out draw
 * and grid widgets from the SDK's factory.
 */
package com.evvodex.android.qmshua.dputils;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 穿山甲sdk管理类
 */
public class DPManager {

  private static DPManager sInstance;

  /**
   * synchronized keeps two threads from creating separate instances on the first call.
   */
  public synchronized static DPManager getInstance() {
    if (sInstance == null) {
      sInstance = new DPManager();
    }
    return sInstance;
  }

  public void init(Application application) {
    // Debug logging and app log setup are turned on; the init result is received but ignored.
    DPSdk.init(application, "SDK_Setting_5048106.json",
        new DPSdkConfig.Builder()
                .debug(true)
                .needInitAppLog(true)
                .initListener(new DPSdkConfig.InitListener() {
                  @Override
                  public void onInitComplete(boolean result) {

                  }
                })
        .build());
  }

  public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
    return getFactory().createDraw(params);
  }

  public IDPWidget buildGridWidget(DPWidgetGridParams params) {
    return getFactory().createGrid(params);
  }

  private IDPWidgetFactory getFactory() {
    // The factory is fetched again on every build call rather than cached.
    return DPSdk.factory();
  }
}
