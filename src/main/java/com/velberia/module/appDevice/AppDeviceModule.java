/*
 * Bridges device and app queries to React Native under the name AppInfo. Each method is called
 * from JavaScript and answers through a callback or promise. They cover third-party SDK setup, a
 * VPN check by interface name, app and OS version lookup, and opening this app's system settings
 * page, all through the application context stored at construction.
 */
package com.velberia.module.appDevice;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velberia.util.AppUtil;
import com.velberia.util.DeviceUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class AppDeviceModule extends ReactContextBaseJavaModule {
    /**
     * Error code given to the promise when no context is held.
     */
    private static final String CONTEXT_NULL= "CONTEXT_NULL";
    private ReactApplicationContext mContext=null;

    @Override
    public String getName() {
        return "AppInfo";
    }
    public AppDeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
       mContext=reactContext;   // 上下文对象
    }
    @ReactMethod
    public void initializeSDK(Callback errorCallback){
        // Sets up analytics, the WeChat share platform with its file provider authority, and the
        // push client, all from the stored context.
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "store", UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.velberia.fileprovider");
        PushManager.getInstance().initialize(mContext);

    }
    /**
     * The result goes through the callback. "true" means a tun0 or ppp0 interface exists.
     * Any other string means none was found or the lookup failed.
     */
    @ReactMethod
     public void getVpnState(Callback callback) {

        boolean result=false;
        try {
            List<NetworkInterface> networks = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networks) {
                // The loop does not stop at a match, so one tun0 or ppp0 among, say, lo, wlan0 and
                // tun0 is enough to make the result true.
                if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                    Log.i("TAG", "isDeviceInVPN  current device is in VPN.");
                    result= true;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            // Returning here keeps the callback from being invoked a second time below, which
            // React Native does not allow.
            callback.invoke("getVpnState error");
            return;
        }

        if(result){
            callback.invoke("true");
        }else{
            callback.invoke("getVpnState false");
        }
    }
    @ReactMethod
     public void getAppInfo(Promise promise) {

      // Resolves with a map of appName, appVersion and phoneVersion strings.
      WritableMap map = Arguments.createMap();
      map.putString("appName", AppUtil.getAppName(mContext));
      map.putString("appVersion", AppUtil.getAppVersionName(mContext));
      map.putString("phoneVersion", DeviceUtil.getOSVersionName());
      promise.resolve(map);
    }

    //   跳转到系统设置页面
  @ReactMethod
  public void gotoSettingPage(Promise promise) {
    try{
      if(mContext != null){
        Intent intent = new Intent();
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
        );
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI points the details screen at this app.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
        promise.resolve(true);
      }else{
        Log.i("gotoSettingPage","上下文为空，跳转系统权限设置页面失败");
        promise.reject(CONTEXT_NULL, "context is null");
      }
    }catch(Exception e){
        Log.i("gotoSettingPage","跳转至系统设置页面失败");
        // Any failure, for example no activity handling the settings action, rejects with the
        // exception message instead of escaping the bridge call.
        promise.reject("gotoSettingPage", e.getMessage());
    }
  }

}
