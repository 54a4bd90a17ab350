/*
 * Extends SwitchCompat so that its typeface comes from BbKit font family and style attributes.
 * Construction reads those attributes into a BbKitTypefaceHelper. The helper is handed a callback
 * that pushes its current typeface onto this switch, and the font getters and setters only forward
 * to the helper. On Lollipop and older, the thumb and track drawables go through overridden
 * setters that wrap them with DrawableCompat and reapply their tint lists.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.EllipsizeUtils;

public class BbKitSwitch extends SwitchCompat implements BbKitTypefaceInfo {

    /**
     * Created in initAttributes; stays null when the switch is built in the layout editor, because
     * that path returns before creating it.
     */
    public BbKitTypefaceHelper mTypefaceHelper;

    public BbKitSwitch(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BbKitSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public BbKitSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors call this after the superclass constructor, so the inherited thumb
     * and track drawables already exist when they are set again below.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
            return;
        }

        // Passing the current drawables back in sends them through the overrides below, which wrap
        // them and reapply their tint on API 21 and older; newer versions skip this step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            setTrackDrawable(getTrackDrawable());
            setThumbDrawable(getThumbDrawable());
        }

        // The BbKit_Switch style resource supplies values when neither the layout nor the default
        // style attribute provides them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitSwitch, defStyle, R.style.BbKit_Switch);
        try {
            // The helper gets a callback rather than the view; running it calls refreshTypeface,
            // which sets the helper's current typeface on this switch.
            mTypefaceHelper = new BbKitTypefaceHelper(context, new Runnable() {
                @Override
                public void run() {
                    refreshTypeface(BbKitSwitch.this);
                }
            });
            mTypefaceHelper.setTypefaceFromAttrs(a,
                    R.styleable.BbKitTextView_bbkitFontFamily,
                    R.styleable.BbKitTextView_bbkitFontStyle);

            // A missing family or style is not an error: the switch keeps the platform's default
            // typeface and only a debug line is logged.
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug("BbKitSwitch", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            // Recycling sits in finally so the TypedArray is given back even if the helper throws
            // while reading it.
            a.recycle();
        }

        EllipsizeUtils.applyEndEllipsize(this);
    }

    public static void refreshTypeface(BbKitSwitch bbKitSwitch) {
        bbKitSwitch.applyTypeface();
    }

    public final void applyTypeface() {
        this.setTypeface(mTypefaceHelper.getTypeface());
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return mTypefaceHelper.getFontFamily();
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        mTypefaceHelper.setFontFamily(fontFamily);
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return mTypefaceHelper.getFontStyle();
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        mTypefaceHelper.setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily family, @Nullable BbKitFontStyle style) {
        mTypefaceHelper.setTypeface(family, style);
    }

    @Override
    public void setThumbDrawable(Drawable thumb) {
        // Above API 21 the drawable is used exactly as given, with no wrapping.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            super.setThumbDrawable(thumb);
            return;
        }

        // Null clears the thumb and is checked first, because there is nothing to wrap.
        if (thumb == null) {
            super.setThumbDrawable(null);
            return;
        }

        // Once wrapped, the previously configured tint list has to be set again so it reaches the
        // new wrapper rather than the old drawable.
        super.setThumbDrawable( DrawableCompat.wrap(thumb));
        setThumbTintList(getThumbTintList()); // reapply the tint to the wrapped drawable
    }

    @Override
    public void setTrackDrawable(Drawable track) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            super.setTrackDrawable(track);
            return;
        }

        // Null clears the track and is handled before wrapping, as in the thumb setter.
        if (track == null) {
            super.setTrackDrawable(null);
            return;
        }

        // Same wrapping and tint reapplication as the thumb setter, applied to the track.
        super.setTrackDrawable(DrawableCompat.wrap(track));
        setTrackTintList(getTrackTintList()); // reapply the tint to the wrapped drawable
    }
}
