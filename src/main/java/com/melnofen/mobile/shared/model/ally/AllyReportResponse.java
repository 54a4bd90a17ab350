/*
 * Binds the native report response, which adds plain string fields and three nested native objects
 * held through smart pointers to the base response fields. Getters wrap the object each smart
 * pointer refers to, and setters convert a wrapper back into the smart pointer type. The bean
 * methods at the end turn a missing nested object into null, and unwrap a bean to its native form
 * before storing it.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.ally.bean.FormatsBean;
import com.melnofen.mobile.shared.model.ally.bean.MetadataBean;
import com.melnofen.mobile.shared.model.outline.Ally;
import com.melnofen.mobile.shared.model.outline.bean.AllyBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AllyReportResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Ally.h", "shared/model/ally/Metadata.h",
        "shared/model/ally/Formats.h", "shared/model/SharedBaseResponse.h",
        "shared/model/ally/AllyReportResponse.h"}, link = "BlackboardMobile")
public class AllyReportResponse extends SharedBaseResponse {
    public AllyReportResponse() { allocate(); }

    public AllyReportResponse(Pointer p) {
        super(p);
    }

    public AllyReportResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Returns a wrapper over the object the native smart pointer refers to; the bean getters below
    // check for the empty case.
    @SmartPtr(retType = "BBMobileSDK::Ally") public native Ally GetAlly();

    @StdString public native String GetFeedback();

    @SmartPtr(retType = "BBMobileSDK::Formats") public native Formats GetFormats();

    @StdString public native String GetId();

    @SmartPtr(retType = "BBMobileSDK::Metadata") public native Metadata GetMetadata();

    // Converts the wrapper into the smart pointer type named in the annotation before the native
    // setter receives it.
    @SmartPtr(paramType = "BBMobileSDK::Ally") public native void SetAlly(Ally ally);

    public native void SetFeedback(@StdString String feedback);

    @SmartPtr(paramType = "BBMobileSDK::Formats") public native void SetFormats(Formats formats);

    public native void SetId(@StdString String id);

    @SmartPtr(paramType = "BBMobileSDK::Metadata") public native void SetMetadata(Metadata metadata);

    @Override public native int GetOriginalHttpStatusCode();

    @Override public native boolean GetIsCacheValid();

    @Override public native long GetCacheUpdateTime();

    @Override public native int GetErrorCode();

    @Override public native int GetCode();

    @Override @StdString public native String GetErrorMessage();

    @Override public native boolean GetIsUseErrorMessageFromServer();

    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override public native void SetErrorCode(int errorCode);

    @Override public native void SetCode(int code);

    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    // Bean wrappers around the native objects
    public AllyBean getAllyBean() {
        // Treats both a Java null and a wrapper at address zero as "no nested object", so callers
        // get null instead of a bean over empty memory. Each GetAlly call is a separate native
        // call that returns a new wrapper.
        if (null == GetAlly() || GetAlly().isNull()) {
            return null;
        }
        // Builds the bean from a fresh wrapper over the same native object.
        return new AllyBean(GetAlly());
    }

    public FormatsBean getFormatsBean() {
        // Applies the same empty check as the Ally getter, here to the nested formats object.
        if (null == GetFormats() || GetFormats().isNull()) {
            return null;
        }
        return new FormatsBean(GetFormats());
    }

    public MetadataBean getMetadataBean() {
        if (null == GetMetadata() || GetMetadata().isNull()) {
            return null;
        }
        return new MetadataBean(GetMetadata());
    }

    // The bean must be non-null, because toNativeObject is called on it directly; its result
    // replaces the response's current Ally.
    public void setAllyBean(AllyBean allyBean) {
        SetAlly(allyBean.toNativeObject());
    }

    public void setFormatsBean(FormatsBean formatsBean) {
        SetFormats(formatsBean.toNativeObject());
    }

    public void setMetadataBean(MetadataBean metadataBean) {
        SetMetadata(metadataBean.toNativeObject());
    }
}
