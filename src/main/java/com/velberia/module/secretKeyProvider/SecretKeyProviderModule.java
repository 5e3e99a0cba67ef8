/*
 * Hands JavaScript the stored key and iv strings through the SecretKeyProvider bridge module.
 */
package com.velberia.module.secretKeyProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class SecretKeyProviderModule extends ReactContextBaseJavaModule {

  /**
   * 密码
   */
  String key = "YOUR_PASSWORD_KEY";
  /**
   * 随机码
   */
  String iv = "YOUR_PASSWORD_IV";

  public SecretKeyProviderModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void getPasswordKey(Promise promise) {
    // A fresh map is built on each call, holding the two fields under the keys key and iv.
    WritableMap map = new WritableNativeMap();
    map.putString("key", key);
    map.putString("iv", iv);
    promise.resolve(map);
  }

  @Override
  public String getName() {
    // JavaScript looks the module up by this name, not by the class name.
    return "SecretKeyProvider";
  }
}
