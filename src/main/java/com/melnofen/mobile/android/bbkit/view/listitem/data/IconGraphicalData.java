/*
 * Describes an icon by resource ids, a size category and an optional drawable. In a parcel the
 * three ints come first; a bitmap follows only when the drawable is a BitmapDrawable, and
 * otherwise a null entry takes its place.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Data layer that configures icon layout.
 */
public class IconGraphicalData extends GraphicalData {

    /**
     * Defines icon size type.
     */
    public enum SizeType {
        /**
         * Each constant carries an explicit int that is written to the parcel, so the stored
         * number maps back through fromValue.
         */
        DEFAULT(0),
        SMALL(1),
        MEDIUM(2),
        LARGE(3);

        public int mValue;

        SizeType(int value) {
            this.mValue = value;
        }

        /**
         * Any number with no matching constant falls back to DEFAULT; for example, 7 gives
         * DEFAULT.
         */
        public static SizeType fromValue(int value) {
            for (SizeType sizeType : SizeType.values()) {
                if (sizeType.mValue == value) {
                    return sizeType;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * imageViewResId defaults to -1 and iconResId to 0; both are stored as plain ints.
     */
    public int imageViewResId = -1;
    public int iconResId;
    public SizeType sizeType = SizeType.DEFAULT;
    @Nullable
    public Drawable drawable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public Drawable getDrawable() {
        return drawable;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getImageViewResId() {
        return imageViewResId;
    }

    public SizeType getSizeType() {
        return sizeType;
    }

    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setImageViewResId(int imageViewResId) {
        this.imageViewResId = imageViewResId;
    }

    public void setSizeType(SizeType sizeType) {
        this.sizeType = sizeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iconResId);
        dest.writeInt(this.imageViewResId);
        // sizeType must be non-null here, because its mValue is read directly.
        dest.writeInt(this.sizeType.mValue);
        // Only BitmapDrawable content is kept. Any other drawable type is written as null, so the
        // restored object has a null drawable.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            dest.writeParcelable(((BitmapDrawable) drawable).getBitmap(), flags);
        } else {
            // Keep the parcel layout the reader expects
            dest.writeParcelable(null, flags);
        }
    }

    public IconGraphicalData() {
    }

    public IconGraphicalData(Parcel in) {
        this.iconResId = in.readInt();
        this.imageViewResId = in.readInt();
        this.sizeType = SizeType.fromValue(in.readInt());
        // Reads the bitmap entry written last; a null entry leaves drawable null.
        Bitmap bitmap = in.readParcelable(getClass().getClassLoader());
        if (bitmap != null) {
            // Wraps the restored bitmap in a new BitmapDrawable, so the drawable instance differs
            // from the one that was written.
            this.drawable = new BitmapDrawable(bitmap);
        }
    }

    public static final Parcelable.Creator<IconGraphicalData> CREATOR = new Parcelable.Creator<IconGraphicalData>() {
        @Override
        public IconGraphicalData createFromParcel(Parcel source) {
            return new IconGraphicalData(source);
        }

        @Override
        public IconGraphicalData[] newArray(int size) {
            return new IconGraphicalData[size];
        }
    };
}
