/*
 * Shows a slide-in loading bar over a target view, keeping one bar per view. Showing on a
 * different view dismisses the old bar and builds a new one, while showing again on the same view
 * reuses it. Both dismiss methods do nothing if no bar has been shown yet. Otherwise they post
 * their work to the target view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.Objects;

/**
 * BbKitLoading Bar should be associated with fragment view.
 * No thread shared currently.
 */

public class BbKitLoadingBar {
    /**
     * Set together with slideInLoadingBar, so it is non-null whenever a bar exists.
     */
    public View targetView;
    public BbKitSlideInLoadingBar slideInLoadingBar;

    public void showInTargetView(@NonNull View view) {
        Objects.requireNonNull(view, "targetView can not be null");

        // Identity check; the same view reuses the existing bar.
        if (targetView != view) {
            targetView = view;

            if (slideInLoadingBar != null) {
                slideInLoadingBar.dismiss();
            }

            slideInLoadingBar = BbKitSlideInLoadingBar.with(view, true).build();
        }

        slideInLoadingBar.show();
    }

    public boolean isShown() {
        return slideInLoadingBar != null && slideInLoadingBar.isShown();
    }

    public void dismiss() {
        if (slideInLoadingBar == null) {
            Logr.debug(BbKitLoadingBar.class.getSimpleName(), "mSlideInLoadingBar is null. do nothing ");
            return;
        }

        // Posted, so the dismiss runs later from the view's message queue instead of inside the
        // caller.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                slideInLoadingBar.dismiss();
            }
        });
    }

    public void dismiss(final boolean success, final LoadingListener loadingListener) {
        if (slideInLoadingBar == null) {
            Logr.debug(BbKitLoadingBar.class.getSimpleName(), "mSlideInLoadingBar is null. do nothing ");
            return;
        }

        // A null loadingListener is allowed; the finish callback then does nothing.
        slideInLoadingBar.setSlideLoadingListener(new BbKitSlideInLoadingBar.SlideLoadingListener() {
            @Override
            public void loadingFinished(boolean success) {
                if (loadingListener != null) {
                    loadingListener.onLoadingAnimationFinish(success);
                }
            }
        });

        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Plays the finish animation for the given outcome, which the listener set above
                // then reports.
                slideInLoadingBar.finishLoading(success);
            }
        });
    }

    public interface LoadingListener {
        public void onLoadingAnimationFinish(boolean success);
    }
}
