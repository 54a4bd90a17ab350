/*
 * Wraps a native credentials object that holds an email, a first name, a last name and a password.
 * Each value is read or written through a native getter and setter pair, and strings are converted
 * to and from std::string on every call. Instances come from allocate, from allocateArray, or from
 * wrapping an existing native address.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("BBIDCredentials")
@Platform(include = "shared/model/credential/BBIDCredentials.h", link = "BlackboardMobile")
public class BBIDCredentials extends Pointer {
    public BBIDCredentials() { allocate(); }
    public BBIDCredentials(int size) { allocateArray(size); }
    /**
     * Only wraps the given native address; nothing is allocated, so the native object's lifetime
     * stays with whoever owns p.
     */
    public BBIDCredentials(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetEmail();

    public native void SetEmail(@StdString String email);

    @StdString public native String GetFirstName();

    public native void SetFirstName(@StdString String first);

    @StdString public native String GetLastName();

    public native void SetLastName(@StdString String last);

    @StdString public native String GetPassword();

    public native void SetPassword(@StdString String password);
}
