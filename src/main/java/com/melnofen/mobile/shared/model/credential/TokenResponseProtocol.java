/*
 * Binds a native object that holds the token type and the access token of a token response through
 * JavaCPP. Each field has one getter and one setter. The underscored method names follow the
 * native accessors as declared, and both values cross as std::string copies.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class defines the standard fields in a token information response, for example
 * an oauth token exchange.
 */
@Name("TokenResponseProtocol")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/TokenResponseProtocol.h", link = "BlackboardMobile")
public class TokenResponseProtocol extends Pointer {
    public TokenResponseProtocol() {
        allocate();
    }
    private native void allocate();

    public TokenResponseProtocol(Pointer p) { super(p); }
    /**
     * Allocates a native array of size entries instead of a single object.
     */
    public TokenResponseProtocol(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @StdString
    public native String GetToken_type();

    @StdString
    public native String GetAccess_token();

    public native void SetToken_type(@StdString String val);

    public native void SetAccess_token(@StdString String val);
}
