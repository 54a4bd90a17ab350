/*
 * Java-side binding to a native submission-detail response. On top of the base response's status,
 * error and cache fields, it carries the current submission, the graded item and a rubric-grading
 * flag. Native getters and setters cross into the linked library through JavaCPP. The bean methods
 * near the end convert between those native pointers and plain Java beans, returning null when the
 * native side holds nothing. A native object must exist before any other call, either created by
 * allocate() in the no-arg constructor or adopted through the Pointer constructor.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstSubmissionDetailResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Submission.h", "shared/model/SharedBaseResponse.h",
        "shared/model/outline/CourseOutlineObject.h", "inst/model/grade/InstSubmissionDetailResponse.h"},
        link = "BlackboardMobile")
public class InstSubmissionDetailResponse extends SharedBaseResponse {

    public InstSubmissionDetailResponse(){
        allocate();
    }

    // The result comes back through a native smart pointer; when the native side holds none, the
    // Java wrapper can be null or sit at address zero, so callers check both.
    @SmartPtr( retType = "BBMobileSDK::Submission")
    public native Submission GetCurrentSubmission();

    @SmartPtr( retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetGradeItem();

    @SmartPtr( paramType = "BBMobileSDK::Submission")
    public native void SetCurrentSubmission(Submission object);

    @SmartPtr( paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetGradeItem(CourseOutlineObject object);

    public native boolean GetIsRubricGrading();

    public native void SetIsRubricGrading(boolean isRubricGrading);

    // Gives the graded item wrapped with its concrete outline type; getGradeItemBean reads through
    // this rather than through GetGradeItem.
    @SmartPtr( retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    // The base-response accessors below are redeclared as natives so their calls are bound against
    // this class's native type.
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

    public  SubmissionBean getCurrentSubmissionBean(){
        Submission submission = GetCurrentSubmission();
        // Both null and isNull() are tested so that a wrapper at address zero is never handed to
        // SubmissionBean.
        if(submission != null && !submission.isNull()){
            return new SubmissionBean(submission);
        }
        return null;
    }
    //Bean
    public CourseOutlineObjectBean getGradeItemBean() {
        CourseOutlineObjectWrapper wrapper = GetOutlineObjectWrapper();
        if(wrapper == null || wrapper.isNull()) {
            return null;
        }
        // The helper turns the wrapper into a CourseOutlineObject; a null or empty result also
        // maps to null, so callers get a bean only when an item exists.
        CourseOutlineObject object = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
        if(object == null || object.isNull()){
            return null;
        }
        return CourseOutlineObjectBean.newInstance(object);
    }

    // model must be non-null; its toNativeObject() result is stored as the native current
    // submission.
    public  void setCurrentSubmissionBean(SubmissionBean model){
        SetCurrentSubmission(model.toNativeObject());
    }

    public void setGradeItemBean(CourseOutlineObjectBean model){
        SetGradeItem(model.toNativeObject());
    }

    public InstSubmissionDetailResponse(Pointer p) { super(p); }
    public InstSubmissionDetailResponse(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);
}
