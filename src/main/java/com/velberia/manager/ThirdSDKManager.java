/*
 * Starts the X5 web core and reports to a caller-supplied listener. One lazily created instance
 * serves every caller. initTBS either signals completion at once or sets downloading,
 * pre-initializes, attaches the listener and starts the environment, whose callback only logs
 * whether X5 can load.
 */
package com.velberia.manager;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

//腾讯X5内核
public class ThirdSDKManager {
  private static ThirdSDKManager instance;
  public static ThirdSDKManager getInstance(){
    if(instance==null){
      instance= new ThirdSDKManager();
    }
    return instance;
  }
  public void initTBS(final Context context, TbsListener tbsListener){
    // On repeat calls the listener gets 100 as if an install had just finished, and no setup runs
    // again.
    if(QbSdk.isTbsCoreInited()){
      if(tbsListener!=null){
        tbsListener.onInstallFinish(100);
      }
      return;
    }
    QbSdk.setDownloadWithoutWifi(true);
    QbSdk.preInit(context);
    if(tbsListener!=null){
      QbSdk.setTbsListener(tbsListener);
    }
    QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
      @Override
      public void onCoreInitFinished() {
        Log.e("QbSdk", "onCoreInitFinished ");
        Log.e("QbSdk", "onCoreInitFinished---是否可以加载X5内核: " + QbSdk.canLoadX5(context));
      }

      @Override
      public void onViewInitFinished(boolean b) {
        Log.e("QbSdk", " 内核加载 " + b);
        Log.e("QbSdk", "onViewInitFinished---是否可以加载X5内核: " + QbSdk.canLoadX5(context));
      }
    });
  }
}
