/*
 * Holds one course work item as plain Java fields and converts it in both directions with the
 * native CourseWork object, on top of the shared part handled by GradableCourseOutlineObjectBean.
 * The native-side constructor lets the superclass copy its fields first. It then copies each
 * scalar and wraps each nested native object or list element in its matching bean. The reverse
 * path, toNativeObject, goes through convertToNativeObject, which also calls the superclass first
 * and then writes the subclass fields. Each nested bean converts itself with its own constructor
 * and toNativeObject, so nested structures are rebuilt level by level. Lists start empty, nested
 * objects start null, and both directions skip absent values instead of writing them.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.config.UiSection;
import com.melnofen.mobile.shared.model.config.bean.ContentSettingsConfigBean;
import com.melnofen.mobile.shared.model.config.bean.UiSectionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

/**
 * A mutable bean whose getters hand back the stored references. Changing a returned list or nested
 * bean changes this bean's state, and with it what the next conversion exports.
 */
public class CourseWorkBean  extends GradableCourseOutlineObjectBean {
        /**
         * Copied as-is in both directions with no unit conversion here. It is 0 until set.
         */
        private long dueDate;
        private int nextDueDay;
        private boolean allowLateSubmissions;
        private long timeLimit;
        private long softTimeLimit;
        private boolean isForceComplete;
        /**
         * Starts as an empty list rather than null, so the native constructor can append with add.
         * When nothing was loaded, convertToNativeObject sees size 0 and writes nothing.
         */
        private ArrayList<SubmissionBean> submissions = new ArrayList<SubmissionBean>();
        /**
         * Starts empty like submissions. It is filled in native order by the constructor and
         * exported only when it has at least one element.
         */
        private ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
        /**
         * Stays null unless the native object carried a discussion that was non-null and did not
         * report isNull. The converter writes it back only when non-null.
         */
        private DiscussionThreadBean discussion;
        private long draftSavedDate;

        private boolean fresh;
        private int maxNumberOfSubmission;
        private int currentSubmissionNumber;
        private int currentGradedNumber;
        private long lastSubmitDate;
        private boolean isLastSubmitDraft;
        /**
         * Null until set. convertToNativeObject writes it only when non-null, so a null here
         * leaves the native field as it was.
         */
        private String lastSubmissionId;
        private String instruction;
        private String description;
        private String testpaperWebLink;

        private boolean isTestpaperSupported;
        /**
         * Starts empty. Each native Profile becomes a ProfileBean, and each ProfileBean converts
         * back through its own toNativeObject.
         */
        private ArrayList<ProfileBean> groupMembers = new ArrayList<ProfileBean>();

        private boolean isTimerOn;
        private boolean isAutoSubmitOn;

        private boolean hasPassword;
        /**
         * Starts empty. It is exported only when non-empty, so an empty list here never clears
         * criteria already held by a native object being updated in place.
         */
        private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();
        private String gradeCriteriasId;
        /**
         * Null unless the native category is present. Like the other nested beans, it is only
         * written back when non-null.
         */
        private GradeCategoryBean gradeCategory;
        /**
         * Starts empty and follows the same append-on-load, skip-when-empty-on-export rule as the
         * other lists.
         */
        private ArrayList<OutcomeBean> outcomes = new ArrayList<OutcomeBean>();
        private int gradeStrategy;
        private int gradeStatus;
        /**
         * Null by default. The constructor stores whatever the native getter returns, and
         * convertToNativeObject hands the same reference back without a null check.
         */
        private int[] questionTypes;
        /**
         * A single submission kept apart from the submissions list. It is filled only when the
         * native value is present and is never merged into that list.
         */
        private SubmissionBean unsyncedSubmission;
        private int failedReason;
        private int lastOperation;

        private boolean hasAdditionalAttempt;
        /**
         * Null unless supplied by the native object or a setter. It is written back only when
         * non-null.
         */
        private TestViewCriteriaBean testViewCriteria;

        private boolean hasQuestions;
        private int postGradeStrategy;

        private boolean checkHasQuestions;
        private boolean canOverrideRubric;
        private boolean allowRubricGrading;

        private boolean isDelegate;
        private boolean isAnonymous;
        private String unsupportedTestpaperSetting;
        /**
         * Null unless the native object carried one. It is exported through its own toNativeObject
         * only when non-null.
         */
        private ScormAdvancedSettingBean scormAdvancedSetting;

        private boolean hasAnswerableQuestions;

        private boolean hasResponses;
        /**
        * 	Content settings url
        **/
        private String settingsWebUrl;
        /**
        * 	Has Content settings
        **/
        private boolean isSettingsSupportedForContent;
        /**
        * 	course content delete criteria
        **/
        private int courseContentDeleteCriteria;

    /**
     * the ui displayed configuration entries
     **/
    private ContentSettingsConfigBean contentSettingsConfig;
    /**
     * Whether content is gradable or not.
     **/
    private boolean isGradable;
    /**
     * all content settings values
     **/
    private ContentSettingsValuesBean contentSettingsValues;
    /**
     * a list of uiSection
     **/
    private ArrayList<UiSectionBean> uiSections = new ArrayList<UiSectionBean>();

    /**
     * Leaves every number at 0, every flag false, the lists empty and every nested bean null.
     * Callers then fill the bean through its setters.
     */
    public CourseWorkBean () {}

	/**
	 * Builds the bean from a native CourseWork. A null or isNull input produces the same state as
	 * the no-argument constructor, apart from whatever the superclass constructor set.
	 */
	public CourseWorkBean (CourseWork nativeObj) {
		// Must come first in Java. The list field initializers run after it returns and before the
		// body below, so the lists exist by the time the loops call add.
		super(nativeObj);
        // Every copy below is inside this guard, so no native getter is called on a null object.
        if(nativeObj != null && nativeObj.isNull() == false) {
            this.setDueDate(nativeObj.GetDueDate());
            this.setNextDueDay(nativeObj.GetNextDueDay());
            this.setAllowLateSubmissions(nativeObj.GetAllowLateSubmissions());
            this.setTimeLimit(nativeObj.GetTimeLimit());
            this.setSoftTimeLimit(nativeObj.GetSoftTimeLimit());
            this.setIsForceComplete(nativeObj.GetIsForceComplete());
            // Each native submission is wrapped in a new SubmissionBean and appended in native
            // order. A native list of three submissions gives a bean list of three, index for
            // index.
            if(nativeObj.GetSubmissions() != null && nativeObj.GetSubmissions().isNull() == false) {
                    for(Submission obj : nativeObj.getSubmissions()){
                    SubmissionBean bean = new SubmissionBean(obj);
                    this.getSubmissions().add(bean);
                }
            }
            // Same pattern for attachments: the list stays empty when the native list is null or
            // reports isNull.
            if(nativeObj.GetAttachments() != null && nativeObj.GetAttachments().isNull() == false) {
                    for(Attachment obj : nativeObj.getAttachments()){
                    AttachmentBean bean = new AttachmentBean(obj);
                    this.getAttachments().add(bean);
                }
            }
            // Single nested objects follow one rule: wrap only when the native value is non-null
            // and not isNull, otherwise the field keeps its null default.
            if(nativeObj.GetDiscussion() != null && nativeObj.GetDiscussion().isNull() == false)
                this.setDiscussion(new DiscussionThreadBean(nativeObj.GetDiscussion()));
            // The scalars from here down are copied unconditionally, because primitives from the
            // native getters cannot be null.
            this.setDraftSavedDate(nativeObj.GetDraftSavedDate());
            this.setFresh(nativeObj.GetFresh());
            this.setMaxNumberOfSubmission(nativeObj.GetMaxNumberOfSubmission());
            this.setCurrentSubmissionNumber(nativeObj.GetCurrentSubmissionNumber());
            this.setCurrentGradedNumber(nativeObj.GetCurrentGradedNumber());
            this.setLastSubmitDate(nativeObj.GetLastSubmitDate());
            this.setIsLastSubmitDraft(nativeObj.GetIsLastSubmitDraft());
            this.setLastSubmissionId(nativeObj.GetLastSubmissionId());
            this.setInstruction(nativeObj.GetInstruction());
            this.setDescription(nativeObj.GetDescription());
            this.setTestpaperWebLink(nativeObj.GetTestpaperWebLink());
            this.setIsTestpaperSupported(nativeObj.GetIsTestpaperSupported());
            // Group members are converted one by one into ProfileBean, keeping native order.
            if(nativeObj.GetGroupMembers() != null && nativeObj.GetGroupMembers().isNull() == false) {
                    for(Profile obj : nativeObj.getGroupMembers()){
                    ProfileBean bean = new ProfileBean(obj);
                    this.getGroupMembers().add(bean);
                }
            }
            this.setIsTimerOn(nativeObj.GetIsTimerOn());
            this.setIsAutoSubmitOn(nativeObj.GetIsAutoSubmitOn());
            this.setHasPassword(nativeObj.GetHasPassword());
            // Each GradeCriteria becomes a GradeCriteriaBean appended to the list, which starts
            // empty.
            if(nativeObj.GetGradeCriterias() != null && nativeObj.GetGradeCriterias().isNull() == false) {
                    for(GradeCriteria obj : nativeObj.getGradeCriterias()){
                    GradeCriteriaBean bean = new GradeCriteriaBean(obj);
                    this.getGradeCriterias().add(bean);
                }
            }
            // The id is stored as a separate string next to the criteria list. This constructor
            // does not check that the two agree.
            this.setGradeCriteriasId(nativeObj.GetGradeCriteriasId());
            if(nativeObj.GetGradeCategory() != null && nativeObj.GetGradeCategory().isNull() == false)
                this.setGradeCategory(new GradeCategoryBean(nativeObj.GetGradeCategory()));
            // Outcomes are wrapped into OutcomeBean in native order, under the same null and
            // isNull guard as the other lists.
            if(nativeObj.GetOutcomes() != null && nativeObj.GetOutcomes().isNull() == false) {
                    for(Outcome obj : nativeObj.getOutcomes()){
                    OutcomeBean bean = new OutcomeBean(obj);
                    this.getOutcomes().add(bean);
                }
            }
            this.setGradeStrategy(nativeObj.GetGradeStrategy());
            this.setGradeStatus(nativeObj.GetGradeStatus());
            // The array is taken as the native getter returns it, with no null check. A null array
            // leaves this field null.
            this.setQuestionTypes(nativeObj.GetQuestionTypes());
            // Fills only the separate unsyncedSubmission field. The submissions list built above
            // is not touched.
            if(nativeObj.GetUnsyncedSubmission() != null && nativeObj.GetUnsyncedSubmission().isNull() == false)
                this.setUnsyncedSubmission(new SubmissionBean(nativeObj.GetUnsyncedSubmission()));
            this.setFailedReason(nativeObj.GetFailedReason());
            this.setLastOperation(nativeObj.GetLastOperation());
            this.setHasAdditionalAttempt(nativeObj.GetHasAdditionalAttempt());
            // The test view criteria bean is created only when the native value is present,
            // otherwise it stays null.
            if(nativeObj.GetTestViewCriteria() != null && nativeObj.GetTestViewCriteria().isNull() == false)
                this.setTestViewCriteria(new TestViewCriteriaBean(nativeObj.GetTestViewCriteria()));
            this.setHasQuestions(nativeObj.GetHasQuestions());
            this.setPostGradeStrategy(nativeObj.GetPostGradeStrategy());
            this.setCheckHasQuestions(nativeObj.GetCheckHasQuestions());
            this.setCanOverrideRubric(nativeObj.GetCanOverrideRubric());
            this.setAllowRubricGrading(nativeObj.GetAllowRubricGrading());
            this.setIsDelegate(nativeObj.GetIsDelegate());
            this.setIsAnonymous(nativeObj.GetIsAnonymous());
            // Strings are copied as returned, so a null from the native getter stays null here.
            this.setUnsupportedTestpaperSetting(nativeObj.GetUnsupportedTestpaperSetting());
            if(nativeObj.GetScormAdvancedSetting() != null && nativeObj.GetScormAdvancedSetting().isNull() == false)
                this.setScormAdvancedSetting(new ScormAdvancedSettingBean(nativeObj.GetScormAdvancedSetting()));
            this.setHasAnswerableQuestions(nativeObj.GetHasAnswerableQuestions());
            this.setHasResponses(nativeObj.GetHasResponses());
            this.setSettingsWebUrl(nativeObj.GetSettingsWebUrl());
            this.setIsSettingsSupportedForContent(nativeObj.GetIsSettingsSupportedForContent());
            this.setCourseContentDeleteCriteria(nativeObj.GetCourseContentDeleteCriteria());
            // The settings configuration is wrapped only when present. It shares the same
            // null-or-isNull rule as the other nested objects.
            if(nativeObj.GetContentSettingsConfig() != null && nativeObj.GetContentSettingsConfig().isNull() == false){
                this.setContentSettingsConfig(new ContentSettingsConfigBean(nativeObj.GetContentSettingsConfig()));
            }
            this.setIsGradable(nativeObj.GetIsGradable());
            // Content settings values follow the same rule and stay null when the native side has
            // none.
            if(nativeObj.GetContentSettingsValues() != null && nativeObj.GetContentSettingsValues().isNull() == false){
                this.setContentSettingsValues(new ContentSettingsValuesBean(nativeObj.GetContentSettingsValues()));
            }
            // UI sections are appended to the uiSections list, which getUiSection returns by
            // reference.
            if(nativeObj.GetUiSection() != null && nativeObj.GetUiSection().isNull() == false) {
                for (UiSection obj : nativeObj.getUiSection()) {
                    UiSectionBean bean = new UiSectionBean(obj);
                    this.getUiSection().add(bean);
                }
            }
        }
    }

	
	/**
	 * Creates a new native object and fills it through convertToNativeObject, so both export paths
	 * share one field mapping.
	 */
	public CourseWork toNativeObject () {
		CourseWork nativeObj = new CourseWork();
        convertToNativeObject(nativeObj);
        return nativeObj;
	}

    /**
     * Writes this bean's state into an existing native object, which lets a caller update one in
     * place. Scalars are always written, strings and nested beans only when non-null, and lists
     * only when non-empty. A null or empty value here therefore leaves the matching native field
     * unchanged.
     */
    public void convertToNativeObject (CourseWork nativeObj) {
        // The superclass fields are written first, then the course-work fields below, in the same
        // order as the constructor.
        super.convertToNativeObject(nativeObj);
      
        // Scalars are written even when still at their defaults, so 0 or false from an unfilled
        // bean overwrites the native value.
        nativeObj.SetDueDate(this.getDueDate());
        nativeObj.SetNextDueDay(this.getNextDueDay());
        nativeObj.SetAllowLateSubmissions(this.isAllowLateSubmissions());
        nativeObj.SetTimeLimit(this.getTimeLimit());
        nativeObj.SetSoftTimeLimit(this.getSoftTimeLimit());
        nativeObj.SetIsForceComplete(this.isForceComplete());
        // A null or empty list writes nothing. Null elements are dropped: a bean list [a, null, b]
        // becomes a native list of two, so indexes no longer match.
        if(this.getSubmissions() != null && this.getSubmissions().size() > 0) {
            // A new list of native objects is built and handed to setSubmissions. The bean's own
            // list is not passed across.
            ArrayList<Submission> list = new ArrayList<Submission>();
            for(int i = 0; i < this.getSubmissions().size(); i++) {
                if(this.getSubmissions().get(i) != null) {
                    list.add(this.getSubmissions().get(i).toNativeObject());
                }
            }
            nativeObj.setSubmissions(list);
        }
        // Attachments use the same build-new-list, skip-nulls, skip-if-empty rule as submissions.
        if(this.getAttachments() != null && this.getAttachments().size() > 0) {
            ArrayList<Attachment> list = new ArrayList<Attachment>();
            for(int i = 0; i < this.getAttachments().size(); i++) {
                if(this.getAttachments().get(i) != null) {
                    list.add(this.getAttachments().get(i).toNativeObject());
                }
            }
            nativeObj.setAttachments(list);
        }
        // Nested beans are exported only when non-null, through their own toNativeObject.
        if(this.getDiscussion() != null)
            nativeObj.SetDiscussion(this.getDiscussion().toNativeObject());
        nativeObj.SetDraftSavedDate(this.getDraftSavedDate());
        nativeObj.SetFresh(this.isFresh());
        nativeObj.SetMaxNumberOfSubmission(this.getMaxNumberOfSubmission());
        nativeObj.SetCurrentSubmissionNumber(this.getCurrentSubmissionNumber());
        nativeObj.SetCurrentGradedNumber(this.getCurrentGradedNumber());
        nativeObj.SetLastSubmitDate(this.getLastSubmitDate());
        nativeObj.SetIsLastSubmitDraft(this.isLastSubmitDraft());
        // Null strings are skipped, so the native object keeps whatever value it already had for
        // this field.
        if(this.getLastSubmissionId() != null)
            nativeObj.SetLastSubmissionId(this.getLastSubmissionId());
        if(this.getInstruction() != null)
            nativeObj.SetInstruction(this.getInstruction());
        if(this.getDescription() != null)
            nativeObj.SetDescription(this.getDescription());
        if(this.getTestpaperWebLink() != null)
            nativeObj.SetTestpaperWebLink(this.getTestpaperWebLink());
        nativeObj.SetIsTestpaperSupported(this.isTestpaperSupported());
        // Group members are converted through ProfileBean.toNativeObject, with null entries left
        // out of the new list.
        if(this.getGroupMembers() != null && this.getGroupMembers().size() > 0) {
            ArrayList<Profile> list = new ArrayList<Profile>();
            for(int i = 0; i < this.getGroupMembers().size(); i++) {
                if(this.getGroupMembers().get(i) != null) {
                    list.add(this.getGroupMembers().get(i).toNativeObject());
                }
            }
            nativeObj.setGroupMembers(list);
        }
        nativeObj.SetIsTimerOn(this.isTimerOn());
        nativeObj.SetIsAutoSubmitOn(this.isAutoSubmitOn());
        nativeObj.SetHasPassword(this.isHasPassword());
        // Grade criteria are exported only when at least one is present. Null entries are skipped
        // as with the other lists.
        if(this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
            for(int i = 0; i < this.getGradeCriterias().size(); i++) {
                if(this.getGradeCriterias().get(i) != null) {
                    list.add(this.getGradeCriterias().get(i).toNativeObject());
                }
            }
            nativeObj.setGradeCriterias(list);
        }
        // The criteria id is written independently of the list above, so it is sent even when the
        // list is empty.
        if(this.getGradeCriteriasId() != null)
            nativeObj.SetGradeCriteriasId(this.getGradeCriteriasId());
        if(this.getGradeCategory() != null)
            nativeObj.SetGradeCategory(this.getGradeCategory().toNativeObject());
        // Outcomes follow the same rule: nothing is written for a null or empty list.
        if(this.getOutcomes() != null && this.getOutcomes().size() > 0) {
            ArrayList<Outcome> list = new ArrayList<Outcome>();
            for(int i = 0; i < this.getOutcomes().size(); i++) {
                if(this.getOutcomes().get(i) != null) {
                    list.add(this.getOutcomes().get(i).toNativeObject());
                }
            }
            nativeObj.setOutcomes(list);
        }
        nativeObj.SetGradeStrategy(this.getGradeStrategy());
        nativeObj.SetGradeStatus(this.getGradeStatus());
        // Passed through without a null check, so a null array reaches the native setter as null.
        nativeObj.SetQuestionTypes(this.getQuestionTypes());
        // Only the single unsynced submission is written here. The submissions list was handled
        // separately above.
        if(this.getUnsyncedSubmission() != null)
            nativeObj.SetUnsyncedSubmission(this.getUnsyncedSubmission().toNativeObject());
        nativeObj.SetFailedReason(this.getFailedReason());
        nativeObj.SetLastOperation(this.getLastOperation());
        nativeObj.SetHasAdditionalAttempt(this.isHasAdditionalAttempt());
        if(this.getTestViewCriteria() != null)
            nativeObj.SetTestViewCriteria(this.getTestViewCriteria().toNativeObject());
        nativeObj.SetHasQuestions(this.isHasQuestions());
        nativeObj.SetPostGradeStrategy(this.getPostGradeStrategy());
        nativeObj.SetCheckHasQuestions(this.isCheckHasQuestions());
        nativeObj.SetCanOverrideRubric(this.isCanOverrideRubric());
        nativeObj.SetAllowRubricGrading(this.isAllowRubricGrading());
        nativeObj.SetIsDelegate(this.isDelegate());
        nativeObj.SetIsAnonymous(this.isAnonymous());
        // A null setting string is skipped like the other optional strings.
        if(this.getUnsupportedTestpaperSetting() != null)
            nativeObj.SetUnsupportedTestpaperSetting(this.getUnsupportedTestpaperSetting());
        if(this.getScormAdvancedSetting() != null)
            nativeObj.SetScormAdvancedSetting(this.getScormAdvancedSetting().toNativeObject());
        nativeObj.SetHasAnswerableQuestions(this.getHasAnswerableQuestions());
        nativeObj.SetHasResponses(this.getHasResponses());
        // Unlike most of the other strings in this method, written even when null, so a null here
        // replaces the native value.
        nativeObj.SetSettingsWebUrl(this.getSettingsWebUrl());
        nativeObj.SetIsSettingsSupportedForContent(this.getIsSettingsSupportedForContent());
        nativeObj.SetCourseContentDeleteCriteria(this.getCourseContentDeleteCriteria());
        // The configuration bean is converted only when present, otherwise the native field is
        // left untouched.
        if(this.getContentSettingsConfig() != null) {
             nativeObj.SetContentSettingsConfig(this.getContentSettingsConfig().toNativeObject());
         }
        nativeObj.SetIsGradable(this.getIsGradable());
        if(this.getContentSettingsValues() != null) {
            nativeObj.SetContentSettingsValues(this.getContentSettingsValues().toNativeObject());
        }
        // UI sections are rebuilt into a new native list, with null entries dropped and nothing
        // written when the list is empty.
        if(this.getUiSection() != null && this.getUiSection().size() > 0) {
            ArrayList<UiSection> list = new ArrayList<UiSection>();
            for(int i = 0; i < this.getUiSection().size(); i++) {
                if(this.getUiSection().get(i) != null) {
                    list.add(this.getUiSection().get(i).toNativeObject());
                }
            }
            nativeObj.setUiSection(list);
        }

    }

		public long getDueDate ()
		{
		    return this.dueDate;
		}

		public void setDueDate (long dueDate)
		{
			this.dueDate = dueDate;
		}
		public int getNextDueDay ()
		{
		    return this.nextDueDay;
		}

		public void setNextDueDay (int nextDueDay)
		{
			this.nextDueDay = nextDueDay;
		}
		public boolean isAllowLateSubmissions ()
		{
		    return this.allowLateSubmissions;
		}

		public void setAllowLateSubmissions (boolean allowLateSubmissions)
		{
			this.allowLateSubmissions = allowLateSubmissions;
		}
		public long getTimeLimit ()
		{
		    return this.timeLimit;
		}

		public void setTimeLimit (long timeLimit)
		{
			this.timeLimit = timeLimit;
		}
		public long getSoftTimeLimit ()
		{
		    return this.softTimeLimit;
		}

		public void setSoftTimeLimit (long softTimeLimit)
		{
			this.softTimeLimit = softTimeLimit;
		}
		/**
		 * The getter drops the field's is prefix while the setter keeps it. Both converters pair
		 * these by hand, so renaming one side needs the matching call updated.
		 */
		public boolean isForceComplete ()
		{
		    return this.isForceComplete;
		}

		public void setIsForceComplete (boolean isForceComplete)
		{
			this.isForceComplete = isForceComplete;
		}
		/**
		 * Returns the live list, not a copy. Adding to it changes what convertToNativeObject will
		 * export.
		 */
		public ArrayList<SubmissionBean> getSubmissions ()
		{
		    return this.submissions;
		}

		/**
		 * Stores the caller's list by reference. A null is accepted and makes
		 * convertToNativeObject skip submissions entirely.
		 */
		public void setSubmissions (ArrayList<SubmissionBean> submissions)
		{
			this.submissions = submissions;
		}
		public ArrayList<AttachmentBean> getAttachments ()
		{
		    return this.attachments;
		}

		/**
		 * Stored by reference like the other list setters. A null is tolerated by the converter's
		 * null check.
		 */
		public void setAttachments (ArrayList<AttachmentBean> attachments)
		{
			this.attachments = attachments;
		}
		public DiscussionThreadBean getDiscussion ()
		{
		    return this.discussion;
		}

		/**
		 * Accepts null, which makes convertToNativeObject leave the native discussion as it was.
		 */
		public void setDiscussion (DiscussionThreadBean discussion)
		{
			this.discussion = discussion;
		}
		public long getDraftSavedDate ()
		{
		    return this.draftSavedDate;
		}

		public void setDraftSavedDate (long draftSavedDate)
		{
			this.draftSavedDate = draftSavedDate;
		}
		public boolean isFresh ()
		{
		    return this.fresh;
		}

		public void setFresh (boolean fresh)
		{
			this.fresh = fresh;
		}
		public int getMaxNumberOfSubmission ()
		{
		    return this.maxNumberOfSubmission;
		}

		public void setMaxNumberOfSubmission (int maxNumberOfSubmission)
		{
			this.maxNumberOfSubmission = maxNumberOfSubmission;
		}
		public int getCurrentSubmissionNumber ()
		{
		    return this.currentSubmissionNumber;
		}

		public void setCurrentSubmissionNumber (int currentSubmissionNumber)
		{
			this.currentSubmissionNumber = currentSubmissionNumber;
		}
		public int getCurrentGradedNumber ()
		{
		    return this.currentGradedNumber;
		}

		public void setCurrentGradedNumber (int currentGradedNumber)
		{
			this.currentGradedNumber = currentGradedNumber;
		}
		public long getLastSubmitDate ()
		{
		    return this.lastSubmitDate;
		}

		public void setLastSubmitDate (long lastSubmitDate)
		{
			this.lastSubmitDate = lastSubmitDate;
		}
		public boolean isLastSubmitDraft ()
		{
		    return this.isLastSubmitDraft;
		}

		public void setIsLastSubmitDraft (boolean isLastSubmitDraft)
		{
			this.isLastSubmitDraft = isLastSubmitDraft;
		}
		public String getLastSubmissionId ()
		{
		    return this.lastSubmissionId;
		}

		public void setLastSubmissionId (String lastSubmissionId)
		{
			this.lastSubmissionId = lastSubmissionId;
		}
		public String getInstruction ()
		{
		    return this.instruction;
		}

		public void setInstruction (String instruction)
		{
			this.instruction = instruction;
		}
		public String getDescription ()
		{
		    return this.description;
		}

		public void setDescription (String description)
		{
			this.description = description;
		}
		public String getTestpaperWebLink ()
		{
		    return this.testpaperWebLink;
		}

		public void setTestpaperWebLink (String testpaperWebLink)
		{
			this.testpaperWebLink = testpaperWebLink;
		}
		public boolean isTestpaperSupported ()
		{
		    return this.isTestpaperSupported;
		}

		public void setIsTestpaperSupported (boolean isTestpaperSupported)
		{
			this.isTestpaperSupported = isTestpaperSupported;
		}
		public ArrayList<ProfileBean> getGroupMembers ()
		{
		    return this.groupMembers;
		}

		/**
		 * Replaces the list by reference. Later changes to the caller's list show through this
		 * bean.
		 */
		public void setGroupMembers (ArrayList<ProfileBean> groupMembers)
		{
			this.groupMembers = groupMembers;
		}
		public boolean isTimerOn ()
		{
		    return this.isTimerOn;
		}

		public void setIsTimerOn (boolean isTimerOn)
		{
			this.isTimerOn = isTimerOn;
		}
		public boolean isAutoSubmitOn ()
		{
		    return this.isAutoSubmitOn;
		}

		public void setIsAutoSubmitOn (boolean isAutoSubmitOn)
		{
			this.isAutoSubmitOn = isAutoSubmitOn;
		}
		public boolean isHasPassword ()
		{
		    return this.hasPassword;
		}

		public void setHasPassword (boolean hasPassword)
		{
			this.hasPassword = hasPassword;
		}
		public ArrayList<GradeCriteriaBean> getGradeCriterias ()
		{
		    return this.gradeCriterias;
		}

		/**
		 * Replacing the list does not update gradeCriteriasId, which is stored separately.
		 */
		public void setGradeCriterias (ArrayList<GradeCriteriaBean> gradeCriterias)
		{
			this.gradeCriterias = gradeCriterias;
		}
		public String getGradeCriteriasId ()
		{
		    return this.gradeCriteriasId;
		}

		public void setGradeCriteriasId (String gradeCriteriasId)
		{
			this.gradeCriteriasId = gradeCriteriasId;
		}
		public GradeCategoryBean getGradeCategory ()
		{
		    return this.gradeCategory;
		}

		public void setGradeCategory (GradeCategoryBean gradeCategory)
		{
			this.gradeCategory = gradeCategory;
		}
		public ArrayList<OutcomeBean> getOutcomes ()
		{
		    return this.outcomes;
		}

		public void setOutcomes (ArrayList<OutcomeBean> outcomes)
		{
			this.outcomes = outcomes;
		}
		public int getGradeStrategy ()
		{
		    return this.gradeStrategy;
		}

		public void setGradeStrategy (int gradeStrategy)
		{
			this.gradeStrategy = gradeStrategy;
		}
		public int getGradeStatus ()
		{
		    return this.gradeStatus;
		}

		public void setGradeStatus (int gradeStatus)
		{
			this.gradeStatus = gradeStatus;
		}
		/**
		 * Returns the stored array itself, so changes to its elements are visible to this bean and
		 * to the next export.
		 */
		public int[] getQuestionTypes ()
		{
		    return this.questionTypes;
		}

		/**
		 * Keeps the caller's array reference, with no copy or check in this method.
		 */
		public void setQuestionTypes (int[] questionTypes)
		{
			this.questionTypes = questionTypes;
		}
		public SubmissionBean getUnsyncedSubmission ()
		{
		    return this.unsyncedSubmission;
		}

		/**
		 * Null clears the separate unsynced submission. convertToNativeObject then writes nothing
		 * for it.
		 */
		public void setUnsyncedSubmission (SubmissionBean unsyncedSubmission)
		{
			this.unsyncedSubmission = unsyncedSubmission;
		}
		public int getFailedReason ()
		{
		    return this.failedReason;
		}

		public void setFailedReason (int failedReason)
		{
			this.failedReason = failedReason;
		}
		public int getLastOperation ()
		{
		    return this.lastOperation;
		}

		public void setLastOperation (int lastOperation)
		{
			this.lastOperation = lastOperation;
		}
		public boolean isHasAdditionalAttempt ()
		{
		    return this.hasAdditionalAttempt;
		}

		public void setHasAdditionalAttempt (boolean hasAdditionalAttempt)
		{
			this.hasAdditionalAttempt = hasAdditionalAttempt;
		}
		public TestViewCriteriaBean getTestViewCriteria ()
		{
		    return this.testViewCriteria;
		}

		public void setTestViewCriteria (TestViewCriteriaBean testViewCriteria)
		{
			this.testViewCriteria = testViewCriteria;
		}
		public boolean isHasQuestions ()
		{
		    return this.hasQuestions;
		}

		public void setHasQuestions (boolean hasQuestions)
		{
			this.hasQuestions = hasQuestions;
		}
		public int getPostGradeStrategy ()
		{
		    return this.postGradeStrategy;
		}

		public void setPostGradeStrategy (int postGradeStrategy)
		{
			this.postGradeStrategy = postGradeStrategy;
		}
		public boolean isCheckHasQuestions ()
		{
		    return this.checkHasQuestions;
		}

		public void setCheckHasQuestions (boolean checkHasQuestions)
		{
			this.checkHasQuestions = checkHasQuestions;
		}
		public boolean isCanOverrideRubric ()
		{
		    return this.canOverrideRubric;
		}

		public void setCanOverrideRubric (boolean canOverrideRubric)
		{
			this.canOverrideRubric = canOverrideRubric;
		}
		public boolean isAllowRubricGrading ()
		{
		    return this.allowRubricGrading;
		}

		public void setAllowRubricGrading (boolean allowRubricGrading)
		{
			this.allowRubricGrading = allowRubricGrading;
		}
		public boolean isDelegate ()
		{
		    return this.isDelegate;
		}

		public void setIsDelegate (boolean isDelegate)
		{
			this.isDelegate = isDelegate;
		}
		public boolean isAnonymous ()
		{
		    return this.isAnonymous;
		}

		public void setIsAnonymous (boolean isAnonymous)
		{
			this.isAnonymous = isAnonymous;
		}
		public String getUnsupportedTestpaperSetting ()
		{
		    return this.unsupportedTestpaperSetting;
		}

		public void setUnsupportedTestpaperSetting (String unsupportedTestpaperSetting)
		{
			this.unsupportedTestpaperSetting = unsupportedTestpaperSetting;
		}
		public ScormAdvancedSettingBean getScormAdvancedSetting ()
		{
		    return this.scormAdvancedSetting;
		}

		public void setScormAdvancedSetting (ScormAdvancedSettingBean scormAdvancedSetting)
		{
			this.scormAdvancedSetting = scormAdvancedSetting;
		}

		/**
		 * Uses a get prefix for a boolean, unlike most flags in this class. convertToNativeObject
		 * calls it by this name.
		 */
		public boolean getHasAnswerableQuestions ()
		{
		    return this.hasAnswerableQuestions;
		}

		public void setHasAnswerableQuestions (boolean hasAnswerableQuestions)
		{
			this.hasAnswerableQuestions = hasAnswerableQuestions;
		}

		public boolean getHasResponses ()
		{
		    return this.hasResponses;
		}

		public void setHasResponses (boolean hasResponses)
		{
			this.hasResponses = hasResponses;
		}

        /**
         * 	Content settings url
         **/
		public String getSettingsWebUrl ()
		{
		    return this.settingsWebUrl;
		}

        /**
         * 	Content settings url
         **/
		public void setSettingsWebUrl (String settingsWebUrl)
		{
			// Stored as given, null included. convertToNativeObject passes this value on even when
			// it is null.
			this.settingsWebUrl = settingsWebUrl;
		}

        /**
         * 	Has Content settings
         **/
		public boolean getIsSettingsSupportedForContent ()
		{
		    return this.isSettingsSupportedForContent;
		}

        /**
         * 	Has Content settings
         **/
		public void setIsSettingsSupportedForContent (boolean isSettingsSupportedForContent)
		{
			this.isSettingsSupportedForContent = isSettingsSupportedForContent;
		}

        /**
         * 	course content delete criteria
         **/
		public int getCourseContentDeleteCriteria ()
		{
		    return this.courseContentDeleteCriteria;
		}

        /**
         * 	course content delete criteria
         **/
		public void setCourseContentDeleteCriteria (int courseContentDeleteCriteria)
		{
			// Kept as a raw int, with no range check in this class.
			this.courseContentDeleteCriteria = courseContentDeleteCriteria;
		}

    /**
     * the ui displayed configuration entries
     **/
    public ContentSettingsConfigBean getContentSettingsConfig () {
        return this.contentSettingsConfig;
    }

    /**
     * the ui displayed configuration entries
     **/
    public void setContentSettingsConfig (ContentSettingsConfigBean contentSettingsConfig) {
        // Null is allowed, and then convertToNativeObject leaves the native configuration
        // untouched.
        this.contentSettingsConfig = contentSettingsConfig;
    }

    /**
     * Whether content is gradable or not.
     **/
    public boolean getIsGradable () {
        return this.isGradable;
    }

    /**
     * Whether content is gradable or not.
     **/
    public void setIsGradable (boolean isGradable) {
        // Copied unconditionally in both directions, so false is also written back to the native
        // object.
        this.isGradable = isGradable;
    }

    /**
     * all content settings values
     **/
    public ContentSettingsValuesBean getContentSettingsValues () {
        return this.contentSettingsValues;
    }

    /**
     * all content settings values
     **/
    public void setContentSettingsValues (ContentSettingsValuesBean contentSettingsValues) {
        this.contentSettingsValues = contentSettingsValues;
    }

    /**
     * a list of uiSection
     **/
    public ArrayList<UiSectionBean> getUiSection () {
        // Named in the singular but returns the whole uiSections list by reference. Callers may
        // add to it directly.
        return this.uiSections;
    }

    /**
     * a list of uiSection
     **/
    public void setUiSection (ArrayList<UiSectionBean> uiSections) {
        // Replaces the list reference. Null makes the converter skip UI sections.
        this.uiSections = uiSections;
    }

}
