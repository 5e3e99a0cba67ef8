// Stand-in for Getui's push SDK; keeps the context it is given.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
  private static final PushManager instance = new PushManager();
  public Context context;

  public static PushManager getInstance() {
    return instance;
  }

  public void initialize(Context context) {
    this.context = context;
  }
}
