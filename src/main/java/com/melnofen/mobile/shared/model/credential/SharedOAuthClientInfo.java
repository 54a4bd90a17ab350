/*
 * Wraps a native OAuth client record with a provider number, a client id and a client secret. Each
 * is set and read through native accessors, with strings converted to and from std::string.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedOAuthClientInfo")
@Platform(include = "shared/model/credential/SharedOAuthClientInfo.h", link = "BlackboardMobile")
public class SharedOAuthClientInfo extends Pointer {
    public SharedOAuthClientInfo() { allocate(); }
    public SharedOAuthClientInfo(int size) { allocateArray(size); }
    public SharedOAuthClientInfo(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The provider is a plain int; this code attaches no meaning to particular values, so callers
     * must use the numbers the native side expects.
     */
    public native void SetProvider(int provider);

    public native int GetProvider();

    public native void SetClientId(@StdString String clientId);

    @StdString
    public native String GetClientId();

    public native void SetClientSecret(@StdString String clientSecret);

    @StdString
    public native String GetClientSecret();

}
