/*
 * Implemented by app code and created by class name from the push bundle. It decides which pushes
 * are shown, builds their launch intent and URI extra, and registers or unregisters the token with
 * its own server.
 */
package com.melnofen.android.feature.notification;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;

public abstract interface FcmDataProvider
{
  public abstract boolean checkUser(NotificationMessageBean bean);
  
  public abstract String generateUriByNotificationMessage(NotificationMessageBean bean);
  
  public abstract Intent getLaunchIntentForNotification(Context context);
  
  public abstract int getSmallNotificationIcon();
  
  public abstract String getUriKey();
  
  public abstract boolean isNotificationSupported(NotificationMessageBean bean);
  
  public abstract boolean isUserLoggedIn();
  
  /**
   * A CommonException thrown here leads FcmUtil.register to record the token as not sent.
   */
  public abstract void register(String registerId)
    throws CommonException;
  
  public abstract void unregister(String registerId);
}
