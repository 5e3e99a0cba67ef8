/*
 * Tests the native modules and the preview activity. The constructor builds every module through
 * AppPackage and indexes it by getName. A shared Promise appends each resolved value or rejection
 * code to results, so tests assert on values in call order. Robolectric supplies the application,
 * captures started activities and runs the main looper only when asked. The SDK classes expose the
 * settings they were handed. The preview tests start PreviewAttachmentActivity and read back the
 * bundle the reader view recorded.
 */
package com.velberia;

import static org.junit.Assert.*;
import static com.velberia.util.FileUtils.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.*;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.igexin.sdk.PushManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.velberia.manager.ThirdSDKManager;
import com.velberia.module.appDevice.AppDeviceModule;
import com.velberia.module.callNative.CommModule;
import com.velberia.module.secretKeyProvider.SecretKeyProviderModule;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays React Native's part.
@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ReactApplicationContext context = new ReactApplicationContext(app);
  /**
   * Keyed by getName, so if two modules shared a name, only the last one would be kept.
   */
  private final Map<String, NativeModule> modules = new HashMap<>();
  private final List<Object> results = new ArrayList<>();
  /**
   * Resolves and rejects both land in results, and a reject stores only its code, so tests tell
   * outcomes apart by value alone.
   */
  private final Promise promise = new Promise() {
    public void resolve(Object value) { results.add(value); }
    public void reject(String code, String message) { results.add(code); }
  };

  /**
   * JUnit makes a fresh instance for each test, so every test gets new modules and an empty
   * results list.
   */
  public AppPackageTest() {
    for (NativeModule module : new AppPackage().createNativeModules(context)) {
      modules.put(module.getName(), module);
    }
  }

  private AppDeviceModule appInfo() {
    return (AppDeviceModule) modules.get("AppInfo");
  }

  private TbsReaderView preview(Intent intent) {
    // setup runs onCreate, so by the time this returns the reader view is already the first child
    // of the content frame.
    PreviewAttachmentActivity activity = Robolectric.buildActivity(PreviewAttachmentActivity.class, intent).setup().get();
    assertEquals(intent.getStringExtra("title"), activity.getTitle());
    return (TbsReaderView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void getPasswordKeyAndGetAppInfoResolveMaps() {
    ((SecretKeyProviderModule) modules.get("SecretKeyProvider")).getPasswordKey(promise);
    appInfo().getAppInfo(promise);
    assertEquals(Map.of("key", "YOUR_PASSWORD_KEY", "iv", "YOUR_PASSWORD_IV"), results.get(0));
    assertEquals(Map.of("appName", "Velberia", "appVersion", "1.0", "phoneVersion", Build.VERSION.RELEASE), results.get(1));
  }

  @Test
  public void getVpnStateCallsBackOnce() throws Exception {
    // Derives the expected answer from the host's own network interfaces, so the test holds
    // whether or not a tun0 or ppp0 tunnel is up.
    boolean vpn = NetworkInterface.getByName("tun0") != null || NetworkInterface.getByName("ppp0") != null;
    appInfo().getVpnState(args -> results.addAll(Arrays.asList(args)));
    // A single element shows that the callback ran exactly once, with one argument.
    assertEquals(List.of(vpn ? "true" : "getVpnState false"), results);
  }

  @Test
  public void gotoSettingPageOpensAppDetails() {
    appInfo().gotoSettingPage(promise);
    assertEquals(List.of(true), results);
    // Robolectric captures this intent instead of actually launching the settings screen.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(List.of("android.settings.APPLICATION_DETAILS_SETTINGS", "package:com.velberia", Intent.FLAG_ACTIVITY_NEW_TASK),
        List.of(intent.getAction(), intent.getDataString(), intent.getFlags()));
  }

  @Test
  public void initializeSdkKeepsConfiguration() {
    appInfo().initializeSDK(results::add);
    assertEquals(List.of("YOUR_UMENG_APP_KEY", "store", "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", "com.velberia.fileprovider"),
        List.of(UMConfigure.appKey, UMConfigure.channel, PlatformConfig.weixinId, PlatformConfig.weixinSecret, PlatformConfig.wxFileProvider));
    // assertSame requires the push SDK to hold this very ReactApplicationContext, not the
    // Application or another wrapper.
    assertSame(context, PushManager.getInstance().context);
  }

  @Test
  public void previewAttachmentOpensLocalFile() {
    // The file is never created; only its path travels, because TbsReaderView here checks just the
    // extension and records the bundle.
    File pdf = new File(app.getFilesDir(), "report.pdf");
    ((CommModule) modules.get("CommonModule")).previewAttachment(pdf.getPath(), "Report");
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(PreviewAttachmentActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    Bundle opened = preview(intent).opened;
    // tempPath must be the cache root, the same folder under which download saves files.
    assertEquals(List.of(pdf.getPath(), createCachePath(app)), List.of(opened.getString("filePath"), opened.getString("tempPath")));
  }

  @Test
  public void previewDownloadsHttpFileToCache() throws Exception {
    // Port 0 lets the system pick a free port, which is read back through getAddress to build the
    // URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // A content length of 3 matches the three bytes written below.
      exchange.sendResponseHeaders(200, 3);
      exchange.getResponseBody().write("pdf".getBytes());
      exchange.close();
    });
    server.start();
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/docs/a/plan.pdf";
    TbsReaderView reader = preview(new Intent().putExtra("filePath", url).putExtra("title", "Plan"));
    // Polls up to 100 times at 50 ms, about 5 seconds: the download runs on a worker thread and
    // posts openFile to the main looper, which Robolectric runs only when idle is called.
    for (int i = 0; i < 100 && reader.opened == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    server.stop(0);
    // The expected file is the cache root plus the URL's path, /docs/a/plan.pdf.
    File file = new File(createCachePath(app) + "/docs/a/plan.pdf");
    assertEquals(file.getPath(), reader.opened.getString("filePath"));
    assertEquals("pdf", Files.readString(file.toPath()));
  }

  @Test
  public void initTbsReportsInstalledOnceCoreIsInited() {
    // The first call passes a null listener; the test then expects the second call's listener to
    // hear install code 100 exactly once and nothing else.
    ThirdSDKManager.getInstance().initTBS(app, null);
    ThirdSDKManager.getInstance().initTBS(app, new TbsListener() {
      public void onDownloadFinish(int code) {}
      public void onInstallFinish(int code) { results.add(code); }
      public void onDownloadProgress(int percent) {}
    });
    assertEquals(List.of(100), results);
  }

  @Test
  public void fileUtilsRules() {
    // Only the text after the last dot counts as the type, so a.tar.gz gives gz.
    assertEquals("gz", getFileType("a.tar.gz"));
    // No dot, a trailing dot or a null name must each give null, not an empty string or an
    // exception.
    for (String name : Arrays.asList("readme", "a.", null)) {
      assertNull(getFileType(name));
    }
    // The test expects "/" both for a URL with no folder and for a string without a scheme, even
    // one that has folders.
    assertEquals("/", getCreateFileDirectory("https://host/plan.pdf"));
    assertEquals("/", getCreateFileDirectory("host/docs/plan.pdf"));
  }
}
