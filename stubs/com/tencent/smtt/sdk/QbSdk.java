// Stand-in for Tencent's X5 SDK; initX5Environment marks the core initialised.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
  private static boolean coreInited;

  public interface PreInitCallback {
    void onCoreInitFinished();

    void onViewInitFinished(boolean isX5Core);
  }

  public static boolean isTbsCoreInited() {
    return coreInited;
  }

  public static void setDownloadWithoutWifi(boolean enabled) {
  }

  public static void preInit(Context context) {
  }

  /**
   * Drops the listener, so no download or install events ever come from here; Tencent's SDK
   * reports them to it.
   */
  public static void setTbsListener(TbsListener listener) {
  }

  public static boolean canLoadX5(Context context) {
    return coreInited;
  }

  /**
   * Calls both callbacks at once on the calling thread and always reports an X5 core; Tencent's
   * SDK initialises in the background, reports later and may report false.
   */
  public static void initX5Environment(Context context, PreInitCallback callback) {
    coreInited = true;
    callback.onCoreInitFinished();
    callback.onViewInitFinished(true);
  }
}
