/*
 * Wraps a native submission attempt through JavaCPP. Its identity, group, attempt and submission
 * counters, status codes, date and flags are direct native accessors, and shared-pointer accessors
 * link it to a question, a course work and a grade. The users attached to an attempt are held
 * natively as a vector, which getUsers and setUsers convert to and from a Java list of profile
 * wrappers. The int constructor allocates a native array, which the detail response uses to pass
 * several attempts at once.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.grade.InstGrade;
import com.melnofen.mobile.models.inst.outline.InstAssignmentQuestion;
import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.profile.InstUserProfile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

// =========================
// --- Submission Models ---
// =========================

/**
 * This is the model of submission for institution role, which contains the basic properties of an assignment
 * submission.
 */
@Platform(include = "deviceapis/models/inst/summary/InstAttempt.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstAttempt")
public class InstAttempt extends Pointer {

    public InstAttempt() { super(); allocate(); }
    public InstAttempt(int i) { super(); allocateArray(i); }
    /**
     * Wraps an existing native address without allocating. This is how elements split out of a
     * native vector become individual attempts.
     */
    public InstAttempt(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int i);

    public native @StdString String GetId();
    public native void SetId(@StdString String value);
    public native @StdString String GetLocalAttemptId();
    public native void SetLocalAttemptId(@StdString String value);
    public native @StdString String GetGroupId();
    public native void SetGroupId(@StdString String value);
    public native @StdString String GetGroupName();
    public native void SetGroupName(@StdString String value);
    public native int GetCurrentAttemptNumber();
    public native void SetCurrentAttemptNumber(int value);
    public native int GetTotalAttemptNumber();
    public native void SetTotalAttemptNumber(int value);
    public native int GetCurrentSubmissionIndex();
    public native void SetCurrentSubmissionIndex(int value);
    public native int GetTotalSubmissionCount();
    public native void SetTotalSubmissionCount(int value);
    /**
     * Status, type and grade status values are plain ints passed through unchanged; their meaning
     * is defined on the native side.
     */
    public native int GetSubmissionStatus();
    public native void SetSubmissionStatus(int value);
    public native int GetSubmissionType();
    public native void SetSubmissionType(int value);
    public native int GetGradeStatus();
    public native void SetGradeStatus(int value);
    public native long GetSubmitDate();
    public native void SetSubmitDate(long value);
    public native double GetDayLate();
    public native void SetDayLate(double value);
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean value);
    public native boolean GetIsLastAttemptOfAssignment();
    public native void SetIsLastAttemptOfAssignment(boolean value);
    public native boolean GetIsFirstAttemptOfAssignment();
    public native void SetIsFirstAttemptOfAssignment(boolean value);
    /**
     * The vector adapter maps the native vector of profiles to one pointer that spans all
     * elements, with capacity equal to the element count.
     */
    public native @Adapter(value = "VectorAdapter<BBMobileSDK::InstUserProfile>") InstUserProfile GetUsers();
    public native void SetUsers(@Adapter(value = "VectorAdapter<BBMobileSDK::InstUserProfile>") InstUserProfile value);
    public @SmartPtr (paramType = "BBMobileSDK::InstAssignmentQuestion")
    native void SetAssignmentQuestion(InstAssignmentQuestion value);
    public @SmartPtr (retType = "BBMobileSDK::InstAssignmentQuestion")
    native InstAssignmentQuestion GetAssignmentQuestion();
    public @SmartPtr (paramType = "BBMobileSDK::InstCourseWork")
    native void SetCourseWork(InstCourseWork value);
    public @SmartPtr (retType = "BBMobileSDK::InstCourseWork")
    native InstCourseWork GetCourseWork();
    public @SmartPtr (paramType = "BBMobileSDK::InstGrade")
    native void SetGrade(InstGrade value);
    public @SmartPtr (retType = "BBMobileSDK::InstGrade")
    native InstGrade GetGrade();

    /**
     * Moves the adapted pointer to each index and wraps it there. Two users give wrappers at
     * positions 0 and 1. A null pointer yields an empty list instead of null.
     */
    public ArrayList<InstUserProfile> getUsers()
    {
        InstUserProfile ret = GetUsers();
        ArrayList<InstUserProfile> items = new ArrayList<InstUserProfile>();
        if(ret == null) {
            return items;
        }
        for(int i = 0; i < ret.capacity(); i++) {
            items.add(new InstUserProfile(ret.position(i)));
        }
        return items;
    }

    /**
     * The list must be non-null because its size sizes the native array. AddList fills that array
     * before it is passed to the native setter.
     */
    public void setUsers(ArrayList<InstUserProfile> users)
    {
        InstUserProfile items = new InstUserProfile(users.size());
        items.AddList(users);
        SetUsers(items);
    }
}
