/*
 * Binds Java to a native BBMobileSDK::CourseWork object through JavaCPP, so all of its state lives
 * in native memory rather than in Java fields. Each native Get/Set pair forwards to the C++ member
 * of the same name. JavaCPP converts std::string to String, shared pointers to wrapper objects and
 * std::vector fields to pointers over native element arrays. The lower-case list methods turn
 * those vector pointers into ArrayLists when reading, and build a native array from an ArrayList
 * when writing, so callers never handle element positions themselves.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.config.UiSection;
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
 * Interface for CourseWork
 */
@Platform(include={"shared/model/outline/GradableCourseOutlineObject.h",
        "shared/model/outline/Attachment.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/course/Course.h",
        "shared/model/config/ContentSettingsConfig.h",
        "shared/model/config/UiSection.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCriteria.h",
        "shared/model/profile/Profile.h",
        "shared/model/outline/ScormAdvancedSetting.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/CourseWork.h"},
        link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("CourseWork")
public class CourseWork extends GradableCourseOutlineObject {
    // Allocates a fresh native CourseWork owned by this wrapper; without allocate() the wrapper
    // would point at nothing and every native call would fail.
    public CourseWork() {
        allocate();
    }

    // Allocates a contiguous native array of i CourseWork objects, the form that list setters such
    // as setAttachments build for their own element types before handing them to a vector setter.
    public CourseWork(int i) {
        allocateArray(i);
    }

    // Wraps existing native memory without allocating, copying the address and position of p; used
    // when a native call hands back a CourseWork or an element inside a vector.
    public CourseWork(Pointer p) {
        super(p);
    }

    // Bound by JavaCPP to the C++ default constructor; it stores the new native address in this
    // wrapper.
    private native void allocate();

    // Bound by JavaCPP to an array new of the given size, so the wrapper's capacity equals size.
    private native void allocateArray(int size);

    // @StdString makes JavaCPP copy the std::string into a new Java String on return; the String
    // setters copy the other way, so later edits to a returned String do not reach the native
    // object.
    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String title);

    public native @StdString String GetDescription();

    public native void SetDescription(@StdString String description);

    public native boolean GetHasResponses();

    public native void SetHasResponses(boolean hasResponses);

    public native @StdString String GetViewUrl();

    public native void SetViewUrl(@StdString String viewUrl);

    public native @StdString String GetRwdUrl();

    public native void SetRwdUrl(@StdString String rwdUrl);

    // The VectorAdapter turns the native std::vector into a pointer at its first element, with
    // capacity set to the vector's length; the result is raw and is meant to be read through
    // getAttachments.
    public native @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    Attachment GetAttachments();

    // Converts the native attachment vector into a Java list, and returns an empty list rather
    // than null when the adapter yields no pointer.
    public ArrayList<Attachment> getAttachments() {
        Attachment attachments = GetAttachments();
        ArrayList<Attachment> arr = new ArrayList<Attachment>();
        if (attachments == null) {
            return arr;
        }

        // The adapter stores the element count in capacity, and it is narrowed from long to int
        // for the loop bound; for a vector of 3 attachments this gives 3.
        int size = (int) attachments.capacity();
        for (int i = 0; i< size; ++i) {
            // position(i) moves the shared pointer itself and returns it, so each new wrapper must
            // be built at once to capture that element; with 3 elements the wrappers sit at
            // positions 0, 1 and 2.
            arr.add(new Attachment(attachments.position(i)));
        }

        return arr;
    }

    // Writes a whole list back to native code; a null list throws NullPointerException at size(),
    // and the previous native vector is replaced rather than appended to.
    public void setAttachments(ArrayList<Attachment> attachments) {
        int size = attachments.size();
        // Sizes the native array to the list length before AddList is called on it, so the adapter
        // sees a pointer whose capacity matches the element count.
        Attachment attachment = new Attachment(size);
        attachment.AddList(attachments);
        // Passing through the VectorAdapter copies the array into a new std::vector on the native
        // side.
        SetAttachments(attachment);
    }

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    public native int GetGradeStatus();

    public native void SetGradeStatus(int gradeStatus);

    // @SmartPtr unwraps the native shared pointer into a Submission wrapper; the wrapper shares
    // ownership with the native field instead of copying the object.
    public native @SmartPtr(retType="BBMobileSDK::Submission") Submission GetUnsyncedSubmission();

    // The setter wraps the given Submission's native address in a shared pointer of type
    // BBMobileSDK::Submission before storing it.
    public native @SmartPtr(paramType="BBMobileSDK::Submission") void SetUnsyncedSubmission(Submission unsyncedSubmission);

    public native @StdString String GetInstruction();

    public native void SetInstruction(@StdString String instruction);

    public native boolean GetHasQuestions();

    public native void SetHasQuestions(boolean hasQuestions);

    public native boolean GetIsTestpaperSupported();

    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    public native @StdString String GetTestpaperWebLink();

    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);

    public native @StdString String GetUnsupportedTestpaperSetting();

    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);

    public native boolean GetAllowRubricGrading();

    public native void SetAllowRubricGrading(boolean allowRubricGrading);

    public native int GetGradeStrategy();

    public native void SetGradeStrategy(int gradeStrategy);

    // Dates and time limits cross as raw long values; no conversion happens here, so the units are
    // whatever the native object holds.
    public native long GetDueDate();

    public native void SetDueDate(long dueDate);

    public native boolean GetAllowLateSubmissions();

    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);

    public native int GetFailedReason();

    public native void SetFailedReason(int failedReason);

    public native boolean GetIsAvailable();

    public native void SetIsAvailable(boolean isAvailable);

    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();

    public native @SmartPtr(paramType="BBMobileSDK::Course") void SetCourse(Course course);

    public native int GetCourseOutLineType();

    public native void SetCourseOutLineType(int courseOutLineType);

    public native int GetCourseContentDeleteCriteria();

    public native void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

    public native long GetAvailableStartDate();

    public native void SetAvailableStartDate(long availableStartDate);

    public native long GetAvailableEndDate();

    public native void SetAvailableEndDate(long availableEndDate);

    public native boolean GetIsGroup();

    public native void SetIsGroup(boolean isGroup);

    public native long GetRecentPostDate();

    public native void SetRecentPostDate(long recentPostDate);

    public native int GetMobileGradingType();

    public native void SetMobileGradingType(int mobileGradingType);

    public native @StdString String GetSettingsWebUrl();

    public native void SetSettingsWebUrl(@StdString String settingsWebUrl);

    public native @SmartPtr(retType="BBMobileSDK::ScormAdvancedSetting") ScormAdvancedSetting GetScormAdvancedSetting();

    public native @SmartPtr(paramType="BBMobileSDK::ScormAdvancedSetting") void SetScormAdvancedSetting(ScormAdvancedSetting scormAdvancedSetting);

    public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetAverageGrade();

    public native @SmartPtr(paramType="BBMobileSDK::Grade") void SetAverageGrade(Grade averageGrade);

    public native boolean GetIsDelegate();

    public native void SetIsDelegate(boolean isDelegate);

    public native int GetPostGradeStrategy();

    public native void SetPostGradeStrategy(int postGradeStrategy);

    public native @StdString String GetGradeCriteriasId();

    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    GradeCriteria GetGradeCriterias();

    // Same conversion as getAttachments for grading criteria: the element count comes from the
    // adapter capacity, and the result is an empty list when the native side yields null.
    public ArrayList<GradeCriteria> getGradeCriterias() {
        GradeCriteria gradeCriterias = GetGradeCriterias();
        ArrayList<GradeCriteria> arr = new ArrayList<GradeCriteria>();
        if (gradeCriterias == null) {
            return arr;
        }

        int size = (int) gradeCriterias.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new GradeCriteria(gradeCriterias.position(i)));
        }

        return arr;
    }

    // Replaces the native criteria vector with the list's contents by way of a native array sized
    // to the list; a null argument throws at size().
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        int size = gradeCriterias.size();
        GradeCriteria gradeCriteria = new GradeCriteria(size);
        gradeCriteria.AddList(gradeCriterias);
        SetGradeCriterias(gradeCriteria);
    }

    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    public native boolean GetCanOverrideRubric();

    public native void SetCanOverrideRubric(boolean canOverrideRubric);

    public native boolean GetIsLastSubmitDraft();

    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    public native @StdString String GetLastSubmissionId();

    public native void SetLastSubmissionId(@StdString String lastSubmissionId);

    public native @SmartPtr(retType="BBMobileSDK::Grade") Grade GetGrade();

    public native @SmartPtr(paramType="BBMobileSDK::Grade") void SetGrade(Grade grade);

    public native @SmartPtr(retType="BBMobileSDK::ContentSettingsConfig") ContentSettingsConfig GetContentSettingsConfig();

    public native @SmartPtr(paramType="BBMobileSDK::ContentSettingsConfig") void SetContentSettingsConfig(ContentSettingsConfig contentSettingsConfig);

    public native @SmartPtr(retType="BBMobileSDK::ContentSettingsValues") ContentSettingsValues GetContentSettingsValues();

    public native @SmartPtr(paramType="BBMobileSDK::ContentSettingsValues") void SetContentSettingsValues(ContentSettingsValues contentSettingsValues);

    public native boolean GetIsSettingsSupportedForContent();

    public native void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);

    public native boolean GetIsExempt();

    public native void SetIsExempt(boolean isExempt);

    public native boolean GetHasAnswerableQuestions();

    public native void SetHasAnswerableQuestions(boolean hasAnswerableQuestions);

    public native boolean GetIsGradable();

    public native void SetIsGradable(boolean isGradable);

    public native boolean GetIsForceComplete();

    public native void SetIsForceComplete(boolean isForceComplete);

    public native long GetDraftSavedDate();

    public native void SetDraftSavedDate(long draftSavedDate);

    public native long GetLastSubmitDate();

    public native void SetLastSubmitDate(long lastSubmitDate);

    public native long GetSoftTimeLimit();

    public native void SetSoftTimeLimit(long softTimeLimit);

    public native int GetNextDueDay();

    public native void SetNextDueDay(int nextDueDay);

    public native @StdString String GetColumnId();

    public native void SetColumnId(@StdString String columnId);

    public native int GetLocalObjectState();

    public native void SetLocalObjectState(int localObjectState);

    public native boolean GetIsAnonymous();

    public native void SetIsAnonymous(boolean isAnonymous);

    public native boolean GetHasAdditionalAttempt();

    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    public native @SmartPtr(retType="BBMobileSDK::GradeCategory") GradeCategory GetGradeCategory();

    public native @SmartPtr(paramType="BBMobileSDK::GradeCategory") void SetGradeCategory(GradeCategory gradeCategory);

    public native boolean GetFresh();

    public native void SetFresh(boolean fresh);

    public native boolean GetHasPassword();

    public native void SetHasPassword(boolean hasPassword);

    public native int GetCurrentSubmissionNumber();

    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);

    public native int GetLastOperation();

    public native void SetLastOperation(int lastOperation);

    public native boolean GetIsAutoSubmitOn();

    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    public native long GetTimeLimit();

    public native void SetTimeLimit(long timeLimit);

    public native boolean GetIsTimerOn();

    public native void SetIsTimerOn(boolean isTimerOn);

    public native @SmartPtr(retType="BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussion();

    public native @SmartPtr(paramType="BBMobileSDK::DiscussionThread") void SetDiscussion(DiscussionThread discussion);

    public native @SmartPtr(retType="BBMobileSDK::TestViewCriteria") TestViewCriteria GetTestViewCriteria();

    public native @SmartPtr(paramType="BBMobileSDK::TestViewCriteria") void SetTestViewCriteria(TestViewCriteria testViewCriteria);

    // @StdVector maps the native vector of ints directly to a Java int array copy, so no element
    // wrappers or capacity loop are needed, unlike the object vectors.
    public native @StdVector int[] GetQuestionTypes();

    public native void SetQuestionTypes(@StdVector int[] questionTypes);

    public native int GetGradeSectionType();

    public native void SetGradeSectionType(int gradeSectionType);

    public native int GetCurrentGradedNumber();

    public native void SetCurrentGradedNumber(int currentGradedNumber);

    public native @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary") CourseOutlineGradeSummary GetSummary();

    public native @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary") void SetSummary(CourseOutlineGradeSummary summary);

    public native boolean GetCheckHasQuestions();

    public native void SetCheckHasQuestions(boolean checkHasQuestions);

    public native int GetMaxNumberOfSubmission();

    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);

    public native boolean GetIsGraded();

    public native void SetIsGraded(boolean isGraded);

    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>")
    Profile GetGroupMembers();

    // Builds one Profile wrapper per group member from the adapter pointer; the same
    // null-to-empty-list rule as the other list getters applies.
    public ArrayList<Profile> getGroupMembers() {
        Profile groupMembers = GetGroupMembers();
        ArrayList<Profile> arr = new ArrayList<Profile>();
        if (groupMembers == null) {
            return arr;
        }

        int size = (int) groupMembers.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new Profile(groupMembers.position(i)));
        }

        return arr;
    }

    // Group members are written the same way as attachments: a native Profile array sized to the
    // list is filled by AddList and then replaces the native vector.
    public void setGroupMembers(ArrayList<Profile> groupMembers) {
        int size = groupMembers.size();
        Profile profile = new Profile(size);
        profile.AddList(groupMembers);
        SetGroupMembers(profile);
    }

    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);

    public native int GetVisibleState();

    public native void SetVisibleState(int visibleState);

    public  native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    GradeScale GetGradeScales();

    // Overrides the superclass list accessor, so code holding a GradableCourseOutlineObject reads
    // scales from this class's native CourseWork vector.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        GradeScale gradeScales = GetGradeScales();
        ArrayList<GradeScale> arr = new ArrayList<GradeScale>();
        if (gradeScales == null) {
            return arr;
        }

        int size = (int) gradeScales.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new GradeScale(gradeScales.position(i)));
        }

        return arr;
    }

    // Overriding setter: it writes through SetGradeScales on the CourseWork binding instead of the
    // base class's.
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        int size = gradeScales.size();
        GradeScale gradeScale = new GradeScale(size);
        gradeScale.AddList(gradeScales);
        SetGradeScales(gradeScale);
    }

    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    public native @Adapter("VectorAdapter<BBMobileSDK::Submission>")
    Submission GetSubmissions();

    // Reads the native submissions vector into wrappers. These are separate from
    // GetUnsyncedSubmission, which holds a single Submission behind a shared pointer.
    public ArrayList<Submission> getSubmissions() {
        Submission submissions = GetSubmissions();
        ArrayList<Submission> arr = new ArrayList<Submission>();
        if (submissions == null) {
            return arr;
        }

        int size = (int) submissions.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new Submission(submissions.position(i)));
        }

        return arr;
    }

    // Replaces all native submissions with a native array built from the list; an empty list
    // yields a size-0 array, and a null list throws.
    public void setSubmissions(ArrayList<Submission> submissions) {
        int size = submissions.size();
        Submission submission = new Submission(size);
        submission.AddList(submissions);
        SetSubmissions(submission);
    }

    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    public native @Adapter("VectorAdapter<BBMobileSDK::UiSection>")
    UiSection GetUiSection();

    // Returns one UiSection wrapper per native vector element; the singular name still yields the
    // full list, which is empty when the adapter returns null.
    public ArrayList<UiSection> getUiSection() {
        UiSection uiSection = GetUiSection();
        ArrayList<UiSection> arr = new ArrayList<UiSection>();
        if (uiSection == null) {
            return arr;
        }

        int size = (int) uiSection.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new UiSection(uiSection.position(i)));
        }

        return arr;
    }

    // The native array is named section only locally; like the other list setters it is sized to
    // the list, filled by AddList and passed whole to SetUiSection.
    public void setUiSection(ArrayList<UiSection> uiSection) {
        int size = uiSection.size();
        UiSection section = new UiSection(size);
        section.AddList(uiSection);
        SetUiSection(section);
    }

    public native void SetUiSection(@Adapter("VectorAdapter<BBMobileSDK::UiSection>") UiSection uiSection);

    public native @Adapter("VectorAdapter<BBMobileSDK::Outcome>")
    Outcome GetOutcomes();

    // Last of the vector-backed lists, converted with the same capacity-and-position loop, so a
    // change to the element conversion pattern has to be repeated in each of these methods.
    public ArrayList<Outcome> getOutcomes() {
        Outcome outcomes = GetOutcomes();
        ArrayList<Outcome> arr = new ArrayList<Outcome>();
        if (outcomes == null) {
            return arr;
        }

        int size = (int) outcomes.capacity();
        for (int i = 0; i< size; ++i) {
            arr.add(new Outcome(outcomes.position(i)));
        }

        return arr;
    }

    // Writes outcomes by allocating an Outcome array of the list's size, filling it with AddList
    // and replacing the native vector.
    public void setOutcomes(ArrayList<Outcome> outcomes) {
        int size = outcomes.size();
        Outcome outcome = new Outcome(size);
        outcome.AddList(outcomes);
        SetOutcomes(outcome);
    }

    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);
}
