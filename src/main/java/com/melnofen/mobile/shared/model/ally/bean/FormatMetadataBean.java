/*
 * Keeps a plain Java copy of the three text fields of a native FormatMetadata. The source
 * constructor reads them in and the setters change them. convertToNativeObject writes them into an
 * existing native object, while toNativeObject does the same into a newly allocated one.
 */
package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.FormatMetadata;

/**
 * This class represents the data bean object for FormatMetadata.
 */
public class FormatMetadataBean {

    private String decorative;
    private String description;
    private String libraryReference;

    public FormatMetadataBean() { }

    /**
     * A null source, or one whose isNull reports true, returns early and leaves every field null,
     * the same state the no-argument constructor gives.
     */
    public FormatMetadataBean(FormatMetadata source) {
        if (source == null || source.isNull()) {
            return;
        }

        decorative = source.GetDecorative();
        description = source.GetDescription();
        libraryReference = source.GetLibraryReference();
    }

    /**
     * Only non-null fields are written, so a field left null keeps the target's current value;
     * with all three null no call reaches the target at all.
     */
    public void convertToNativeObject(FormatMetadata target) {
        if (getDecorative() != null) {
            target.SetDecorative(getDecorative());
        }

        if (getDescription() != null) {
            target.SetDescription(getDescription());
        }

        if (getLibraryReference() != null) {
            target.SetLibraryReference(getLibraryReference());
        }
    }

    public String getDecorative() {
        return decorative;
    }

    public String getDescription() {
        return description;
    }

    public String getLibraryReference() {
        return libraryReference;
    }

    public void setDecorative(String decorative) {
        this.decorative = decorative;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLibraryReference(String libraryReference) {
        this.libraryReference = libraryReference;
    }

    public FormatMetadata toNativeObject() {
        FormatMetadata formatMetadata = new FormatMetadata();
        convertToNativeObject(formatMetadata);
        return formatMetadata;
    }
}
