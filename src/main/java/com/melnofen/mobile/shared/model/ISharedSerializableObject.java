/*
 * Exposes a native object type to Java through JavaCPP, with no accessors of its own, so instances
 * serve only as handles to native memory.
 */
package com.melnofen.mobile.shared.model;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ISharedSerializableObject")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ISharedSerializableObject.h"}, link = "BlackboardMobile")
public class ISharedSerializableObject extends Pointer {
    public ISharedSerializableObject() {
        allocate();
    }

    // Wraps an existing native address without allocating, so the Java object views memory created
    // elsewhere.
    public ISharedSerializableObject(Pointer p) {
        super(p);
    }

    public ISharedSerializableObject(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);
}
