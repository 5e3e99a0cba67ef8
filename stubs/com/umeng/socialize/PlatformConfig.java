// Stand-in for Umeng's share SDK; keeps what it is given.
package com.umeng.socialize;

public class PlatformConfig {
  public static String weixinId;
  public static String weixinSecret;
  public static String wxFileProvider;

  public static void setWeixin(String appId, String appSecret) {
    weixinId = appId;
    weixinSecret = appSecret;
  }

  public static void setWXFileProvider(String authority) {
    wxFileProvider = authority;
  }
}
