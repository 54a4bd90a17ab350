/*
 * Binds the native C++ class BBMobileSDK::Assignment to Java through JavaCPP, so the native model
 * can be read and changed from Java as a CourseWork. Most methods are native and move one field
 * across the boundary: strings as std::string, integer lists as std::vector<int>, and related
 * objects such as Grade or Course through smart pointers. Each list-valued field has a pair of
 * methods: a native capitalized one moves the whole vector as one adapted Pointer, and a lowercase
 * Java one converts that Pointer to or from an ArrayList. Field values live in the native object;
 * the Java instance only holds its address.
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

@Name("Assignment")
@Namespace("BBMobileSDK")
@Platform(include= {
		"shared/model/grade/GradeCriteria.h", 
		"shared/model/outline/Attachment.h", 
		"shared/model/profile/Profile.h", 
		"shared/model/outline/TestViewCriteria.h", 
		"shared/model/course/Course.h", 
		"shared/model/grade/GradeScale.h", 
		"shared/model/outline/Submission.h", 
		"shared/model/outline/CourseWork.h", 
		"shared/model/grade/Grade.h", 
		"shared/model/grade/CourseOutlineGradeSummary.h", 
		"shared/model/discussion/DiscussionThread.h", 
		"shared/model/grade/GradeCategory.h", 
		"shared/model/outline/Outcome.h",  
		"shared/model/outline/Assignment.h"}, link="BlackboardMobile")
public class Assignment extends CourseWork{
	// Constructor
	public Assignment() { allocate();} 
	// Allocates a block of size native Assignment objects; one element at a time is reached by
	// changing this pointer's position.
	public Assignment(int size) { allocateArray(size); }
	// JavaCPP generates the bodies. allocate constructs one default C++ object and stores its
	// address in this wrapper, and no native getter or setter has an object to act on until that
	// address is set.
	private native void allocate();
	private native void allocateArray(int size);
	// @StdString copies the native std::string into a new Java String, so a returned value does
	// not follow later changes to the native field.
	@Override public native @StdString String GetId();
	@Override public native boolean GetIsGroup();
	@Override public native int GetGradeSectionType();
	// Object getters return a wrapper around the object held by the native smart pointer whose
	// class is given by retType.
	@SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetConversation();
	@Override @SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetDiscussion();
	@Override @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") public native TestViewCriteria GetTestViewCriteria();
	@Override @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetUnsyncedSubmission();
	@Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetAverageGrade();
	@Override @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") public native CourseOutlineGradeSummary GetSummary();
    // The vector adapter returns the whole native vector as one Attachment pointer whose capacity
    // is its element count; getAttachments below turns that into a list.
    @Override @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();

    // Wraps each element of the native vector in a Java list
    @Override
    public ArrayList<Attachment> getAttachments() {
        // Each call asks the native side again, so the list reflects the vector as it is now; a
        // null adapted pointer gives an empty list instead of null.
        Pointer pointer = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        // Because capacity is the element count, an empty vector skips the loop and still returns
        // an empty list.
        for (int i = 0; i < pointer.capacity(); i++) {
            // position(i) moves the one shared pointer and returns it. The Pointer copy
            // constructor then records that address and position in a new wrapper, so each element
            // keeps index i even though the loop moves pointer again. A vector of 3 gives wrappers
            // at positions 0, 1 and 2 over one base address.
            list.add(new Attachment(pointer.position(i)));
        }
        return list;
    }

    // Grade scales cross as one adapted vector, handled the same way as attachments.
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();

    // Returns a new ArrayList on each call, empty when the native pointer is null or the vector
    // has no elements.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer pointer = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            // Each GradeScale wrapper keeps the position it had when copied, so later position
            // changes on pointer do not move it.
            list.add(new GradeScale(pointer.position(i)));
        }
        return list;
    }

    // Criteria use the same adapter; getGradeCriterias is their list view.
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") public native GradeCriteria GetGradeCriterias();

    // Builds the list in vector order: for 2 criteria, capacity is 2 and the loop wraps positions
    // 0 and 1.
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

    // Outcomes cross the boundary as one adapted vector.
    @Override @Adapter("VectorAdapter<BBMobileSDK::Outcome>") public native Outcome GetOutcomes();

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

    // Submissions come back as one adapted vector, while GetUnsyncedSubmission returns a single
    // Submission through a smart pointer instead.
    @Override @Adapter("VectorAdapter<BBMobileSDK::Submission>") public native Submission GetSubmissions();

    // The returned list follows the native vector's order, with index i holding the element at
    // position i.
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

    // Group members are native Profile objects returned as one adapted vector.
    @Override @Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetGroupMembers();

    // Wraps every member in a Profile; a null or empty vector returns an empty list, so callers
    // can iterate without a null check.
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

	@Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
	@Override public native @StdString String GetTitle();
	@Override public native int GetCourseOutLineType();
	// Date getters hand back the native long unchanged; Java applies no unit or time zone
	// conversion.
	@Override public native long GetCreatedDate();
	@Override public native boolean GetFresh();
	@Override public native int GetLocalObjectState();
	@Override public native boolean GetIsExempt();
	@Override public native int GetMobileGradingType();
	@Override public native int GetNextDueDay();
	@Override public native long GetRecentPostDate();
	@Override @SmartPtr(retType = "BBMobileSDK::Grade")	public native Grade GetGrade();
	@Override public native @StdString String GetViewUrl();
	@Override public native boolean GetHasPassword();
	@Override public native boolean GetIsLastSubmitDraft();    
	@Override public native boolean GetIsAutoSubmitOn();    
	@Override public native long GetSoftTimeLimit();
	@Override public native long GetTimeLimit();
	@Override public native boolean GetIsTestpaperSupported();
	@Override public native boolean GetHasAdditionalAttempt();
	@Override public native boolean GetIsTimerOn();
	// Reason, state and type getters return raw int codes, and this class maps none of them to
	// named values.
	@Override public native int GetFailedReason();
	@Override public native @StdString String GetUnsupportedTestpaperSetting();
	@Override public native @StdString String GetTestpaperWebLink();
	@Override public native @StdString String GetColumnId();
	@Override public native long GetDueDate();
	@Override public native long GetAvailableStartDate();
	@Override public native long GetAvailableEndDate();
	@Override public native int GetMaxNumberOfSubmission();
	@Override public native boolean GetAllowLateSubmissions();
	@Override public native int GetCurrentSubmissionNumber();
	@Override public native int GetCurrentGradedNumber();
	@Override public native @StdString String GetDescription();
	@Override public native @StdString String GetInstruction();
	@Override public native @StdString String GetLastSubmissionId();
	@Override public native long GetLastSubmitDate();
	@Override public native boolean GetIsForceComplete();
	// @StdVector copies the native std::vector<int> into a new int[] on each call, so editing the
	// returned array leaves the native field unchanged.
	@Override public native @StdVector
	int[] GetQuestionTypes();
	@Override public native boolean GetHasQuestions();
	@Override public native boolean GetCheckHasQuestions();
	@Override public native boolean GetAllowRubricGrading();
	@Override public native boolean GetCanOverrideRubric();
	@Override public native boolean GetIsAvailable();
	@Override public native boolean GetIsDelegate();
	@Override public native @StdString String GetRwdUrl();
	@Override public native @StdString String GetGradeCriteriasId();
	@Override public native long GetDraftSavedDate();
	@Override public native int GetPostGradeStrategy();
	@Override public native int GetLastOperation();
	@Override @SmartPtr(retType = "BBMobileSDK::GradeCategory") public native GradeCategory GetGradeCategory();
	@Override public native int GetGradeStrategy();
	@Override public native boolean GetIsAnonymous();
	@Override public native int GetVisibleState();
	@Override public native int GetGradeStatus();
	@Override public native boolean GetIsGraded();
    // Object setters pass the wrapper's native object to the setter as a smart pointer of the
    // paramType class.
    @Override @SmartPtr(paramType = "BBMobileSDK::Grade")	public native void SetGrade(Grade value);
	@Override public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    @Override
    public void setAttachments(ArrayList<Attachment> attachments) {
        // Allocates a native array with one slot per list entry before it is handed to AddList. A
        // null list throws NullPointerException here, before any native call.
        Attachment attachment = new Attachment(attachments.size());
        attachment.AddList(attachments);
        // The native setter runs last, after AddList, so the vector adapter builds the native
        // vector from the array as it stands after AddList.
        SetAttachments(attachment);
    }

	@Override public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    // Follows the same build-then-set order as setAttachments: size the native array, pass the
    // list to AddList, then hand the array to the native setter.
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale scale = new GradeScale(gradeScales.size());
        scale.AddList(gradeScales);
        SetGradeScales(scale);
    }

	@Override public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        // The size comes from gradeCriterias.size(), so 4 criteria allocate a 4-element native
        // array before AddList runs.
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        SetGradeCriterias(criteria);
    }

	@Override public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);

    @Override
    public void setOutcomes(ArrayList<Outcome> outcomes) {
        Outcome outcome = new Outcome(outcomes.size());
        outcome.AddList(outcomes);
        SetOutcomes(outcome);
    }

	@Override public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    @Override
    public void setSubmissions(ArrayList<Submission> submissions) {
        Submission submission = new Submission(submissions.size());
        submission.AddList(submissions);
        SetSubmissions(submission);
    }

	@Override public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile groupMember);

    @Override
    public void setGroupMembers(ArrayList<Profile> groupMembers) {
        // The Profile array is sized to the member list and handed to AddList before the native
        // setter sees it.
        Profile profile = new Profile(groupMembers.size());
        profile.AddList(groupMembers);
        SetGroupMembers(profile);
    }

	@Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);
	// @StdString converts the Java String into a std::string argument for the native setter.
	@Override public native void SetId(@StdString String id);
	@Override public native void SetTitle(@StdString String title);
	@Override public native void SetCourseOutLineType(int courseOutLineType);
	@Override public native void SetCreatedDate(long createdDate);
	@Override public native void SetFresh(boolean fresh);
	@Override public native void SetLocalObjectState(int localObjectState);
	@Override public native void SetIsExempt(boolean isExempt);
	@Override public native void SetMobileGradingType(int mobileGradeingType);
	@Override public native void SetNextDueDay(int nextDueDay);
	@Override public native void SetRecentPostDate(long date);
	@Override public native void SetViewUrl(@StdString String viewUrl);
	@Override public native void SetHasPassword(boolean hasPassword);
	@Override public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);
	@Override public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);
	@Override public native void SetSoftTimeLimit(long softTimeLimit);
	@Override public native void SetTimeLimit(long timeLimit);
	@Override public native void SetIsTestpaperSupported(boolean isTestPaperSupported);
	@Override public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);
	@Override public native void SetIsTimerOn(boolean isTimeOn);
	@Override public native void SetFailedReason(int failReason);
	@Override public native void SetUnsupportedTestpaperSetting(@StdString String unSupportedTestpaperSetting);
	@Override public native void SetTestpaperWebLink(@StdString String testPaperWebLink);
	@Override public native void SetColumnId(@StdString String columnId);
	@Override public native void SetDueDate(long dueDate);
	@Override public native void SetAvailableStartDate(long availableStartDate);
	@Override public native void SetAvailableEndDate(long availableEndDate);
	@Override public native void SetMaxNumberOfSubmission(int maxNum);
	@Override public native void SetAllowLateSubmissions(boolean allowLateSubmissions);
	@Override public native void SetCurrentSubmissionNumber(int currentSubmissionNum);
	@Override public native void SetCurrentGradedNumber(int currentGradedNum);
	@Override public native void SetDescription(@StdString String description);
	@Override public native void SetInstruction(@StdString String instruction);
	@Override public native void SetLastSubmissionId(@StdString String lastSubmissionId);
	@Override public native void SetLastSubmitDate(long lastSubmitDate);
	@Override public native void SetIsForceComplete(boolean isForceComplete);
	// @StdVector copies the int[] elements into a std::vector<int> argument, so changing the Java
	// array afterwards does not affect what was passed.
	@Override public native void SetQuestionTypes( @StdVector
	int[] questionTypes);
	@Override public native void SetHasQuestions(boolean hasQuest);
	@Override public native void SetCheckHasQuestions(boolean checkQuest);
	@Override public native void SetAllowRubricGrading(boolean allowRubricGrading);
	@Override public native void SetCanOverrideRubric(boolean canOverride);
	@Override public native void SetIsAvailable(boolean isAvailable);
	@Override public native void SetIsDelegate(boolean isDel);
	@Override public native void SetRwdUrl(@StdString String rwdUrl);
	@Override public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);
	@Override public native void SetDraftSavedDate(long draftSavedDate);
	@Override public native void SetPostGradeStrategy(int postGradeStrategy);
	@Override public native void SetLastOperation(int lastOperation);
	@Override @SmartPtr(paramType = "BBMobileSDK::GradeCategory") public native void SetGradeCategory(GradeCategory category);
	@Override public native void SetGradeStrategy(int gradeStrategy);
	@Override public native void SetIsAnonymous(boolean anony);
	@Override public native void SetVisibleState(int state);
	@Override public native void SetGradeStatus(int status);
	@Override public native void SetIsGraded(boolean graded);
	@Override @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary") public native void SetSummary(CourseOutlineGradeSummary summary);
	@Override @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") public native void SetTestViewCriteria(TestViewCriteria criteria);
	@Override @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetDiscussion(DiscussionThread discussion);
	@SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetConversation(DiscussionThread conversation);
	@Override @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetUnsyncedSubmission(Submission submission);
	@Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetAverageGrade(Grade averageGrade);
	@Override public native void SetIsGroup(boolean isGroup);
	@Override public native void SetGradeSectionType(int gradeSectionType);
    // Views an existing native Assignment at p's address without allocating; both wrappers then
    // read and write the same native object.
    public Assignment(Pointer p) { super(p); }
}
