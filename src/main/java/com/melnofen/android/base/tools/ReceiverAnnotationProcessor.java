/*
 * Scans an object's public methods for @Receiver and registers one local broadcast receiver per
 * annotated method. Each receiver calls its method on the target with the received Intent. All
 * registrations are made in the constructor and stay active until release() is called, so owners
 * should call release() when the target's lifetime ends.
 */
package com.melnofen.android.base.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReceiverAnnotationProcessor {

    public static final String TAG = "ReceiverAnnotationProcessor";

    public Context context;
    public List<BroadcastReceiver> receivers;
    public final Object target;

    public ReceiverAnnotationProcessor(Context context, Object target) {
        this.context = context;
        receivers = new ArrayList<>();
        this.target = target;

        // getMethods() returns only public methods, including inherited ones, so non-public
        // annotated methods are never registered.
        for (Method method : target.getClass().getMethods()) {
            Receiver receiver = method.getAnnotation(Receiver.class);
            if (receiver != null) {
                registerMethodReceiver(context, method, receiver);
            }
        }
    }

    public final void registerMethodReceiver(Context context, final Method method, Receiver receiver) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // The method is invoked with the Intent as its only argument. An exception
                    // thrown inside the method surfaces as InvocationTargetException, and a
                    // parameter-list mismatch falls through to the generic catch, so no failure
                    // escapes onReceive.
                    method.invoke(target, intent);
                } catch (IllegalAccessException e) {
                    Logr.warn(TAG, "Please make sure this is a public or protected method.", e);
                } catch (InvocationTargetException e) {
                    Logr.warn(TAG, "Please check your method parameters are all correctly defined.", e);
                } catch (Exception e) {
                    Logr.error(TAG, "Unexpected exception was caught, please see details.", e);
                }
            }
        };

        // The filter matches only the single action named by the annotation.
        IntentFilter intentFilter = new IntentFilter(receiver.value());
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
        // The receiver is kept so that release() can unregister it from the same manager.
        receivers.add(broadcastReceiver);
    }

    /**
     * Unregisters every receiver registered by this instance, using the context that was stored at
     * construction.
     */
    public void release() {
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
