/*
 * Holds one attachment's metadata and carries it between Android components as a Parcelable. The
 * display name and file type are worked out on demand from the title, filename and extension
 * rather than stored. The parcel writer and the Parcel constructor must agree field for field on
 * order and type.
 */
package com.melnofen.android.contentattachmentviewer.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;

public class Attachment implements Parcelable {
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
    public long modifiedDate;
    public String title;
    public String fileExtension;
    public String filename;

    /**
     * Falls back to the filename when the title is null or empty; for example title "" and
     * filename "notes.pdf" give "notes.pdf". If both are empty, the filename value is returned as
     * it is.
     */
    public String getDisplayName()
    {
        String displayName = title;
        if (TextUtils.isEmpty(title))
        {
            displayName = filename;
        }
        return displayName;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * Derived from fileExtension on each call, so changing the extension through setFileExtension
     * changes the reported type.
     */
    public FileType getFileType()
    {
        return FileTypeUtil.fileTypeWithExtension(fileExtension);
    }

    public String getFilename() {
        return filename;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isItem() {
        return item;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String docUrl;
    public String fileId;
    public boolean item;

    public int describeContents() {
        return 0;
    }

    public Attachment() {
    }

    /**
     * Writes seven values in a fixed order that the Parcel constructor reads back positionally; a
     * new field has to be added at the same place in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileExtension);
        dest.writeString(this.title);
        dest.writeLong(this.modifiedDate);
        dest.writeString(this.docUrl);
        dest.writeString(this.filename);
        dest.writeString(this.fileId);
        // The boolean travels as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.item ? (byte) 1: (byte) 0);
    }

    public Attachment(Parcel in) {
        this.fileExtension = in.readString();
        this.title = in.readString();
        this.modifiedDate = in.readLong();
        this.docUrl = in.readString();
        this.filename = in.readString();
        this.fileId = in.readString();
        this.item = in.readByte() != 0;
    }
}
