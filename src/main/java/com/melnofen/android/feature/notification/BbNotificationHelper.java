/*
 * Turns an incoming push data bundle into a visible system notification. publishNotification reads
 * a provider class name from the bundle and creates that provider by reflection. On an io thread
 * it then parses the bundle's "message" string as JSON and stamps the given channel id on the
 * result. The message is dropped unless the stored token-sent flag is true, the provider supports
 * it or its event type is MD_DISC_RESPONSE, and the provider accepts the user. A message that
 * passes every check is posted on the main thread by buildAndShowNotification.
 * createNotificationChannel creates the channel with id NOTIFICATION_CHANNEL_ID on Android O and
 * later.
 */
package com.melnofen.android.feature.notification;

import android.app.Application;
import android.app.Notification;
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
  /**
   * Bundle key whose value must be the fully qualified name of an FcmDataProvider class that has
   * an accessible no-arg constructor.
   */
  public static final String KEY_FCM_DATA_PROVIDER = "com.melnofen.notification.FcmDataProvider";
  /**
   * Same id as the literal used by createNotificationChannel.
   */
  public static final String NOTIFICATION_CHANNEL_ID = "gcm_service_notification_channel_id";
  
  /**
   * Draws the drawable at its intrinsic size; a drawable that reports no intrinsic size (-1) makes
   * createBitmap throw IllegalArgumentException.
   */
  public static Bitmap drawableToBitmap(Drawable drawable)
  {
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
  
  /**
   * Delegates to getMessageString, so a null bundle or a missing "message" entry gives null.
   */
  public static String extractMessage(Bundle bundle)
  {
    return getMessageString(bundle);
  }
  
  public static FcmDataProvider getFcmDataProvider(Bundle bundle)
  {
    // This key literal equals KEY_FCM_DATA_PROVIDER. A missing entry gives null, and Class.forName
    // then throws NullPointerException, which leaves this method uncaught.
    String providerClassName = bundle.getString("com.melnofen.notification.FcmDataProvider");
    try
    {
      // A class that loads but does not implement FcmDataProvider throws ClassCastException here,
      // and that exception is not caught below.
      return (FcmDataProvider)Class.forName(providerClassName).newInstance();
    }
    catch (InstantiationException e)
    {
      Logr.error("BbNotificationHelper", e.getMessage());
    }
    catch (IllegalAccessException e)
    {
      Logr.error("BbNotificationHelper", e.getMessage());
    }
    catch (ClassNotFoundException e)
    {
      Logr.error("BbNotificationHelper", e.getMessage());
    }
    // Reached only after one of the three caught failures has been logged, so a caller sees a
    // single IllegalArgumentException for all of them.
    throw new IllegalArgumentException("com.melnofen.notification.FcmDataProvider is not valid");
  }
  
  public static String getMessageString(Bundle bundle)
  {
    String message = null;
    if (bundle != null) {
      message = bundle.getString("message");
    }
    return message;
  }
  
  public static void showNotification(NotificationMessageBean messageBean, FcmDataProvider fcmDataProvider)
  {
    buildAndShowNotification(messageBean, fcmDataProvider);
  }
  
  public static Subscription publishNotification(final Bundle bundle, final String channelId)
  {
    // Resolved at once on the calling thread, so an invalid provider name throws from
    // publishNotification before any subscription exists.
    final FcmDataProvider fcmDataProvider = getFcmDataProvider(bundle);
    return Observable.create(new Observable.OnSubscribe<NotificationMessageBean>()
    {
      @Override
      public void call(Subscriber<? super NotificationMessageBean> subscriber)
      {
        // Runs on the io scheduler because of the subscribeOn call further down the chain.
        String payload = BbNotificationHelper.extractMessage(bundle);
        Logr.info("FCM: Payload: " + payload);
        try
        {
          // Malformed JSON goes to onError and ends in the error logger below, so nothing is
          // shown.
          NotificationMessageBean messageBean = NotificationMessageBean.parseJson(payload);
          // Overwrites any channel_id already in the payload, so the builder posts to the caller's
          // channel.
          messageBean.setNotificationChannelId(channelId);
          subscriber.onNext(messageBean);
          subscriber.onCompleted();
          return;
        }
        catch (JSONException e)
        {
          subscriber.onError(new RuntimeException("FCM - failed to parse notification msg: " + payload, e));
        }
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean messageBean)
      {
        // Drops every message while the stored sent-to-server flag is false; FcmUtil sets that
        // flag only after a successful registration.
        return Boolean.valueOf(FcmUtil.isTokenSentToServer());
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean messageBean)
      {
        boolean supported;
        // getEventType returns an empty string rather than null when the key is absent, so equals
        // never sees null here.
        if ((fcmDataProvider.isNotificationSupported(messageBean)) || (messageBean.getEventType().equals("MD_DISC_RESPONSE"))) {
          supported = true;
        } else {
          supported = false;
        }
        if (!supported) {
          Logr.error("BbNotificationHelper", "FCM - unsupported notification type: " + messageBean.getNotificationType() + ":" + messageBean.getEventType());
        }
        return supported;
      }
    }).filter(new Func1<NotificationMessageBean, Boolean>()
    {
      @Override
      public Boolean call(NotificationMessageBean messageBean)
      {
        // Last check; when the provider rejects the user, the message is dropped without any log
        // entry.
        return Boolean.valueOf(fcmDataProvider.checkUser(messageBean));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NotificationMessageBean>()
    {
      // Parsing and filtering run on the io scheduler, while this callback runs on the main
      // thread, where the notification is built and posted.
      @Override
      public void call(NotificationMessageBean messageBean)
      {
        BbNotificationHelper.showNotification(messageBean, fcmDataProvider);
      }
    }, new Action1<Throwable>()
    {
      @Override
      public void call(Throwable throwable)
      {
        // Receives parse failures and any exception thrown by a filter, and logs them; no
        // notification is shown in that case.
        Logr.error("BbNotificationHelper", "FCM - failed to publish notification", throwable);
      }
    });
  }
  
  public static void createNotificationChannel(Context context)
  {
    // Channels exist only from Android O; on older versions this does nothing, and
    // NotificationCompat ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      // Creating a channel again with the same id does not add a second one, so this can run on
      // every start.
      NotificationChannel channel = new NotificationChannel("gcm_service_notification_channel_id", "App notifications", NotificationManager.IMPORTANCE_HIGH);
      channel.setShowBadge(true);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      ((NotificationManager)context.getSystemService("notification")).createNotificationChannel(channel);
    }
  }
  
  public static void buildAndShowNotification(NotificationMessageBean messageBean, FcmDataProvider fcmDataProvider)
  {
    Application application = BbBaseApplication.getInstance();
    // The provider supplies the target intent, and below, the extra key and the URI string built
    // from the message.
    Intent intent = fcmDataProvider.getLaunchIntentForNotification(application);
    // A unique type keeps each notification's pending intent distinct
    intent.setType(String.valueOf(System.currentTimeMillis()));
    intent.putExtra(fcmDataProvider.getUriKey(), fcmDataProvider.generateUriByNotificationMessage(messageBean));
    // Loads the app's own icon from the package manager for use as the large icon.
    Bitmap largeIcon = drawableToBitmap(application.getApplicationInfo().loadIcon(application.getPackageManager()));
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(messageBean.getMessage());
    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    // Title is the payload's course name and body its message; either is an empty string when
    // absent, because the bean reads with optString. Auto-cancel removes the notification once it
    // is tapped.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(application, messageBean.getNotificationChannelId()).setSmallIcon(fcmDataProvider.getSmallNotificationIcon()).setLargeIcon(largeIcon).setContentTitle(messageBean.getCourseName()).setStyle(bigTextStyle).setContentText(messageBean.getMessage()).setSound(soundUri).setAutoCancel(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
    } else {
      builder.setPriority(NotificationCompat.PRIORITY_HIGH);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Shows the full content on the lock screen.
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }
    // Tapping opens the provider's intent. The next line posts the notification under an id cast
    // from the current time, so each message gets its own entry instead of replacing an earlier
    // one.
    builder.setContentIntent(PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    ((NotificationManager)application.getSystemService("notification")).notify((int)System.currentTimeMillis(), builder.build());
  }
}
