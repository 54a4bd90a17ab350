/*
 * Wraps a native launch session object through JavaCPP and exposes its launch type, token, host
 * and launch URL as native getters and setters. String values are converted to and from
 * std::string. LaunchSessionBean copies these four fields to and from plain Java fields.
 */
package com.melnofen.mobile.shared.model.collab;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/** Launch Session object. */
@Namespace("BBMobileSDK") @Name("LaunchSession")
@Platform(include = "shared/model/collab/LaunchSession.h", link = "BlackboardMobile")
public class LaunchSession extends Pointer {

    public LaunchSession() {
        allocate();
    }
    /**
     * Allocates a native array of size launch sessions rather than a single one.
     */
    public LaunchSession(int size) {
        allocateArray(size);
    }
    /**
     * Wraps an existing native address without allocating a new object.
     */
    public LaunchSession(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Getters
     */
    public native int GetLaunchType();

    public native @StdString
    String GetLaunchToken();

    public native @StdString
    String GetHost();

    public native @StdString
    String GetLaunchUrl();

    /**
     * Setters
     */
    public native void SetLaunchType(int launchType);

    public native void SetLaunchToken(@StdString String launchToken);

    public native void SetHost(@StdString String host);

    public native void SetLaunchUrl(@StdString String launchUrl);

}
