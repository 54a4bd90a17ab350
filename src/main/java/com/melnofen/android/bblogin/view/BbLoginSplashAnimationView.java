/*
 * Plays a two-stage splash intro. A line view slides horizontally from a start offset back to its
 * resting place. When that slide ends, a mask view slides vertically to a target offset with
 * accelerating motion, and the whole view is then set GONE. Listeners on both stages forward start
 * and end events to an optional SplashAnimationListener. startIntroAnimation stores the offsets
 * and starts the chain, and onDetachedFromWindow cancels whichever animator is still held.
 */
package com.melnofen.android.bblogin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginSplashAnimationView extends FrameLayout {
    public static final int TRANSLATION_X_DURATION_DEFAULT = 333;
    /**
     * Doubled on tablets, 666 ms instead of 333, and fixed once when the class is initialized,
     * using the application instance.
     */
    public static final int TRANSLATION_X_DURATION =
            DeviceUtil.isTablet(BbBaseApplication.getInstance()) ? TRANSLATION_X_DURATION_DEFAULT * 2 : TRANSLATION_X_DURATION_DEFAULT;
    public static final int TRANSLATION_Y_DURATION = 250;
    /**
     * Delay in milliseconds before the vertical slide begins.
     */
    public static final int TRANSLATION_Y_DELAY = 67;
    /**
     * With factor 2, AccelerateInterpolator's progress follows t to the fourth power, a steeper
     * ease-in than the default factor of 1.
     */
    public static final float TRANSLATION_Y_INTERPOLATOR_FACTOR = 2f;

    public View maskView;
    public View lineView;
    /**
     * Holds the negated fromX passed to startIntroAnimation.
     */
    public int startTranslationX;
    public int targetTranslationY;
    public SplashAnimationListener splashAnimationListener;

    /**
     * Kept so onDetachedFromWindow can cancel a running animation; each stage's onAnimationEnd
     * sets its field back to null.
     */
    public ViewPropertyAnimator translationXAnimator;
    public ViewPropertyAnimator translationYAnimator;

    public BbLoginSplashAnimationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Add animation on Y axis to current view
     */
    public final void animateTranslationY() {
        // Starting from 0 means repeated runs begin at the same spot.
        maskView.setTranslationY(0);
        // animate() returns this view's animator, so the listener set below replaces any listener
        // set on it earlier.
        translationYAnimator = maskView.animate();
        translationYAnimator
                .translationY(targetTranslationY)
                .setInterpolator(new AccelerateInterpolator(TRANSLATION_Y_INTERPOLATOR_FACTOR))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (null != splashAnimationListener) {
                            // Passes the slide's duration along with the start event.
                            splashAnimationListener.onTranslationYStart(
                                    BbLoginSplashAnimationView.this, TRANSLATION_Y_DURATION);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared before notifying, so a later detach does not cancel an animator
                        // that has already finished.
                        translationYAnimator = null;
                        // Once the mask has slid away, GONE removes the splash from the layout.
                        setVisibility(GONE);
                        if (null != splashAnimationListener) {
                            splashAnimationListener.onSplashAnimationEnd(BbLoginSplashAnimationView.this);
                        }
                    }
                })
                .setStartDelay(TRANSLATION_Y_DELAY)
                .setDuration(TRANSLATION_Y_DURATION)
                .start();
    }

    /**
     * Init all the splash animation views
     *
     * @param context the context
     */
    public final void initView(Context context) {
        inflate(context, R.layout.bblogin_view_splash_anim, this);
        maskView = findViewById(R.id.anim_mask);
        lineView = findViewById(R.id.anim_line);
    }

    /**
     * Remove the listener from the animator and cancel it.
     *
     * @param animator the animator
     */
    public final void cancelAnimator(ViewPropertyAnimator animator) {
        if (null == animator) {
            return;
        }
        // The listener is removed before cancelling. Otherwise cancel would fire onAnimationEnd,
        // which would start the next stage or hide the view and notify the host.
        animator.setListener(null);
        animator.cancel();
    }

    /**
     * Add animation on X axis to current view
     */
    public final void animateTranslationX() {
        // The line is placed at the start offset, then animated back to 0.
        lineView.setTranslationX(startTranslationX);
        translationXAnimator = lineView.animate();
        translationXAnimator
                .translationX(0)
                .setDuration(TRANSLATION_X_DURATION)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The view becomes visible only once the slide actually starts.
                        setVisibility(VISIBLE);
                        if (null != splashAnimationListener) {
                            splashAnimationListener.onSplashAnimationStart(BbLoginSplashAnimationView.this);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        translationXAnimator = null;
                        if (null != splashAnimationListener) {
                            splashAnimationListener.onTranslationXEnd(BbLoginSplashAnimationView.this);
                        }
                        // Chains the second stage to the end of the first.
                        animateTranslationY();
                    }
                }).start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared first, so no callback reaches the host after detachment.
        splashAnimationListener = null;
        cancelAnimator(translationXAnimator);
        cancelAnimator(translationYAnimator);
        translationXAnimator = null;
        translationYAnimator = null;
    }

    public void setOnSplashAnimationListener(SplashAnimationListener listener) {
        splashAnimationListener = listener;
    }

    /**
     * Attach animation to current view.
     *
     * @param fromX starting X axis coordinate
     * @param toY   end Y axis coordinate
     */
    public void startIntroAnimation(@Px int fromX, @Px int toY) {
        // Negated, so a positive fromX starts the line to the left: fromX 200 gives translationX
        // -200, animated to 0. toY is used as given for the mask.
        startTranslationX = -fromX;
        targetTranslationY = toY;
        animateTranslationX();
    }

    /**
     * Callbacks arrive in this order: onSplashAnimationStart, onTranslationXEnd,
     * onTranslationYStart, then onSplashAnimationEnd.
     */
    public interface SplashAnimationListener {
        void onSplashAnimationStart(View view);

        void onSplashAnimationEnd(View view);

        void onTranslationXEnd(View view);

        void onTranslationYStart(View view, int duration);
    }

    /**
     * Empty implementations, so a caller overrides only the callbacks it needs.
     */
    public static class OnSplashAnimationListenerAdapter implements SplashAnimationListener {

        @Override
        public void onSplashAnimationStart(View view) {

        }

        @Override
        public void onSplashAnimationEnd(View view) {

        }

        @Override
        public void onTranslationXEnd(View view) {

        }

        @Override
        public void onTranslationYStart(View view, int duration) {

        }
    }
}
