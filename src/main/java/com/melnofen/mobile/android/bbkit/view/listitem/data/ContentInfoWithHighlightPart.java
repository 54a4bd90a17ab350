/*
 * Extends ContentInfoData with a substring to emphasise, a color and a font style. Its parcel form
 * is the inherited strings, then the highlight text, the color int and the font style's ordinal,
 * read back in exactly that order.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

/**
 * Data layer that provide highlight information based on {@link ContentInfoData}.
 */
public class ContentInfoWithHighlightPart extends ContentInfoData {

    /**
     * Kept as a CharSequence and parceled with TextUtils.writeToParcel, so styled text can
     * round-trip.
     */
    public CharSequence highlightPart;
    @ColorInt
    public int highlightColorState = -1;
    // default is semi-bold-italic
    public BbKitFontStyle fontStyle = BbKitFontStyle.SEMI_BOLD_ITALIC;

    public BbKitFontStyle getFontStyle() {
        return fontStyle;
    }

    public int getHighlightColorState() {
        return highlightColorState;
    }

    public CharSequence getHighlightPart() {
        return highlightPart;
    }

    /**
     * Valid only when the part is non-empty and a color other than -1 was set. For example, part
     * "Due" with color 0xFF0000FF is valid; part "" with any color is not.
     */
    public boolean isValid() {
        return highlightPart != null && !StringUtil.isEmpty(highlightPart.toString()) && highlightColorState != -1;
    }

    public void setFontStyle(BbKitFontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setHighlightColorState(int highlightColorState) {
        this.highlightColorState = highlightColorState;
    }

    public void setHighlightPart(CharSequence highlightPart) {
        this.highlightPart = highlightPart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(this.highlightPart, dest, flags);
        dest.writeInt(this.highlightColorState);
        // Stores the enum's ordinal, or -1 for null. Because reading indexes values() by that
        // ordinal, the writer and reader need the same constant order.
        dest.writeInt(this.fontStyle == null ? -1 : this.fontStyle.ordinal());
    }

    public ContentInfoWithHighlightPart() {
    }

    public ContentInfoWithHighlightPart(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel after super(in): text, then color, then font style
        // ordinal.
        this.highlightPart = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.highlightColorState = in.readInt();
        int tmpFontStyle = in.readInt();
        this.fontStyle = tmpFontStyle == -1 ? null : BbKitFontStyle.values()[tmpFontStyle];
    }

    public static final Creator<ContentInfoWithHighlightPart> CREATOR = new Creator<ContentInfoWithHighlightPart>() {
        @Override
        public ContentInfoWithHighlightPart createFromParcel(Parcel source) {
            return new ContentInfoWithHighlightPart(source);
        }

        @Override
        public ContentInfoWithHighlightPart[] newArray(int size) {
            return new ContentInfoWithHighlightPart[size];
        }
    };
}
