/*
 * Wraps the native SubmissionResponse, which has three Submission slots held by shared_ptr: the
 * main submission, a local one, and a draft for a new attempt. It also redeclares error fields
 * from the base response. Bean methods convert each slot to and from SubmissionBean through the
 * bean's constructor and toNativeObject.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SubmissionResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/SubmissionResponse.h", link = "BlackboardMobile")
public class SubmissionResponse extends SharedBaseResponse {

    private native void allocate();

    public SubmissionResponse() { allocate(); }

    /**
     * Wraps an existing native response without allocating.
     */
    public SubmissionResponse(Pointer p) { super(p); }

    /**
     * Each Submission getter returns a new Java wrapper around the shared_ptr's target.
     */
    @SmartPtr(retType="BBMobileSDK::Submission")
    public native Submission GetLocalSubmission();

    @SmartPtr(paramType="BBMobileSDK::Submission")
    public native void SetLocalSubmission(Submission submission);

    @SmartPtr(retType="BBMobileSDK::Submission")
    public native Submission GetDraftSubmissionInNewAttempt();

    @SmartPtr(paramType="BBMobileSDK::Submission")
    public native void SetDraftSubmissionInNewAttempt(Submission submission);

    @SmartPtr(retType="BBMobileSDK::Submission")
    public native Submission GetSubmission();

    @SmartPtr(paramType="BBMobileSDK::Submission")
    public native void SetSubmission(Submission submission);

    /**
     * Redeclared as native so the error accessors call through this class's native type.
     */
    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);



    /**
     * There is no null check here, unlike getAttachmentBean, so whatever GetSubmission returns,
     * null included, goes straight to the SubmissionBean constructor.
     */
    public SubmissionBean getSubmissionBean() {
        return new SubmissionBean(GetSubmission());
    }

    /**
     * A null bean throws NullPointerException before any native call.
     */
    public void setSubmissionBean(SubmissionBean bean) {
        SetSubmission(bean.toNativeObject());
    }

    public SubmissionBean getLocalSubmissionBean() {
        return new SubmissionBean(GetLocalSubmission());
    }

    /**
     * Named in the capitalised style of the native setters even though it takes a bean; a null
     * bean throws the same way.
     */
    public void SetLocalSubmissionBean(SubmissionBean bean) {
        SetLocalSubmission(bean.toNativeObject());
    }

    /**
     * Like getSubmissionBean, it passes the native result to SubmissionBean unchecked.
     */
    public SubmissionBean getDraftSubmissionInNewAttemptBean() {
        return new SubmissionBean(GetDraftSubmissionInNewAttempt());
    }

    public void SetDraftSubmissionInNewAttemptBean(SubmissionBean bean) {
        SetDraftSubmissionInNewAttempt(bean.toNativeObject());
    }
}
