/*
 * Icon graphic data that also carries a download status. Only the status crosses a Parcel, as its
 * ordinal or as -1 for null; the overridden writeToParcel writes no inherited state.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class DownloadStatusGraphicData extends IconGraphicalData {
    public DownloadStatus downloadStatus;

    public DownloadStatusGraphicData() {

    }

    public DownloadStatusGraphicData(Parcel in) {
        int type = in.readInt();
        // -1 becomes null; any other value indexes DownloadStatus.values(), so it depends on the
        // enum's declaration order.
        downloadStatus = (type == -1) ? null : DownloadStatus.values()[type];
    }

    public static final Parcelable.Creator<DownloadStatusGraphicData> CREATOR = new Parcelable.Creator<DownloadStatusGraphicData>() {
        @Override
        public DownloadStatusGraphicData createFromParcel(Parcel in) {
            return new DownloadStatusGraphicData(in);
        }

        @Override
        public DownloadStatusGraphicData[] newArray(int size) {
            return new DownloadStatusGraphicData[size];
        }
    };

    public DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(downloadStatus == null ? -1 : downloadStatus.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
