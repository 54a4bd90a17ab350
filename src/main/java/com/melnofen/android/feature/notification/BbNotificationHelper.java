package com.melnofen.android.feature.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BbNotificationHelper
{
  public static final String KEY_FCM_DATA_PROVIDER = "com.melnofen.notification.FcmDataProvider";
  public static final String NOTIFICATION_CHANNEL_ID = "gcm_service_notification_channel_id";
  
  /**
   * Needs a drawable with positive intrinsic size; createBitmap throws for zero or negative sizes,
   * which some drawables report.
   */
  public static Bitmap drawableToBitmap(Drawable paramDrawable)
  {
    Bitmap localBitmap = Bitmap.createBitmap(paramDrawable.getIntrinsicWidth(), paramDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localBitmap);
    paramDrawable.setBounds(0, 0, localCanvas.getWidth(), localCanvas.getHeight());
    paramDrawable.draw(localCanvas);
    return localBitmap;
  }
  
  public static String extractMessage(Bundle paramBundle)
  {
    return getMessageString(paramBundle);
  }
  
  /**
   * Throws IllegalArgumentException when the class named under KEY_FCM_DATA_PROVIDER cannot be
   * loaded or built. It needs a public no-argument constructor and must implement FcmDataProvider,
   * or the cast fails with ClassCastException.
   */
  public static FcmDataProvider getFcmDataProvider(Bundle paramBundle)
  {
    String str = paramBundle.getString("com.melnofen.notification.FcmDataProvider");
    try
    {
      FcmDataProvider localFcmDataProvider = (FcmDataProvider)Class.forName(str).newInstance();
      return localFcmDataProvider;
    }
    catch (InstantiationException localInstantiationException)
    {
      Logr.error("BbNotificationHelper", localInstantiationException.getMessage());
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      Logr.error("BbNotificationHelper", localIllegalAccessException.getMessage());
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      Logr.error("BbNotificationHelper", localClassNotFoundException.getMessage());
    }
    // Reached only after one of the three caught failures has been logged.
    throw new IllegalArgumentException("com.melnofen.notification.FcmDataProvider is not valid");
  }
  
  public static String getMessageString(Bundle paramBundle)
  {
    String str = null;
    if (paramBundle != null) {
      str = paramBundle.getString("message");
    }
    return str;
  }
  
  public static void showNotification(NotificationMessageBean paramNotificationMessageBean, FcmDataProvider paramFcmDataProvider)
  {
    buildAndShowNotification(paramNotificationMessageBean, paramFcmDataProvider);
  }
  
  /**
   * The provider is resolved before subscribing, so a bad provider class throws to the caller
   * instead of reaching the error handler. Parsing and filtering run on the io scheduler; display
   * runs on the main thread.
   */
  public static Subscription publishNotification(final Bundle bundle, final String channelId)
  {
    final FcmDataProvider localFcmDataProvider = getFcmDataProvider(bundle);
    return Observable.create(new Observable.OnSubscribe<NotificationMessageBean>()
    {
      @Override
      public void call(Subscriber<? super NotificationMessageBean> subscriber)
      {
        String str = BbNotificationHelper.extractMessage(bundle);
        Logr.info("FCM: Payload: " + str);
        try
        {
          NotificationMessageBean localNotificationMessageBean = NotificationMessageBean.parseJson(str);
          localNotificationMessageBean.setNotificationChannelId(channelId);
          subscriber.onNext(localNotificationMessageBean);
          subscriber.onCompleted();
          return;
        }
        catch (JSONException localJSONException)
        {
          // A missing or invalid payload ends the stream through onError, which logs it and shows
          // nothing.
          subscriber.onError(new RuntimeException("FCM - failed to parse notification msg: " + str, localJSONException));
        }
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean paramAnonymousNotificationMessageBean)
      {
        // Drops every notification until this device's token has been recorded as sent to the
        // server.
        return Boolean.valueOf(FcmUtil.isTokenSentToServer());
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean paramAnonymousNotificationMessageBean)
      {
        boolean bool;
        // MD_DISC_RESPONSE events always pass, even when the provider does not support them. A
        // missing event_type yields an empty string, so equals never throws here.
        if ((localFcmDataProvider.isNotificationSupported(paramAnonymousNotificationMessageBean)) || (paramAnonymousNotificationMessageBean.getEventType().equals("MD_DISC_RESPONSE"))) {
          bool = true;
        } else {
          bool = false;
        }
        if (!bool) {
          Logr.error("BbNotificationHelper", "FCM - unsupported notification type: " + paramAnonymousNotificationMessageBean.getNotificationType() + ":" + paramAnonymousNotificationMessageBean.getEventType());
        }
        return bool;
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean paramAnonymousNotificationMessageBean)
      {
        return Boolean.valueOf(localFcmDataProvider.checkUser(paramAnonymousNotificationMessageBean));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NotificationMessageBean>()
    {
      @Override
      public void call(NotificationMessageBean paramAnonymousNotificationMessageBean)
      {
        BbNotificationHelper.showNotification(paramAnonymousNotificationMessageBean, localFcmDataProvider);
      }
    }, new Action1<Throwable>()
    {
      @Override
      public void call(Throwable paramAnonymousThrowable)
      {
        Logr.error("BbNotificationHelper", "FCM - failed to publish notification", paramAnonymousThrowable);
      }
    });
  }
  
  /**
   * Channels exist only from API 26, so older versions skip this. The id must match
   * NOTIFICATION_CHANNEL_ID, which callers pass as channelId. It is given high importance and
   * public lockscreen visibility.
   */
  public static void createNotificationChannel(Context paramContext)
  {
    if (Build.VERSION.SDK_INT >= 26)
    {
      NotificationChannel localNotificationChannel = new NotificationChannel("gcm_service_notification_channel_id", "App notifications", 4);
      localNotificationChannel.setShowBadge(true);
      localNotificationChannel.setLockscreenVisibility(1);
      ((NotificationManager)paramContext.getSystemService("notification")).createNotificationChannel(localNotificationChannel);
    }
  }
  
  public static void buildAndShowNotification(NotificationMessageBean paramNotificationMessageBean, FcmDataProvider paramFcmDataProvider)
  {
    Application localApplication = BbBaseApplication.getInstance();
    Intent localIntent = paramFcmDataProvider.getLaunchIntentForNotification(localApplication);
    // A unique type keeps each notification's pending intent distinct
    localIntent.setType(String.valueOf(System.currentTimeMillis()));
    localIntent.putExtra(paramFcmDataProvider.getUriKey(), paramFcmDataProvider.generateUriByNotificationMessage(paramNotificationMessageBean));
    Bitmap localBitmap = drawableToBitmap(localApplication.getApplicationInfo().loadIcon(localApplication.getPackageManager()));
    NotificationCompat.BigTextStyle localBigTextStyle = new NotificationCompat.BigTextStyle().bigText(paramNotificationMessageBean.getMessage());
    // Type 2 asks RingtoneManager for the default notification sound.
    Uri localUri = RingtoneManager.getDefaultUri(2);
    NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(localApplication, paramNotificationMessageBean.getNotificationChannelId()).setSmallIcon(paramFcmDataProvider.getSmallNotificationIcon()).setLargeIcon(localBitmap).setContentTitle(paramNotificationMessageBean.getCourseName()).setStyle(localBigTextStyle).setContentText(paramNotificationMessageBean.getMessage()).setSound(localUri).setAutoCancel(true);
    // Channel importance governs API 26 and above; the priority set here matters on older
    // versions.
    if (Build.VERSION.SDK_INT >= 24) {
      localBuilder.setPriority(4);
    } else {
      localBuilder.setPriority(1);
    }
    if (Build.VERSION.SDK_INT >= 21) {
      localBuilder.setVisibility(1);
    }
    // Request code 0 is shared, so the unique type set above keeps intents apart. The flag updates
    // extras of any matching pending intent.
    localBuilder.setContentIntent(PendingIntent.getActivity(localApplication, 0, localIntent, 134217728));
    ((NotificationManager)localApplication.getSystemService("notification")).notify((int)System.currentTimeMillis(), localBuilder.build());
  }
}
