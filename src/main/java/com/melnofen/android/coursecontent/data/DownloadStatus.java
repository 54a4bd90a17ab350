/*
 * Lists the download states of a content item, each with an integer value. fromValue maps a stored
 * integer back to its state and falls back to NONE; for example, fromValue(42) gives NONE.
 */
package com.melnofen.android.coursecontent.data;

public enum DownloadStatus {
    NONE(0),
    PENDING_DOWNLOAD(1),
    DOWNLOADING(2),
    DOWNLOAD_FINISHED(3),
    UPDATE_ERROR(4),
    ERROR(5),
    PENDING_UPDATE(6),
    UPDATING(7),
    DISK_FULL_ERROR(8),
    UPDATE_AVAILABLE(9);

    /**
     * Each value equals the constant's ordinal, so ordinal-based parcelling and fromValue agree as
     * long as that stays true.
     */
    public int mValue;

    DownloadStatus(int value) {
        mValue = value;
    }

    public static DownloadStatus fromValue(int value) {
        DownloadStatus[] types = DownloadStatus.values();
        for (DownloadStatus type : types) {
            if (type.mValue == value) {
                return type;
            }
        }

        return NONE;
    }

    public int getValue() {
        return mValue;
    }
}
