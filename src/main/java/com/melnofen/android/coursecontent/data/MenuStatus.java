/*
 * Carries four flags (offline support, full download, removable and download error) and passes
 * them through a Parcel as one byte each. The Parcel constructor reads them in the order
 * writeToParcel writes them. This layout differs from CourseContent's, which has a root byte
 * between fullDownload and removable and starts with the item list, so one cannot be read as the
 * other.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuStatus implements Parcelable {
    public boolean supportOffline;
    public boolean fullDownload;
    public boolean removable;
    public boolean downloadError;

    /**
     * A default instance has all four flags false.
     */
    public MenuStatus() {
    }

    public MenuStatus(Parcel in) {
        // Any non-zero byte reads as true.
        supportOffline = in.readByte() != 0;
        fullDownload = in.readByte() != 0;
        removable = in.readByte() != 0;
        downloadError = in.readByte() != 0;
    }

    public static final Creator<MenuStatus> CREATOR = new Creator<MenuStatus>() {
        @Override
        public MenuStatus createFromParcel(Parcel in) {
            return new MenuStatus(in);
        }

        @Override
        public MenuStatus[] newArray(int size) {
            return new MenuStatus[size];
        }
    };

    public boolean isDownloadError() {
        return downloadError;
    }

    public boolean isFullDownload() {
        return fullDownload;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setDownloadError(boolean downloadError) {
        this.downloadError = downloadError;
    }

    public void setFullDownload(boolean fullDownload) {
        this.fullDownload = fullDownload;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same four-flag order as the Parcel constructor; changing one means changing the other.
        parcel.writeByte((byte) (supportOffline ? 1 : 0));
        parcel.writeByte((byte) (fullDownload ? 1 : 0));
        parcel.writeByte((byte) (removable ? 1 : 0));
        parcel.writeByte((byte) (downloadError ? 1 : 0));
    }
}
