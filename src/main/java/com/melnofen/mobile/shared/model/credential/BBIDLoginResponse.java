/*
 * Binds a native login response that extends the shared base response with a credentials object
 * and a flag telling whether the user changed; the credentials pass in and out through
 * smart-pointer conversion. A Java-only credentials bean rides alongside. It lives on this wrapper
 * instance, not in native memory, so a fresh wrapper made from the same pointer starts with it
 * null.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("BBIDLoginResponse")
@Platform(include = "shared/model/credential/BBIDLoginResponse.h", link = "BlackboardMobile")
public class BBIDLoginResponse extends SharedBaseResponse {
    public BBIDLoginResponse() { allocate(); }
    public BBIDLoginResponse(int size) { allocateArray(size); }
    public BBIDLoginResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::BBIDCredentials")
    public native void SetBBIDCredentials(BBIDCredentials bbidCredentials);

    @SmartPtr(retType = "BBMobileSDK::BBIDCredentials")
    public native BBIDCredentials GetBBIDCredentials();

    public native boolean GetIsUserChanged();
    public native void SetIsUserChanged(boolean isUserChanged);

    /**
     * Not read or written by any native call here; callers set and get it only through the two
     * accessors below.
     */
    private BBIDCredentialsBean credentialsBean;

    public BBIDCredentialsBean getCredentialsBean() {
        return credentialsBean;
    }

    public void setCredentialsBean(BBIDCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }
}
