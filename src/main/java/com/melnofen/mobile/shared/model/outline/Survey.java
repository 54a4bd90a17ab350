/*
 * Binds a Java class to the native BBMobileSDK::Survey object through JavaCPP, so every getter and
 * setter here runs against C++ memory rather than Java fields. A constructor must create or wrap
 * the native object before any accessor is called. Most accessors are plain native calls, with
 * strings converted to std::string and integer arrays to std::vector. The six collection
 * properties come in pairs: a native Get/Set method exchanges a vector-adapted element pointer,
 * and a lowercase get/set wrapper turns that pointer into an ArrayList and back.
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
 * The listed headers are what the generated JNI code includes, and link names the native library
 * it must load. Name and Namespace make the native methods below resolve against
 * BBMobileSDK::Survey.
 */
@Platform(include={"shared/model/outline/Attachment.h","shared/model/outline/TestViewCriteria.h","shared/model/course/Course.h","shared/model/outline/CourseWork.h",
        "shared/model/grade/Grade.h","shared/model/grade/CourseOutlineGradeSummary.h","shared/model/discussion/DiscussionThread.h","shared/model/grade/GradeCriteria.h",
        "shared/model/profile/Profile.h","shared/model/grade/GradeScale.h","shared/model/outline/Submission.h","shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h","shared/model/outline/Survey.h"}, link = "BlackboardMobile")
@Name("Survey")
@Namespace("BBMobileSDK")
public class Survey extends CourseWork {

    // Calls super() first and then allocate(), so the object starts as an empty pointer and only
    // then receives the address of a new native instance.
    public Survey()
    {
        super();
        allocate();
    }

    // Bound to the C++ default constructor, and stores the resulting address in this pointer.
    // Without this call, every native accessor would run against a null address.
    private native void allocate();

    @Override
    public ArrayList<Attachment> getAttachments(){
        Attachment actualObj = GetAttachments();
        ArrayList<Attachment> objs = new ArrayList<Attachment>();
        // When there is no native collection, the method returns an empty list, so callers never
        // receive null.
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            // position(i) moves the shared pointer and returns it. The new wrapper copies the
            // current address and position, so each element keeps its own index even after the
            // loop moves actualObj on.
            Attachment obj = new Attachment(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setAttachments(ArrayList<Attachment> objs){
        // Creates a native container sized to the list and fills it with AddList. A null list
        // throws NullPointerException at objs.size(), while an empty list produces a container of
        // size zero.
        Attachment actualObj = new Attachment(objs.size());
        actualObj.AddList(objs);
        // The native setter takes the container through the same VectorAdapter that GetAttachments
        // uses to return one.
        SetAttachments(actualObj);
    }

    @Override
    public ArrayList<GradeCriteria> getGradeCriterias(){
        GradeCriteria actualObj = GetGradeCriterias();
        ArrayList<GradeCriteria> objs = new ArrayList<GradeCriteria>();
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            GradeCriteria obj = new GradeCriteria(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> objs){
        GradeCriteria actualObj = new GradeCriteria(objs.size());
        actualObj.AddList(objs);
        SetGradeCriterias(actualObj);
    }

    @Override
    public ArrayList<GradeScale> getGradeScales(){
        GradeScale actualObj = GetGradeScales();
        ArrayList<GradeScale> objs = new ArrayList<GradeScale>();
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            GradeScale obj = new GradeScale(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> objs){
        GradeScale actualObj = new GradeScale(objs.size());
        actualObj.AddList(objs);
        SetGradeScales(actualObj);
    }

    @Override
    public ArrayList<Profile> getGroupMembers(){
        Profile actualObj = GetGroupMembers();
        ArrayList<Profile> objs = new ArrayList<Profile>();
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            Profile obj = new Profile(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setGroupMembers(ArrayList<Profile> objs){
        // Replaces the whole native member vector with the contents of the list. Removing one
        // member therefore means passing the full remaining list.
        Profile actualObj = new Profile(objs.size());
        actualObj.AddList(objs);
        SetGroupMembers(actualObj);
    }

    @Override
    public ArrayList<Outcome> getOutcomes(){
        Outcome actualObj = GetOutcomes();
        ArrayList<Outcome> objs = new ArrayList<Outcome>();
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            Outcome obj = new Outcome(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setOutcomes(ArrayList<Outcome> objs){
        Outcome actualObj = new Outcome(objs.size());
        actualObj.AddList(objs);
        SetOutcomes(actualObj);
    }

    @Override
    public ArrayList<Submission> getSubmissions(){
        Submission actualObj = GetSubmissions();
        ArrayList<Submission> objs = new ArrayList<Submission>();
        if (actualObj == null) {
            return objs;
        }
        for (int i = 0; i < actualObj.capacity(); ++i) {
            Submission obj = new Submission(actualObj.position(i));
            objs.add(obj);
        }
        return objs;
    }

    @Override
    public void setSubmissions(ArrayList<Submission> objs){
        // Follows the same size, then AddList, then native set order as the other collection
        // setters.
        Submission actualObj = new Submission(objs.size());
        actualObj.AddList(objs);
        SetSubmissions(actualObj);
    }


    // Wraps an existing native address without calling allocate, so no new BBMobileSDK::Survey is
    // created.
    public Survey(Pointer p)
    {
        super(p);
    }

    // Creates a native array of size Survey objects instead of a single instance. As with the
    // default constructor, super() runs before the native allocation.
    public Survey(int size) {
        super();
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // Each accessor from here on is redeclared as native, so JavaCPP generates a binding that
    // dispatches to BBMobileSDK::Survey rather than to the parent's declaration.
    @Override
    public native int GetVisibleState();

    @Override
    public native void SetVisibleState(int visibleState);

    @Override
    public native int GetNextDueDay();

    @Override
    public native void SetNextDueDay(int nextDueDay);

    // The adapter exposes the native vector as an element pointer whose capacity is the vector
    // length. That is why getSubmissions loops up to capacity().
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Submission>")
    public native Submission GetSubmissions();

    @Override
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>")Submission collection);

    // Date values cross the native boundary as raw long numbers, with no conversion on the Java
    // side.
    @Override
    public native long GetAvailableStartDate();

    @Override
    public native void SetAvailableStartDate(long availableStartDate);

    @Override
    public native long GetAvailableEndDate();

    @Override
    public native void SetAvailableEndDate(long availableEndDate);

    @Override
    public native boolean GetIsAvailable();

    @Override
    public native void SetIsAvailable(boolean isAvailable);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Outcome>")
    public native Outcome GetOutcomes();

    @Override
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>")Outcome collection);

    @Override
    public native int GetGradeStatus();

    @Override
    public native void SetGradeStatus(int gradeStatus);

    @Override
    public native int GetFailedReason();

    @Override
    public native void SetFailedReason(int failedReason);

    @Override
    public native boolean GetHasQuestions();

    @Override
    public native void SetHasQuestions(boolean hasQuestions);

    @Override
    public native long GetLastSubmitDate();

    @Override
    public native void SetLastSubmitDate(long lastSubmitDate);

    // StdString converts the returned std::string into a new Java String.
    @Override
    @StdString
    public native String GetLastSubmissionId();

    // The String is converted to a std::string before the native setter sees it.
    @Override
    public native void SetLastSubmissionId(@StdString String lastSubmissionId);

    @Override
    public native boolean GetIsAutoSubmitOn();

    @Override
    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    @Override
    public native boolean GetIsTimerOn();

    @Override
    public native void SetIsTimerOn(boolean isTimerOn);

    @Override
    public native boolean GetIsForceComplete();

    @Override
    public native void SetIsForceComplete(boolean isForceComplete);

    @Override
    public native int GetLastOperation();

    @Override
    public native void SetLastOperation(int lastOperation);

    @Override
    public native int GetGradeSectionType();

    @Override
    public native void SetGradeSectionType(int gradeSectionType);

    @Override
    public native long GetTimeLimit();

    @Override
    public native void SetTimeLimit(long timeLimit);

    @Override
    public native boolean GetIsTestpaperSupported();

    @Override
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    @Override
    @StdString
    public native String GetUnsupportedTestpaperSetting();

    @Override
    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);

    @Override
    @StdString
    public native String GetTestpaperWebLink();

    @Override
    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);

    @Override
    public native boolean GetCheckHasQuestions();

    @Override
    public native void SetCheckHasQuestions(boolean checkHasQuestions);

    // The SmartPtr annotation names the C++ type DiscussionThread, so the returned object is
    // handled as that type's smart pointer rather than as a plain address.
    @Override
    @SmartPtr(retType="BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetDiscussion();

    @Override
    @SmartPtr(paramType="BBMobileSDK::DiscussionThread")
    public native void SetDiscussion(DiscussionThread discussion);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native boolean GetCanOverrideRubric();

    @Override
    public native void SetCanOverrideRubric(boolean canOverrideRubric);

    @Override
    public native boolean GetAllowRubricGrading();

    @Override
    public native void SetAllowRubricGrading(boolean allowRubricGrading);

    @Override
    public native long GetRecentPostDate();

    @Override
    public native void SetRecentPostDate(long recentPostDate);

    @Override
    public native int GetCurrentSubmissionNumber();

    @Override
    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);

    @Override
    public native int GetMaxNumberOfSubmission();

    @Override
    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);

    @Override
    public native boolean GetHasAdditionalAttempt();

    @Override
    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    @Override
    public native boolean GetIsExempt();

    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    public native boolean GetIsLastSubmitDraft();

    @Override
    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    @Override
    public native long GetDraftSavedDate();

    @Override
    public native void SetDraftSavedDate(long draftSavedDate);

    // The unsynced submission is a single smart-pointer value, separate from the vector that
    // GetSubmissions returns.
    @Override
    @SmartPtr(retType="BBMobileSDK::Submission")
    public native Submission GetUnsyncedSubmission();

    @Override
    @SmartPtr(paramType="BBMobileSDK::Submission")
    public native void SetUnsyncedSubmission(Submission unsyncedSubmission);

    // This is the native half of the getAttachments and setAttachments pair, and it takes no part
    // in building the Java list.
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    @Override
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>")Attachment collection);

    @Override
    public native boolean GetAllowLateSubmissions();

    @Override
    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);

    @Override
    @SmartPtr(retType="BBMobileSDK::GradeCategory")
    public native GradeCategory GetGradeCategory();

    @Override
    @SmartPtr(paramType="BBMobileSDK::GradeCategory")
    public native void SetGradeCategory(GradeCategory gradeCategory);

    @Override
    @SmartPtr(retType="BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @SmartPtr(paramType="BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @Override
    @SmartPtr(retType="BBMobileSDK::Grade")
    public native Grade GetAverageGrade();

    @Override
    @SmartPtr(paramType="BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade averageGrade);

    @Override
    public native int GetMobileGradingType();

    @Override
    public native void SetMobileGradingType(int mobileGradingType);

    @Override
    public native boolean GetIsDelegate();

    @Override
    public native void SetIsDelegate(boolean isDelegate);

    @Override
    public native int GetCurrentGradedNumber();

    @Override
    public native void SetCurrentGradedNumber(int currentGradedNumber);

    @Override
    public native int GetLocalObjectState();

    @Override
    public native void SetLocalObjectState(int localObjectState);

    // The grade criteria id is a separate string, distinct from the criteria vector that
    // GetGradeCriterias returns.
    @Override
    @StdString
    public native String GetGradeCriteriasId();

    @Override
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    @Override
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")GradeCriteria collection);

    @Override
    @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary")
    public native CourseOutlineGradeSummary GetSummary();

    @Override
    @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);

    @Override
    @StdString
    public native String GetColumnId();

    @Override
    public native void SetColumnId(@StdString String columnId);

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetFresh();

    @Override
    public native void SetFresh(boolean fresh);

    // Like the other SmartPtr accessors, it passes the whole TestViewCriteria object by its
    // declared C++ type.
    @Override
    @SmartPtr(retType="BBMobileSDK::TestViewCriteria")
    public native TestViewCriteria GetTestViewCriteria();

    @Override
    @SmartPtr(paramType="BBMobileSDK::TestViewCriteria")
    public native void SetTestViewCriteria(TestViewCriteria testViewCriteria);

    @Override
    public native int GetPostGradeStrategy();

    @Override
    public native void SetPostGradeStrategy(int postGradeStrategy);

    @Override
    public native boolean GetIsGroup();

    @Override
    public native void SetIsGroup(boolean isGroup);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetGroupMembers();

    @Override
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>")Profile collection);

    // StdVector converts the native std::vector of ints into a Java int array, and
    // SetQuestionTypes converts in the other direction.
    @Override
    @StdVector
    public native int[] GetQuestionTypes();

    @Override
    public native void SetQuestionTypes(@StdVector int[] questionTypes);

    @Override
    public native boolean GetHasPassword();

    @Override
    public native void SetHasPassword(boolean hasPassword);

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    @Override
    @SmartPtr(retType="BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType="BBMobileSDK::Course")
    public native void SetCourse(Course course);

    // The outline type is a plain int, and nothing in this class checks its range.
    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    @StdString
    public native String GetDescription();

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    @StdString
    public native String GetInstruction();

    @Override
    public native void SetInstruction(@StdString String instruction);

    // The due date is a raw long, like the other date fields.
    @Override
    public native long GetDueDate();

    @Override
    public native void SetDueDate(long dueDate);

    @Override
    public native boolean GetIsAnonymous();

    @Override
    public native void SetIsAnonymous(boolean isAnonymous);

    // The grade strategy is a plain int, passed to and from the native object unchanged.
    @Override
    public native int GetGradeStrategy();

    @Override
    public native void SetGradeStrategy(int gradeStrategy);
}
