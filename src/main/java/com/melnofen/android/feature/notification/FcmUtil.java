/*
 * Registers the device's push token and keeps both the token and a sent-to-server flag in app
 * preferences. register checks for Play Services and then, on an io thread, fetches a token from
 * Firebase only when none is stored. It passes the token to the provider and sets the flag true on
 * success, or false on any failure. unregister clears the flag and passes the stored token to the
 * provider. BbNotificationHelper reads the flag to drop incoming messages until registration
 * succeeds, and both server paths lock on the class, so their bodies never interleave.
 */
package com.melnofen.android.feature.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FcmUtil
{
  /**
   * Provider used by the instance register and unregister methods, which forward to the static
   * versions.
   */
  public FcmDataProvider provider;
  
  public FcmUtil(FcmDataProvider provider)
  {
    this.provider = provider;
  }
  
  public static void register(final FcmDataProvider provider)
  {
    // Without Play Services nothing is attempted and the stored flag keeps its previous value.
    if (!isPlayServicesAvailable()) {
      return;
    }
    Observable.create(new Observable.OnSubscribe<Boolean>()
    {
      @Override
      public void call(Subscriber<? super Boolean> subscriber)
      {
        try
        {
          // CommonException from the provider and IOException from Firebase both reach onError
          // through the catch below.
          FcmUtil.registerDevice(provider);
          subscriber.onNext(Boolean.TRUE);
          subscriber.onCompleted();
          return;
        }
        catch (Exception e)
        {
          subscriber.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>()
    {
      @Override
      public void call(Boolean registered)
      {
        // Also runs when registerWithServer returned early because the flag was already true.
        FcmUtil.setTokenSentToServer(true);
      }
    }, new Action1<Throwable>()
    {
      @Override
      public void call(Throwable throwable)
      {
        // Any failure clears the flag, so the next register call tries again instead of returning
        // early.
        FcmUtil.setTokenSentToServer(false);
        Logr.error("FcmUtil", "FCM - failed to register");
      }
    });
  }
  
  public static void registerDevice(FcmDataProvider provider)
    throws CommonException, IOException
  {
    registerWithServer(provider);
  }
  
  public static void registerWithServer(FcmDataProvider provider)
    throws CommonException, IOException
  {
    String senderId;
    // Debug builds and release builds request tokens with different sender ids.
    if (BbBaseApplication.getInstance().isDebug()) {
      senderId = "DEBUG_FCM_SENDER_ID";
    } else {
      senderId = "RELEASE_FCM_SENDER_ID";
    }
    synchronized (FcmUtil.class)
    {
      // Returns early once registered, so repeated register calls neither fetch nor send again.
      if (isTokenSentToServer()) {
        return;
      }
      String token = getStoredToken();
      // A stored token is reused; Firebase is asked only when the stored token is null or empty.
      if (StringUtil.isEmpty(token))
      {
        token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
        // The token is stored before the provider call, so if that call fails the next attempt
        // skips the Firebase fetch.
        storeRegistrationId(token);
        Logr.info("FcmUtil", "FCM - registered to FCM");
      }
      provider.register(token);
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
    // Returns null when no token has been stored.
    return getPrefs().getString("key_fcm_token", null);
  }
  
  public static boolean isPlayServicesAvailable()
  {
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BbBaseApplication.getInstance()) != ConnectionResult.SUCCESS)
    {
      Logr.info("FCM - No valid Google Play Services found.");
      return false;
    }
    return true;
  }
  
  /**
   * Holds the same class lock as the synchronized blocks; the lock is reentrant, so calls from
   * inside those blocks do not block.
   */
  public static synchronized boolean isTokenSentToServer()
  {
    boolean sent = getPrefs().getBoolean("key_fcm_token_sent_to_server");
    if (sent) {
      Logr.info("FcmUtil", "FCM - device registered");
    } else {
      Logr.info("FcmUtil", "FCM - device not registered");
    }
    return sent;
  }
  
  public static void setTokenSentToServer(boolean sent)
  {
    getPrefs().saveBoolean("key_fcm_token_sent_to_server", sent);
  }
  
  public static void storeRegistrationId(@Nullable String token)
  {
    getPrefs().saveString("key_fcm_token", token);
    Logr.info("FcmUtil", "FCM - store token");
  }
  
  public static void unregister(FcmDataProvider provider)
  {
    if (!isPlayServicesAvailable()) {
      return;
    }
    unregisterWithServer(provider);
  }
  
  public static void unregisterWithServer(FcmDataProvider provider)
  {
    synchronized (FcmUtil.class)
    {
      if (!isTokenSentToServer()) {
        return;
      }
      // The flag is cleared before the provider call, so the device counts as unregistered even if
      // that call throws, while the stored token is kept for reuse.
      setTokenSentToServer(false);
      String token = getStoredToken();
      provider.unregister(token);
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
