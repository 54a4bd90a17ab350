package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Grade summary of given outline
 *
 */
@Namespace("BBMobileSDK")
@Name("CourseOutlineGradeSummary")
@Platform(include = "shared/model/grade/CourseOutlineGradeSummary.h",
        link = "BlackboardMobile")
public class CourseOutlineGradeSummary extends Pointer{
    /**
     * Allocates a new native summary owned by this pointer.
     */
    public CourseOutlineGradeSummary() {
        allocate();
    }

    public CourseOutlineGradeSummary(int size) {
        allocateArray(size);
    }

    /**
     * Wraps an existing native pointer without allocating.
     */
    public CourseOutlineGradeSummary(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Get number of submissions to grade for this outline
     *
     * @return an int representing number of submission to grade
     */
    public native int GetSubmissionToGrade();

    /**
     * Sets the count reported by GetSubmissionToGrade; no range check is made on this side.
     */
    public native void SetSubmissionToGrade(int submission);

    /**
     * Get number of submissions to post for this outline
     *
     * @return an int representing number of submission to post
     */
    public native int GetSubmissionToPost();

    /**
     * Sets the count reported by GetSubmissionToPost; no range check is made on this side.
     */
    public native void SetSubmissionToPost(int submission);
}
