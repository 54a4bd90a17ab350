/*
 * Mirrors a native Formats object in plain Java as three flags plus a nested FormatMetadataBean.
 * Reading goes through the source constructor, which hands the nested part to FormatMetadataBean.
 * Writing goes through convertToNativeObject, which asks that nested bean for its own freshly
 * allocated native object.
 */
package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.Formats;

/**
 * This class represents the data bean object for Formats.
 */
public class FormatsBean {

    private FormatMetadataBean metadata;
    private boolean available;
    private boolean canToggleAvailability;
    private boolean visibility;

    public FormatsBean() { }

    /**
     * A null or isNull source leaves the flags false and metadata null; metadata also stays null
     * when the source's metadata is null or isNull.
     */
    public FormatsBean(Formats source) {
        if (source == null || source.isNull()) {
            return;
        }

        available = source.GetAvailable();
        canToggleAvailability = source.GetCanToggleAvailability();
        if (source.GetMetadata() != null && !source.GetMetadata().isNull()) {
            metadata = new FormatMetadataBean(source.GetMetadata());
        }
        visibility = source.GetVisibility();
    }

    /**
     * The three flags are always written, so a bean still holding defaults sets all of them to
     * false on the target. Metadata is written only when present, otherwise the target keeps its
     * current metadata.
     */
    public void convertToNativeObject(Formats target) {
        target.SetAvailable(isAvailable());

        target.SetCanToggleAvailability(isCanToggleAvailability());

        if (getMetadata() != null) {
            target.SetMetadata(getMetadata().toNativeObject());
        }

        target.SetVisibility(isVisibility());
    }

    public FormatMetadataBean getMetadata() {
        return metadata;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isCanToggleAvailability() {
        return canToggleAvailability;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCanToggleAvailability(boolean canToggleAvailability) {
        this.canToggleAvailability = canToggleAvailability;
    }

    public void setMetadata(FormatMetadataBean metadata) {
        this.metadata = metadata;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public Formats toNativeObject() {
        Formats formats = new Formats();
        convertToNativeObject(formats);
        return formats;
    }
}
