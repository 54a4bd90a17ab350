/*
 * JavaCPP binding of a native response that carries one course outline metadata record plus the
 * status fields of a base response. The record is held through a smart pointer of the native
 * OfflineCourseMetaData type, which the @SmartPtr annotations map to and from a plain Java
 * wrapper. The bean methods sit on top of the native getter and setter, so callers can exchange an
 * OfflineCourseMetaDataBean instead of a native wrapper.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineCourseOutlineMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h",
        "shared/model/metadata/OfflineCourseOutlineMetaDataResponse.h"}, link = {"BlackboardMobile"})
public class OfflineCourseOutlineMetaDataResponse extends SharedBaseResponse {

    // Returns the record held by the native smart pointer as a Java wrapper of the same native
    // type.
    @SmartPtr(retType = "BBMobileSDK::OfflineCourseMetaData")
    public native OfflineCourseMetaData GetOfflineCourseMetaData();

    // Stores the record passed in through a smart pointer of the native type.
    @SmartPtr(paramType = "BBMobileSDK::OfflineCourseMetaData")
    public native void SetOfflineCourseMetaData(OfflineCourseMetaData offlineCourseMetaData);

    // The base-response accessors are declared again as natives so that JavaCPP binds each one
    // against this class's native type.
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
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    private native void allocate();

    private native void allocateArray(int size);

    public OfflineCourseOutlineMetaDataResponse() {
        allocate();
    }

    // Allocates a native array of size responses rather than one response.
    public OfflineCourseOutlineMetaDataResponse(int size) {
        allocateArray(size);
    }

    public OfflineCourseOutlineMetaDataResponse(Pointer p) {
        super(p);
    }

    // The native record is wrapped as returned, with no check for an empty pointer before it
    // reaches the bean constructor.
    public OfflineCourseMetaDataBean getOfflineCourseMetaDataBean() {
        return new OfflineCourseMetaDataBean(GetOfflineCourseMetaData());
    }

    // The bean must not be null, since toNativeObject is called on it; the native record it
    // produces is what SetOfflineCourseMetaData stores.
    public void setOfflineCourseMetaDataBean(OfflineCourseMetaDataBean offlineCourseMetaDataBean) {
        SetOfflineCourseMetaData(offlineCourseMetaDataBean.toNativeObject());
    }
    ;
}
