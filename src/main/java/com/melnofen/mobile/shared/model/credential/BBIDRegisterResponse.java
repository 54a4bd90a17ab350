/*
 * Binds the native registration response: the shared base response plus a credentials object
 * exchanged through smart-pointer conversion. A credentials bean is kept beside it as a plain Java
 * field that no native call touches. It is set and read only through its accessors, and it is
 * absent on any new wrapper built from an existing pointer.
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
@Name("BBIDRegisterResponse")
@Platform(include = "shared/model/credential/BBIDRegisterResponse.h", link = "BlackboardMobile")
public class BBIDRegisterResponse extends SharedBaseResponse {
    public BBIDRegisterResponse() { allocate(); }
    public BBIDRegisterResponse(int size) { allocateArray(size); }
    /**
     * Adopts an existing native address, for instance one handed back from native code, without
     * allocating.
     */
    public BBIDRegisterResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::BBIDCredentials")
    public native void SetBBIDCredentials(BBIDCredentials bbidCredentials);

    @SmartPtr(retType = "BBMobileSDK::BBIDCredentials")
    public native BBIDCredentials GetBBIDCredentials();

    private BBIDCredentialsBean credentialsBean;

    public BBIDCredentialsBean getCredentialsBean() {
        return credentialsBean;
    }

    public void setCredentialsBean(BBIDCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }
}
