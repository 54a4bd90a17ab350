/*
 * Maps a native OAuth user-info object into Java through JavaCPP, with a getter and setter for the
 * user id, email address, display name and provider. String fields cross as std::string copies,
 * and the provider is a bare int.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class defines user information which is got from oauth2 server.
 */
@Name("SharedOAuthUserInfo")	
@Namespace("BBMobileSDK")	
@Platform(include = "shared/model/credential/SharedOAuthUserInfo.h", link = "BlackboardMobile")
public class SharedOAuthUserInfo extends org.bytedeco.javacpp.Pointer 	
{
    public SharedOAuthUserInfo() { allocate(); }
    private native void allocate();
    public SharedOAuthUserInfo(Pointer p) { super(p); }
    public SharedOAuthUserInfo(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @StdString
    public native String GetUserId();

    @StdString
    public native String GetEmailAddress();
    @StdString
    public native String GetDisplayName();

    /**
     * Provider is a plain int, the same type as the provider field of SharedOAuthToken.
     */
    public native int GetProvider();

    public native void SetUserId(@StdString String val);

    public native void SetEmailAddress(@StdString String val);

    public native void SetDisplayName(@StdString String val);

    public native void SetProvider(int val);
}
