/*
 * String and path helpers for files: picking a cache directory, and pulling the extension,
 * directory or name out of file names and URLs.
 */
package com.velberia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils{
  public static boolean isSdCardAvailable() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  public static String createCachePath(Context context) {
    String cachePath;
    // External cache is used only when storage is mounted and its directory is non-null; otherwise
    // internal cache.
    if (FileUtils.isSdCardAvailable() && context.getExternalCacheDir() != null){
      cachePath = context.getExternalCacheDir().getPath();
    }else {
      cachePath = context.getCacheDir().getPath();
    }
    File file = new File(cachePath);
    if(!file.exists()) {
      file.mkdirs();//创建文件夹
    }
    return cachePath;
  }

  public static String getFileType(String filename) {
    if (filename != null && filename.length() > 0) {
      int index = filename.lastIndexOf('.');
      // Example: report.pdf gives pdf, while archive and report. give null.
      if (index > -1 && index < filename.length() - 1) {
        return filename.substring(index + 1);
      }
    }
    return null;
  }

  public static String getCreateFileDirectory(String url){
    int pos = url.indexOf("//");
    String temp = "/";
    if (pos != -1) {
      temp = url.substring(pos+2, url.length());
      temp = temp.indexOf("/") != temp.lastIndexOf("/") ? temp.substring(temp.indexOf("/"), temp.lastIndexOf("/")) : "/";
    }
    return temp;
  }

  public static String getNameFromUrl(String url){
    // With no slash, lastIndexOf is -1, so the whole string comes back.
    return url.substring(url.lastIndexOf("/") + 1);
  }

}
