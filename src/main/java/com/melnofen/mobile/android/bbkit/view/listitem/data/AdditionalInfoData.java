/*
 * Adds two resource ids to ContentInfoData and writes them to the parcel after the inherited
 * strings. The Parcel constructor reads them back in that same order.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data layer that configures information for additional information layer.
 * Adds an icon resource and a layout resource to the content info.
 */
public class AdditionalInfoData extends ContentInfoData {

    /**
     * -1 marks an id as unset. Both ids default to -1, and the value survives a parcel round trip
     * unchanged.
     */
    public int graphicalIconResId = -1;
    public int additionalInfoLayoutResId = -1;

    public int getAdditionalInfoLayoutResId() {
        return additionalInfoLayoutResId;
    }

    public int getGraphicalIconResId() {
        return graphicalIconResId;
    }

    public void setAdditionalInfoLayoutResId(int additionalInfoLayoutResId) {
        this.additionalInfoLayoutResId = additionalInfoLayoutResId;
    }

    public void setGraphicalIconResId(int graphicalIconResId) {
        this.graphicalIconResId = graphicalIconResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass strings must be written first, because the Parcel constructor calls
        // super(in) before reading the two ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.graphicalIconResId);
        dest.writeInt(this.additionalInfoLayoutResId);
    }

    public AdditionalInfoData() {
    }

    public AdditionalInfoData(Parcel in) {
        super(in);
        this.graphicalIconResId = in.readInt();
        this.additionalInfoLayoutResId = in.readInt();
    }

    /**
     * Each parcel is rebuilt through the Parcel constructor, so the two ints are read in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<AdditionalInfoData> CREATOR = new Parcelable.Creator<AdditionalInfoData>() {
        @Override
        public AdditionalInfoData createFromParcel(Parcel source) {
            return new AdditionalInfoData(source);
        }

        @Override
        public AdditionalInfoData[] newArray(int size) {
            return new AdditionalInfoData[size];
        }
    };
}
