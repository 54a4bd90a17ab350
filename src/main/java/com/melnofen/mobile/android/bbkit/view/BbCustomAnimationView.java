/*
 * Paints through a custom animation drawable instead of the normal content while an animation
 * runs. Drawable storage, the in-animation flag and the listener are delegated to a lazily created
 * BbCustomAnimationHelper. setAnimationType starts a run, and onDraw lets the drawable paint each
 * frame and invalidates again until the drawable reports it has finished; the end is then posted
 * and the flag cleared. While the run lasts, drawable state gains a fade-in or fade-out entry, and
 * the listener hears the start and the end with the type.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.drawable.BbCustomAnimationDrawableBase;

/**
 * Name: BbCustomAnimationView
 * Description: a layout whose drawing and drawable state follow a custom animation drawable
 */
@Deprecated
public class BbCustomAnimationView extends RelativeLayout implements View.OnTouchListener {
    public BbCustomAnimationHelper helper;

    public BbCustomAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public BbCustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BbCustomAnimationView(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * The helper is created before anything else so later calls can rely on it, and the view
     * listens to its own touches. In the layout editor preview the reflective drawable setup is
     * skipped.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        getHelper();
        this.setOnTouchListener(this);

        if (isInEditMode()) {
            return;
        }

        initDrawable(context, attrs);
    }

    public void setAnimationBackgroundColor(int color) {
        if (getDrawable() != null) {
            getDrawable().setBackgroundColor(color);
        }
    }

    /**
     * Setting a type starts the animation at once. With no drawable the call does nothing.
     */
    public void setAnimationType(BbCustomAnimationDrawableBase.AnimationType animationType) {
        if (getDrawable() != null) {
            getDrawable().setAnimationType(animationType);
            onCustomizeAnimationStart();
        }
    }

    public void setDuration(int dutation) {
        if (getDrawable() != null) {
            getDrawable().setDuration(dutation);
        }
    }

    public void setCustomDrawable(String className){
        getHelper().setCustomDrawable(className, this);
    }

    public void initDrawable(Context context, AttributeSet attrs){
        getHelper().initDrawable(context, attrs, this);
    }

    public void setAnimatedViewListener(BbCustomAnimationHelper.IBbCustomAnimatedViewListener listener){
        getHelper().setAnimatedViewListener(listener);
    }

    public BbCustomAnimationDrawableBase getDrawable(){
        return getHelper().getDrawable();
    }

    /**
     * Creates the helper on first use. Other methods reach it through here, while
     * onCreateDrawableState reads the field directly and so checks it for null.
     */
    public BbCustomAnimationHelper getHelper() {
        if (helper == null) {
            helper = new BbCustomAnimationHelper();
        }

        return helper;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are requested so mergeDrawableStates has room for the state entry added
        // below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (helper != null && helper.isInAnimation()) {
            switch (getDrawable().getAnimationType()) {
                case TYPE_NONE:
                    break;
                case TYPE_FADE_IN:
                    mergeDrawableStates(drawableState, BbCustomAnimationHelper.STATE_FADE_IN_ANIMATION);
                    break;
                case TYPE_FADE_OUT:
                    mergeDrawableStates(drawableState, BbCustomAnimationHelper.STATE_FADE_OUT_ANIMATION);
                    break;
                default:
                    break;
            }
        }

        return drawableState;
    }

    /**
     * The flag is cleared and state refreshed first so the fade states drop off. The type is read
     * before reset(), so the listener receives the type in effect before the reset.
     */
    public void onCustomizeAnimationEnd() {
        getHelper().setInAnimation(false);
        refreshDrawableState();
        BbCustomAnimationDrawableBase.AnimationType animationType = getDrawable().getAnimationType();
        getDrawable().reset();

        if (getHelper().getAnimatedViewListener() != null) {
            getHelper().getAnimatedViewListener().onAnimatedEnd(animationType);
        }
    }

    /**
     * The flag is set before refreshDrawableState so onCreateDrawableState already sees the
     * running animation. invalidate then triggers the first onDraw frame.
     */
    public void onCustomizeAnimationStart() {
        getHelper().setInAnimation(true);
        refreshDrawableState();
        invalidate();

        if (getHelper().getAnimatedViewListener() != null) {
            getHelper().getAnimatedViewListener().onAnimatedStart(getDrawable().getAnimationType());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!getHelper().isInAnimation() || getDrawable() == null || getDrawable().getAnimationType() == BbCustomAnimationDrawableBase.AnimationType.TYPE_NONE) {
            super.onDraw(canvas);
            return;
        }

        getDrawable().draw(canvas);
        // While the drawable reports the animation continuing, invalidate requests another frame.
        // Once it stops, the end handling is posted to a Handler so it runs after the current draw
        // pass rather than inside onDraw.
        if (getDrawable().checkAnimationStatusDelegate()) {
            invalidate();
        } else {
            Handler animationHandler = new Handler();
            animationHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCustomizeAnimationEnd();
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return onTouchDelegate(v, event);
    }

    /**
     * Returns false, so touches are not consumed and continue to the view's normal handling.
     * Subclasses can override this.
     */
    public boolean onTouchDelegate(View v, MotionEvent event){
        return false;
    }
}
