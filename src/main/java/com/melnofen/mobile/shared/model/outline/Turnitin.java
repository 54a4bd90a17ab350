/*
 * Binds a native coursework object to Java through JavaCPP, so each native method here forwards
 * straight to the member of the same name on the mapped C++ class. Ints, booleans and long
 * timestamps cross as plain JNI values, strings go through std::string conversion, and related
 * objects such as the grade, course, summary or discussion cross as smart pointers. List-valued
 * fields have two layers. A native Get/Set pair trades a whole std::vector as one array pointer
 * whose capacity is the element count, and a lower-case get/set pair turns that array into an
 * ArrayList and back.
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

@Namespace("BBMobileSDK") @Name("Turnitin")
@Platform(include={"shared/model/outline/Attachment.h", "shared/model/outline/TestViewCriteria.h", "shared/model/course/Course.h", "shared/model/outline/CourseWork.h", "shared/model/grade/Grade.h", "shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/discussion/DiscussionThread.h", "shared/model/grade/GradeCriteria.h", "shared/model/profile/Profile.h", "shared/model/grade/GradeScale.h", "shared/model/outline/Submission.h", "shared/model/grade/GradeCategory.h", "shared/model/outline/Outcome.h", "shared/model/outline/Turnitin.h"}, link = "BlackboardMobile")
public class Turnitin extends CourseWork {
    // Allocates a new native object behind this wrapper.
    public Turnitin() { allocate(); }
    // Allocates a native array of size objects. The list setters use this form on the element
    // classes to build a buffer before handing it to a vector setter.
    public Turnitin(int size) { allocateArray(size); }
    // Wraps memory that already exists without allocating, taking p's address and position. The
    // list getters use this to get a view of one vector element.
    public Turnitin(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // Each overriding native is declared again here so JavaCPP generates a JNI binding against
    // this C++ class. The VectorAdapter turns the native std::vector into an Attachment array
    // pointer sized to the vector, and getAttachments is the ArrayList view of this call.
    @Override
    public @Adapter(value = "VectorAdapter<BBMobileSDK::Attachment>") native
    Attachment GetAttachments();

    // Takes an array pointer and, through the adapter, gives the native side a vector made from
    // that array; setAttachments builds such a pointer from a Java list.
    @Override
    public native
    void SetAttachments(@Adapter(value = "VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    // Summary objects cross as smart pointers of the C++ type named in paramType or retType, not
    // as raw pointers.
    @Override
    public @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary") native
    void SetSummary(CourseOutlineGradeSummary summary);

    @Override
    public @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary") native
    CourseOutlineGradeSummary GetSummary();

    @Override
    public @SmartPtr(retType="BBMobileSDK::Grade") native
    Grade GetAverageGrade();

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Grade") native
    void SetAverageGrade(Grade averageGrade);

    @Override
    public native
    void SetAvailableEndDate(long availableEndDate);

    @Override
    public native
    long GetAvailableEndDate();

    @Override
    public native
    long GetAvailableStartDate();

    @Override
    public native
    void SetAvailableStartDate(long availableStartDate);

    // Builds a Java list from the native vector. For a vector of 3 attachments, the loop runs i =
    // 0, 1, 2 and adds three wrappers that point at elements 0, 1 and 2.
    @Override
    public ArrayList<Attachment> getAttachments(){
        Pointer p = GetAttachments();

        ArrayList<Attachment> attachments = new ArrayList<Attachment>();

        // A null from the native getter gives an empty list instead of an exception; an empty
        // vector, with capacity 0, also ends with an empty list.
        if(p == null) return attachments;

        // p.position(i) moves p itself to element i and returns p. The new wrapper copies that
        // position, so each element keeps its own view while p moves on.
        for (int i=0; i<p.capacity(); i++) {
            Attachment val= new Attachment(p.position(i));
            attachments.add(val);
        }
        return attachments;
    }

    // Mirrors getAttachments in the other direction: it allocates a native Attachment array as
    // long as the list, hands the list to AddList to fill it, then passes the array to the native
    // setter.
    @Override
    public void setAttachments(ArrayList<Attachment> attachments){
        // A null list throws NullPointerException here, at size(), before any native call is made.
        Attachment as = new Attachment(attachments.size());
        as.AddList(attachments);
        // This must come after AddList; otherwise the vector would be built from the freshly
        // allocated elements that are not yet filled.
        SetAttachments(as);
    }

    // @StdString converts between a Java String and std::string on each call, in both directions.
    @Override
    public @StdString native String GetRwdUrl();
    @Override
    public native void SetRwdUrl(@StdString String rwdUrl);

    @Override
    public native
    boolean GetCanOverrideRubric();

    @Override
    public native
    void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    @Override
    public native
    boolean GetAllowLateSubmissions();

    @Override
    public native
    void SetAllowLateSubmissions(boolean allowLateSubmissions);

    @Override
    public native
    void SetMobileGradingType(int mobileGradingType);

    // Same shape as getAttachments, over the Outcome array returned by GetOutcomes further down.
    // Null or empty gives an empty list, and n elements give n wrappers in vector order.
    @Override
    public ArrayList<Outcome> getOutcomes() {
        Pointer p = GetOutcomes();

        ArrayList<Outcome> outcomes = new ArrayList<Outcome>();

        if (p == null) return outcomes;

        for (int i = 0; i < p.capacity(); i++) {
            Outcome val = new Outcome(p.position(i));
            outcomes.add(val);
        }
        return outcomes;
    }

    @Override
    public @SmartPtr(retType="BBMobileSDK::GradeCategory") native
    GradeCategory GetGradeCategory();

    @Override
    public native
    void SetGradeCriterias(@Adapter(value = "VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Override
    public native
    int GetMobileGradingType();

    // Sizes a native Outcome array to the list, fills it with AddList, and only then passes it to
    // SetOutcomes.
    @Override
    public void setOutcomes(ArrayList<Outcome> outcomes) {
        Outcome os = new Outcome(outcomes.size());
        os.AddList(outcomes);
        SetOutcomes(os);
    }

    // Wraps each element of the GradeCriteria array from GetGradeCriterias. A null pointer from
    // native gives an empty list.
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias() {
        Pointer p = GetGradeCriterias();

        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();

        if (p == null) return gradeCriterias;

        for (int i = 0; i < p.capacity(); i++) {
            GradeCriteria val = new GradeCriteria(p.position(i));
            gradeCriterias.add(val);
        }
        return gradeCriterias;
    }

    // Same build-fill-pass order as setOutcomes. The array length equals the list size, so a list
    // of 2 criteria becomes a 2-element native vector.
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria gc = new GradeCriteria(gradeCriterias.size());
        gc.AddList(gradeCriterias);
        SetGradeCriterias(gc);
    }

    // Converts the GradeScale array from GetGradeScales into a list, one wrapper per element up to
    // the pointer's capacity.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer p = GetGradeScales();

        ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();

        if (p == null) return gradeScales;

        for (int i = 0; i < p.capacity(); i++) {
            GradeScale val = new GradeScale(p.position(i));
            gradeScales.add(val);
        }
        return gradeScales;
    }

    // Allocates, fills and passes a GradeScale array; a null list fails at size() before native
    // code runs.
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale gs = new GradeScale(gradeScales.size());
        gs.AddList(gradeScales);
        SetGradeScales(gs);
    }

    // Group members come back as a Profile array; each position becomes its own Profile wrapper in
    // the returned list.
    @Override
    public ArrayList<Profile> getGroupMembers() {
        Pointer p = GetGroupMembers();

        ArrayList<Profile> groupMembers = new ArrayList<Profile>();

        if (p == null) return groupMembers;

        for (int i = 0; i < p.capacity(); i++) {
            Profile val = new Profile(p.position(i));
            groupMembers.add(val);
        }
        return groupMembers;
    }

    // Builds the native Profile array for SetGroupMembers from the list, in list order.
    @Override
    public void setGroupMembers(ArrayList<Profile> groupMembers) {
        Profile ps = new Profile(groupMembers.size());
        ps.AddList(groupMembers);
        SetGroupMembers(ps);
    }

    // Lists the submissions from the native vector; a null return gives an empty list, never null.
    @Override
    public ArrayList<Submission> getSubmissions() {
        Pointer p = GetSubmissions();

        ArrayList<Submission> submissions = new ArrayList<Submission>();

        if (p == null) return submissions;

        for (int i = 0; i < p.capacity(); i++) {
            Submission val = new Submission(p.position(i));
            submissions.add(val);
        }
        return submissions;
    }

    // Sizes, fills and hands over a native Submission array in the same order as the other list
    // setters.
    @Override
    public void setSubmissions(ArrayList<Submission> submissions) {
        Submission ss = new Submission(submissions.size());
        ss.AddList(submissions);
        SetSubmissions(ss);
    }

    @Override
    public native
    void SetGradeStrategy(int gradeStrategy);

    @Override
    public native
    void SetGradeSectionType(int gradeSectionType);

    @Override
    public native
    void SetNextDueDay(int nextDueDay);

    @Override
    public native
    long GetCreatedDate();

    @Override
    public @SmartPtr(paramType="BBMobileSDK::GradeCategory") native
    void SetGradeCategory(GradeCategory gradeCategory);

    // Raw Outcome array behind getOutcomes; its capacity is the number of outcomes.
    @Override
    public native
    @Adapter(value = "VectorAdapter<BBMobileSDK::Outcome>") Outcome GetOutcomes();

    @Override
    public native
    void SetOutcomes(@Adapter(value = "VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);

    @Override
    public native
    void SetId(@StdString String id);

    @Override
    public native
    void SetMaxNumberOfSubmission(int maxNumberOfSubmission);

    @Override
    public native
    void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    @Override
    public native
    void SetIsExempt(boolean isExempt);

    @Override
    public native
    void SetIsGroup(boolean isGroup);

    @Override
    public @SmartPtr(retType="BBMobileSDK::Grade") native
    Grade GetGrade();

    @Override
    public native
    void SetCurrentGradedNumber(int currentGradedNumber);

    @Override
    public native
    int GetCurrentGradedNumber();

    @Override
    public native
    boolean GetIsTimerOn();

    @Override
    public native
    long GetDueDate();

    @Override
    public native
    boolean GetHasPassword();

    @Override
    public native
    void SetLastSubmitDate(long lastSubmitDate);

    @Override
    public native
    int GetPostGradeStrategy();

    @Override
    public native
    long GetSoftTimeLimit();

    @Override
    public native
    void SetInstruction(@StdString String instruction);

    @Override
    public native
    int GetGradeStrategy();

    @Override
    public native
    void SetHasQuestions(boolean hasQuestions);

    @Override
    public native
    void SetPostGradeStrategy(int postGradeStrategy);

    // Takes the raw Submission array that setSubmissions builds.
    @Override
    public native
    void SetSubmissions(@Adapter(value = "VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    @Override
    public @StdString native String GetColumnId();
    @Override
    public native void SetColumnId(@StdString String columnId);

    @Override
    public native
    int GetLastOperation();

    @Override
    public native
    boolean GetIsExempt();

    @Override
    public native
    boolean GetIsAvailable();

    @Override
    public native
    void SetCreatedDate(long createdDate);

    @Override
    public native
    void SetLastSubmissionId(@StdString String lastSubmissionId);

    @Override
    public native
    void SetIsTimerOn(boolean isTimerOn);

    @Override
    public native
    long GetLastSubmitDate();

    @Override
    public native
    long GetTimeLimit();

    @Override
    public native
    void SetDueDate(long dueDate);

    @Override
    public native
    void SetIsAnonymous(boolean isAnonymous);

    @Override
    public native
    void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    @Override
    public native
    void SetSoftTimeLimit(long softTimeLimit);

    // The test view criteria cross as one smart-pointer object, not as a vector.
    @Override
    public @SmartPtr(retType="BBMobileSDK::TestViewCriteria") native
    TestViewCriteria GetTestViewCriteria();

    @Override
    public native
    boolean GetCheckHasQuestions();

    @Override
    public native
    int GetCurrentSubmissionNumber();

    @Override
    public native
    void SetCheckHasQuestions(boolean checkHasQuestions);

    @Override
    public native
    boolean GetHasQuestions();

    @Override
    public native
    void SetVisibleState(int visibleState);

    @Override
    public native
    void SetGradeScales(@Adapter(value = "VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override
    public native
    boolean GetIsAutoSubmitOn();

    @Override
    public native
    boolean GetIsLastSubmitDraft();

    // @StdVector copies the native int vector into a new Java int array. Changing that array does
    // not change the native object; SetQuestionTypes is the way back.
    @Override
    public @StdVector native
    int[] GetQuestionTypes();

    @Override
    public native
    void SetCurrentSubmissionNumber(int currentSubmissionNumber);

    @Override
    public native
    void SetDraftSavedDate(long draftSavedDate);

    @Override
    public native
    void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    @Override
    public native
    int GetMaxNumberOfSubmission();

    @Override
    public native
    int GetVisibleState();

    // Copies the Java int array into a native int vector on the C++ object.
    @Override
    public native
    void SetQuestionTypes(@StdVector int[] questionTypes);

    @Override
    public native
    void SetIsGraded(boolean isGraded);

    @Override
    public native
    boolean GetHasAdditionalAttempt();

    @Override
    public native
    boolean GetIsDelegate();

    @Override
    public native
    void SetRecentPostDate(long recentPostDate);

    @Override
    public native
    int GetFailedReason();

    @Override
    public native
    void SetFailedReason(int failedReason);

    @Override
    public native
    boolean GetIsGraded();

    @Override
    public native
    void SetLastOperation(int lastOperation);

    @Override
    public @SmartPtr(retType="BBMobileSDK::DiscussionThread") native
    DiscussionThread GetDiscussion();

    @Override
    public native
    void SetFresh(boolean fresh);

    @Override
    public native
    void SetTitle(@StdString String title);

    // Raw Submission array behind getSubmissions.
    @Override
    public @Adapter(value = "VectorAdapter<BBMobileSDK::Submission>") native
    Submission GetSubmissions();

    @Override
    public native
    void SetTimeLimit(long timeLimit);

    @Override
    public native
    boolean GetIsTestpaperSupported();

    @Override
    public native
    void SetIsTestpaperSupported(boolean isTestpaperSupported);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Course") native
    void SetCourse(Course course);

    @Override
    public native
    int GetGradeStatus();

    @Override
    public native
    void SetTestpaperWebLink(@StdString String testpaperWebLink);

    @Override
    public native
    boolean GetIsForceComplete();

    @Override
    public native
    void SetCanOverrideRubric(boolean canOverrideRubric);

    @Override
    public native
    void SetGradeStatus(int gradeStatus);

    @Override
    public native
    void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native
    void SetLocalObjectState(int localObjectState);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Grade") native
    void SetGrade(Grade grade);

    @Override
    public native
    boolean GetIsGroup();

    // The unsynced submission is a single smart-pointer object, separate from the submission list
    // above.
    @Override
    public @SmartPtr(retType="BBMobileSDK::Submission") native
    Submission GetUnsyncedSubmission();

    @Override
    public @SmartPtr(paramType="BBMobileSDK::Submission") native
    void SetUnsyncedSubmission(Submission unsyncedSubmission);

    @Override
    public @SmartPtr(paramType="BBMobileSDK::DiscussionThread") native
    void SetDiscussion(DiscussionThread discussion);

    @Override
    public native
    long GetDraftSavedDate();

    @Override
    public native
    void SetIsForceComplete(boolean isForceComplete);

    @Override
    public native
    void SetDescription(@StdString String description);

    @Override
    public native
    int GetCourseOutLineType();

    @Override
    public @SmartPtr(retType="BBMobileSDK::Course") native
    Course GetCourse();

    @Override
    public native
    boolean GetAllowRubricGrading();

    @Override
    public native
    void SetAllowRubricGrading(boolean allowRubricGrading);

    @Override
    public native
    void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);

    @Override
    public native
    void SetIsDelegate(boolean isDelegate);

    @Override
    public native
    @Adapter(value = "VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();

    @Override
    public native
    @StdString String GetInstruction();

    // SetConversation and GetConversation carry no @Override, so the compiler does not check them
    // against the parent class. They still bind to the C++ members of the same name.
    public @SmartPtr(paramType="BBMobileSDK::DiscussionThread") native
    void SetConversation(DiscussionThread conversation);

    public @SmartPtr(retType="BBMobileSDK::DiscussionThread") native
    DiscussionThread GetConversation();

    @Override
    public native
    void SetIsAvailable(boolean isAvailable);

    @Override
    public native
    @StdString String GetTestpaperWebLink();

    @Override
    public native
    int GetNextDueDay();

    @Override
    public native
    boolean GetIsAnonymous();

    @Override
    public native
    int GetLocalObjectState();

    @Override
    public native
    @StdString String GetGradeCriteriasId();

    @Override
    public native
    @StdString String GetViewUrl();

    @Override
    public native
    int GetGradeSectionType();

    @Override
    public native
    void SetHasPassword(boolean hasPassword);

    @Override
    public native
    void SetViewUrl(@StdString String viewUrl);

    @Override
    public native
    boolean GetFresh();

    @Override
    public @Adapter(value = "VectorAdapter<BBMobileSDK::GradeCriteria>") native
    GradeCriteria GetGradeCriterias();

    @Override
    public native
    @StdString String GetUnsupportedTestpaperSetting();

    @Override
    public native
    long GetRecentPostDate();

    @Override
    public @SmartPtr(paramType="BBMobileSDK::TestViewCriteria") native
    void SetTestViewCriteria(TestViewCriteria testViewCriteria);

    @Override
    public native
    @StdString String GetId();

    @Override
    public native
    @StdString String GetLastSubmissionId();

    @Override
    public native
    void SetGroupMembers(@Adapter(value = "VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);

    @Override
    public native
    @StdString String GetDescription();

    @Override
    public native
    @StdString String GetTitle();

    // Raw Profile array behind getGroupMembers; its capacity is the member count.
    @Override
    public @Adapter(value = "VectorAdapter<BBMobileSDK::Profile>") native
    Profile GetGroupMembers();
}
