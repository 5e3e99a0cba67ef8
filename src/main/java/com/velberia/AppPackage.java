/*
 * Hands React Native this app's native modules: createNativeModules builds an AppDeviceModule, a
 * CommModule and a SecretKeyProviderModule around the one context it is given, and makes a new set
 * on each call.
 */
package com.velberia;

import com.velberia.module.appDevice.AppDeviceModule;
import com.velberia.module.callNative.CommModule;
import com.velberia.module.secretKeyProvider.SecretKeyProviderModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class AppPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(
      new AppDeviceModule(reactContext),
      new CommModule(reactContext),
      new SecretKeyProviderModule(reactContext));
  }
}
