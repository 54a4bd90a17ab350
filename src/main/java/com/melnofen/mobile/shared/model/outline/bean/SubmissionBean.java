/*
 * Holds a submission's data as plain fields and lists of other beans, and converts it to and from
 * the native Submission object. The Submission constructor reads each native field and wraps
 * nested objects and the elements of the native collections in their matching bean types.
 * convertToNativeObject goes the other way and calls toNativeObject on each nested bean. Both
 * directions skip absent parts instead of failing. A null or isNull() native leaves bean fields at
 * their defaults, and a null bean field or an empty list leaves the target unchanged. Setters
 * store and getters return the same list and bean references, so callers share them with the bean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.SubmissionBlock;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

/**
 * After either constructor the six list fields are non-null. The setters still accept null, and
 * convertToNativeObject checks for it before reading a list.
 */
public class SubmissionBean {
       
    /**
     * Comment beans kept apart from the single comment field below. Each element is converted on
     * its own in both directions.
     */
    private ArrayList<CommentBean> comments;
    
    private ArrayList<SubmissionBlockBean> submissionBlocks;
    
    private ArrayList<QuestionBean> questions;
    
    private ArrayList<AttachmentBean> attachments;
    
    private ArrayList<ProfileBean> users;
    
    /**
     * Rubric results held as GradeCriteriaBean elements. They follow the same null-skipping rules
     * as the other lists when converted to native GradeCriteria.
     */
    private ArrayList<GradeCriteriaBean> rubricEvaluations;
    
    private String id;
    
    private long submitDate;
    
    private String rwdUrl;
    
    private long startDate;
    
    /**
     * Null when the native grade was absent or isNull(). It is carried separately from gradeId,
     * and neither conversion keeps the two in step.
     */
    private GradeBean grade;
    
    private String gradeId;
    
    private int submissionNumber;
    
    private int submissionStatus;
    
    private CourseWorkBean courseWork;
    
    private int submissionType;
    
    private TestViewCriteriaBean testViewCriteria;
    
    private long timeLeft;
    
    private String password;
    
    private long modifyDate;
    
    private boolean isIgnored;
    
    /**
     * A single CommentBean, separate from the comments list, converted through its own
     * toNativeObject.
     */
    private CommentBean comment;
    
    private boolean hasAdditionalSubmissionBlocks;
    
    private String viewUrl;
    
    private int gradeStatus;
    
    private boolean mixSubmissionBlocks;
    
    private boolean isContinueAttempt;
    

    /**
    * Constructor
    * @public
    **/
    public SubmissionBean(){
        // Every list starts empty so callers can call add() and size() without a null check.
        // Scalars and nested beans stay at Java defaults: null, 0 or false.
        comments = new ArrayList<CommentBean>();
        submissionBlocks = new ArrayList<SubmissionBlockBean>();
        questions = new ArrayList<QuestionBean>();
        attachments = new ArrayList<AttachmentBean>();
        users = new ArrayList<ProfileBean>();
        rubricEvaluations = new ArrayList<GradeCriteriaBean>();
    }

    /**
     * Builds a new Submission and fills it through convertToNativeObject. Any field that is null
     * or empty here keeps whatever value a new Submission starts with.
     */
    public Submission toNativeObject(){
        Submission tempSubmission = new Submission();
        convertToNativeObject(tempSubmission);
        return tempSubmission;
    }

    /**
    * Convert this bean to a native object, supply an existing native object
    * @param Submission obj need update
    * @public
    **/
    public void convertToNativeObject(final Submission tempSubmission) {
        // Reference fields are copied only when non-null, so a null here keeps the id the target
        // already had instead of clearing it. The same rule applies to the other strings and
        // nested beans below.
        if(null != this.getId()) {
            tempSubmission.SetId(this.getId());
        }
        // Primitive fields are always written. A bean left at 0 or false overwrites whatever value
        // the target held.
        tempSubmission.SetSubmitDate(this.getSubmitDate());
        if(null != this.getRwdUrl()) {
            tempSubmission.SetRwdUrl(this.getRwdUrl());
        }
        tempSubmission.SetStartDate(this.getStartDate());
        if(null != this.getGrade()) {
            // The nested bean converts itself, so the target receives a native Grade built from
            // it, not the bean.
            tempSubmission.SetGrade(this.getGrade().toNativeObject());
        }
        if(null != this.getGradeId()) {
            tempSubmission.SetGradeId(this.getGradeId());
        }
        tempSubmission.SetSubmissionNumber(this.getSubmissionNumber());
        tempSubmission.SetSubmissionStatus(this.getSubmissionStatus());
        if(null != this.getCourseWork()) {
            tempSubmission.SetCourseWork(this.getCourseWork().toNativeObject());
        }
        tempSubmission.SetSubmissionType(this.getSubmissionType());
        if(null != this.getTestViewCriteria()) {
            tempSubmission.SetTestViewCriteria(this.getTestViewCriteria().toNativeObject());
        }
        tempSubmission.SetTimeLeft(this.getTimeLeft());
        if(null != this.getPassword()) {
            tempSubmission.SetPassword(this.getPassword());
        }
        tempSubmission.SetModifyDate(this.getModifyDate());
        tempSubmission.SetIsIgnored(this.isIgnored());
        if(null != this.getComment()) {
            tempSubmission.SetComment(this.getComment().toNativeObject());
        }
// A list is written only when it is non-null and has at least one element, so an empty list never
// clears the target's existing comments. Null elements are skipped: a list of [a, null, b]
// produces a native list of two.
if(null != this.getComments() && this.getComments().size() > 0){
            ArrayList<Comment> commentList = new ArrayList<Comment>();
            for (int i=0; i<this.getComments().size(); i++){
                if(null != this.getComments().get(i)){
                    commentList.add(this.getComments().get(i).toNativeObject());
                }
            }
            // Each call hands the target a newly built list, so later edits to this bean's list do
            // not reach an already converted Submission.
            tempSubmission.setComments(commentList);
         }
// Same rules as comments: a null or empty list leaves the target's blocks as they were, and null
// entries are dropped.
if(null != this.getSubmissionBlocks() && this.getSubmissionBlocks().size() > 0){
            ArrayList<SubmissionBlock> submissionBlockList = new ArrayList<SubmissionBlock>();
            for (int i=0; i<this.getSubmissionBlocks().size(); i++){
                if(null != this.getSubmissionBlocks().get(i)){
                    submissionBlockList.add(this.getSubmissionBlocks().get(i).toNativeObject());
                }
            }
            tempSubmission.setSubmissionBlocks(submissionBlockList);
         }
// Question beans convert one by one. Null entries are left out, so native indexes can shift
// relative to the bean list.
if(null != this.getQuestions() && this.getQuestions().size() > 0){
            ArrayList<Question> questionList = new ArrayList<Question>();
            for (int i=0; i<this.getQuestions().size(); i++){
                if(null != this.getQuestions().get(i)){
                    questionList.add(this.getQuestions().get(i).toNativeObject());
                }
            }
            tempSubmission.setQuestions(questionList);
         }
if(null != this.getAttachments() && this.getAttachments().size() > 0){
            ArrayList<Attachment> attachmentList = new ArrayList<Attachment>();
            for (int i=0; i<this.getAttachments().size(); i++){
                if(null != this.getAttachments().get(i)){
                    attachmentList.add(this.getAttachments().get(i).toNativeObject());
                }
            }
            tempSubmission.setAttachments(attachmentList);
         }
        // Written unconditionally like the other booleans, even when no blocks were converted
        // above.
        tempSubmission.SetHasAdditionalSubmissionBlocks(this.isHasAdditionalSubmissionBlocks());
        if(null != this.getViewUrl()) {
            tempSubmission.SetViewUrl(this.getViewUrl());
        }
        tempSubmission.SetGradeStatus(this.getGradeStatus());
// Users follow the list rules above. An empty users list does not remove users already set on the
// target.
if(null != this.getUsers() && this.getUsers().size() > 0){
            ArrayList<Profile> userList = new ArrayList<Profile>();
            for (int i=0; i<this.getUsers().size(); i++){
                if(null != this.getUsers().get(i)){
                    userList.add(this.getUsers().get(i).toNativeObject());
                }
            }
            tempSubmission.setUsers(userList);
         }
// Rubric evaluations follow the same rules: only non-null elements are converted, and only a
// non-empty list replaces the target's list.
if(null != this.getRubricEvaluations() && this.getRubricEvaluations().size() > 0){
            ArrayList<GradeCriteria> rubricEvaluationList = new ArrayList<GradeCriteria>();
            for (int i=0; i<this.getRubricEvaluations().size(); i++){
                if(null != this.getRubricEvaluations().get(i)){
                    rubricEvaluationList.add(this.getRubricEvaluations().get(i).toNativeObject());
                }
            }
            tempSubmission.setRubricEvaluations(rubricEvaluationList);
         }
        tempSubmission.SetMixSubmissionBlocks(this.isMixSubmissionBlocks());
        // The last two flags are set after the lists, but the order does not matter because each
        // setter touches a separate field.
        tempSubmission.SetIsContinueAttempt(this.isContinueAttempt());
    }

    /**
    * Construct an SubmissionBean with native object
    * @param native JAVA Submission object
    * @public
    **/
    public SubmissionBean(Submission tempSubmission)  {
        // The lists are created before the null check, so a null or isNull() native still gives a
        // bean with six empty lists and default scalars.
        comments = new ArrayList<CommentBean>();
        submissionBlocks = new ArrayList<SubmissionBlockBean>();
        questions = new ArrayList<QuestionBean>();
        attachments = new ArrayList<AttachmentBean>();
        users = new ArrayList<ProfileBean>();
        rubricEvaluations = new ArrayList<GradeCriteriaBean>();
        // isNull() is checked alongside the Java null, so a native that reports itself empty is
        // treated as absent and nothing is read from it.
        if (tempSubmission != null && !tempSubmission.isNull()) {
            // Strings are copied exactly as returned, including null. A round trip through
            // convertToNativeObject then skips those nulls.
            id = tempSubmission.GetId();
            submitDate = tempSubmission.GetSubmitDate();
            rwdUrl = tempSubmission.GetRwdUrl();
            startDate = tempSubmission.GetStartDate();
            // The nested object is wrapped only when present and not isNull(), so grade stays null
            // otherwise.
            if(tempSubmission.GetGrade()!=null && !tempSubmission.GetGrade().isNull()) {
                grade  = new GradeBean(tempSubmission.GetGrade());
            }
            gradeId = tempSubmission.GetGradeId();
            submissionNumber = tempSubmission.GetSubmissionNumber();
            submissionStatus = tempSubmission.GetSubmissionStatus();
            if(tempSubmission.GetCourseWork()!=null && !tempSubmission.GetCourseWork().isNull()) {
                courseWork  = new CourseWorkBean(tempSubmission.GetCourseWork());
            }
            submissionType = tempSubmission.GetSubmissionType();
            if(tempSubmission.GetTestViewCriteria()!=null && !tempSubmission.GetTestViewCriteria().isNull()) {
                testViewCriteria  = new TestViewCriteriaBean(tempSubmission.GetTestViewCriteria());
            }
            timeLeft = tempSubmission.GetTimeLeft();
            password = tempSubmission.GetPassword();
            modifyDate = tempSubmission.GetModifyDate();
            isIgnored = tempSubmission.GetIsIgnored();
            if(tempSubmission.GetComment()!=null && !tempSubmission.GetComment().isNull()) {
                this.comment  = new CommentBean(tempSubmission.GetComment());
            }
            // The collection is checked for null and isNull() before iterating. Each element it
            // yields becomes a new CommentBean, with no null filtering on this side.
            if (tempSubmission.GetComments() != null && !tempSubmission.GetComments().isNull()) {
                for (Comment comment : tempSubmission.getComments()) {
                    CommentBean commentBean  = new CommentBean(comment);
                    comments.add(commentBean);
                }
            }
            if (tempSubmission.GetSubmissionBlocks() != null && !tempSubmission.GetSubmissionBlocks().isNull()) {
                for (SubmissionBlock submissionBlock : tempSubmission.getSubmissionBlocks()) {
                    SubmissionBlockBean submissionBlockBean  = new SubmissionBlockBean(submissionBlock);
                    submissionBlocks.add(submissionBlockBean);
                }
            }
            if (tempSubmission.GetQuestions() != null && !tempSubmission.GetQuestions().isNull()) {
                for (Question question : tempSubmission.getQuestions()) {
                    QuestionBean questionBean  = new QuestionBean(question);
                    questions.add(questionBean);
                }
            }
            if (tempSubmission.GetAttachments() != null && !tempSubmission.GetAttachments().isNull()) {
                for (Attachment attachment : tempSubmission.getAttachments()) {
                    AttachmentBean attachmentBean  = new AttachmentBean(attachment);
                    attachments.add(attachmentBean);
                }
            }
            // Scalars and flags are read whenever the native is present, whatever state the
            // collections are in.
            hasAdditionalSubmissionBlocks = tempSubmission.GetHasAdditionalSubmissionBlocks();
            viewUrl = tempSubmission.GetViewUrl();
            gradeStatus = tempSubmission.GetGradeStatus();
            if (tempSubmission.GetUsers() != null && !tempSubmission.GetUsers().isNull()) {
                for (Profile user : tempSubmission.getUsers()) {
                    ProfileBean userBean  = new ProfileBean(user);
                    users.add(userBean);
                }
            }
            // Each native GradeCriteria becomes its own GradeCriteriaBean, appended in iteration
            // order.
            if (tempSubmission.GetRubricEvaluations() != null && !tempSubmission.GetRubricEvaluations().isNull()) {
                for (GradeCriteria rubricEvaluation : tempSubmission.getRubricEvaluations()) {
                    GradeCriteriaBean rubricEvaluationBean  = new GradeCriteriaBean(rubricEvaluation);
                    rubricEvaluations.add(rubricEvaluationBean);
                }
            }
            mixSubmissionBlocks = tempSubmission.GetMixSubmissionBlocks();
            isContinueAttempt = tempSubmission.GetIsContinueAttempt();
        }
    }
    
    /**
    * set id
    * @param string id
    * @public
    **/
    public void setId(String id) {
        this.id = id;
    }
    /**
    * get id
    * @return string
    * @public
    **/
    public String getId() {
        return this.id;
    }
    /**
    * set submitDate
    * @param long submitDate
    * @public
    **/
    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }
    /**
    * get submitDate
    * @return long
    * @public
    **/
    public long getSubmitDate() {
        return this.submitDate;
    }
    /**
    * set rwdUrl
    * @param string rwdUrl
    * @public
    **/
    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }
    /**
    * get rwdUrl
    * @return string
    * @public
    **/
    public String getRwdUrl() {
        return this.rwdUrl;
    }
    /**
    * set startDate
    * @param long startDate
    * @public
    **/
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
    /**
    * get startDate
    * @return long
    * @public
    **/
    public long getStartDate() {
        return this.startDate;
    }
    /**
    * set grade
    * @param GradeBean grade
    * @public
    **/
    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }
    /**
    * get grade
    * @return GradeBean
    * @public
    **/
    public GradeBean getGrade() {
        return this.grade;
    }
    /**
    * set gradeId
    * @param string gradeId
    * @public
    **/
    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }
    /**
    * get gradeId
    * @return string
    * @public
    **/
    public String getGradeId() {
        return this.gradeId;
    }
    /**
    * set submissionNumber
    * @param int submissionNumber
    * @public
    **/
    public void setSubmissionNumber(int submissionNumber) {
        this.submissionNumber = submissionNumber;
    }
    /**
    * get submissionNumber
    * @return int
    * @public
    **/
    public int getSubmissionNumber() {
        return this.submissionNumber;
    }
    /**
    * set submissionStatus
    * @param int submissionStatus
    * @public
    **/
    public void setSubmissionStatus(int submissionStatus) {
        this.submissionStatus = submissionStatus;
    }
    /**
    * get submissionStatus
    * @return int
    * @public
    **/
    public int getSubmissionStatus() {
        return this.submissionStatus;
    }
    /**
    * set courseWork
    * @param CourseWorkBean courseWork
    * @public
    **/
    public void setCourseWork(CourseWorkBean courseWork) {
        this.courseWork = courseWork;
    }
    /**
    * get courseWork
    * @return CourseWorkBean
    * @public
    **/
    public CourseWorkBean getCourseWork() {
        return this.courseWork;
    }
    /**
    * set submissionType
    * @param int submissionType
    * @public
    **/
    public void setSubmissionType(int submissionType) {
        this.submissionType = submissionType;
    }
    /**
    * get submissionType
    * @return int
    * @public
    **/
    public int getSubmissionType() {
        return this.submissionType;
    }
    /**
    * set testViewCriteria
    * @param TestViewCriteriaBean testViewCriteria
    * @public
    **/
    public void setTestViewCriteria(TestViewCriteriaBean testViewCriteria) {
        this.testViewCriteria = testViewCriteria;
    }
    /**
    * get testViewCriteria
    * @return TestViewCriteriaBean
    * @public
    **/
    public TestViewCriteriaBean getTestViewCriteria() {
        return this.testViewCriteria;
    }
    /**
    * set timeLeft
    * @param long timeLeft
    * @public
    **/
    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }
    /**
    * get timeLeft
    * @return long
    * @public
    **/
    public long getTimeLeft() {
        return this.timeLeft;
    }
    /**
    * set password
    * @param string password
    * @public
    **/
    public void setPassword(String password) {
        this.password = password;
    }
    /**
    * get password
    * @return string
    * @public
    **/
    public String getPassword() {
        return this.password;
    }
    /**
    * set modifyDate
    * @param long modifyDate
    * @public
    **/
    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }
    /**
    * get modifyDate
    * @return long
    * @public
    **/
    public long getModifyDate() {
        return this.modifyDate;
    }
    /**
    * set isIgnored
    * @param boolean isIgnored
    * @public
    **/
    public void setIsIgnored(boolean isIgnored) {
        this.isIgnored = isIgnored;
    }
    /**
    * isIgnored
    * @return boolean
    * @public
    **/
    public boolean isIgnored() {
        return this.isIgnored;
    }
    /**
    * set comment
    * @param CommentBean comment
    * @public
    **/
    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
    /**
    * get comment
    * @return CommentBean
    * @public
    **/
    public CommentBean getComment() {
        return this.comment;
    }
    /**
    * set comments
    * @param ArrayList<CommentBean> comments
    * @public
    **/
    public void setComments(ArrayList<CommentBean> comments) {
        // Stores the given list itself, not a copy. Null is accepted, and convertToNativeObject
        // then leaves the target's comments untouched.
        this.comments = comments;
    };

    /**
    * get comments
    * @return ArrayList<CommentBean>
    * @public
    **/
    public ArrayList<CommentBean> getComments() {
        // Returns the live list, so adding to it changes what the next convertToNativeObject call
        // writes.
        return this.comments;
    };
    /**
    * set submissionBlocks
    * @param ArrayList<SubmissionBlockBean> submissionBlocks
    * @public
    **/
    public void setSubmissionBlocks(ArrayList<SubmissionBlockBean> submissionBlocks) {
        // Keeps the caller's list by reference. Later edits through either reference affect this
        // bean.
        this.submissionBlocks = submissionBlocks;
    };

    /**
    * get submissionBlocks
    * @return ArrayList<SubmissionBlockBean>
    * @public
    **/
    public ArrayList<SubmissionBlockBean> getSubmissionBlocks() {
        // The live list, not a copy; it is never null unless a caller set it to null.
        return this.submissionBlocks;
    };
    /**
    * set questions
    * @param ArrayList<QuestionBean> questions
    * @public
    **/
    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
    };

    /**
    * get questions
    * @return ArrayList<QuestionBean>
    * @public
    **/
    public ArrayList<QuestionBean> getQuestions() {
        return this.questions;
    };
    /**
    * set attachments
    * @param ArrayList<AttachmentBean> attachments
    * @public
    **/
    public void setAttachments(ArrayList<AttachmentBean> attachments) {
        this.attachments = attachments;
    };

    /**
    * get attachments
    * @return ArrayList<AttachmentBean>
    * @public
    **/
    public ArrayList<AttachmentBean> getAttachments() {
        return this.attachments;
    };
    /**
    * set hasAdditionalSubmissionBlocks
    * @param boolean hasAdditionalSubmissionBlocks
    * @public
    **/
    public void setHasAdditionalSubmissionBlocks(boolean hasAdditionalSubmissionBlocks) {
        this.hasAdditionalSubmissionBlocks = hasAdditionalSubmissionBlocks;
    }
    /**
    * hasAdditionalSubmissionBlocks
    * @return boolean
    * @public
    **/
    public boolean isHasAdditionalSubmissionBlocks() {
        return this.hasAdditionalSubmissionBlocks;
    }
    /**
    * set viewUrl
    * @param string viewUrl
    * @public
    **/
    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
    /**
    * get viewUrl
    * @return string
    * @public
    **/
    public String getViewUrl() {
        return this.viewUrl;
    }
    /**
    * set gradeStatus
    * @param int gradeStatus
    * @public
    **/
    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }
    /**
    * get gradeStatus
    * @return int
    * @public
    **/
    public int getGradeStatus() {
        return this.gradeStatus;
    }
    /**
    * set users
    * @param ArrayList<ProfileBean> users
    * @public
    **/
    public void setUsers(ArrayList<ProfileBean> users) {
        // Stores the reference as given, and null is allowed, as with the other list setters.
        this.users = users;
    };

    /**
    * get users
    * @return ArrayList<ProfileBean>
    * @public
    **/
    public ArrayList<ProfileBean> getUsers() {
        return this.users;
    };
    /**
    * set rubricEvaluations
    * @param ArrayList<GradeCriteriaBean> rubricEvaluations
    * @public
    **/
    public void setRubricEvaluations(ArrayList<GradeCriteriaBean> rubricEvaluations) {
        this.rubricEvaluations = rubricEvaluations;
    };

    /**
    * get rubricEvaluations
    * @return ArrayList<GradeCriteriaBean>
    * @public
    **/
    public ArrayList<GradeCriteriaBean> getRubricEvaluations() {
        // Returns the shared list that convertToNativeObject reads when building native
        // GradeCriteria.
        return this.rubricEvaluations;
    };
    /**
    * set mixSubmissionBlocks
    * @param boolean mixSubmissionBlocks
    * @public
    **/
    public void setMixSubmissionBlocks(boolean mixSubmissionBlocks) {
        this.mixSubmissionBlocks = mixSubmissionBlocks;
    }
    /**
    * mixSubmissionBlocks
    * @return boolean
    * @public
    **/
    public boolean isMixSubmissionBlocks() {
        return this.mixSubmissionBlocks;
    }
    /**
    * set isContinueAttempt
    * @param boolean isContinueAttempt
    * @public
    **/
    public void setIsContinueAttempt(boolean isContinueAttempt) {
        this.isContinueAttempt = isContinueAttempt;
    }
    /**
    * isContinueAttempt
    * @return boolean
    * @public
    **/
    public boolean isContinueAttempt() {
        // This getter shares the field's name. convertToNativeObject reads the flag through it.
        return this.isContinueAttempt;
    }
}
