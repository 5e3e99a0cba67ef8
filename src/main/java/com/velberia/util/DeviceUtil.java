/*
 * Reports the device's Android release string as Build.VERSION.RELEASE holds it.
 */
package com.velberia.util;

import android.os.Build;

public class DeviceUtil {
  public static String getOSVersionName() {
    return Build.VERSION.RELEASE;
  }
}
