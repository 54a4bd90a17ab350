/*
 * Binds a native metadata object that holds file type, MIME type and name strings plus two boolean
 * flags. Strings are copied between Java and std::string on each call, while booleans pass through
 * directly. AllyReportResponse holds one of these through a smart pointer and exposes it as a
 * bean.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Metadata")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/Metadata.h"}, link = "BlackboardMobile")
public class Metadata extends Pointer {
    public Metadata() { allocate(); }

    // Wraps an existing native address without allocating a new object.
    public Metadata(Pointer p) {
        super(p);
    }

    public Metadata(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetFileType();

    public native boolean GetIsSeizureInducing();

    public native boolean GetIsVersioned();

    @StdString public native String GetMimeType();

    @StdString public native String GetName();

    public native void SetFileType(@StdString String fileType);

    public native void SetIsSeizureInducing(boolean isSeizureInducing);

    public native void SetIsVersioned(boolean isVersioned);

    public native void SetMimeType(@StdString String mimeType);

    public native void SetName(@StdString String name);

}
