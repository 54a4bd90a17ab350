/*
 * Holds one static session-expiry handler that registerHandler stores and starts, and that
 * unregisterHandler stops and clears. Each handler, in the main process only, builds a
 * PublishSubject pipeline: notifySessionExpiredHandler pushes an event, bursts are cut to the
 * first event per three seconds, events are dropped while a login component is on the navigator
 * stack, and on the main thread the launch activity is started with a session-expired intent.
 * Subclasses connect to their event source in registerToEmitter and disconnect in
 * unregisterFromEmitter. startListening must run before notifications, or they are logged and
 * dropped.
 */
package com.melnofen.android.bblaunch;

import android.app.Application;
import android.util.Log;

import androidx.annotation.UiThread;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ProcessUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class SessionExpireUtil {
    /**
     * Only one handler is held at a time; registerHandler overwrites the field.
     */
    public static SessionExpireHandler sessionExpireHandler;

    @UiThread
    public static void registerHandler(SessionExpireHandler handlerImpl) {
        sessionExpireHandler = handlerImpl;
        startHandler(sessionExpireHandler);
    }

    @UiThread
    public static void unregisterHandler() {
        stopHandler(sessionExpireHandler);
        sessionExpireHandler = null;
    }

    public static void startHandler(SessionExpireHandler handlerImpl) {
        handlerImpl.startListening();
    }

    public static void stopHandler(SessionExpireHandler handlerImpl) {
        handlerImpl.stopListening();
    }

    public abstract static class SessionExpireHandler {
        public static class SessionExpiredEvent {}

        public PublishSubject<SessionExpiredEvent> expiredSubject;
        public Subscription subscription;
        public boolean registered;//true while registered to the emitter, otherwise false

        public static boolean isRegistered(SessionExpireHandler handlerImpl) {
            return handlerImpl.registered;
        }

        public static boolean isLoginShowing() {
            return hasLoginComponent();
        }

        public static void launchLogin() {
            startLoginActivity();
        }

        //check whether has instance of component login
        public static boolean hasLoginComponent() {
            // Scans the whole navigator stack and skips null entries; an empty stack returns
            // false.
            List<BaseComponentImpl> list = AppKit.getInstance().getNavigator().getComponentStack();
            if (CollectionUtil.isNotEmpty(list)) {
                for (BaseComponentImpl baseComponent : list) {
                    if (baseComponent != null) {
                        String name = baseComponent.getComponentName();
                        if (LaunchConstant.LoginProtocol.COMPONENT_NAME.equals(name)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public static void startLoginActivity() {
            // The session-expired intent makes LaunchActivity route straight to login without
            // splash under request code 8956.
            Log.d("SessionExpireHandler", "start login component");
            Application application = BbBaseApplication.getInstance();
            application.startActivity(LaunchActivity.toLaunchIntentForSessionExpired(application));
        }

        @UiThread
        public final void subscribeToExpiry() {
            // A second call while a subject exists only logs, and the existing subscription stays
            // in place.
            if (expiredSubject != null) {
                Logr.debug("SessionExpireHandler", new IllegalStateException("please do NOT create duplicate instances of SessionExpiredSubject"));
                return;
            }

            expiredSubject = PublishSubject.create();

            // Throttle bursts of events so the login screen is opened only once.
            subscription = expiredSubject.throttleFirst(3000, TimeUnit.MILLISECONDS)
                .filter(new Func1<SessionExpiredEvent, Boolean>() {
                    @Override
                    public Boolean call(SessionExpiredEvent sessionExpiredEvent) {
                        return !isLoginShowing();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SessionExpiredEvent>() {
                    @Override
                    public void call(SessionExpiredEvent sessionExpiredEvent) {
                        // Checked again on the main thread because stopListening or an opened
                        // login may have happened after the filter ran.
                        if (isRegistered(SessionExpireHandler.this) && !isLoginShowing()) {
                            launchLogin();
                        } else {
                            Log.d("SessionExpireHandler", "ignore: " + sessionExpiredEvent);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // In RxJava an error ends the subscription, so later events are not
                        // handled until it is released and created again.
                        Logr.debug("SessionExpireHandler", "error when handling SessionExpiredEvent", throwable);
                    }
                });
        }

        public final void releaseSubscription() {
            // Missing state is only logged; both fields are still cleared so subscribeToExpiry can
            // build a fresh pipeline.
            if (expiredSubject == null || subscription == null) {
                Logr.debug("SessionExpireHandler", new IllegalStateException("SessionExpiredSubject or Subscription is null, you must create it first"));
            }

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = null;
            expiredSubject = null;
        }

        @UiThread
        public final void startListening() {
            // In other processes nothing is subscribed, so notifySessionExpiredHandler logs and
            // returns there.
            if (!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
                return;
            }

            subscribeToExpiry();

            registerToEmitter();
            registered = true;
        }

        @UiThread
        public final void stopListening() {
            if (!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
                return;
            }

            // The flag is cleared first so events already queued for the main thread are ignored
            // by the isRegistered check.
            registered = false;
            unregisterFromEmitter();
            releaseSubscription();
        }

        public final void notifySessionExpiredHandler() {
            if (expiredSubject == null) {
                Logr.debug("SessionExpireHandler", new IllegalStateException("SessionExpiredSubject is NULL"));
                return;
            }

            SessionExpiredEvent expiredEvent = new SessionExpiredEvent();
            // A new event is sent on the calling thread; the hop to the main thread happens at
            // observeOn.
            expiredSubject.onNext(expiredEvent);
            Logr.debug("SessionExpireHandler", "emit a SessionExpiredEvent: " + expiredEvent);
        }

        public abstract void registerToEmitter();

        public abstract void unregisterFromEmitter();
    }
}
