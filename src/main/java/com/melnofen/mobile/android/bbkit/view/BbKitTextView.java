/*
 * Extends AppCompatTextView so that its typeface comes from BbKit font family and style
 * attributes, and lets it show an error or hint message. Construction reads the attributes into a
 * BbKitTypefaceHelper, whose callback pushes the chosen typeface onto this view. The font getters
 * and setters forward to that helper. setErrorState sets the text, then switches between a red
 * regular look for errors and a grey italic look otherwise.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.EllipsizeUtils;

public class BbKitTextView extends AppCompatTextView implements BbKitTypefaceInfo {
    public static final String TAG = BbKitTextView.class.getSimpleName();
    /**
     * Written only by setErrorState and read by isError; changing it alone does not alter text or
     * colors.
     */
    public boolean mIsError;
    /**
     * Null when the view is built in the layout editor, because initAttributes returns before
     * creating it.
     */
    public BbKitTypefaceHelper mTypefaceHelper;

    public BbKitTextView(Context context) {
        // Chains through the two-argument constructor, so every path ends in the three-argument
        // one with android.R.attr.textViewStyle as the default style attribute.
        this(context, null);
    }

    public BbKitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BbKitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes 0 as defStyleRes, so values come only from the layout, the default style
        // attribute and the theme.
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode()) {
            return;
        }

        // Resolved through the context's theme, so theme-level bbkitFontFamily and bbkitFontStyle
        // values apply when the layout sets none.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitTextView,
                defStyleAttr, defStyleRes);
        try {
            // Running this callback calls refreshTypeface, which copies the helper's current
            // typeface onto this view.
            mTypefaceHelper = new BbKitTypefaceHelper(context, new Runnable() {
                @Override
                public void run() {
                    refreshTypeface(BbKitTextView.this);
                }
            });
            mTypefaceHelper.setTypefaceFromAttrs(a,
                    R.styleable.BbKitTextView_bbkitFontFamily,
                    R.styleable.BbKitTextView_bbkitFontStyle);

            // Missing values leave the OS default typeface in place; only a debug message is
            // logged.
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug(TAG, "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            a.recycle();
        }

        EllipsizeUtils.applyEndEllipsize(this);
    }

    public static void refreshTypeface(BbKitTextView bbKitTextView) {
        bbKitTextView.applyTypeface();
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

    public boolean isError() {
        return mIsError;
    }

    /**
     * For example, setErrorState(true, msg) shows msg in bbkit_ax_red with REGULAR style, while
     * setErrorState(false, msg) shows it in bbkit_middle_grey with ITALIC. The style goes through
     * the helper, while the color is set directly on the view.
     */
    public void setErrorState(boolean isError, CharSequence errorText) {
        mIsError = isError;

        int colorRes;
        BbKitFontStyle style;
        if (mIsError) {
            colorRes = R.color.bbkit_ax_red;
            style = BbKitFontStyle.REGULAR;
        } else {
            colorRes = R.color.bbkit_middle_grey;
            style = BbKitFontStyle.ITALIC;
        }

        this.setText(errorText);
        this.setFontStyle(style);

        // The theme argument is null, so the color is resolved from resources without theme
        // attributes.
        this.setTextColor(ResourcesCompat.getColor(getResources(), colorRes, null));
    }
}
