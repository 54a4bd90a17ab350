package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * display setting of entire course grade
 *
 */
@Namespace("BBMobileSDK")
@Name("CourseGradeDisplaySetting")
@Platform(include = {"shared/model/grade/PageGradeDisplaySetting.h", // Order matters
        "shared/model/grade/CourseGradeDisplaySetting.h"},
        link = "BlackboardMobile")
public class CourseGradeDisplaySetting extends Pointer{

    // Allocates a new native setting owned by this pointer.
    public CourseGradeDisplaySetting() {
        allocate();
    }

    // Allocates a native array of size elements.
    public CourseGradeDisplaySetting(int size) {
        allocateArray(size);
    }

    // Wraps an existing native pointer without allocating.
    public CourseGradeDisplaySetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);


    /**
     * Get outline grade display setting
     *
     * @return a pointer of page grade display setting
     */
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetOutline();

    // Each setter passes its object as a native shared pointer, so the native side shares
    // ownership instead of copying the value.
    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetOutline(PageGradeDisplaySetting outline);

    /**
     * Get course grade display setting
     *
     * @return a pointer of page grade display setting
     */
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetCourse();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetCourse(PageGradeDisplaySetting course);

    /**
     * Get rubric grade display setting
     *
     * @return a pointer of page grade display setting
     */
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetRubric();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetRubric(PageGradeDisplaySetting rubric);

    /**
     * Get question grade display setting
     *
     * @return a pointer of page grade display setting
     */
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetQuestion();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetQuestion(PageGradeDisplaySetting question) ;
    /**
     * Get submission grade display setting
     *
     * @return a pointer of page grade display setting
     */
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetSubmission();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetSubmission(PageGradeDisplaySetting submission);
}
