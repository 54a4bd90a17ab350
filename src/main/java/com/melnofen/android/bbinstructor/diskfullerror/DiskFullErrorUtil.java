/*
 * Keeps one process-wide disk-full handler and turns bursts of disk-full errors into a dialog only
 * while no earlier dialog is marked as shown. registerHandler attaches the handler, which builds a
 * PublishSubject pipeline and subscribes to the download emitter. notifyDiskFullErrorHandler
 * pushes events into that pipeline, where they are throttled, checked and marked against a
 * persisted shown flag on an io thread, then delivered on the main thread to
 * showDiskFullErrorDialog. unregisterHandler detaches and drops the handler, and
 * resetDiskFullErrorFlag clears the flag so a later error can show the dialog again.
 */
package com.melnofen.android.bbinstructor.diskfullerror;

import android.content.Context;
import android.util.Log;

import androidx.annotation.UiThread;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.ProcessUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DiskFullErrorUtil {

    /**
     * Holds the handler installed by registerHandler; unregisterHandler passes it to stopHandler,
     * so it must be non-null when unregistering.
     */
    public static DiskFullErrorHandler currentHandler;

    /**
     * Disk full errors may come from any call chain; after unregistration all following disk errors are swallowed.
     */
    @UiThread
    public static void registerHandler(DiskFullErrorHandler handler) {
        // Registering again replaces this reference without detaching the previous handler, so
        // callers pair each register with an unregister.
        currentHandler = handler;

        DiskFullErrorHandler.startHandler(handler);
    }

    /**
     * Clears the "dialog shown" flag on a background thread.
     */
    public static void resetDiskFullErrorFlag() {
        // The shown flag lives in preferences, so the write is moved to an io thread; failures are
        // only logged.
        Observable
                .just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean value) {
                        DiskFullErrorHandler.resetFlag();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logr.debug("DiskFullErrorUtil", "error when resetting DiskFullError flag", throwable);
                    }
                });
    }

    /**
     * Disk full errors may come from any call chain; after unregistration all following disk errors are swallowed.
     */
    @UiThread
    public static void unregisterHandler() {

        DiskFullErrorHandler.stopHandler(currentHandler);

        currentHandler = null;
    }

    /**
     * Subclasses show the dialog and register with the error emitter.
     */
    public static abstract class DiskFullErrorHandler {

        /**
         * Set true only after attach completes in the main process, and cleared first in detach.
         */
        public boolean registered;

        /**
         * Non-null between createEventPipeline and releaseEventPipeline;
         * notifyDiskFullErrorHandler drops events while it is null.
         */
        public PublishSubject<DiskFullErrorEvent> eventSubject;
        public Subscription subscription;

        public static void startHandler(DiskFullErrorHandler handler){
            handler.attach();
        }

        public static void stopHandler(DiskFullErrorHandler handler) {
            handler.detach();
        }

        public static void resetFlag() {
            clearDialogShown();
        }

        public static boolean isRegistered(DiskFullErrorHandler errorHandler){
            return errorHandler.registered;
        }

        public static void markDialogShown(){
            setDialogShown();
        }

        public static boolean shouldShowDialog(){
            return readShouldShowFlag();
        }

        public static class DiskFullErrorEvent {

            public DiskFullErrorEvent() {}
        }

        @UiThread
        public final void createEventPipeline(){
            // A second create while a pipeline exists is logged and ignored, keeping the existing
            // subject and subscription.
            if(eventSubject != null){
                Logr.debug("DiskFullErrorUtil", new IllegalStateException("please do NOT create duplicate DiskFullErrorEvent instances"));
                return;
            }

            eventSubject = PublishSubject.create();

            /**
             * Here we set 10s throttle to avoid several disk full errors for one dialog.
             */
            subscription = eventSubject.throttleFirst(10, TimeUnit.SECONDS)
                    .observeOn(Schedulers.io())
                    .filter(new Func1<DiskFullErrorEvent, Boolean>() {
                        @Override
                        public Boolean call(DiskFullErrorEvent diskFullErrorEvent) {
                            // Reads the persisted flag, so once a dialog is marked shown, later
                            // events stop here until resetFlag runs, even after the app restarts.
                            return shouldShowDialog();
                        }
                    })
                    .doOnNext(new Action1<DiskFullErrorEvent>() {
                        @Override
                        public void call(DiskFullErrorEvent diskFullErrorEvent) {
                            // The flag is marked before the hop to the main thread, so it is set
                            // even when the subscriber then skips the dialog because the handler
                            // was unregistered.
                            markDialogShown();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<DiskFullErrorEvent>() {
                        @Override
                        public void call(DiskFullErrorEvent event) {
                            // if unregistered, just ignore incoming error event
                            if(!isRegistered(DiskFullErrorHandler.this)){
                                Log.d("DiskFullErrorUtil", "ignore: " + event);
                                return;
                            }
                            // The application context is passed, so the implementation must start
                            // its UI in a way that works without an activity.
                            showDiskFullErrorDialog(BbBaseApplication.getInstance());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logr.debug("DiskFullErrorUtil", "error when handling DiskFullErrorEvent", throwable);
                        }
                    });
        }

        public final void releaseEventPipeline() {

            // Releasing without a pipeline is only logged; execution still falls through, and both
            // fields end up null either way.
            if(eventSubject == null || subscription == null) {
                Logr.debug("DiskFullErrorUtil", new IllegalStateException("mDiskErrorFullSubject or Subscription is null, you" +
                        " must create it first"));
            }

            if(subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = null;
            eventSubject = null;
        }

        public static AndroidPrefs getPrefs(){
            return BbBaseApplication.getInstance().getAndroidPrefs();
        }

        private static final String DISK_FULL_ERROR_DIALOG_SHOWN_KEY = "extra_global_disk_full_error_dialog_shown";
        /**
         * Synchronized on the class so the set, clear and read of the shown flag do not interleave
         * across the io threads that call them.
         */
        public synchronized static void setDialogShown(){
            getPrefs().saveBoolean(DISK_FULL_ERROR_DIALOG_SHOWN_KEY, true);
        }

        public synchronized static void clearDialogShown(){
            getPrefs().saveBoolean(DISK_FULL_ERROR_DIALOG_SHOWN_KEY, false);
        }

        public synchronized static boolean readShouldShowFlag(){
            return !getPrefs().getBoolean(DISK_FULL_ERROR_DIALOG_SHOWN_KEY);
        }

        public final void attach(){
            // Outside the main process attach does nothing, so registered stays false and neither
            // a pipeline nor an emitter registration exists there; detach has the same check.
            if(!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
                return;
            }
            createEventPipeline();

            registerToEmitter();

            registered = true;
        }

        public final void detach(){
            if(!ProcessUtil.isMainProcess(BbBaseApplication.getInstance())) {
                return;
            }
            // Cleared before unregistering, so events already queued for the main thread are
            // ignored by the subscriber's registration check.
            registered = false;

            unregisterFromEmitter();
            releaseEventPipeline();
        }

        public final void notifyDiskFullErrorHandler(){
            if(eventSubject == null) {
                Logr.debug("DiskFullErrorUtil", new IllegalStateException("DiskFullErrorSubject is NULL"));
                return;
            }

            DiskFullErrorEvent event = new DiskFullErrorEvent();

            // onNext runs on the caller's thread; throttleFirst and the observeOn steps move the
            // remaining work to io and then to the main thread.
            eventSubject.onNext(event);

            Logr.debug("DiskFullErrorUtil", "emit a DiskFullErrorEvent: " + event);
        }

        // show disk full error
        @UiThread
        public abstract void showDiskFullErrorDialog(Context context);
        public abstract void registerToEmitter();
        public abstract void unregisterFromEmitter();
    }
}
