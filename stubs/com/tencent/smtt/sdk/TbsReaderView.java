// Stand-in for Tencent's X5 reader; records what it opens, renders nothing.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Arrays;

public class TbsReaderView extends FrameLayout {
  public Bundle opened;

  public interface ReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
  }

  /**
   * Drops the callback, so reader actions never reach the activity.
   */
  public TbsReaderView(Context context, ReaderCallback callback) {
    super(context);
  }

  /**
   * Checks a fixed list of extensions, whereas Tencent's reader asks its reader plugin whether it
   * can open the type.
   */
  public boolean preOpen(String fileType, boolean isTemp) {
    return Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt").contains(fileType);
  }

  public void openFile(Bundle bundle) {
    opened = bundle;
  }

  public void onStop() {
  }
}
