/*
 * Java binding to a native response that holds one submission attachment on top of the base
 * response's status, error and cache fields. GetAttachment and SetAttachment cross into the native
 * library through JavaCPP. getAttachmentBean and setAttachmentBean translate between that native
 * Attachment and an AttachmentBean. The native object is created by allocate() in the no-arg
 * constructor, or adopted through the Pointer constructor.
 */
package com.melnofen.mobile.inst.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstSubmissionAttachmentResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h",
        "shared/model/SharedBaseResponse.h",
        "inst/model/outline/InstSubmissionAttachmentResponse.h"},
        link = "BlackboardMobile")
public class InstSubmissionAttachmentResponse extends SharedBaseResponse {

    public InstSubmissionAttachmentResponse(){
        allocate();
    }

    @SmartPtr( retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();

    @SmartPtr( paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);

    // Redeclared as natives so these base accessors bind to this class's native type.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    //Bean
    public AttachmentBean getAttachmentBean() {
        // The attachment arrives through a smart pointer; a null wrapper and one at address zero
        // both mean no attachment and yield null.
        Attachment attachment = GetAttachment();
        if(attachment != null && !attachment.isNull()){
            return new AttachmentBean(attachment);
        }
        return null;
    }

    // bean must be non-null; it is converted with toNativeObject and stored as the native
    // attachment.
    public  void setAttachmentBean(AttachmentBean bean){
        SetAttachment(bean.toNativeObject());
    }

    public InstSubmissionAttachmentResponse(Pointer p) { super(p); }
    // Allocates a native array of size responses, following the JavaCPP array-allocation
    // convention.
    public InstSubmissionAttachmentResponse(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);


}
