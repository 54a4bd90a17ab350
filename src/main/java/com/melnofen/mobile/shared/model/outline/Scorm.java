/*
 * Binds a native C++ class to Java through JavaCPP, so that each native method here reads or
 * writes one field of the C++ object. Scalars cross as Java primitives, strings as std::string,
 * single nested objects through smart pointers, and collections through a vector adapter that
 * returns a typed Pointer. The ArrayList getters and setters are built on those vector accessors.
 * Getters wrap each native element in a new Java list. Setters build a native array sized to the
 * list, fill it, and pass it down in one native call.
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

/**
 * The annotations make the generated JNI code refer to BBMobileSDK::Scorm and link the named
 * library. The include list also covers the header of every nested type the accessors below return
 * or accept, since the generated code names those C++ types directly.
 */
@Name("Scorm")
@Namespace("BBMobileSDK")
@Platform(include={
	"shared/model/grade/GradeCriteria.h",
	"shared/model/outline/Attachment.h",
	"shared/model/profile/Profile.h",
	"shared/model/outline/TestViewCriteria.h",
	"shared/model/outline/ScormAdvancedSetting.h",
	"shared/model/course/Course.h",
	"shared/model/grade/GradeScale.h",
	"shared/model/outline/Submission.h",
	"shared/model/outline/CourseWork.h",
	"shared/model/grade/Grade.h",
	"shared/model/grade/CourseOutlineGradeSummary.h",
	"shared/model/discussion/DiscussionThread.h",
	"shared/model/grade/GradeCategory.h",
	"shared/model/outline/Outcome.h",
	"shared/model/outline/Scorm.h"
}, link = "BlackboardMobile")
public class Scorm extends CourseWork {
	// JavaCPP convention: the generated code constructs one native object and binds its address to
	// this Pointer.
	private native void allocate();
	
	// Same convention, but allocates a native array of size elements instead of a single object.
	private native void allocateArray(int size); 
	

// Array form, matching the size-taking constructors that the list setters call on the element
// types.
public Scorm(int size) {
    allocateArray(size);
}

// Allocates a fresh single native object, so the accessors below have an address to work on.
public Scorm() { allocate(); }

// Allocates nothing; the new instance views the native memory that p already points to.
public Scorm(Pointer p) { super(p); }

// Wraps each element of the native vector into a Java list; empty when the native side returns null.
@Override
public ArrayList<Attachment> getAttachments() {
    // The adapter-backed getter may yield null, which the next check turns into an empty list
    // rather than a failure.
    Pointer pointer = GetAttachments();
    ArrayList<Attachment> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    // The loop bound is the capacity the native getter reports, so the list length equals that
    // capacity. position(i) moves this same local pointer and returns it, so each element is built
    // from the pointer at index i. For example, a capacity of 3 yields elements taken at positions
    // 0, 1 and 2.
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new Attachment(pointer.position(i)));
    }
    return list;
}

// Same null-to-empty handling and per-index wrapping as getAttachments; only the element type and
// the native getter differ.
@Override
public ArrayList<GradeCriteria> getGradeCriterias() {
    Pointer pointer = GetGradeCriterias();
    ArrayList<GradeCriteria> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new GradeCriteria(pointer.position(i)));
    }
    return list;
}

// Same pattern again, over the grade-scale vector; each call builds a new list, so changing it has
// no native effect until it is passed to setGradeScales.
@Override
public ArrayList<GradeScale> getGradeScales() {
    Pointer pointer = GetGradeScales();
    ArrayList<GradeScale> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new GradeScale(pointer.position(i)));
    }
    return list;
}

// Group members come back as Profile elements; an empty result and a null native vector both give
// an empty list here.
@Override
public ArrayList<Profile> getGroupMembers() {
    Pointer pointer = GetGroupMembers();
    ArrayList<Profile> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new Profile(pointer.position(i)));
    }
    return list;
}

// Outcomes follow the same wrap-each-index loop bounded by capacity.
@Override
public ArrayList<Outcome> getOutcomes() {
    Pointer pointer = GetOutcomes();
    ArrayList<Outcome> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new Outcome(pointer.position(i)));
    }
    return list;
}

// Submissions use the vector accessor, not the single GetUnsyncedSubmission field further down.
@Override
public ArrayList<Submission> getSubmissions() {
    Pointer pointer = GetSubmissions();
    ArrayList<Submission> list = new ArrayList<>();
    if (pointer == null) {
        return list;
    }
    for (int i = 0; i < pointer.capacity(); i++) {
        list.add(new Submission(pointer.position(i)));
    }
    return list;
}

// Copies the Java list into a native array and hands it to the native setter.
@Override
public void setAttachments(ArrayList<Attachment> list) {
    // A null list fails here with a NullPointerException before any native call. The native array
    // is sized exactly to the list, so a list of 4 attachments gives 4 slots for AddList to fill.
    Attachment attachment = new Attachment(list.size());
    attachment.AddList(list);
    // Passes the filled array through the vector adapter declared on SetAttachments; the Java list
    // itself is never handed to native code.
    SetAttachments(attachment);
}

// Mirrors setAttachments: allocate to list size, fill with AddList, then one native set call.
@Override
public void setGradeCriterias(ArrayList<GradeCriteria> list) {
    GradeCriteria criteria = new GradeCriteria(list.size());
    criteria.AddList(list);
    SetGradeCriterias(criteria);
}

// Same three steps for grade scales; the native call happens only after the array is filled.
@Override
public void setGradeScales(ArrayList<GradeScale> list) {
    GradeScale scale = new GradeScale(list.size());
    scale.AddList(list);
    SetGradeScales(scale);
}

// Group members are written as a Profile array built from the list.
@Override
public void setGroupMembers(ArrayList<Profile> list) {
    Profile profile = new Profile(list.size());
    profile.AddList(list);
    SetGroupMembers(profile);
}

// Same allocate, fill and set order for outcomes.
@Override
public void setOutcomes(ArrayList<Outcome> list) {
    Outcome outcome = new Outcome(list.size());
    outcome.AddList(list);
    SetOutcomes(outcome);
}

// Same for submissions; a null list throws at list.size() before anything reaches native code.
@Override
public void setSubmissions(ArrayList<Submission> list) {
    Submission submission = new Submission(list.size());
    submission.AddList(list);
    SetSubmissions(submission);
}

     
// The raw accessors start here. Ints, longs and booleans pass to and from the C++ field as Java
// primitives.
public native int GetAttemptCount();
public native void SetAttemptCount(int attemptCount);
// @StdVector maps the native std::vector of ints to a Java int array; SetQuestionTypes, further
// down, is the matching write path.
public native @StdVector int[] GetQuestionTypes();
public native boolean GetIsAutoSubmitOn();
public native void SetIsAutoSubmitOn(boolean autoSubmitOn);
public native int GetMaxNumberOfSubmission();
public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);
// @StdString converts between the C++ std::string and a Java String in both directions.
public native @StdString String GetRwdUrl();
public native void SetRwdUrl(@StdString String rwdUrl);
public native @StdString String GetLearningStandard();
public native void SetLearningStandard(@StdString String learningStandard);
public native long GetSoftTimeLimit();
public native void SetSoftTimeLimit(long softTimeLimit);
public native long GetRecentPostDate();
public native void SetRecentPostDate(long recentPostDate);
// @SmartPtr passes and returns the nested object through a smart pointer of the named C++ type,
// rather than as a plain value.
public native @SmartPtr(retType="BBMobileSDK::ScormAdvancedSetting") ScormAdvancedSetting GetScormAdvancedSetting();
public native void SetScormAdvancedSetting(@SmartPtr(paramType="BBMobileSDK::ScormAdvancedSetting") ScormAdvancedSetting advancedSetting);
public native @StdString String GetGradebookScoreTiming();
public native void SetGradebookScoreTiming(@StdString String gradebookScoreTiming);
public native void SetQuestionTypes(@StdVector int[] questionTypes);
// Returns the whole native vector as one Attachment-typed Pointer whose capacity gives the element
// count; getAttachments, which differs only in the case of its first letter, turns this into a
// list.
public native @Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment  GetAttachments();
public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachment);
public native @StdString String GetId();
public native void SetId(@StdString String id);
public native @StdString String GetUnsupportedTestpaperSetting();
public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);
public native boolean GetAllowLateSubmissions();
public native void SetAllowLateSubmissions(boolean allowLateSubmissions);
public native boolean GetAllowRubricGrading();
public native void SetAllowRubricGrading(boolean allowRubricGrading);
public native int GetNextDueDay();
public native void SetNextDueDay(int nextDueDay);
public native boolean GetHasPassword();
public native void SetHasPassword(boolean hasPassword);
public native int GetLastOperation();
public native void SetLastOperation(int lastOperation);
public native boolean GetIsExempt();
public native void SetIsExempt(boolean isExempt);
public native boolean GetIsForceComplete();
public native void SetIsForceComplete(boolean isForceComplete);
// Raw vector accessors for grade criteria, used by getGradeCriterias and setGradeCriterias.
public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria  GetGradeCriterias();
public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriteria);
public native boolean GetFresh();
public native void SetFresh(boolean fresh);
public native boolean GetHasQuestions();
public native void SetHasQuestions(boolean hasQuestions);
// Group members travel through the vector adapter as Profile elements.
public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile  GetGroupMembers();
public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);
// A single nested object, held through a smart pointer, not a vector.
public native @SmartPtr(retType="BBMobileSDK::TestViewCriteria") TestViewCriteria GetTestViewCriteria();
public native void SetTestViewCriteria(@SmartPtr(paramType="BBMobileSDK::TestViewCriteria") TestViewCriteria testViewCriteria);
public native int GetGradeSectionType();
public native void SetGradeSectionType(int gradeSectionType);
public native boolean GetIsAnonymous();
public native void SetIsAnonymous(boolean isAnonymous);
// Raw vector pair behind getGradeScales and setGradeScales.
public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale  GetGradeScales();
public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScale);
// Both GetAverageGrade and GetGrade, further down, return a Grade through a smart pointer, but
// they read separate fields.
public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetAverageGrade();
public native void SetAverageGrade(@SmartPtr(paramType="BBMobileSDK::Grade") Grade averageGrade);
public native boolean GetCanOverrideRubric();
public native void SetCanOverrideRubric(boolean canOverrideRubric);
public native @StdString String GetColumnId();
public native void SetColumnId(@StdString String columnId);
public native boolean GetCheckHasQuestions();
public native void SetCheckHasQuestions(boolean checkHasQuestions);
public native @StdString String GetViewUrl();
public native void SetViewUrl(@StdString String viewUrl);
public native int GetPostGradeStrategy();
public native void SetPostGradeStrategy(int postGradeStrategy);
public native boolean GetIsAvailable();
public native void SetIsAvailable(boolean isAvailable);
// This holds one Submission through a smart pointer, apart from the Submission vector read by
// GetSubmissions.
public native @SmartPtr(retType="BBMobileSDK::Submission") Submission GetUnsyncedSubmission();
public native void SetUnsyncedSubmission(@SmartPtr(paramType="BBMobileSDK::Submission") Submission unsyncedSubmission);
public native @StdString String GetLastSubmissionId();
public native void SetLastSubmissionId(@StdString String lastSubmissionId);
public native int GetCurrentGradedNumber();
public native void SetCurrentGradedNumber(int currentGradedNumber);
public native boolean GetIsGroup();
public native void SetIsGroup(boolean isGroup);
public native int GetGradeStatus();
public native void SetGradeStatus(int gradeStatus);
// The discussion thread is another smart-pointer field of the native object.
public native @SmartPtr(retType="BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussion();
public native void SetDiscussion(@SmartPtr(paramType="BBMobileSDK::DiscussionThread") DiscussionThread discussion);
public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetGrade();
public native void SetGrade(@SmartPtr(paramType="BBMobileSDK::Grade") Grade grade);
public native long GetAvailableStartDate();
public native void SetAvailableStartDate(long availableStartDate);
public native long GetAvailableEndDate();
public native void SetAvailableEndDate(long availableEndDate);
public native int GetCurrentSubmissionNumber();
public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);
public native boolean GetIsGraded();
public native void SetIsGraded(boolean isGraded);
// The grade category crosses as a smart pointer in both directions.
public native @SmartPtr(retType="BBMobileSDK::GradeCategory") GradeCategory GetGradeCategory();
public native void SetGradeCategory(@SmartPtr(paramType="BBMobileSDK::GradeCategory") GradeCategory gradeCategory);
public native int GetFailedReason();
public native void SetFailedReason(int failedReason);
public native long GetLastSubmitDate();
public native void SetLastSubmitDate(long lastSubmitDate);
public native @StdString String GetTestpaperWebLink();
public native void SetTestpaperWebLink(@StdString String testpaperWebLink);
public native boolean GetHasAdditionalAttempt();
public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);
public native int GetGradeStrategy();
public native void SetGradeStrategy(int gradeStrategy);
public native boolean GetIsTimerOn();
public native void SetIsTimerOn(boolean isTimerOn);
public native @StdString String GetDescription();
public native void SetDescription(@StdString String description);
public native boolean GetIsTestpaperSupported();
public native void SetIsTestpaperSupported(boolean isTestpaperSupported);
public native @StdString String GetInstruction();
public native void SetInstruction(@StdString String instruction);
public native long GetCreatedDate();
public native void SetCreatedDate(long createdDate);
public native long GetTimeLimit();
public native void SetTimeLimit(long timeLimit);
public native boolean GetIsDelegate();
public native void SetIsDelegate(boolean isDelegate);
public native int GetLocalObjectState();
public native void SetLocalObjectState(int localObjectState);
public native boolean GetIsGradable();
public native void SetIsGradable(boolean isGradable);
public native boolean GetIsLastSubmitDraft();
public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);
// The course is held through a smart pointer like the other nested objects.
public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
public native void SetCourse(@SmartPtr(paramType="BBMobileSDK::Course") Course course);
public native long GetDraftSavedDate();
public native void SetDraftSavedDate(long draftSavedDate);
// Raw vector pair behind getOutcomes and setOutcomes.
public native @Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome  GetOutcomes();
public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcome);
// The summary is a CourseOutlineGradeSummary held through a smart pointer.
public native @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();
public native void SetSummary(@SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary summary);
// Raw vector pair behind getSubmissions and setSubmissions.
public native @Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission  GetSubmissions();
public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submission);
public native int GetCourseOutLineType();
public native void SetCourseOutLineType(int courseOutLineType);
public native long GetDueDate();
public native void SetDueDate(long dueDate);
public native @StdString String GetGradeCriteriasId();
public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);
public native int GetMobileGradingType();
public native void SetMobileGradingType(int mobileGradingType);
public native @StdString String GetTitle();
public native void SetTitle(@StdString String title);
// The last field pair; like every int field here, the value passes unchanged between Java and the
// native object.
public native int GetVisibleState();
public native void SetVisibleState(int visibleState);

}
