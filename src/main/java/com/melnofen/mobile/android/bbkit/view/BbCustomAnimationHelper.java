/*
 * Keeps the state behind a custom animation view: the drawable that paints frames, an in-animation
 * flag, a listener and two drawable-state attribute arrays. The drawable is created by reflection
 * from a class name, either from XML in initDrawable or at runtime in setCustomDrawable, which
 * carries over the current drawable's timing, colour and view. The owning view toggles the flag
 * and reads it while drawing and building drawable state.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.BbCustomAnimationDrawableBase;

/**
 * Name: BbCustomAnimationHelper
 * Description: BbCustomAnimationHelper, holds the custom animation logic used by BbCustomAnimationView
 */
@Deprecated
public class BbCustomAnimationHelper {
    /**
     * Single-entry state sets that the view merges into its drawable state while a fade-in or
     * fade-out runs, so state-based resources can react.
     */
    public static final int[] STATE_FADE_IN_ANIMATION = { R.attr.state_fade_in_animating};
    public static final int[] STATE_FADE_OUT_ANIMATION = { R.attr.state_fade_out_animating};

    public BbCustomAnimationDrawableBase mDrawable;
    public IBbCustomAnimatedViewListener animatedViewListener;

    /**
     * Fallbacks used when the XML leaves animation_duration or animation_interval unset.
     */
    public static int DEFAULT_ANIMATION_DURATION = 1000;
    public static int DEFAULT_ANIMATION_INTERVAL = 20;

    public boolean mIsInAnimation = false;

    public IBbCustomAnimatedViewListener getAnimatedViewListener() {
        return animatedViewListener;
    }

    public void setAnimatedViewListener(IBbCustomAnimatedViewListener listener) {
        this.animatedViewListener = listener;
    }

    public void setDrawable(BbCustomAnimationDrawableBase drawable) {
        this.mDrawable = drawable;
    }

    public BbCustomAnimationDrawableBase getDrawable(){
        return mDrawable;
    }

    public void setInAnimation(boolean isInAnimation) {
        mIsInAnimation = isInAnimation;
    }

    public boolean isInAnimation(){
        return mIsInAnimation;
    }

    /**
     * Instantiates the class named in animation_drawable_class_name through its no-argument
     * constructor, and the cast requires a BbCustomAnimationDrawableBase subclass. An empty name
     * leaves the drawable as it was. After creation the drawable gets its duration, interval and
     * background colour from XML or the defaults and is bound to the given view. Only then is
     * initialize() called, so these settings are in place first.
     */
    public void initDrawable(Context context, AttributeSet attrs, View view) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbCustomAnimationView);
        String cls_name = a.getString(R.styleable.BbCustomAnimationView_animation_drawable_class_name);
        if (TextUtils.isEmpty(cls_name)) {
            return;
        }

        try {
            BbCustomAnimationDrawableBase drawable = (BbCustomAnimationDrawableBase) Class.forName(cls_name).newInstance();
            setDrawable(drawable);
        }
        catch (ClassNotFoundException e) {
            return;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (getDrawable() == null) {
            return;
        }

        int backgroundColor = a.getColor(R.styleable.BbCustomAnimationView_animation_background_color, context.getResources().getColor(R.color.bbkit_custom_animation_background));
        int duration = a.getInteger(R.styleable.BbCustomAnimationView_animation_duration, DEFAULT_ANIMATION_DURATION);
        int interval = a.getInteger(R.styleable.BbCustomAnimationView_animation_interval, DEFAULT_ANIMATION_INTERVAL);

        getDrawable().setDuration(duration);
        getDrawable().setInterval(interval);
        getDrawable().setBackgroundColor(backgroundColor);

        getDrawable().setView(view);
        getDrawable().initialize();

        a.recycle();
    }

    /**
     * Does nothing for an empty name or for the class already in use, so repeated calls with the
     * same name keep the current instance and its state.
     */
    public void setCustomDrawable(String className, View view){
        String srcClassName = getDrawable()==null? "": getDrawable().getClass().getName();

        if(TextUtils.isEmpty(className) || className.equals(srcClassName)){
            return;
        }

        BbCustomAnimationDrawableBase drawable = null;

        try {
            drawable = (BbCustomAnimationDrawableBase) Class.forName(className).newInstance();
        }
        catch (ClassNotFoundException e) {
            return;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if(drawable==null){
            return;
        }

        // Settings are copied before the swap because copyDrawableSettings reads them from the
        // drawable still held.
        copyDrawableSettings(drawable, view);
        setDrawable(drawable);
    }

    /**
     * With no current drawable, the new one is only bound to the passed view. Otherwise it takes
     * the old drawable's duration, interval, background colour and view, and the passed view goes
     * unused.
     */
    public final void copyDrawableSettings(BbCustomAnimationDrawableBase drawable, View view){
        if(getDrawable()==null){
            drawable.setView(view);
            return;
        }

        drawable.setDuration(getDrawable().getDuration());
        drawable.setInterval(getDrawable().getInterval());
        drawable.setBackgroundColor(getDrawable().getBackgroundColor());

        drawable.setView(getDrawable().getView());
    }

    public interface IBbCustomAnimatedViewListener {
        void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType type);
        void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType type);
    }
}
