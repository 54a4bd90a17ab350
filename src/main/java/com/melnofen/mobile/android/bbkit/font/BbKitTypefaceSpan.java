/*
 * A text span that chooses its typeface from a family and style pair instead of a family name. All
 * font state lives in a lazily created BbKitTypefaceHelper. Drawing and measuring both ask it for
 * a Typeface, apply it to the paint, and fall back to TypefaceSpan behaviour when it returns null.
 * writeToParcel appends the family and style names after the superclass data, and the Parcel
 * constructor reads them back in that order.
 */
package com.melnofen.mobile.android.bbkit.font;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Typeface span that allow specifying font family and style instead of directly specifying
 * Typeface.
 */
public class BbKitTypefaceSpan extends TypefaceSpan implements BbKitTypefaceInfo {
    public static final Parcelable.Creator<BbKitTypefaceSpan> CREATOR = new Parcelable.Creator<BbKitTypefaceSpan>() {
        @Override
        public BbKitTypefaceSpan createFromParcel(Parcel parcel) {
            return new BbKitTypefaceSpan(parcel);
        }

        @Override
        public BbKitTypefaceSpan[] newArray(int size) {
            return new BbKitTypefaceSpan[size];
        }
    };

    /**
     * Read only when the helper is first created. The String and Parcel constructors never set it,
     * so their helper gets a null context.
     */
    public Context context;
    public BbKitTypefaceHelper typefaceHelper;

    public BbKitTypefaceSpan(@NonNull Context context,
                             BbKitFontFamily fontFamily,
                             BbKitFontStyle fontStyle) {
        // The cast selects TypefaceSpan's String constructor. Passing null leaves no family name
        // for the fallback path.
        super((String) null);
        this.context = context;
        // Runs after context is assigned, so the helper it creates carries that context.
        setTypeface(fontFamily, fontStyle);
    }

    public BbKitTypefaceSpan(String family) {
        super(family);
    }

    public BbKitTypefaceSpan(Parcel parcel) {
        super(parcel);
        // Reads must follow the write order in writeToParcel: superclass data first, then family,
        // then style.
        String fontFamily = parcel.readString();
        String fontStyle = parcel.readString();
        // writeToParcel stores missing values as "null"
        setTypeface("null".equals(fontFamily) ? null : BbKitFontFamily.valueOf(fontFamily),
                "null".equals(fontStyle) ? null : BbKitFontStyle.valueOf(fontStyle));
    }

    /**
     * This applies Typeface to paint, including performing fake style.
     *
     * @param paint   paint to apply Typeface
     * @param typeface Typeface to be applied
     */
    public static void applyTypefaceToPaint(Paint paint, Typeface typeface) {
        // A null current typeface counts as style 0, so nothing is faked.
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // These are the style bits the old typeface had and the new one lacks. For example, old
        // BOLD_ITALIC (3) and new ITALIC (2) give 3 & ~2 = 1, so only bold is faked.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            // Fake bold and skew are only ever turned on here, never reset.
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // Slants the glyphs horizontally to imitate italic when the new typeface has no italic
            // style.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return getTypefaceHelper().getFontFamily();
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return getTypefaceHelper().getFontStyle();
    }

    @Override
    @Nullable
    public Typeface getTypeface() {
        return getTypefaceHelper().getTypeface();
    }

    /**
     * Created on first access with no change callback, so the span itself is never notified of
     * font changes.
     */
    public BbKitTypefaceHelper getTypefaceHelper() {
        if (typefaceHelper == null) {
            typefaceHelper = new BbKitTypefaceHelper(context, null);
        }
        return typefaceHelper;
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        getTypefaceHelper().setFontFamily(fontFamily);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        getTypefaceHelper().setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily fontFamily,
                            @Nullable BbKitFontStyle fontStyle) {
        getTypefaceHelper().setTypeface(fontFamily, fontStyle);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Because getTypeface builds a new Typeface on each call, every draw pass creates one.
        Typeface typeface = getTypeface();
        if (typeface != null) {
            applyTypefaceToPaint(paint, typeface);
        } else {
            // Falls back to TypefaceSpan's own handling when no Typeface could be built.
            super.updateDrawState(paint);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Typeface typeface = getTypeface();
        if (typeface != null) {
            applyTypefaceToPaint(paint, typeface);
        } else {
            super.updateMeasureState(paint);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // String.valueOf turns a null value into "null", which the Parcel constructor maps back to
        // null. Otherwise it writes the enum name, which valueOf reads back.
        dest.writeString(String.valueOf(getFontFamily()));
        dest.writeString(String.valueOf(getFontStyle()));
    }
}
