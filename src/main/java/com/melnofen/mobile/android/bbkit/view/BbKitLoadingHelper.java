package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.concurrent.LinkedBlockingDeque;

public class BbKitLoadingHelper implements BbKitSlideInLoadingBar.SlideLoadingListener {

    /**
     * With these values the helper retries for about 10 × 500 ms = 5 seconds while the bar is not
     * yet in its loading state.
     */
    public static int maxRetries = 10;
    public static long retryDelayMillis = 500;
    public static String logTag = BbKitLoadingHelper.class.getSimpleName();

    public View view;
    public BbKitErrorBar errorBar;
    public BbKitOfflineMsgBar offlineMsgBar;
    public BbKitSlideInLoadingBar slideInLoadingBar;
    // Checks whether the view has been stopped or showing the loading bar
    public boolean loading;
    /**
     * Identify whether it should stop showing an error
     */
    public boolean suppressError;
    // Number of times retrying the loading bar
    public int retryCount;

    /**
     * Actions run one per finished load, oldest first.
     */
    public LinkedBlockingDeque<Runnable> pendingActions = new LinkedBlockingDeque<>();

    /**
     * Initialize everything in the loading helper
     *
     * @param view           The view that will own the loading helper
     * @param offlineMsgView Nullable VIew for the offline message bar
     */
    public BbKitLoadingHelper(@NonNull View view, @Nullable View offlineMsgView) {
        this.setup(view, offlineMsgView, "");
    }

    // Constructor that also takes the error message to display
    public BbKitLoadingHelper(@NonNull View view, @Nullable View offlineMsgView, @NonNull CharSequence displayError) {
        this.setup(view, offlineMsgView, displayError);
    }

    public final void setup(@NonNull View view, @Nullable View offlineMsgView, @NonNull CharSequence displayError) {
        this.view = view;
        slideInLoadingBar = BbKitSlideInLoadingBar.with(view,
                BbKitSlideInBar.canHostSlideIn(view)).build();
        slideInLoadingBar.setSlideLoadingListener(this);

        errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, displayError);

        offlineMsgBar = new BbKitOfflineMsgBar(offlineMsgView);
    }

    /**
     * Add an action to the list of actions to execute
     *
     * @param action action to perform once finished loading
     */
    public void addActionAfterLoadingFinished(Runnable action) {
        pendingActions.add(action);
    }

    /**
     * Clears the action to be executed after loading
     */
    public void clearActionAfterLoadingFinished() {
        pendingActions.clear();
    }

    /**
     * Dismiss loading bar
     *
     * @param success Boolean indicator for success of the loading bar
     */
    public void dismissLoadingBar(final boolean success, final boolean suppressError) {
        // Stored so that loadingFinished, which runs later, knows whether to show the error bar.
        this.suppressError = suppressError;
        // Until the bar reports it is loading, the call re-posts itself; once the retries run out,
        // the bar is dismissed without the finish animation.
        if (loading) { // Only start the failing animation if its still being loaded
            if (retryCount < maxRetries) {
                if (!slideInLoadingBar.isLoading()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingBar(success, suppressError);
                        }
                    }, retryDelayMillis);
                    ++retryCount;
                    Logr.debug(logTag, "retry count : " + retryCount);
                    return;
                } else {
                    slideInLoadingBar.finishLoading(success);
                }
            } else {
                slideInLoadingBar.dismiss();
            }

            retryCount = 0;
            loading = false;
        }
    }

    /**
     * Hides the offline message bar if shown
     */
    public void dismissOfflineMsgBar() {
        if (offlineMsgBar != null) {
            offlineMsgBar.dismiss();
        }
    }

    public boolean isLoading() {
        return slideInLoadingBar.isLoading();
    }

    /**
     * Determine if the OfflineMsgBar is shown
     *
     * @return is offline msg bar showing
     */
    public boolean isOfflineMsgBarShowing() {
        return offlineMsgBar != null && offlineMsgBar.isShowing();
    }

    /**
     * Method called back when loading is finished
     */
    @Override
    @Deprecated
    public void loadingFinished(boolean success) {
        // Detached views drop all queued actions so none runs against a view that is gone.
        if (!ViewCompat.isAttachedToWindow(view)) {
            pendingActions.clear();
            return;
        }

        if (!success && !suppressError &&
                errorBar != null && view != null && view.isShown()) { // Show the error bar
            errorBar.showFromBottom(view);
        }

        // Only one pending action runs per finished load.
        if (CollectionUtil.isNotEmpty(pendingActions)) {
            pendingActions.pop().run();
        }
    }

    public void loadingSuccess() {
        dismissLoadingBar(true, false);
    }

    /**
     * Displays the error message
     *
     * @param message message to display
     */
    public void showError(final CharSequence message) {
        if (errorBar != null) {
            errorBar.setMessage(message);

            // Same retry rule as dismissLoadingBar; when the retries run out, the error bar is
            // shown directly.
            if (loading) { // Only start the failing animation if its still being loaded
                if (retryCount < maxRetries) {
                    if (!slideInLoadingBar.isLoading()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showError(message);
                            }
                        }, retryDelayMillis);
                        ++retryCount;
                        Logr.debug(logTag, "retry count : " + retryCount);
                        return;
                    } else {
                        suppressError = false;
                        slideInLoadingBar.finishLoading(false);
                    }
                } else {
                    slideInLoadingBar.dismiss();
                    errorBar.showFromBottom(view);
                }
            } else {
                errorBar.showFromBottom(view);
            }

            retryCount = 0;
            loading = false;
        }
    }

    /**
     * Display the OfflineMsgBar with the message and event if needed
     *
     * @param message       message to show
     * @param retryListener call back if retryTextView is clicked
     * @param retryTextView optionally showing a text a fixed area to click on to retry
     */
    public void showOfflineMsgBar(CharSequence message,
                                  BbKitOfflineMsgBar.OfflineRetryListener retryListener,
                                  View retryTextView) {
        if (offlineMsgBar != null) {
            // Dismissed here without the finish animation, so loadingFinished is not expected to
            // run.
            if (loading || slideInLoadingBar.isLoading()) {
                slideInLoadingBar.dismiss();
            }
            offlineMsgBar.show(message, retryListener, retryTextView);
        }

        retryCount = 0;
        loading = false;
    }

    public void startLoading() {
        // Assumes an offline bar exists; the constructors always create one.
        if (offlineMsgBar.isShowing()) {
            offlineMsgBar.dismiss();
        }

        if (slideInLoadingBar != null) {
            slideInLoadingBar.startLoading();
        }

        retryCount = 0;
        loading = true;
    }
}
