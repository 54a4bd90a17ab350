/*
 * Binds the native login response: the shared base response fields, a SharedCredentials object
 * exchanged through smart-pointer conversion, and a flag telling whether the logged-in user
 * changed. A credentials bean sits beside these as a Java-only field that native calls never read.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedLoginResponse")
@Platform(include = "shared/model/credential/SharedLoginResponse.h", link = "BlackboardMobile")
public class SharedLoginResponse extends SharedBaseResponse {
    public SharedLoginResponse() { allocate(); }
    public SharedLoginResponse(int size) { allocateArray(size); }
    /**
     * Adopts a native response created by native code; only native fields are visible through it,
     * not the Java-side bean.
     */
    public SharedLoginResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::SharedCredentials")
    public native SharedCredentials GetCredentials();

    @SmartPtr(paramType = "BBMobileSDK::SharedCredentials")
    public native void SetCredentials(SharedCredentials credentials);

    public native boolean GetIsUserChanged();

    public native void SetIsUserChanged(boolean isUserChanged);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /**
     * Lives only on this Java instance; wrapping the same native address again gives a wrapper
     * whose bean is null until set.
     */
    private SharedCredentialsBean credentialsBean;

    public SharedCredentialsBean getCredentialsBean() {
        return credentialsBean;
    }

    public void setCredentialsBean(SharedCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }
}
