/*
 * Binds a native C++ Test class through JavaCPP, so each Get/Set pair reads or writes a field of
 * the native object this wrapper points to, not Java-side state. Scalars pass straight through,
 * strings are converted to std::string, and object fields travel as smart pointers. List fields
 * travel as native vectors, which Java sees as a Pointer whose capacity is the element count. The
 * lowercase get/set methods sit on top of those vector accessors and convert between that Pointer
 * and an ArrayList. The accessors act on the native object that one of the constructors allocates
 * or wraps.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCategory;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

// Targeting Test (shared\\model\\outline\\Test.h)


@Name("Test") @Namespace("BBMobileSDK") @Platform(include={"shared/model/grade/GradeCriteria.h", "shared/model/outline/Attachment.h", "shared/model/profile/Profile.h", "shared/model/outline/TestViewCriteria.h", "shared/model/outline/Question.h", "shared/model/course/Course.h", "shared/model/grade/GradeScale.h", "shared/model/outline/Submission.h", "shared/model/outline/CourseWork.h", "shared/model/grade/Grade.h", "shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/discussion/DiscussionThread.h", "shared/model/grade/GradeCategory.h", "shared/model/outline/Outcome.h", "shared/model/outline/Test.h"}, link="BlackboardMobile")
public class Test extends CourseWork {
    
    /* native methods */
    private native void allocate();
    // Allocates a native array of size Test objects rather than one object; the size-taking
    // constructor uses it.
    private native void allocateArray(int size);

    // The @SmartPtr return type makes JavaCPP take the Grade from a native smart pointer, so the
    // Java wrapper refers to the object held by that pointer. The matching setter hands its
    // argument over as a smart pointer in the same way.
    @Override public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetAverageGrade();
    @Override @SmartPtr(paramType="BBMobileSDK::Grade") public native void SetAverageGrade(Grade value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::GradeCategory") GradeCategory GetGradeCategory();
    @Override @SmartPtr(paramType="BBMobileSDK::GradeCategory") public native void SetGradeCategory(GradeCategory value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::TestViewCriteria") TestViewCriteria GetTestViewCriteria(); 
    @Override @SmartPtr(paramType="BBMobileSDK::TestViewCriteria") public native void SetTestViewCriteria(TestViewCriteria value);
    
    // The VectorAdapter exposes the native vector as one Submission pointer whose capacity equals
    // the vector's size, and getSubmissions relies on that. Callers usually go through
    // getSubmissions and setSubmissions instead.
    @Override @Adapter("VectorAdapter<BBMobileSDK::Submission>") public native Submission GetSubmissions();
    @Override public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission value);
    
    @Override public native boolean GetAllowRubricGrading(); 
    @Override public native void SetAllowRubricGrading(boolean value);
    
    @Override public native boolean GetCanOverrideRubric();
    @Override public native void SetCanOverrideRubric(boolean value);
    
    @Override public native boolean GetAllowLateSubmissions(); 
    @Override public native void SetAllowLateSubmissions(boolean value);
    
    @Override public native void SetHasAdditionalAttempt(boolean value);
    @Override public native boolean GetHasAdditionalAttempt();
    
    @Override public native boolean GetHasPassword();
    @Override public native void SetHasPassword(boolean value);
    
    // @StdString converts between a Java String and a native std::string in both directions, so
    // the Java side always gets its own String and not a view of native memory.
    @Override public native @StdString String GetUnsupportedTestpaperSetting();
    @Override public native void SetUnsupportedTestpaperSetting(@StdString String value);
    
    @Override public native int GetMaxNumberOfSubmission(); 
    @Override public native void SetMaxNumberOfSubmission(int value);
    
    @Override public native void SetNextDueDay(int value);
    @Override public native int GetNextDueDay();
    
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") public native GradeCriteria GetGradeCriterias();
    @Override public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);
    
    @Override public native void SetGradeCriteriasId(@StdString String value);
    @Override public native @StdString String GetGradeCriteriasId();
    
    @Override public native int GetMobileGradingType(); 
    @Override public native void SetMobileGradingType(int value);
    
    @Override public native boolean GetCheckHasQuestions(); 
    @Override public native void SetCheckHasQuestions(boolean value);
    
    @Override public native boolean GetHasQuestions();
    @Override public native void SetHasQuestions(boolean value);
    
    @Override public native boolean GetIsAutoSubmitOn();
    @Override public native void SetIsAutoSubmitOn(boolean value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::Submission") Submission GetUnsyncedSubmission();
    @Override @SmartPtr(paramType="BBMobileSDK::Submission") public native void SetUnsyncedSubmission(Submission value);
    
    @Override public native boolean GetIsForceComplete();
    @Override public native void SetIsForceComplete(boolean value);
    
    @Override public native boolean GetFresh();
    @Override public native void SetFresh(boolean value);
    
    @Override public native int GetGradeStatus();
    @Override public native void SetGradeStatus(int value);
    
    @Override public native @StdString String GetLastSubmissionId();
    @Override public native void SetLastSubmissionId(@StdString String value);
    
    @Override public native long GetLastSubmitDate();
    @Override public native void SetLastSubmitDate(long value);
    
    @Override public native int GetLastOperation();
    @Override public native void SetLastOperation(int value);
    
    @Override public native long GetDraftSavedDate(); 
    @Override public native void SetDraftSavedDate(long value);
    
    @Override public native long GetRecentPostDate();
    @Override public native void SetRecentPostDate(long value);
    
    @Override public native int GetGradeSectionType();
    @Override public native void SetGradeSectionType(int value);
    
    @Override public native boolean GetIsTimerOn();
    @Override public native void SetIsTimerOn(boolean value);
    
    @Override public native int GetPostGradeStrategy();
    @Override public native void SetPostGradeStrategy(int value);
    
    @Override @Adapter("VectorAdapter<BBMobileSDK::Outcome>") public native Outcome GetOutcomes();
    @Override public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome value);
    
    @Override public native @StdString String GetTestpaperWebLink();
    @Override public native void SetTestpaperWebLink(@StdString String value);
    
    @Override public native boolean GetIsTestpaperSupported();
    @Override public native void SetIsTestpaperSupported(boolean value);
    
    @Override public native boolean GetIsLastSubmitDraft();
    @Override public native void SetIsLastSubmitDraft(boolean value);
    
    // This pair has no @Override, unlike most accessors here, so the question list is declared on
    // Test itself and not on the parent type.
    @Adapter("VectorAdapter<BBMobileSDK::Question>") public native Question GetQuestions();
    public native void SetQuestions(@Adapter("VectorAdapter<BBMobileSDK::Question>") Question value);
    
    // @StdVector maps the native vector of ints to a Java int[] in each direction, so no Pointer
    // loop is needed as it is for the object lists.
    @Override @StdVector public native int[] GetQuestionTypes();
    @Override public native void SetQuestionTypes(@StdVector int[] value);
    
    @Override public native int GetCurrentGradedNumber();
    @Override public native void SetCurrentGradedNumber(int value);
    
    @Override public native int GetCurrentSubmissionNumber();
    @Override public native void SetCurrentSubmissionNumber(int value);
    
    @Override public native int GetFailedReason();
    @Override public native void SetFailedReason(int value);
    
    @Override public native int GetGradeStrategy();
    @Override public native void SetGradeStrategy(int value);
    
    @Override public native @StdString String GetId();
    @Override public native void SetId(@StdString String value);
    
    @Override public native boolean GetIsAvailable();
    @Override public native void SetIsAvailable(boolean value);
    
    @Override public native boolean GetIsExempt();
    @Override public native void SetIsExempt(boolean value);
    
    @Override public native boolean GetIsDelegate();
    @Override public native void SetIsDelegate(boolean value);
    
    @Override public native boolean GetIsAnonymous();
    @Override public native void SetIsAnonymous(boolean value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    @Override @SmartPtr(paramType="BBMobileSDK::Course") public native void SetCourse(Course value);
    
    @Override public native @StdString String GetColumnId();
    @Override public native void SetColumnId(@StdString String value);
    
    @Override public native boolean GetIsGraded();
    @Override public native void SetIsGraded(boolean value);
    
    @Override public native @StdString String GetDescription();
    @Override public native void SetDescription(@StdString String value);
    
    @Override public native @StdString String GetInstruction();
    @Override public native void SetInstruction(@StdString String value);
    
    @Override public native long GetCreatedDate(); 
    @Override public native void SetCreatedDate(long value);
    
    @Override public native long GetAvailableStartDate(); 
    @Override public native void SetAvailableStartDate(long value);
    
    @Override public native long GetAvailableEndDate(); 
    @Override public native void SetAvailableEndDate(long value);
    
    @Override public native long GetDueDate();
    @Override public native void SetDueDate(long value);
    
    @Override public native @StdString String GetTitle(); 
    @Override public native void SetTitle(@StdString String value);
    
    @Override public native boolean GetIsGroup();
    @Override public native void SetIsGroup(boolean value);
    
    @Override @Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetGroupMembers();
    @Override public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
    
    @Override @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    @Override public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetGrade(); 
    @Override @SmartPtr(paramType="BBMobileSDK::Grade") public native void SetGrade(Grade value);
    
    @Override public native @StdString String GetRwdUrl();
    @Override public native void SetRwdUrl(@StdString String value);
    
    @Override public native long GetSoftTimeLimit();
    @Override public native void SetSoftTimeLimit(long value);
    
    @Override public native int GetLocalObjectState();
    @Override public native void SetLocalObjectState(int value);
    
    @Override public native int GetVisibleState();
    @Override public native void SetVisibleState(int value);
    
    @Override public native long GetTimeLimit();
    @Override public native void SetTimeLimit(long value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussion();
    @Override @SmartPtr(paramType="BBMobileSDK::DiscussionThread") public native void SetDiscussion(DiscussionThread value);
    
    @Override public native @StdString String GetViewUrl();
    @Override public native void SetViewUrl(@StdString String value);
    
    @Override public native @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();
    @Override @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary") public native void SetSummary(CourseOutlineGradeSummary value);
    
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    @Override public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);
    
    @Override public native int GetCourseOutLineType();
    @Override public native void SetCourseOutLineType(int value);

    // Allocates one new native Test through the native allocate method.
    public Test() { allocate(); }

    @Override
    public ArrayList<Attachment> getAttachments() {
        // The adapter returns a Pointer whose capacity is the native vector's element count; for
        // example, three attachments give capacity 3.
        Pointer ptr = GetAttachments();
        ArrayList<Attachment> values = new ArrayList<Attachment>();
        // A null Pointer, meaning no native vector, yields an empty list instead of null, so
        // callers can iterate without a null check.
        if (ptr == null) return values;
        // The loop runs from 0 to capacity, so with capacity 3 it builds wrappers at positions 0,
        // 1 and 2. If capacity is 0, it returns an empty list.
        for (int i = 0; i < ptr.capacity(); i++) {
            // position(i) moves the shared pointer to element i, and the Pointer-copying
            // constructor captures that position. Each wrapper therefore keeps its own element
            // even though ptr moves on.
            values.add(new Attachment(ptr.position(i)));
        }
        return values;
    }

    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        // Works like getAttachments: capacity gives the element count, null gives an empty list,
        // and each position gets its own wrapper.
        Pointer ptr = GetGradeCriterias();
        ArrayList<GradeCriteria> values = new ArrayList<GradeCriteria>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new GradeCriteria(ptr.position(i)));
        }
        return values;
    }

    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // Same conversion as getAttachments, applied to the grade-scale vector.
        Pointer ptr = GetGradeScales();
        ArrayList<GradeScale> values = new ArrayList<GradeScale>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new GradeScale(ptr.position(i)));
        }
        return values;
    }

    @Override
    public ArrayList<Profile> getGroupMembers() {
        // Same conversion, yielding Profile wrappers for the group members.
        Pointer ptr = GetGroupMembers();
        ArrayList<Profile> values = new ArrayList<Profile>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new Profile(ptr.position(i)));
        }
        return values;
    }

    @Override
    public ArrayList<Outcome> getOutcomes() {
        // Same conversion, applied to the outcome vector.
        Pointer ptr = GetOutcomes();
        ArrayList<Outcome> values = new ArrayList<Outcome>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new Outcome(ptr.position(i)));
        }
        return values;
    }

    // Same conversion as the other list getters, built on the question vector accessor declared on
    // this class.
    public ArrayList<Question> getQuestions() {
        Pointer ptr = GetQuestions();
        ArrayList<Question> values = new ArrayList<Question>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new Question(ptr.position(i)));
        }
        return values;
    }

    @Override
    public ArrayList<Submission> getSubmissions() {
        // Same conversion, applied to the submission vector.
        Pointer ptr = GetSubmissions();
        ArrayList<Submission> values = new ArrayList<Submission>();
        if (ptr == null) return values;
        for (int i = 0; i < ptr.capacity(); i++) {
            values.add(new Submission(ptr.position(i)));
        }
        return values;
    }

    @Override
    public void setAttachments(ArrayList<Attachment> values) {
        // The size-taking constructor allocates a native array with one slot per list entry; an
        // empty list asks for a zero-length array. A null list throws NullPointerException here,
        // before anything native is touched.
        Attachment ptr = new Attachment(values.size());
        // AddList receives the Java list and is called before the native setter, so the array is
        // passed only after it has been given the values.
        ptr.AddList(values);
        // The VectorAdapter on the setter turns the array Pointer into the native vector the field
        // stores.
        SetAttachments(ptr);
    }

    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> values) {
        // Follows the same sequence as setAttachments: size the native array from the list, fill
        // it through AddList, then pass it to the native setter.
        GradeCriteria ptr = new GradeCriteria(values.size());
        ptr.AddList(values);
        SetGradeCriterias(ptr);
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> values) {
        // Same sequence, for grade scales.
        GradeScale ptr = new GradeScale(values.size());
        ptr.AddList(values);
        SetGradeScales(ptr);
    }

    @Override
    public void setGroupMembers(ArrayList<Profile> values) {
        // Same sequence, building a Profile array for the group members.
        Profile ptr = new Profile(values.size());
        ptr.AddList(values);
        SetGroupMembers(ptr);
    }

    @Override
    public void setOutcomes(ArrayList<Outcome> values) {
        // Same sequence, for outcomes.
        Outcome ptr = new Outcome(values.size());
        ptr.AddList(values);
        SetOutcomes(ptr);
    }

    public void setQuestions(ArrayList<Question> values) {
        // Same sequence, using the question setter declared on this class.
        Question ptr = new Question(values.size());
        ptr.AddList(values);
        SetQuestions(ptr);
    }

    @Override
    public void setSubmissions(ArrayList<Submission> values) {
        // Same sequence, for submissions.
        Submission ptr = new Submission(values.size());
        ptr.AddList(values);
        SetSubmissions(ptr);
    }

    // Wraps an existing native object without allocating. The element loops above use this form,
    // through each element type, to view entries of a native vector.
    public Test (Pointer p) { super(p); }
    // Allocates a native array of size Test objects through allocateArray.
    public Test(int size) { allocateArray(size); }
}
