/*
 * Holds only the wifi-only and auto-sync flags, without the byte counts that OfflineSetting also
 * carries, and can be passed through an Android Parcel. Equality and hashing depend on exactly
 * these two flags, and the Parcel constructor reads them back in the order writeToParcel writes
 * them.
 */
package com.melnofen.android.bbofflinesetting.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is a container of offline setting state.
 */

public class SettingData implements Parcelable {
    /** State value of Wifi only */
    public boolean mIsWifiOnly;

    /** State value of Auto sync */
    public boolean mIsAutoSync;

    public SettingData(){
    }

    /**
     * Equal only when both flags match; null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof SettingData)){
            return false;
        }

        SettingData data = (SettingData) o;

        if (isWifiOnly() != data.isWifiOnly()){
            return false;
        }

        return isAutoSync() == data.isAutoSync();
    }

    /**
     * Wifi-only weighs 31 and auto-sync weighs 1, so the four flag combinations hash to 0, 1, 31
     * and 32 with no collisions.
     */
    @Override
    public int hashCode() {
        int result = (isWifiOnly()? 1: 0);
        result = 31 * result + (isAutoSync()? 1: 0);
        return result;
    }

    public boolean isAutoSync() {
        return mIsAutoSync;
    }

    public boolean isWifiOnly() {
        return mIsWifiOnly;
    }

    public void setAutoSync(boolean mIsAutoSync) {
        this.mIsAutoSync = mIsAutoSync;
    }

    public void setWifiOnly(boolean mIsWifiOnly) {
        this.mIsWifiOnly = mIsWifiOnly;
    }

    @Override
    public String toString() {
        return "SettingData{" +
                "mIsWifiOnly=" + mIsWifiOnly +
                ", mIsAutoSync=" + mIsAutoSync +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag becomes one byte, wifi-only first; the Parcel constructor must keep this order,
     * and it reads any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.mIsWifiOnly ? 1 : 0));
        dest.writeByte((byte) (this.mIsAutoSync ? 1 : 0));
    }

    public SettingData(boolean isWifiOnly, boolean isAutoSync){
        this.mIsWifiOnly = isWifiOnly;
        this.mIsAutoSync = isAutoSync;
    }

    public SettingData(Parcel in) {
        this.mIsWifiOnly = in.readByte() != 0;
        this.mIsAutoSync = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild SettingData and its arrays from a Parcel.
     */
    public static final Creator<SettingData> CREATOR = new Creator<SettingData>() {
        @Override
        public SettingData createFromParcel(Parcel source) {
            return new SettingData(source);
        }

        @Override
        public SettingData[] newArray(int size) {
            return new SettingData[size];
        }
    };
}
