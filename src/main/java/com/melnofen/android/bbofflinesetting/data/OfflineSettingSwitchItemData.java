/*
 * Supplies list-item data whose right-hand graphical part carries a single checked flag, with
 * Parcel support for both the item and that flag.
 */
package com.melnofen.android.bbofflinesetting.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

/**
 * Data used to fill {@link BbKitListItemView}, the right graphical view is a switch.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OfflineSettingSwitchItemData extends BbKitListItemData<GraphicalData, OfflineSettingSwitchItemData.SwitchData> {

    public OfflineSettingSwitchItemData(){

    }

    /**
     * Restores the item state through the parent class's Parcel constructor.
     */
    public OfflineSettingSwitchItemData(Parcel in) {
        super(in);
    }

    public static class SwitchData extends GraphicalData{

        public boolean mChecked;

        public SwitchData() {
            super();
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
        }

        /**
         * Writes the checked flag as one byte, 1 or 0; the Parcel constructor reads it back in the
         * same single step and treats any nonzero byte as true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.mChecked ? (byte) 1 : (byte) 0);
        }

        public SwitchData(Parcel in) {
            this.mChecked = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds SwitchData from a Parcel through its Parcel constructor.
         */
        public static final Parcelable.Creator<SwitchData> CREATOR = new Parcelable.Creator<SwitchData>() {
            @Override
            public SwitchData createFromParcel(Parcel source) {
                return new SwitchData(source);
            }

            @Override
            public SwitchData[] newArray(int size) {
                return new SwitchData[size];
            }
        };
    }
}
