/*
 * Wraps the native SubmissionAttachmentResponse, which carries one Attachment beside the status,
 * error and cache fields of the shared base response. Base accessors are redeclared as native here
 * so JavaCPP binds them to this class's native type. A bean pair converts the attachment to and
 * from AttachmentBean.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SubmissionAttachmentResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h", "shared/model/SharedBaseResponse.h", "shared/model/outline/SubmissionAttachmentResponse.h"}, link = "BlackboardMobile")
public class SubmissionAttachmentResponse extends SharedBaseResponse {

    private native void allocate();

    public SubmissionAttachmentResponse() { allocate(); }

    private native void allocateArray(int size);

    public SubmissionAttachmentResponse(int size) { allocateArray(size); }

    // Wraps an existing native response without allocating.
    public SubmissionAttachmentResponse(Pointer p) { super(p); }

    // The native side holds the attachment by shared_ptr; each call returns a new Java wrapper.
    @SmartPtr(retType="BBMobileSDK::Attachment")
    public native Attachment GetAttachment();

    @SmartPtr(paramType="BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);

    // Each override turns a base accessor into a native call on this class, so the field is read
    // through the SubmissionAttachmentResponse native object.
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

    // Returns null both when no wrapper comes back and when the shared_ptr is empty, which
    // isNull() detects. A bean is built only for a present attachment. Each GetAttachment call is
    // a separate native call that returns a new wrapper.
    public AttachmentBean getAttachmentBean() {

        if (GetAttachment() == null || GetAttachment().isNull())
            return null;
        else
            return new AttachmentBean(GetAttachment());
    }

    public void setAttachmentBean(AttachmentBean attachmentBean) {
        // A null bean throws NullPointerException here before any native call is made.
        SetAttachment(attachmentBean.toNativeObject());
    }
}
