/*
 * Exposes a CommonModule bridge method that opens PreviewAttachmentActivity for a file path and
 * title sent from JavaScript.
 */
package com.velberia.module.callNative;

import android.content.Intent;

import com.velberia.PreviewAttachmentActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class CommModule extends ReactContextBaseJavaModule {
  public static final String MODULE_NAME = "CommonModule";

  private ReactApplicationContext mContext = null;

  public CommModule(ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
    mContext = reactApplicationContext;
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  @ReactMethod
  public void previewAttachment(String filePath, String title) {
    Intent intent = new Intent(mContext, PreviewAttachmentActivity.class);
    // Starting an activity from the application context needs NEW_TASK, so the preview opens in
    // its own task.
    intent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK
    );
    // Both values are passed on as given, under the keys filePath and title.
    intent.putExtra("filePath", filePath);
    intent.putExtra("title", title);
    mContext.startActivity(intent);
  }

}
