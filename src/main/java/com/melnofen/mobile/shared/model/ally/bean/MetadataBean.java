/*
 * Holds a plain Java copy of a native Metadata's file type, MIME type, name and two flags. Values
 * come in through the source constructor and go back out through convertToNativeObject, or through
 * toNativeObject, which allocates a new native Metadata and fills it the same way.
 */
package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.Metadata;

/**
 * This class represents the data bean object for Metadata.
 */
public class MetadataBean {

    private String fileType;
    private boolean isSeizureInducing;
    private boolean isVersioned;
    private String mimeType;
    private String name;

    public MetadataBean() { }

    /**
     * Returns early for a null or isNull source, leaving the three strings null and both flags
     * false.
     */
    public MetadataBean(Metadata source) {
        if (source == null || source.isNull()) {
            return;
        }

        fileType = source.GetFileType();
        isSeizureInducing = source.GetIsSeizureInducing();
        isVersioned = source.GetIsVersioned();
        mimeType = source.GetMimeType();
        name = source.GetName();
    }

    /**
     * Strings are written only when non-null, so unset strings keep the target's values, but both
     * flags are written every time. A bean built from a null source therefore still sets both
     * flags to false on the target.
     */
    public void convertToNativeObject(Metadata target) {
        if (getFileType() != null) {
            target.SetFileType(getFileType());
        }

        target.SetIsSeizureInducing(isSeizureInducing());

        target.SetIsVersioned(isVersioned());

        if (getMimeType() != null) {
            target.SetMimeType(getMimeType());
        }

        if (getName() != null) {
            target.SetName(getName());
        }
    }

    public String getFileType() {
        return fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public boolean isSeizureInducing() {
        return isSeizureInducing;
    }

    public boolean isVersioned() {
        return isVersioned;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setIsSeizureInducing(boolean isSeizureInducing) {
        this.isSeizureInducing = isSeizureInducing;
    }

    public void setIsVersioned(boolean isVersioned) {
        this.isVersioned = isVersioned;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Metadata toNativeObject() {
        Metadata metadata = new Metadata();
        convertToNativeObject(metadata);
        return metadata;
    }
}
