package com.melnofen.android.feature.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FcmUtil
{
  public FcmDataProvider provider;
  
  public FcmUtil(FcmDataProvider paramFcmDataProvider)
  {
    this.provider = paramFcmDataProvider;
  }
  
  /**
   * Does nothing without Play Services. Runs on the io scheduler and stores the sent flag from the
   * result: true on success, false on any failure.
   */
  public static void register(final FcmDataProvider paramFcmDataProvider)
  {
    if (!isPlayServicesAvailable()) {
      return;
    }
    Observable.create(new Observable.OnSubscribe<Boolean>()
    {
      @Override
      public void call(Subscriber<? super Boolean> paramAnonymousSubscriber)
      {
        try
        {
          FcmUtil.registerDevice(paramFcmDataProvider);
          paramAnonymousSubscriber.onNext(Boolean.TRUE);
          paramAnonymousSubscriber.onCompleted();
          return;
        }
        catch (Exception localException)
        {
          paramAnonymousSubscriber.onError(localException);
        }
      }
    }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>()
    {
      @Override
      public void call(Boolean paramAnonymousBoolean)
      {
        FcmUtil.setTokenSentToServer(true);
      }
    }, new Action1<Throwable>()
    {
      @Override
      public void call(Throwable paramAnonymousThrowable)
      {
        FcmUtil.setTokenSentToServer(false);
        Logr.error("FcmUtil", "FCM - failed to register");
      }
    });
  }
  
  public static void registerDevice(FcmDataProvider paramFcmDataProvider)
    throws CommonException, IOException
  {
    registerWithServer(paramFcmDataProvider);
  }
  
  /**
   * Locked on the class so concurrent registrations do not fetch or send twice. A stored token is
   * reused, and a fresh one is fetched only when none is stored.
   */
  public static void registerWithServer(FcmDataProvider paramFcmDataProvider)
    throws CommonException, IOException
  {
    String str;
    if (BbBaseApplication.getInstance().isDebug()) {
      str = "DEBUG_FCM_SENDER_ID";
    } else {
      str = "RELEASE_FCM_SENDER_ID";
    }
    synchronized (FcmUtil.class)
    {
      // Already sent, so it returns without contacting the provider.
      if (isTokenSentToServer()) {
        return;
      }
      String str1 = getStoredToken();
      if (StringUtil.isEmpty(str1))
      {
        str1 = FirebaseInstanceId.getInstance().getToken(str, "FCM");
        storeRegistrationId(str1);
        Logr.info("FcmUtil", "FCM - registered to FCM");
      }
      // If this throws, the token stays stored but the sent flag is not set, so the next attempt
      // skips the fetch.
      paramFcmDataProvider.register(str1);
      Logr.info("FcmUtil", "FCM - registered to MLCS");
      return;
    }
  }
  
  @NonNull
  public static AndroidPrefs getPrefs()
  {
    return BbBaseApplication.getInstance().getAndroidPrefs();
  }
  
  public static String getStoredToken()
  {
    return getPrefs().getString("key_fcm_token", null);
  }
  
  public static boolean isPlayServicesAvailable()
  {
    // Any status other than success (0) counts as unavailable.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BbBaseApplication.getInstance()) != 0)
    {
      Logr.info("FCM - No valid Google Play Services found.");
      return false;
    }
    return true;
  }
  
  public static synchronized boolean isTokenSentToServer()
  {
    boolean bool = getPrefs().getBoolean("key_fcm_token_sent_to_server");
    if (bool) {
      Logr.info("FcmUtil", "FCM - device registered");
    } else {
      Logr.info("FcmUtil", "FCM - device not registered");
    }
    return bool;
  }
  
  public static void setTokenSentToServer(boolean paramBoolean)
  {
    getPrefs().saveBoolean("key_fcm_token_sent_to_server", paramBoolean);
  }
  
  public static void storeRegistrationId(@Nullable String paramString)
  {
    getPrefs().saveString("key_fcm_token", paramString);
    Logr.info("FcmUtil", "FCM - store token");
  }
  
  public static void unregister(FcmDataProvider paramFcmDataProvider)
  {
    if (!isPlayServicesAvailable()) {
      return;
    }
    unregisterWithServer(paramFcmDataProvider);
  }
  
  /**
   * The flag is cleared before calling the provider, so a failing unregister is not retried. The
   * stored token is kept for reuse.
   */
  public static void unregisterWithServer(FcmDataProvider paramFcmDataProvider)
  {
    synchronized (FcmUtil.class)
    {
      if (!isTokenSentToServer()) {
        return;
      }
      setTokenSentToServer(false);
      String str = getStoredToken();
      paramFcmDataProvider.unregister(str);
      Logr.info("FcmUtil", "FCM - unregistered from MLCS");
      return;
    }
  }
  
  public void register()
  {
    register(this.provider);
  }
  
  public void unregister()
  {
    unregister(this.provider);
  }
}
