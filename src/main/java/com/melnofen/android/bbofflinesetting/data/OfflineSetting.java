/*
 * Holds a snapshot of offline storage figures (bytes downloaded and bytes available) together with
 * the wifi-only and auto-sync flags, and lets it travel through an Android Parcel. Value equality
 * covers all four fields, and hashCode mixes the same four, so equal objects hash alike. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them: two
 * longs, then two flag bytes.
 */
package com.melnofen.android.bbofflinesetting.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class used to store the offline internal storage status and offline sync settings.
 */

public class OfflineSetting implements Parcelable {

    /* Used to store the downloaded bytes */
    public long mDownloadedBytes;

    /* Used to store the available bytes */
    public long mAvailableBytes;

    /* Used to store the setting status of wifi only */
    public boolean mIsWifiOnly;

    /* Used to store the setting status of auto sync */
    public boolean mIsAutoSync;

    public OfflineSetting() {
    }

    /**
     * Two settings are equal only when both byte counts and both flags match; null or any other
     * type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }

        if (!(o instanceof OfflineSetting)){
            return false;
        }

        OfflineSetting setting = (OfflineSetting) o;

        if (getDownloadedBytes() != setting.getDownloadedBytes()){
            return false;
        }

        if (getAvailableBytes() != setting.getAvailableBytes()){
            return false;
        }

        if (isWifiOnly() != setting.isWifiOnly()){
            return false;
        }

        return isAutoSync() == setting.isAutoSync();
    }

    public long getAvailableBytes() {
        return mAvailableBytes;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    /**
     * Folds each long into an int by XORing its high and low halves, then folds in each later
     * field by multiplying by 31 and adding; for example downloaded 5, available 0, wifi-only
     * true, auto-sync false gives 5, then 155, then 4806, then 148986.
     */
    @Override
    public int hashCode() {
        int result = (int) (getDownloadedBytes() ^ (getDownloadedBytes() >>> 32));
        result = 31 * result + (int) (getAvailableBytes() ^ (getAvailableBytes() >>> 32));
        result = 31 * result + (isWifiOnly()? 1: 0);
        result = 31 * result +  (isAutoSync()? 1: 0);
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

    public void setAvailableBytes(long mAvailableBytes) {
        this.mAvailableBytes = mAvailableBytes;
    }

    public void setDownloadedBytes(long mDownloadedBytes) {
        this.mDownloadedBytes = mDownloadedBytes;
    }

    public void setWifiOnly(boolean mIsWifiOnly) {
        this.mIsWifiOnly = mIsWifiOnly;
    }

    @Override
    public String toString() {
        return "OfflineSetting{" +
                "mDownloadedBytes=" + mDownloadedBytes +
                ", mAvailableBytes=" + mAvailableBytes +
                ", mIsWifiOnly=" + mIsWifiOnly +
                ", mIsAutoSync=" + mIsAutoSync +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is a contract with the Parcel constructor below; reordering one side
     * without the other swaps values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mDownloadedBytes);
        dest.writeLong(this.mAvailableBytes);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (this.mIsWifiOnly ? 1 : 0));
        dest.writeByte((byte) (this.mIsAutoSync ? 1 : 0));
    }

    public OfflineSetting(long downloadedBytes, long availableBytes, boolean isWifiOnly, boolean isAutoSync){
        this.mDownloadedBytes = downloadedBytes;
        this.mAvailableBytes = availableBytes;
        this.mIsWifiOnly = isWifiOnly;
        this.mIsAutoSync = isAutoSync;
    }

    /**
     * Reads in the same order writeToParcel wrote, and any nonzero flag byte reads back as true.
     */
    public OfflineSetting(Parcel in) {
        this.mDownloadedBytes = in.readLong();
        this.mAvailableBytes = in.readLong();
        this.mIsWifiOnly = in.readByte() != 0;
        this.mIsAutoSync = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Creator<OfflineSetting> CREATOR = new Creator<OfflineSetting>() {
        @Override
        public OfflineSetting createFromParcel(Parcel source) {
            return new OfflineSetting(source);
        }

        @Override
        public OfflineSetting[] newArray(int size) {
            return new OfflineSetting[size];
        }
    };
}
