/*
 * Reads the app's display label and version name through the package manager; if the package
 * lookup fails, the version comes back as an empty string rather than an exception.
 */
package com.velberia.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
  public static String getAppName(Context context) {
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }

  public static String getAppVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
