/*
 * Shows an attachment in an X5 TbsReaderView. onCreate reads the path and title from the intent
 * and opens a local path at once. An http or https URL goes through download instead, which
 * fetches the file into the app cache on a worker thread and opens it back on the UI thread.
 * openFile asks the reader whether the extension is supported, then passes it the path and the
 * cache folder to use as its temp directory.
 */
package com.velberia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.velberia.manager.ThirdSDKManager;
import com.velberia.util.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class PreviewAttachmentActivity extends Activity {
  private TbsReaderView mTbsReaderView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String filePath = getIntent().getStringExtra("filePath");
    setTitle(getIntent().getStringExtra("title"));
    ThirdSDKManager.getInstance().initTBS(getApplicationContext(), null);
    mTbsReaderView = new TbsReaderView(this, (actionType, args, result) -> {
    });
    setContentView(mTbsReaderView);
    if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
      download(filePath);
    } else {
      openFile(filePath);
    }
  }

  private void download(String url) {
    File file = new File(FileUtils.createCachePath(this) + FileUtils.getCreateFileDirectory(url) + "/" + FileUtils.getNameFromUrl(url));
    // A file already cached under this URL's path is opened without fetching it again.
    if (file.exists()) {
      openFile(file.getPath());
      return;
    }
    new Thread(() -> {
      file.getParentFile().mkdirs();
      try (InputStream in = new URL(url).openStream()) {
        Files.copy(in, file.toPath());
        runOnUiThread(() -> openFile(file.getPath()));
      } catch (IOException e) {
        // Removes a partial file so that a later preview's exists check doesn't open it as if it
        // were complete.
        file.delete();
        runOnUiThread(() -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
      }
    }).start();
  }

  private void openFile(String path) {
    if (!mTbsReaderView.preOpen(FileUtils.getFileType(FileUtils.getNameFromUrl(path)), false)) {
      Toast.makeText(this, "Unsupported file type", Toast.LENGTH_SHORT).show();
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("filePath", path);
    bundle.putString("tempPath", FileUtils.createCachePath(this));
    mTbsReaderView.openFile(bundle);
  }

  @Override
  protected void onDestroy() {
    mTbsReaderView.onStop();
    super.onDestroy();
  }
}
