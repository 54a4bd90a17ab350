/*
 * A checked text view whose typeface is chosen by the bbkit font family and style attributes
 * instead of the platform typeface attributes. A BbKitTypefaceHelper keeps the chosen family and
 * style, and every font getter and setter here delegates to it. The helper receives a Runnable
 * that calls applyTypeface, which gives it a way to push the resolved typeface back into this
 * view. If either attribute is missing, a debug message is logged and the OS default typeface
 * stays. After setup, end ellipsizing is applied to the view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.EllipsizeUtils;

public class BbKitCheckedTextView extends AppCompatCheckedTextView implements BbKitTypefaceInfo {
    public static final String TAG = BbKitCheckedTextView.class.getSimpleName();

    /**
     * Created only outside edit mode; in the layout editor preview it stays null.
     */
    public BbKitTypefaceHelper typefaceHelper;

    public BbKitCheckedTextView(Context context) {
        this(context, null);
    }

    public BbKitCheckedTextView(Context context, AttributeSet attrs) {
        // Uses the theme's checked text view style as the default style attribute, so themed
        // defaults still apply.
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }

    public BbKitCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context, attrs, defStyleAttr, 0);
    }

    public final void initTypeface(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (this.isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitTextView, defStyleAttr, defStyleRes);

        try {
            // The helper is created before the attributes are applied so that the callback exists
            // when they set a typeface.
            typefaceHelper = new BbKitTypefaceHelper(getContext(), new Runnable() {
                @Override
                public void run() {
                    applyTypeface();
                }
            });

            typefaceHelper.setTypefaceFromAttrs(a, R.styleable.BbKitCheckedTextView_bbkitFontFamily,R.styleable.BbKitCheckedTextView_bbkitFontStyle);

            if ((getFontFamily() == null) || (getFontStyle() == null)) {
                Logr.debug(TAG, "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if the helper throws.
            a.recycle();
        }

        // Skipped in edit mode, like the rest of this method, because of the early return.
        EllipsizeUtils.applyEndEllipsize(this);
    }

    public final void applyTypeface() {
        // Calls the platform setTypeface(Typeface) through super, as distinct from the overload
        // here that takes a font family and a style.
        super.setTypeface(typefaceHelper.getTypeface());
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return typefaceHelper.getFontFamily();
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return typefaceHelper.getFontStyle();
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        typefaceHelper.setFontFamily(fontFamily);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        typefaceHelper.setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        typefaceHelper.setTypeface(fontFamily, fontStyle);
    }

}
