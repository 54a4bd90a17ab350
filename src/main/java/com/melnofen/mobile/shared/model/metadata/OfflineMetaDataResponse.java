/*
 * Binds a native response that carries one offline metadata record alongside the shared response
 * fields: status code, original HTTP status, error code and message, the server-message flag, and
 * cache validity and update time. The record crosses through a smart pointer. The bean methods
 * convert between it and OfflineMetaDataBean so callers can work with plain Java objects. Each
 * base-response method is redeclared as native here so that JavaCPP binds it against this class's
 * native type.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineMetaDataBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform( include = {"shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineMetaData.h", "shared/model/metadata/OfflineMetaDataResponse.h"},link = "BlackboardMobile")
public class OfflineMetaDataResponse extends SharedBaseResponse {

    public OfflineMetaDataResponse() {
        allocate();
    }

    // The getter and setter both use a smart pointer to the native OfflineMetaData, so the Java
    // wrapper refers to the record the response holds.
    @SmartPtr(retType = "BBMobileSDK::OfflineMetaData")
    public native OfflineMetaData GetOfflineMetaData();
    @SmartPtr(paramType = "BBMobileSDK::OfflineMetaData")
    public native void SetOfflineMetaData(OfflineMetaData offlineMetaData);

    /*****************Base Response API*******************/
    @Override
    public native void SetCode(int code);

    @Override
    public native int GetCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetErrorCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @StdString
    @Override
    public native String GetErrorMessage();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native long GetCacheUpdateTime();

    /***************end Base Response API********************/


    /*****************begin Bean pattern*****************/
    public void setOfflineMetaDataBean(OfflineMetaDataBean offlineMetaDataBean) {
        // Builds a fresh native OfflineMetaData from the bean and stores it. A null bean throws,
        // since toNativeObject is called on it directly.
        SetOfflineMetaData(offlineMetaDataBean.toNativeObject());
    }
    public OfflineMetaDataBean getOfflineMetaDataBean() {
        // Copies the stored record into a new bean. If none is set, the bean constructor's null
        // check leaves its defaults: null id, false flag and an empty outline list.
        return new OfflineMetaDataBean(GetOfflineMetaData());
    }
    /******************end Bean pattern*******************/



    /**
     * Pass-through constructors.
     */
    public OfflineMetaDataResponse(Pointer p) {
        super(p);
    }
    // Allocates a contiguous native block of size responses instead of a single object.
    public OfflineMetaDataResponse(int size) {
        allocateArray(size);
    }
    private native void allocate();
    private native void allocateArray(int size);
}
