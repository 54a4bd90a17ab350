/*
 * Binds a native object with three boolean flags and a nested FormatMetadata held through a smart
 * pointer. The flags are read and written directly on the native object. The metadata getter wraps
 * the object the smart pointer refers to, and the setter converts a wrapper back into that smart
 * pointer type. AllyReportResponse reaches this type through its own smart pointer field.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("Formats")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/FormatMetadata.h", "shared/model/ally/Formats.h"}, link = "BlackboardMobile")
public class Formats extends Pointer {
    public Formats() { allocate(); }

    public Formats(Pointer p) {
        super(p);
    }

    public Formats(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetAvailable();

    public native boolean GetCanToggleAvailability();

    @SmartPtr(retType ="BBMobileSDK::FormatMetadata") public native FormatMetadata GetMetadata();

    public native boolean GetVisibility();

    public native void SetAvailable(boolean available);

    public native void SetCanToggleAvailability(boolean canToggleAvailability);

    @SmartPtr(paramType = "BBMobileSDK::FormatMetadata") public native void SetMetadata(FormatMetadata metadata);

    public native void SetVisibility(boolean visibility);

}
