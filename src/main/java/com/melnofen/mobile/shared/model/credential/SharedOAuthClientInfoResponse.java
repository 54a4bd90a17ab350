/*
 * Wraps a native OAuth client info response through JavaCPP, so Java code can read and replace the
 * client info it holds as a smart pointer. Beside the native object sits a public Java-side bean
 * field that none of the native calls here read or write. The no-argument and size constructors
 * allocate native memory. The Pointer constructor adopts an existing native address.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthClientInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * This class defines a response which contains oauth client info.
 * It contains requirement information to do oauth 2 protocol.
 */
@Name("SharedOAuthClientInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedOAuthClientInfoResponse.h", link = "BlackboardMobile")
public class SharedOAuthClientInfoResponse extends SharedBaseResponse {
    /**
     * Plain Java field that lives only on the Java side; it starts as null and is not filled by
     * GetClientInfo here.
     */
    public SharedOAuthClientInfoBean oAuthClientInfoBean;
    public SharedOAuthClientInfoResponse() {
        allocate();
    }
    private native void allocate();

    public SharedOAuthClientInfoBean getoAuthClientInfoBean() {
        return oAuthClientInfoBean;
    }

    public void setoAuthClientInfoBean(SharedOAuthClientInfoBean oAuthClientInfoBean) {
        this.oAuthClientInfoBean = oAuthClientInfoBean;
    }

    public SharedOAuthClientInfoResponse(Pointer p) { super(p); }
    /**
     * Allocates a native array of size responses; the JavaCPP position then picks which element
     * the accessors use.
     */
    public SharedOAuthClientInfoResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    /**
     * The native side returns a shared smart pointer, which JavaCPP wraps as a
     * SharedOAuthClientInfo.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedOAuthClientInfo")
    public native SharedOAuthClientInfo GetClientInfo();

    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthClientInfo")
    public native void SetClientInfo(SharedOAuthClientInfo clientInfo);
}
