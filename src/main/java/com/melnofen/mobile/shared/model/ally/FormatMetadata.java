/*
 * Binds a native object that holds three strings: a decorative marker, a description and a library
 * reference. Each is copied across as std::string on get and set. Formats reads and stores this
 * object as its nested metadata through a smart pointer.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("FormatMetadata")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/FormatMetadata.h"}, link = "BlackboardMobile")
public class FormatMetadata extends Pointer {
    public FormatMetadata() { allocate(); }

    public FormatMetadata(Pointer p) {
        super(p);
    }

    // Allocates a native array of size elements and points at the first one.
    public FormatMetadata(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetDecorative();

    @StdString public native String GetDescription();

    @StdString public native String GetLibraryReference();

    public native void SetDecorative(@StdString String decorative);

    public native void SetDescription(@StdString String description);

    public native void SetLibraryReference(@StdString String libraryReference);

}
