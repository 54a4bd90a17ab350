/*
 * Binds a native record for one document asset, with its name, path, resource path and type held
 * as strings and accessed through native getters and setters. It can be allocated alone or as a
 * contiguous array, or it can wrap an existing Pointer. The last form is how
 * OfflineUltraDocumentContentsResponse splits its asset vector into single elements.
 */
package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineUltraDocumentAssets")
@Namespace("BBMobileSDK")
@Platform( include = {"shared/model/metadata/OfflineUltraDocumentAssets.h"},link = "BlackboardMobile")
public class OfflineUltraDocumentAssets extends Pointer {
    
    public OfflineUltraDocumentAssets() {
        allocate();
    }
    
    @StdString
    public native String GetName();
    @StdString
    public native String GetPath();
    @StdString
    public native String GetResourcePath();
    @StdString
    public native String GetType();
    public native void SetName(@StdString String name);
    public native void SetPath(@StdString String path);
    public native void SetResourcePath(@StdString String resourcePath);
    public native void SetType(@StdString String type);

    /**
     * Pass-through constructors.
     */
    public OfflineUltraDocumentAssets(Pointer p) {
        super(p);
    }

    // Allocates a block of size elements; the response's list setter fills one of these before
    // passing it on as a vector.
    public OfflineUltraDocumentAssets(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);


}
