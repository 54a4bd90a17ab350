package com.melnofen.mobile.android.bbkit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Deprecated custom Animation Drawable.
 * </p>
 * Base of the custom animation drawable
 *
 */
@Deprecated
public abstract class BbCustomAnimationDrawableBase extends Drawable {

    // Delay between drawing iterations.
    public int mInterval = 20;
    // Total time to perform the animation.
    public int mDuration = 1000;

    /**
     * The m last draw timestamp.
     */
    public long mLastDrawTimestamp;

    /**
     * The m animation type.
     */
    public AnimationType mAnimationType;

    /**
     * The m view.
     */
    public View mView;

    /**
     * The m background color.
     */
    public int mBackgroundColor;

    /**
     * Width of custom drawable view.
     */
    public int mWidth;

    /**
     * Height of custom drawable view.
     */
    public int mHeight;

    // All possible animation type.
    public enum AnimationType {
        TYPE_NONE, TYPE_FADE_IN, TYPE_FADE_OUT,
    }

    /**
     * Method delegate for actual drawing on canvas.
     *
     * @param canvas the canvas
     */
    public abstract void drawDelegate(Canvas canvas);

    /**
     * Method delegate for setting animation type.
     *
     * @param animationType the new animation type delegate
     */
    public abstract void setAnimationTypeDelegate(AnimationType animationType);

    /**
     * Method delegate for initialize animation status.
     */
    public abstract void initDelegate();

    /**
     * Method delegate for reset animation status.
     */
    public abstract void resetDelegate();

    /**
     * Method delegate for checking the status of animation and change
     * animation type accordingly.
     *
     * @return true, if animation is complete; false, otherwise
     */
    public abstract boolean checkAnimationStatusDelegate();

    /**
     * Instantiates a new bb custom animation drawable base.
     */
    public BbCustomAnimationDrawableBase() {
        // Defaults: redraw every 20 ms over a 1000 ms run, e.g. about 50 frames per animation.
        super();
        mDuration = 1000;
        mInterval = 20;
        mLastDrawTimestamp = 0;
        mAnimationType = AnimationType.TYPE_NONE;
    }

    /**
     * Instantiates a new bb custom animation drawable base.
     *
     * @param view the view to draw the animation at
     */
    public BbCustomAnimationDrawableBase(View view) {
        super();
        mDuration = 1000;
        mInterval = 20;
        mLastDrawTimestamp = 0;
        mAnimationType = AnimationType.TYPE_NONE;
        mView = view;
    }

    /**
     * Records the time of each draw so subclasses can measure elapsed time from it.
     */
    @Override
    public void draw(Canvas canvas) {
        mLastDrawTimestamp = System.currentTimeMillis();
        drawDelegate(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Returns 0 (PixelFormat.UNKNOWN) and ignores alpha and color filters, so drawing is left
     * entirely to drawDelegate.
     */
    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Gets animation type.
     *
     * @return the animation type
     */
    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    /**
     * Sets animation type.
     *
     * @param animationType the new animation type
     */
    public void setAnimationType(AnimationType animationType) {
        // Needs a view that was passed in or set and already measured; with no view this throws,
        // and unmeasured views give 0 by 0.
        mWidth = mView.getMeasuredWidth();
        mHeight = mView.getMeasuredHeight();

        mAnimationType = animationType;
        setAnimationTypeDelegate(animationType);
    }

    /**
     * Gets the duration of animation.
     *
     * @return the duration of animation.
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * Sets the duration of animation.
     *
     * @param mDuration the new duration
     */
    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    /**
     * Gets interval between 2 animation frames.
     *
     * @return the interval between 2 animation frames
     */
    public int getInterval() {
        return mInterval;
    }

    /**
     * Sets the interval between 2 animation frames.
     *
     * @param mInterval the new interval between 2 animation frames
     */
    public void setInterval(int mInterval) {
        this.mInterval = mInterval;
    }

    /**
     * Initializes animation status.
     */
    public void initialize() {
        initDelegate();
    }

    /**
     * Reset animation status.
     */
    public void reset() {
        // Type is reset before resetDelegate so the subclass sees TYPE_NONE while resetting.
        mAnimationType = AnimationType.TYPE_NONE;
        resetDelegate();
    }

    /**
     * Sets the background color of the animation view.
     *
     * @param color the new background color
     */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /**
     * Gets the background color of the animation view.
     *
     * @return the background color
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Sets the view that we are going to draw animation at.
     *
     * @param view the new view that we are going to draw animation at.
     */
    public void setView(View view) {
        mView = view;
    }

    /**
     * Gets the view that we are going to draw animation at.
     *
     * @return the view that we are going to draw animation at.
     */
    public View getView() {
        return mView;
    }
}
