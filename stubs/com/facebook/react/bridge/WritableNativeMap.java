// Stand-in for React Native's bridge.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A HashMap here, unlike React Native's JNI-backed map, so tests can compare it with Map.of.
 */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
  @Override
  public void putString(String key, String value) {
    put(key, value);
  }
}
