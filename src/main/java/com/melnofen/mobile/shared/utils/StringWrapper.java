/*
 * Maps the native StringWrapper type so a string can be stored in native memory and read back.
 */
package com.melnofen.mobile.shared.utils;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("StringWrapper") @Platform(include = "core/util/StringWrapper.h", link = "BlackboardMobile")
public class StringWrapper extends Pointer {
    /** Default native constructor. */
    public StringWrapper() { allocate(); }
    public StringWrapper(int size) { allocateArray(size); }
    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    private native void allocateArray(int size);
    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public StringWrapper(Pointer p) { super(p); }

    /**
     * Creates the native object; the no-argument constructor calls it.
     */
    private native void allocate();

    public native void SetString(String s);

    /**
     * Returns the stored std::string converted to a Java String.
     */
    @StdString
    public native String GetString();
}
