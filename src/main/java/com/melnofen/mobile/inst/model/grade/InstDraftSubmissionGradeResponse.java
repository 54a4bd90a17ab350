/*
 * JavaCPP binding to a native response that holds the shared status, error and cache fields plus
 * one submission. The native methods forward to the C++ class, while getSubmissionBean and
 * setSubmissionBean convert between the native submission and its bean.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstDraftSubmissionGradeResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Submission.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstDraftSubmissionGradeResponse.h"}, link = "BlackboardMobile")
public  class InstDraftSubmissionGradeResponse extends SharedBaseResponse {

    // Allocates a new native instance for this wrapper.
    public InstDraftSubmissionGradeResponse()
    {
        allocate();
    }

    public SubmissionBean getSubmissionBean()
    {
        Submission nativeSubmission = GetSubmission();
        // A null reference and a null native address both mean no submission, giving a null bean.
        if (nativeSubmission == null || nativeSubmission.isNull())
            return null;
        else
            return new SubmissionBean(nativeSubmission);
    }

    public void setSubmissionBean(SubmissionBean submission)
    {
        // A null bean throws NullPointerException here, before the native setter runs.
        Submission nativeSubmission = submission.toNativeObject();
        SetSubmission(nativeSubmission);
    }
    // Wraps existing native memory without allocating.
    public  InstDraftSubmissionGradeResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    // Allocates a native array holding size responses.
    public  InstDraftSubmissionGradeResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // These overrides bind the shared response accessors to this class's own native methods.
    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int CodeParam );

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int ErrorCodeParam );

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String ErrorMessageParam );

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean IsUseErrorMessageFromServerParam );

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int OriginalHttpStatusCodeParam );

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean IsCacheValidParam );

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long CacheUpdateTimeParam );

    // Per the SmartPtr annotation, the submission crosses the boundary as a smart pointer of the
    // native type.
    public native @SmartPtr(retType="BBMobileSDK::Submission")
    Submission GetSubmission();
    


    
    public native @SmartPtr(paramType="BBMobileSDK::Submission")
    void SetSubmission(Submission SubmissionParam );
    
    
}
