package com.melnofen.mobile.android.bbkit.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Subclass of {@link BbKitSlideInBar} which holds a loading indicator.
 * <p/>
 * Typical use:
 * <p/>
 * <pre>
 * {@code
 * BbKitSlideInLoadingBar bar = BbKitSlideInLoadingBar.with(myView).build();
 * bar.startLoading();
 * // once the loading operation is done
 * bar.finishLoading(success);
 * }
 * </pre>
 * <p/>
 */
public class BbKitSlideInLoadingBar extends BbKitSlideInBar<BbKitSlideInBar.Params> implements
        BbKitLoadingIndicator.BbLoadingCallback {
    public BbKitLoadingIndicator loadingIndicator;
    public boolean error;
    public SlideLoadingListener slideLoadingListener;

    /**
     * The Builder's defaults fix the layout, no anchor, no dismiss on touch and a duration of -2.
     */
    public BbKitSlideInLoadingBar(Params params) {
        super(params);
    }

    /**
     * Instantiate Builder for the bbkitLoadingBar.
     *
     * @param view The view from which the parent of the bar is looked up.
     */
    public static BbKitSlideInLoadingBar.Builder with(@NonNull View view) {
        return with(view, false);
    }

    /**
     * Creates a new Builder.
     *
     * @param view         The view from which the parent of the bar is looked up.
     * @param parentAsRoot Passed to {@link BbKitSlideInBar.Builder#parentFromAsRoot(boolean)}.
     */
    public static BbKitSlideInLoadingBar.Builder with(@NonNull View view,
                                                      boolean parentAsRoot) {
        return new BbKitSlideInLoadingBar.Builder(view, parentAsRoot, new Params());
    }

    /**
     * Shows the bar; the loading animation starts when it slides in.
     */
    public void startLoading() {
        // Clears any earlier failure so the slide-out listener reports success unless
        // finishLoading says otherwise.
        error = false;
        show();
    }

    public boolean isLoading() {
        // False before initView has found the indicator, and false once its loading animation has
        // stopped.
        return loadingIndicator != null && loadingIndicator.isLoadingAnimation();
    }

    /**
     * @param success The data loading operation completed and the result is known.
     */
    public void finishLoading(final boolean success) {

        // With no view yet, the call is dropped. The error flag and indicator stay as they were,
        // and nothing is announced.
        final View loadingView = getView();
        if (loadingView != null) {
            // Posted to the view's queue so the indicator and accessibility announcement update on
            // the UI thread. The error flag is set there too, before the slide-out reads it.
            loadingView.post(new Runnable() {
                @Override
                public void run() {
                    error = !success;
                    if (success) {
                        loadingIndicator.setOk();
                        AccessibilityUtil.announceText(
                                loadingView,
                                loadingView.getContext().getString(
                                        R.string.bbkit_loading_bar_accessibility_okay
                                )
                        );
                    } else {
                        loadingIndicator.setError();
                        AccessibilityUtil.announceText(
                                loadingView,
                                loadingView.getContext().getString(
                                        R.string.bbkit_loading_bar_accessibility_error
                                )
                        );
                    }
                }
            });
        }
    }

    /**
     * @see BbKitLoadingIndicator.BbLoadingCallback
     */
    @Override
    public void onBbLoadingAnimationFinish(boolean isLoadingAnimation) {
        // The same dismiss is done by the listener set in initView. Both paths close the bar once
        // the indicator's finish animation ends.
        dismiss();
    }

    /**
     * This method adjust the layout parameters for the BbKitLoadingBar
     */
    @Override
    public void initView(@NonNull Params params, @NonNull View view) {
        // Forces full width and a fixed height from resources. The container must accept
        // LinearLayout params for this to apply as intended.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                view.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.bbkit_slide_in_loading_bar_height)));

        // The content layout must contain this id. A missing view makes the next lines throw.
        loadingIndicator = (BbKitLoadingIndicator) view
                .findViewById(R.id.bbkit_slide_in_loading_bar_loading_view);

        loadingIndicator.setColorStyle(BbKitLoadingIndicator.ColorStyle.MAGENTA_GREEN);

        // Clears any ok or error state left from an earlier run, because the content view may be
        // reused.
        loadingIndicator.reset();

        loadingIndicator.setListener(new BbKitLoadingIndicator.BbLoadingCallback() {

            @Override
            public void onBbLoadingAnimationFinish(boolean isLoadingAnimation) {
                dismiss();
            }
        });

        view.setContentDescription(
                view.getResources().getString(R.string.bbkit_loading_bar_accessibility_loading));
    }

    /**
     * This class provides the means to generate a an instance of {@link BbKitSlideInLoadingBar}.
     * It will set the parameters to a default for Loading Snack Bar
     */

    public static class Builder extends BbKitSlideInBar.Builder<BbKitSlideInBar.Params> {

        public Builder(@NonNull Params params) {
            super(params);
            // Applied here, and then again in the other constructor after this one runs. Values
            // the caller set in params for layout, anchor, touch dismissal and duration are always
            // overwritten.
            applyDefaults();
        }

        public Builder(@NonNull View view, boolean parentAsRoot,
                       @NonNull Params params) {
            this(params);
            applyDefaults();
            parentFrom(view);
            parentFromAsRoot(parentAsRoot);
        }

        /**
         * Setting the layout and parameters to the required values.
         */
        public final void applyDefaults() {
            mParams.contentLayoutId = R.layout.bbkit_slide_in_loading_bar;
            mParams.anchorView = null;
            mParams.dismissOnTouch = false;
            // A negative duration is passed on as given. Together with dismissOnTouch false, the
            // bar closes through the loading finish path.
            mParams.duration = LENGTH_INDEFINITE;
        }

        /**
         * @see BbKitSlideInBar.Builder#build()
         */
        @Override
        public BbKitSlideInLoadingBar build() {
            return new BbKitSlideInLoadingBar(mParams);
        }
    }

    /**
     * AnimatorListener that performs the necessary operations to have the slide in loading bar
     * to work as expected.
     */
    public class LoadingSlideInPropertyAnimatorListener extends
            BbKitSlideInBar<Params>.SlideInPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
            // The spinner starts only once the slide-in begins, not when startLoading is called.
            loadingIndicator.loading();
        }

        @Override
        public void onAnimationEnd(View view) {
            super.onAnimationEnd(view);
        }
    }

    public interface SlideLoadingListener {
        void loadingFinished(boolean success);
    }

    public class LoadingSlideOutPropertyAnimatorListener extends
            BbKitSlideInBar<Params>.SlideOutPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            super.onAnimationEnd(view);

            if (loadingIndicator != null) {
                // Resets the indicator after it is off screen, so the next startLoading begins
                // from a clean state.
                loadingIndicator.reset();
            }

            if (slideLoadingListener != null) {
                // Reports the last outcome set by startLoading or finishLoading.
                slideLoadingListener.loadingFinished(!error);
            }
        }
    }

    /**
     * @param slideIn : boolean for slideIn or Slide Out.
     * @return : subclass of {@link ViewPropertyAnimatorListenerAdapter}
     */
    @Override
    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean slideIn) {
        if (slideIn) {
            return new LoadingSlideInPropertyAnimatorListener();
        } else {
            return new LoadingSlideOutPropertyAnimatorListener();
        }
    }

    /***
     * Sets the listener which is told when the loading operation has finished
     * after the slide out animation.
     * @param listener : used to update a client when the loading
     *                   operation has finished after property animation.
     */
    public void setSlideLoadingListener(SlideLoadingListener listener) {
        this.slideLoadingListener = listener;
    }
}
