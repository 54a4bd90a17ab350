/*
 * Wraps a native BBMobileSDK::Submission through JavaCPP so Java code can read and write its
 * fields. Each native accessor crosses JNI to the C++ object this Pointer addresses. Scalar and
 * string fields map directly. Single nested objects travel as shared_ptr. List fields pass through
 * a VectorAdapter as one native array. For each list field, a lowercase get/set pair converts
 * between that array and an ArrayList: the getter walks the array by position and wraps each
 * element, and the setter builds an array sized to the list, hands the list to AddList, then calls
 * the native setter.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Submission")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h", "shared/model/outline/SubmissionBlock.h", "shared/model/outline/TestViewCriteria.h",
        "shared/model/outline/CourseWork.h", "shared/model/grade/Grade.h", "shared/model/grade/GradeCriteria.h", "shared/model/profile/Profile.h",
        "shared/model/outline/Question.h", "shared/model/discussion/Comment.h", "shared/model/outline/Submission.h"}, link = "BlackboardMobile")
public class Submission extends Pointer {

    // Constructs a new native Submission and binds this wrapper's address to it; the no-argument
    // constructor depends on it.
    private native void allocate();

    public Submission() { allocate(); }

    // Allocates a native array of size Submission objects, which position() and capacity() can
    // then index.
    private native void allocateArray(int size);

    public Submission(int size) { allocateArray(size); }

    // Wraps memory that already holds a Submission without allocating; returned objects and array
    // elements get their Java wrappers this way.
    public Submission(Pointer p) { super(p); }

    // JavaCPP converts @StdString values between std::string and Java String on both the get and
    // the set side.
    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    // The native getter returns a shared_ptr, and JavaCPP wraps its target in a new CourseWork
    // object on each call, so two calls give distinct wrappers over one native object.
    @SmartPtr(retType="BBMobileSDK::CourseWork")
    public native CourseWork GetCourseWork();

    // The wrapper is passed across as a shared_ptr of BBMobileSDK::CourseWork rather than a raw
    // pointer.
    @SmartPtr(paramType="BBMobileSDK::CourseWork")
    public native void SetCourseWork(CourseWork courseWork);

    public native @StdString String GetGradeId();

    public native void SetGradeId(@StdString String gradeId);

    public native int GetGradeStatus();

    public native void SetGradeStatus(int gradeStatus);

    public native long GetModifyDate();

    public native void SetModifyDate(long modifyDate);

    public native @StdString String GetPassword();

    public native void SetPassword(@StdString String password);

    public native @StdString String GetRwdUrl();

    public native void SetRwdUrl(@StdString String rwdUrl);

    public native long GetStartDate();

    public native void SetStartDate(long startDate);

    public native int GetSubmissionNumber();

    public native void SetSubmissionNumber(int submissionNumber);

    public native int GetSubmissionStatus();

    public native void SetSubmissionStatus(int submissionStatus);

    public native int GetSubmissionType();

    public native void SetSubmissionType(int submissionType);

    public native long GetSubmitDate();

    public native void SetSubmitDate(long submitDate);

    public native long GetTimeLeft();

    public native void SetTimeLeft(long timeLeft);

    public native @StdString String GetViewUrl();

    public native void SetViewUrl(@StdString String viewUrl);

    public native boolean GetIsIgnored();

    public native void SetIsIgnored(boolean bIgnored);

    public native boolean GetIsContinueAttempt();

    public native void SetIsContinueAttempt(boolean bContinueAttempt);

    @SmartPtr(retType="BBMobileSDK::TestViewCriteria")
    public native TestViewCriteria GetTestViewCriteria();

    @SmartPtr(paramType="BBMobileSDK::TestViewCriteria")
    public native void SetTestViewCriteria(TestViewCriteria testViewCriteria);

    // Returns the whole users vector as one Profile pointer to a native array built by
    // VectorAdapter; getUsers turns it into a list.
    @Adapter("VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetUsers();

    // A null native result gives an empty list rather than null, so callers can iterate without
    // checking.
    public ArrayList<Profile> getUsers() {
        Pointer pointer = GetUsers();
        ArrayList<Profile> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        // position(i) moves the shared pointer and returns it, and the Profile constructor copies
        // that position, so each wrapper addresses element i; with capacity 3 the list gets
        // wrappers at positions 0, 1 and 2.
        for (int i = 0; i< pointer.capacity();i++) {
            Profile profile = new Profile(pointer.position(i));
            list.add(profile);
        }
        return list;
    }

    // VectorAdapter reads the Profile argument as a native array and converts it into the
    // std::vector the native setter takes.
    public native void SetUsers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile users);

    // A null list throws NullPointerException at size() before any native call; an empty list
    // sends a zero-sized array.
    public void setUsers(ArrayList<Profile> users) {
        // Builds a Profile sized to the list through its int constructor, then gives the Java list
        // to AddList before the native call.
        Profile profiles = new Profile(users.size());
        profiles.AddList(users);
        SetUsers(profiles);
    }

    @Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>")
    public native SubmissionBlock GetSubmissionBlocks();

    // Same walk as getUsers over the block vector; a null adapter result yields an empty list.
    public ArrayList<SubmissionBlock> getSubmissionBlocks() {
        Pointer pointer = GetSubmissionBlocks();
        ArrayList<SubmissionBlock> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i< pointer.capacity();i++) {
            SubmissionBlock submissionBlock = new SubmissionBlock(pointer.position(i));
            list.add(submissionBlock);
        }
        return list;
    }

    public native void SetSubmissionBlocks(@Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>") SubmissionBlock blocks);

    // Mirrors setUsers: a null list throws at size(), and the sized SubmissionBlock array goes to
    // the native setter through VectorAdapter.
    public void setSubmissionBlocks(ArrayList<SubmissionBlock> blocks) {
        SubmissionBlock submissionBlocks = new SubmissionBlock(blocks.size());
        submissionBlocks.AddList(blocks);
        SetSubmissionBlocks(submissionBlocks);
    }

    public native boolean GetHasAdditionalSubmissionBlocks();

    public native void SetHasAdditionalSubmissionBlocks(boolean bval);

    public native boolean GetMixSubmissionBlocks();

    public native void SetMixSubmissionBlocks(boolean bval);

    // Attachments come back as one Attachment pointer over the native vector; getAttachments
    // splits it into per-element wrappers.
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    public ArrayList<Attachment> getAttachments() {
        Pointer pointer = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        // Each Attachment copies the current position, so moving the shared pointer on the next
        // pass does not change earlier wrappers.
        for (int i = 0; i< pointer.capacity();i++) {
            Attachment attachment = new Attachment(pointer.position(i));
            list.add(attachment);
        }
        return list;
    }

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment attachmentList = new Attachment(attachments.size());
        attachmentList.AddList(attachments);
        SetAttachments(attachmentList);
    }

    // Questions follow the same vector-adapter pattern as users and attachments.
    @Adapter("VectorAdapter<BBMobileSDK::Question>")
    public native Question GetQuestions();

    public ArrayList<Question> getQuestions() {
        Pointer pointer = GetQuestions();
        ArrayList<Question> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i< pointer.capacity();i++) {
            Question question = new Question(pointer.position(i));
            list.add(question);
        }
        return list;
    }

    public native void SetQuestions(@Adapter("VectorAdapter<BBMobileSDK::Question>") Question questions);

    public void setQuestions(ArrayList<Question> questions) {
        Question questionList = new Question(questions.size());
        questionList.AddList(questions);
        SetQuestions(questionList);
    }

    // Rubric evaluations are held natively as a vector of GradeCriteria.
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetRubricEvaluations();

    public ArrayList<GradeCriteria> getRubricEvaluations() {
        Pointer pointer = GetRubricEvaluations();
        ArrayList<GradeCriteria> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i< pointer.capacity();i++) {
            GradeCriteria gradeCriteria = new GradeCriteria(pointer.position(i));
            list.add(gradeCriteria);
        }
        return list;
    }

    public native void SetRubricEvaluations(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriteria);

    // A null list throws at size(); otherwise the sized GradeCriteria array replaces the native
    // rubric evaluations.
    public void setRubricEvaluations(ArrayList<GradeCriteria> rubricEvaluations) {
        GradeCriteria gradeCriteria = new GradeCriteria(rubricEvaluations.size());
        gradeCriteria.AddList(rubricEvaluations);
        SetRubricEvaluations(gradeCriteria);
    }


    // The vector of comments, separate from the single comment reached through GetComment.
    @Adapter("VectorAdapter<BBMobileSDK::Comment>")
    public native Comment GetComments();

    // An empty list comes back when the adapter returns null.
    public ArrayList<Comment> getComments() {
        Pointer pointer = GetComments();
        ArrayList<Comment> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i< pointer.capacity();i++) {
            Comment comment = new Comment(pointer.position(i));
            list.add(comment);
        }
        return list;
    }

    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment comments);

    public void setComments(ArrayList<Comment> comments) {
        Comment commentList = new Comment(comments.size());
        commentList.AddList(comments);
        SetComments(commentList);
    }

    // The grade is held by shared_ptr, like the course work and test view criteria.
    @SmartPtr(retType="BBMobileSDK::Grade")
    public native Grade GetGrade();

    @SmartPtr(paramType="BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    // A single comment held by shared_ptr, unlike the comment vector above.
    @SmartPtr(retType="BBMobileSDK::Comment")
    public native Comment GetComment();

    @SmartPtr(paramType="BBMobileSDK::Comment")
    public native void SetComment(Comment comment);
}
