/*
 * JavaCPP binding to a native response that holds the shared status, error and cache fields plus
 * one course-outline grade summary. The native methods forward straight to the C++ class.
 * getGradeSummaryBean and setGradeSummaryBean convert between the native summary and its bean
 * form, so callers can work with Java objects.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstAssessmentGradeSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstAssessmentGradeSummaryResponse.h"}, link = "BlackboardMobile")
public  class InstAssessmentGradeSummaryResponse extends SharedBaseResponse {

    // Allocates a fresh native instance for this wrapper to point to.
    public InstAssessmentGradeSummaryResponse()
    {
        allocate();
    }

    public CourseOutlineGradeSummaryBean getGradeSummaryBean()
    {
        CourseOutlineGradeSummary nativeGradeSummary = GetGradeSummary();
        // A null reference and a wrapper around a null native address both mean no summary is set,
        // and both map to a null bean.
        if (nativeGradeSummary == null || nativeGradeSummary.isNull())
            return null;
        else
            return new CourseOutlineGradeSummaryBean(nativeGradeSummary);
    }

    public void setGradeSummaryBean(CourseOutlineGradeSummaryBean gradesummary)
    {
        // The argument must be non-null: toNativeObject is called on it unconditionally, so a null
        // bean throws NullPointerException before anything is set.
        CourseOutlineGradeSummary nativeGradeSummary = gradesummary.toNativeObject();
        SetGradeSummary(nativeGradeSummary);
    }
    // Wraps native memory that already exists instead of allocating.
    public  InstAssessmentGradeSummaryResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    // Allocates a native array of size instances rather than a single one.
    public  InstAssessmentGradeSummaryResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // These overrides bind the shared response accessors to this class's native methods.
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

    // Per the SmartPtr annotation, the summary crosses the boundary as a smart pointer of the
    // native summary type.
    public native @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary")
    CourseOutlineGradeSummary GetGradeSummary();
    


    
    public native @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary")
    void SetGradeSummary(CourseOutlineGradeSummary GradeSummaryParam );
    
    
}
