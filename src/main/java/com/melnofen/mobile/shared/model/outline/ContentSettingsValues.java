/*
 * JavaCPP binding to a native object of four boolean flags that say what may be edited or deleted
 * for a content item; each getter and setter goes straight to the C++ object, so a value set here
 * is read back by native code that shares the instance.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace(value = "BBMobileSDK")
@Name("ContentSettingsValues")
@Platform(include = "shared/model/outline/ContentSettingsValues.h",
        link = "BlackboardMobile")
public class ContentSettingsValues extends Pointer {

    /**
     * Allocates one native instance owned by this wrapper.
     */
    public ContentSettingsValues() {
        allocate();
    }

    /**
     * Allocates a native array of size elements.
     */
    public ContentSettingsValues(int size) {
        allocateArray(size);
    }

    /**
     * Views existing native memory without allocating; the pointer must address a
     * ContentSettingsValues.
     */
    public ContentSettingsValues(Pointer pt) {
        super(pt);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetIsPostFirstEditable();
    public native void SetIsPostFirstEditable(boolean isPostFirstEditable);

    public native boolean GetIsMaxPointsEditable();
    public native void SetIsMaxPointsEditable(boolean isMaxPointsEditable);

    public native boolean GetIsOriginalMediaContentDeletable();
    public native void SetIsOriginalMediaContentDeletable(boolean isOriginalMediaContentDeletable);

    public native boolean GetRemoveCA();
    public native void SetRemoveCA(boolean removeCA);
}
