/*
 * Maps native grading details for one submission or user: grade and submission ids, score,
 * feedback, notes, the group, split-grade and exempt flags, and a nested user grading info object.
 * Numbers, flags and strings go through plain native accessors, while the nested object is passed
 * by smart pointer in both directions.
 */
package com.melnofen.mobile.models.inst.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstGradingInfo")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGradingInfo.h",
        link="BlackboardMobile")
public class InstGradingInfo extends Pointer {

    public InstGradingInfo() { allocate(); }

    private native void allocate();

    /**
     * Wraps an existing native pointer without allocating a new object.
     */
    public InstGradingInfo(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size grading-info objects instead of a single one.
     */
    public InstGradingInfo(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Grade id
    @StdString
    public native String GetGradeId();
    public native void SetGradeId(@StdString final String value);

    /// Score
    public native double GetScore();
    public native void SetScore(final double value);

    /// Feedback
    @StdString
    public native String GetFeedback();
    public native void SetFeedback(@StdString final String value);

    /// User grading info
    @SmartPtr(retType = "BBMobileSDK::InstUserGradingInfo")
    public native InstUserGradingInfo GetUserGradingInfo();
    /**
     * SmartPtr makes the native setter receive the value as the named smart-pointer type, matching
     * how GetUserGradingInfo returns it.
     */
    @SmartPtr(paramType = "BBMobileSDK::InstUserGradingInfo")
    public native void SetUserGradingInfo(InstUserGradingInfo value);

    /// Notes
    @StdString
    public native String GetNotes();
    public native void SetNotes(@StdString final String value);

    /// isGroup
    public native boolean GetIsGroup();
    public native void SetIsGroup(final boolean value);

    /// submission Id
    @StdString
    public native String GetSubmissionId();
    public native void SetSubmissionId(@StdString final String value);

    /// isSplitGrade
    public native boolean GetIsSplitGrade();
    public native void SetIsSplitGrade(final boolean value);

    /// isExempt
    public native boolean GetIsExempt();
    public native void SetIsExempt(final boolean value);

}
