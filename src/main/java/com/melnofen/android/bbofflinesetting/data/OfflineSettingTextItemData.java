/*
 * Supplies list-item data whose right-hand graphical part carries one string; OfflineSettingLayout
 * fills it with the formatted downloaded size, and OfflineSettingSummaryContentView shows it in
 * its text view.
 */
package com.melnofen.android.bbofflinesetting.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

/**
 * The Offline Setting TextData, used for fill info into right graphicview, it will display a string for now.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OfflineSettingTextItemData extends BbKitListItemData<GraphicalData, OfflineSettingTextItemData.TextData> {
    public OfflineSettingTextItemData(){

    }

    /**
     * Restores the item state through the parent class's Parcel constructor.
     */
    public OfflineSettingTextItemData(Parcel in) {
        super(in);
    }

    public static class TextData extends GraphicalData{

        public String mText;

        public TextData(){

        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        /**
         * The text is the only value written, and the Parcel constructor reads just that one
         * string back; a null text round-trips as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mText);
        }

        public TextData(Parcel in) {
            this.mText = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds TextData from a Parcel through its Parcel constructor.
         */
        public static final Parcelable.Creator<TextData> CREATOR = new Parcelable.Creator<TextData>() {
            @Override
            public TextData createFromParcel(Parcel source) {
                return new TextData(source);
            }

            @Override
            public TextData[] newArray(int size) {
                return new TextData[size];
            }
        };
    }
}
