package com.melnofen.mobile.android.bbfoundation.ax;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Stores a display string together with its accessibility string.
 */
public class AxStringResource implements Comparable<AxStringResource> {
    public @Nullable String axString;
    public @Nullable String displayString;

    public AxStringResource(@NonNull String displayResource, @NonNull String axResource) {
        axString = axResource;
        displayString = displayResource;
    }

    /**
     * Creates an AxStringResource from a string where displayString == axString
     * @param textResource The string of the resource
     * @return An AxStringResouce object where displayString == axString
     */
    public static AxStringResource createAxResource(@NonNull String textResource) {
        return createAxResource(textResource, textResource);
    }

    /**
     * Creates an AxStringResource from a display string and an accessibility label
     * @param displayResource The display string of the object
     * @param axResource The ax label of the object
     * @return An AxStringResouce object
     */

    public static AxStringResource createAxResource(@NonNull String displayResource, @NonNull String axResource) {
        // A null argument is only logged, not rejected, so the result can still hold null strings
        // despite the NonNull annotations.
        if (displayResource == null || axResource == null) {
            Logr.error("Can not pass null to AxStringResource to create it");
        }
        return new AxStringResource(displayResource, axResource);
    }

    /**
     * A getter for the accessibility string value.
     * @return The corresponding accessibility string
     */
    public @Nullable String getAxString() {
        return axString;
    }

    /**
     * An getter get the display string value this will be used for populating the views.
     * @return The corresponding string resource
     */
    public @Nullable String getDisplayString() {
        return displayString;
    }


    @Override
    public int compareTo(@NonNull AxStringResource o) {
        // only the display string is compared
        if (displayString == null) {
            return -1;
        }
        if (o.getDisplayString() == null) {
            return -1;
        }
        return displayString.compareTo(o.getDisplayString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AxStringResource that = (AxStringResource) obj;

        // Both strings take part in equality and in the hash, whereas compareTo looks only at the
        // display string.
        if (axString != null ? !axString.equals(that.axString) : that.axString != null) {
            return false;
        }
        return displayString != null ? displayString.equals(that.displayString) : that.displayString == null;
    }

    @Override
    public int hashCode() {
        int result = axString != null ? axString.hashCode() : 0;
        result = 31 * result + (displayString != null ? displayString.hashCode() : 0);
        return result;
    }

}
