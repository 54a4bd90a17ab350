/*
 * Maps a native OAuth token object into Java through JavaCPP, with one getter and one setter per
 * token field. Strings cross the boundary as std::string, so each call copies text between Java
 * and native memory. The protocol, provider and expiry time travel as plain int and double values.
 * Create a token with the no-argument constructor, adopt an existing native object with the
 * Pointer constructor, or allocate an array with the int constructor.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class defines oauth2 token information which is used to talk to oauth2 server.
 */
@Name("SharedOAuthToken")	
@Namespace("BBMobileSDK")	
@Platform(include = "shared/model/credential/SharedOAuthToken.h", link = "BlackboardMobile")
public class SharedOAuthToken extends org.bytedeco.javacpp.Pointer 	
{
    public SharedOAuthToken() { allocate(); }
    private native void allocate();
    public SharedOAuthToken(Pointer p) { super(p); }
    /**
     * Allocates size native tokens in one block; the Pointer position selects which element each
     * accessor reads or writes.
     */
    public SharedOAuthToken(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @StdString
    public native String GetAccessToken();

    @StdString public native String GetTokenType();

    @StdString
    public native String GetAccountName();
    @StdString
    public native String GetRefreshToken();
    /**
     * Protocol and provider are bare ints, with no Java enum attached to them in this class.
     */
    public native int GetOAuthProtocol();
    public native double GetExpiredTime();

    @StdString
    public native String GetAccessTokenSecret();

    @StdString
    public native String GetUserId();

    @StdString
    public native String GetRedirectUri();

    public native int GetProvider();

    public native void SetAccessToken(@StdString String val);

    public native void SetTokenType(@StdString String val);

    public native void SetExpiredTime(double val);

    public native void SetOAuthProtocol(int val);

    public native void SetRefreshToken(@StdString String val);

    public native void SetAccountName(@StdString String val);

    public native void SetUserId(@StdString String val);

    public native void SetProvider(int val);

    public native void SetAccessTokenSecret(@StdString String val);

    public native void SetRedirectUri(@StdString String val);

}
