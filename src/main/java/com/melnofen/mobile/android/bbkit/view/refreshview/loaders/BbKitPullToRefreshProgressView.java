/*
 * Shows one centred arrow image inside a refresh header and changes its animated background as a
 * SmoothRefreshLayout reports pull, refresh and reset events through the IRefreshView callbacks.
 * The arrow's visibility and current drawable are the state those callbacks share with
 * startProgress, which chains timed animations. When the pull position crosses the refresh offset
 * in status 2, the optional PullListener is told that a refresh was triggered.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.loaders;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

import unnamed.DelayedRunnable;

/**
 * Customized progress view for pull to refresh
 */
public class BbKitPullToRefreshProgressView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {
    public BbKitPullToRefreshProgressView(Context context)
    {
        this(context, null);
    }

    public BbKitPullToRefreshProgressView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain to this one. The style is read from the attributes before the
     * arrow view is created, centred and given its first down-arrow background.
     */
    public BbKitPullToRefreshProgressView(Context context, AttributeSet attrs,
                                            int defStyle)
    {
        super(context, attrs, defStyle);

        mStyle = new com.melnofen.mobile.android.bbkit.view.refreshview.extra.RefreshViewStyle(context, attrs, defStyle, 0);

        mArrowImageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mArrowImageView, lp);
        mArrowImageView.setVisibility(VISIBLE);
        mArrowImageView.setBackgroundResource(
                R.drawable.bbkit_arrow_down);
    }

    /**
     * Height in dp. getCustomHeight converts it to pixels on each call, so a change made through
     * setDefaultHeightInDP takes effect on the next layout pass.
     */
    public int mLoaderHeightInDP = 42;

    public com.melnofen.mobile.android.bbkit.view.refreshview.extra.RefreshViewStyle mStyle;

    /**
     * This is the only child view, and most callbacks change its visibility or its background.
     */
    public ImageView mArrowImageView;

    @Override
    public int getType()
    {
        // Reports the fixed type 0 to the layout.
        return 0;
    }

    @NonNull
    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public int getCustomHeight()
    {
        // Converted through PixelUtil with this view's context, so the pixel result depends on
        // that context's screen density.
        return PixelUtil.getPXFromDIP(getContext(), mLoaderHeightInDP);
    }

    @Override
    public int getStyle()
    {
        return mStyle.mStyle;
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame,
                                            byte status, T indicator)
    {

        // Only the first scroll step away from the start hides the arrow. It ends up GONE, so it
        // takes no space until onReset or startProgress makes it visible again.
        if (indicator.hasJustLeftStartPosition()) {
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.INVISIBLE);
            mArrowImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator)
    {

    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator)
    {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame,
                                         byte status, T indicator)
    {

        final int mOffsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();

        // Fires only on an upward crossing, when the last position was at or below the refresh
        // offset, the current one is above it, and the status is 2. For example, with offset 100,
        // last 95 and current 105 it triggers; the next move, with last 105, does not.
        if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh
                && status == 2) {
            // The listener is optional and may be null.
            if (listener != null) {
                listener.onRefreshTriggered();
            }
        }

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame)
    {
        // Stops any view animation and hides the arrow while keeping its space, unlike the GONE
        // state set during scrolling.
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(View.INVISIBLE);
        requestLayout();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean success)
    {
        // Plays the end-load animation, and the success flag does not change which drawable is
        // used.
        setPullToRefreshAnimation(R.drawable.bbkit_pull_to_refresh_end_load);

    }

    @Override
    public void onReset(SmoothRefreshLayout frame)
    {
        // Makes the arrow visible again, and its background keeps whatever animation was last set.
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(View.VISIBLE);
        requestLayout();
    }

    /**
     * Set a custom height of loader view.
     * <p/>
     *
     * @param height Height in dp
     */
    public void setDefaultHeightInDP(@IntRange(from = 0) int height)
    {
        mLoaderHeightInDP = height;
        requestLayout();
    }

    /**
     * Set the style of refresh view.
     * <p/>
     *
     * @param style Style of refresh view
     */
    public void setStyle(int style)
    {
        // A new layout is requested only when the style actually changes.
        if (mStyle.mStyle != style) {
            mStyle.mStyle = style;
            requestLayout();
        }
    }

    /**
     * A compound animation to play pull to refresh animation
     *
     * @see AnimationDrawable
     */
    public void startProgress() {

        // Pull to refresh releasing animation
        mArrowImageView.setVisibility(View.VISIBLE);
        // The swap to the loading indicator below is timed from this call.
        setPullToRefreshAnimation(R.drawable.bbkit_pull_to_refresh_pre_load);

        // Pull to refresh loading animation
        int animationDuration = getResources().getInteger(
                R.integer.bbkit_pull_to_refresh_arrrow_animation_speed) * 13;
        // After the arrow speed resource times 13 milliseconds, the loading indicator replaces the
        // pre-load animation. For a resource value of 50 that is 650 ms. The runnable is posted on
        // the arrow view, so it runs on that view's UI thread.
        mArrowImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPullToRefreshAnimation(R.drawable.bbkit_loading_indicator);

                int mAnimationDelayC = getResources().getInteger(
                        R.integer.bbkit_pull_to_refresh_animation_speed) * 3;

                // After three times the animation speed resource, a DelayedRunnable tells the
                // listener that one cycle is complete.
                postDelayed(new DelayedRunnable(BbKitPullToRefreshProgressView.this), mAnimationDelayC);
            }
        }, animationDuration);
    }

    /**
     * Sets the given animation drawable as the arrow background and starts it.
     */
    private void setPullToRefreshAnimation(@DrawableRes int resId) {
        // The resource must be an animation drawable, because the background is cast to
        // AnimationDrawable and started at once. Any other drawable type throws a
        // ClassCastException.
        mArrowImageView.setBackgroundResource(resId);
        ((AnimationDrawable) mArrowImageView.getBackground()).start();
    }

    public void setListener(PullListener listener)
    {
        this.listener = listener;
    }

    /**
     * Bridge Listener interface used during the cycle of
     * pull to refresh and loading more.
     */
    public interface PullListener {
        /**
         * Refresh of loading more triggered
         * state completed
         */
        void onRefreshTriggered();

        /**
         * Refresh of loading more
         * back to idle completed
         */
        void onOneCycleCompleted();
    }

    /**
     * Held in a public field. While it is null, the refresh-triggered notification is skipped.
     */
    public PullListener listener;
}
