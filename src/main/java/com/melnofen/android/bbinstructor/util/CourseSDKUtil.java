/*
 * Converts course-outline, grade, discussion, profile and schedule beans from the shared SDK
 * models into the instructor app's attribute and domain objects, and maps grade and content-type
 * values back the other way. convertContentAttribute is the main entry: it maps the bean's outline
 * type to a ContentType and dispatches to a per-type converter. Each converter fills the common
 * fields through populateContentAttribute, directly or through populateAssessmentAttribute, and
 * that method relies on getDueDate and isContentEnabled. Numeric fields arrive with MAX_VALUE
 * sentinels that convertInteger, convertLong and convertDouble turn into null. Schedule beans are
 * grouped with Functional Java lists by location, then by repeat type, then by the interval, week
 * and month match functions, and are then built into CourseSchedule time groups.
 */
package com.melnofen.android.bbinstructor.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentAttachmentUtil;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleAdaptiveRules;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeDayGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeMonthGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeWeekGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.Location;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UserNameUtil;
import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AssignmentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseLinkBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleAdaptiveRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SurveyBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;
import com.melnofen.mobile.shared.service.BBProfileService;

import fj.Equal;
import fj.F;
import fj.Ord;
import fj.Ordering;
import fj.data.List;

import java.util.ArrayList;

import unnamed.CourseScheduleOrderFunction;
import unnamed.IntervalMatchFunction;
import unnamed.MonthGroupMatchFunction;
import unnamed.WeekGroupMatchFunction;

/**
 * Has only static methods and a single static final string, so calls need no setup or order. The
 * outside dependencies are the feature list read by the discussion converters and the profile
 * service that isCurrentUser reaches through ServiceManager.
 */
public class CourseSDKUtil {

    /**
     * Appended directly to the class's simple name in each Logr.error call in getDueDate when a
     * bean's Java class disagrees with its declared outline type. The due date then keeps its
     * sentinel and comes back as null.
     */
    private static final String EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE = "outline object bean entity class is not match with outline type";


    /**
     * Casts the attribute to ScormAttribute before flagging it gradable, so callers must pass a
     * SCORM attribute; any other ContentAttribute subclass fails with ClassCastException. Returns
     * the same instance it changed.
     */
    public static ContentAttribute setIsGradableTrue(ContentAttribute object) {

        ScormAttribute scormAttribute = (ScormAttribute)object;
        scormAttribute.setIsGradable(true);
        return scormAttribute;

    }



    public static void setIsParentHidden(boolean isParentHidden) {
    }

    /**
     * Fallback for outline types with no dedicated case in convertContentAttribute. It fills only
     * the fields set by populateContentAttribute, so no type-specific state, view times or counts
     * are present on the result.
     */
    public static ContentAttribute convertBaseContentAttribute(CourseOutlineObjectBean item) {

        ContentAttribute contentAttribute = new ContentAttribute();
        populateContentAttribute(contentAttribute,item);

        return contentAttribute;
    }

    /**
     * convert instructor's ScormAttribute from sdk bean.
     *
     * @param item
     * @return
     */
    public static ScormAttribute convertScorm(CourseWorkBean item) {

        ScormAttribute scormAttribute = new ScormAttribute();
        // populateAssessmentAttribute fills the common and attempt fields first. The gradable flag
        // is copied only when the bean really is a ScormBean, so a plain CourseWorkBean leaves the
        // attribute's default flag.
        populateAssessmentAttribute(item,scormAttribute);

        if(item instanceof ScormBean) {
            ScormBean bean = (ScormBean) item;
            scormAttribute.setIsGradable(bean.isGradable());
        }

        convertScoLaunchType(item, scormAttribute);

        return scormAttribute;
    }

    /**
     * Copies the SCO launch type only when the bean has advanced SCORM settings; without them the
     * attribute keeps whatever launch type it already held.
     */
    public static void convertScoLaunchType(CourseWorkBean item, ScormAttribute scormAttribute) {
        if (item.getScormAdvancedSetting() != null) {
            scormAttribute.setScoLaunchType(item.getScormAdvancedSetting().getScoLaunchType());
        }
    }

    /**
     * Builds a document attribute whose view state, last-viewed time and created time come from
     * the bean, with Long.MAX_VALUE times becoming null through convertLong. File name, URL and
     * MIME type are filled only for a single-attachment document, as decided by the test below.
     */
    public static DocumentAttribute convertDocument(final DocumentBean document) {

        DocumentAttribute documentAttribute = new DocumentAttribute();
        populateContentAttribute(documentAttribute,document);

        documentAttribute.setDocumentState(convertDocumentState(document.getLocalObjectState()));
        documentAttribute.setLastViewedAt(convertLong(document.getLastViewDate()));
        documentAttribute.setCreatedAt(convertLong(document.getCreatedDate()));

        ArrayList<AttachmentBean> attachments = document.getAttachments();
        // A document counts as multi-attachment unless it is neither a page nor an item and has
        // exactly one attachment. For example, one attachment with isBbpage false and isItem false
        // gives false here, while zero or two attachments give true.
        boolean isMultiAttachment = document.isBbpage()
            || !CollectionUtil.isNotEmpty(attachments)
            || attachments.size() != 1
            || document.isItem();

        if (!isMultiAttachment) {
            // A null first attachment leaves name, URL and MIME type unset while the document is
            // still flagged single-attachment.
            AttachmentBean attachmentBean = attachments.get(0);
            if (attachmentBean != null) {
                documentAttribute.setMimeType(CourseContentAttachmentUtil.getAttachmentExtension(attachmentBean));

                // The file name falls back from the attachment's file name to its title and then
                // to the document title, so an attachment with neither still gets a usable name.
                String name = attachmentBean.getFileName();
                if (StringUtil.isEmpty(name)) {
                    name = attachmentBean.getTitle();
                    if (StringUtil.isEmpty(name)) {
                        name = document.getTitle();
                    }
                }
                documentAttribute.setFileName(name);
                documentAttribute.setFileUrl(attachmentBean.getDocUrl());
            }
        }
        documentAttribute.setMultiAttachment(isMultiAttachment);

        CourseBean courseBean = document.getCourse();
        // The course name is set only when the bean carries a course with a non-empty name;
        // otherwise the attribute keeps its default.
        if (courseBean != null && !StringUtil.isEmpty(courseBean.getName())) {
            documentAttribute.setCourseName(courseBean.getName());
        }
        documentAttribute.setDocumentId(document.getId());
        documentAttribute.setNeedLoadDetail(document.isNeedLoadDetail());

        return documentAttribute;
    }

    /**
     * A link attribute adds only the view state and the last-viewed and created times to the
     * common fields. The view state comes from convertLinkState.
     */
    public static LinkAttribute convertLink(final LinkBean link) {

        LinkAttribute linkAttribute = new LinkAttribute();
        populateContentAttribute(linkAttribute, link);
        linkAttribute.setLinkState(convertLinkState(link.getLocalObjectState()));
        linkAttribute.setLastViewedAt(convertLong(link.getLastViewDate()));
        linkAttribute.setCreatedAt(convertLong(link.getCreatedDate()));

        return linkAttribute;
    }

    /**
     * Used for tests, surveys and assignments. All assessment fields, including attempt counts and
     * whether submission is allowed, are filled by populateAssessmentAttribute.
     */
    public static AssessmentAttribute convertAssessment(ContentType type, CourseWorkBean item) {

        AssessmentAttribute assessmentAttribute = new AssessmentAttribute();
        populateAssessmentAttribute(item, assessmentAttribute);
        return assessmentAttribute;
    }


    public static DiscussionThreadAttribute convertDiscussion(DiscussionThreadBean item) {

        DiscussionThreadAttribute discussionThreadAttribute = new DiscussionThreadAttribute();
        // When the bean has no id, the discussion id is written back into the bean before
        // populateContentAttribute runs. The content id, the web URL lookup and isContentEnabled
        // then all see a non-empty id. This changes the caller's bean.
        String id = StringUtil.isEmpty(item.getId()) ? item.getDiscussionId()
            : item.getId();
        item.setId(id);

        populateContentAttribute(discussionThreadAttribute, item);

        discussionThreadAttribute.setDiscussionThreadState(convertDiscussionThreadState(item.getLocalObjectState()));
        discussionThreadAttribute.setCreatedAt(convertLong(item.getCreatedDate()));
        // The commented-at time is the submit date of the last entry in the comments list, or null
        // when the list is empty or that date is a sentinel; see getCommentedDate.
        discussionThreadAttribute.setCommentedAt(getCommentedDate(item.getComments()));
        // Whether discussions are enabled is read from the feature list at conversion time, so a
        // later change to the feature list does not reach attributes that were already built.
        discussionThreadAttribute.setDiscussionEnabled(BbFeatureListManager
            .isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        discussionThreadAttribute.setThreadId(item.getDiscussionId());
        DiscussionGroupBean discussionGroup = item.getDiscussionGroup();
        // The isGroup flag is copied from the thread regardless of whether a group object is
        // attached. The group id is copied only when one is attached.
        discussionThreadAttribute.setIsGroup(item.isGroup());
        if (discussionGroup != null) {
            discussionThreadAttribute.setGroupId(discussionGroup.getDiscussionGroupId());
        }

        return discussionThreadAttribute;
    }


    public static DiscussionGroupAttribute convertDiscussionGroup(DiscussionGroupBean item) {

        DiscussionGroupAttribute discussionGroupAttribute = new DiscussionGroupAttribute();
        // Uses the same id fallback as convertDiscussion, with the group id. After
        // populateContentAttribute, contentId is set explicitly to the resolved id.
        String id = StringUtil.isEmpty(item.getId()) ? item.getDiscussionGroupId()
            : item.getId();
        item.setId(id);
        populateContentAttribute(discussionGroupAttribute, item);
        discussionGroupAttribute.setContentId(id);

        discussionGroupAttribute.setDiscussionEnabled(BbFeatureListManager
            .isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        discussionGroupAttribute.setGroupId(item.getDiscussionGroupId());
        // convertContentAttribute sends both DISCUSSION_GROUP and GRADED_DISCUSSION_GROUP here, so
        // this graded flag is the only place the two kinds differ on the result.
        discussionGroupAttribute.setGraded(item.isGraded());
        discussionGroupAttribute.setIsGroup(item.isGroup());
        return discussionGroupAttribute;
    }

    public static FolderAttribute convertFolder(FolderBean folder) {

        FolderAttribute folderAttribute = new FolderAttribute();
        populateContentAttribute(folderAttribute,folder);
        // Folders report YES or NO for detail loading, never UNKNOWN. The due time is the
        // availability end date, and an item count of Integer.MAX_VALUE becomes null.
        folderAttribute.setNeedLoadDetailState(folder.isNeedLoadDetail() ? NeedLoadDetailState.YES
            : NeedLoadDetailState.NO);
        folderAttribute.setDueTime(convertLong(folder.getAvailableEndDate()));
        folderAttribute.setItemCount(convertInteger(folder.getLocalItemsCount()));

        return folderAttribute;
    }

    /**
     * Does the same conversion as convertFolder for a learning module bean. The result is a
     * FolderAttribute whose content type still comes from the bean's outline type, set in
     * populateContentAttribute.
     */
    public static FolderAttribute converLearningModule(LearningModuleBean folder) {
        FolderAttribute folderAttribute = new FolderAttribute();
        populateContentAttribute(folderAttribute,folder);
        folderAttribute.setNeedLoadDetailState(folder.isNeedLoadDetail() ? NeedLoadDetailState.YES
            : NeedLoadDetailState.NO);
        folderAttribute.setDueTime(convertLong(folder.getAvailableEndDate()));
        folderAttribute.setItemCount(convertInteger(folder.getLocalItemsCount()));

        return folderAttribute;
    }


    public static CourseLinkAttribute convertCourseLinkAttribute(CourseLinkBean course) {

        CourseLinkAttribute courseLinkAttribute = new CourseLinkAttribute();
        populateContentAttribute(courseLinkAttribute,course);
        courseLinkAttribute.setDiscussionEnabled(BbFeatureListManager
            .isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        // Course links always start with the UNKNOWN detail state. The reference type goes through
        // convertContentTypeFromSdk, so a reference type without a mapping becomes UNSUPPORTED.
        courseLinkAttribute.setNeedLoadDetailState(NeedLoadDetailState.UNKNOWN);
        courseLinkAttribute.setReferenceType(convertContentTypeFromSdk(course.getReferenceType()));
        courseLinkAttribute.setReferenceId(course.getReferenceOutlineId());

        return courseLinkAttribute;
    }

    public static LTIConnectionAttribute convertLTI(LTIConnectionBean item) {
        LTIConnectionAttribute ltiConnectionAttribute = new LTIConnectionAttribute();
        populateContentAttribute(ltiConnectionAttribute,item);
        // Only the grade category is added to the common fields; a null category bean gives a null
        // category.
        ltiConnectionAttribute.setGradeCategory(convertGradeCategory(item.getGradeCategory()));
        return ltiConnectionAttribute;
    }

    public static GradedDiscussionThreadAttribute convertGradedDiscussion(GradedDiscussionThreadBean item) {
        GradedDiscussionThreadAttribute gradedDiscussionThreadAttribute = new GradedDiscussionThreadAttribute();

        // Uses the same id fallback as convertDiscussion, so populateContentAttribute and
        // isContentEnabled see the discussion id when the outline id is blank.
        String id = StringUtil.isEmpty(item.getId()) ? item.getDiscussionId()
            : item.getId();
        item.setId(id);

        populateContentAttribute(gradedDiscussionThreadAttribute, item);
        gradedDiscussionThreadAttribute.setContentId(id);
        gradedDiscussionThreadAttribute.setState(convertGradedDiscussionState(item.getLocalObjectState()));
        gradedDiscussionThreadAttribute.setCommentedAt(getCommentedDate(item.getComments()));
        if (item.getDiscussionGroup() != null) {
            gradedDiscussionThreadAttribute.setGroupId(item.getDiscussionGroup().getDiscussionGroupId());
        }
        gradedDiscussionThreadAttribute.setThreadId(item.getDiscussionId());
        // Grade and submitted time are set to null here rather than read from the bean, so they
        // are null on every attribute this method builds.
        gradedDiscussionThreadAttribute.setGrade(null);
        gradedDiscussionThreadAttribute.setSubmittedAt(null);
        gradedDiscussionThreadAttribute.setDiscussionEnabled(BbFeatureListManager
            .isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION));
        gradedDiscussionThreadAttribute.setIsGroup(item.isGroup());
        return gradedDiscussionThreadAttribute;
    }

    /**
     * Returns null when the bean carries no conditional availability settings. Otherwise it copies
     * state, sequencing, visibility, progress and current item index, then converts the adaptive
     * release rules, which may themselves be null.
     */
    public static ConditionalAvailabilitySettings convertConditionalAvailabilityFromSdk(final CourseOutlineObjectBean bean){
        ConditionalAvailabilitySettings conditionalAvailabilitySettings = null;
        ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean = bean.getConditionalAvailabilitySettings();
        if(conditionalAvailabilitySettingsBean != null){
            conditionalAvailabilitySettings = new ConditionalAvailabilitySettings();
            conditionalAvailabilitySettings.setState(conditionalAvailabilitySettingsBean.getState());
            conditionalAvailabilitySettings.setIsSequential(conditionalAvailabilitySettingsBean.isSequential());
            conditionalAvailabilitySettings.setVisibility(conditionalAvailabilitySettingsBean.getVisibility());
            conditionalAvailabilitySettings.setCurrentAvailableItemState(conditionalAvailabilitySettingsBean.getCurrentAvailableItemState());
            conditionalAvailabilitySettings.setPercentageComplete(conditionalAvailabilitySettingsBean.getPercentageOfProgress());
            conditionalAvailabilitySettings.setCurrentItemIndex(conditionalAvailabilitySettingsBean.getCurrentItemIndex());
            LearningModuleAdaptiveRules adaptiveRules = convertAdaptiveRules(conditionalAvailabilitySettingsBean.getAdaptiveReleaseRules());
            conditionalAvailabilitySettings.setLearningModuleAdaptiveRules(adaptiveRules);
        }

        return conditionalAvailabilitySettings;
    }

    /**
     * Copies rules and their criteria into new lists field by field, so the result holds no list
     * from the bean. A null rules bean gives null, and an empty rules list gives an object with an
     * empty list.
     */
    public static LearningModuleAdaptiveRules convertAdaptiveRules(final LearningModuleAdaptiveRulesBean adaptiveRulesBean){
        LearningModuleAdaptiveRules adaptiveRules = null;
        if( adaptiveRulesBean != null){
            adaptiveRules = new LearningModuleAdaptiveRules();
            ArrayList<LearningModuleRulesBean> rulesBeans = adaptiveRulesBean.getRules();
            ArrayList<LearningModuleRules> rules = new ArrayList<LearningModuleRules>();
            // A null rules or criteria list would throw here.
            for(LearningModuleRulesBean ruleBean : rulesBeans){
                LearningModuleRules rule = new LearningModuleRules();
                rule.setId(ruleBean.getId());
                rule.setTitle(ruleBean.getTitle());
                ArrayList<LearningModuleCriteriaBean> criterias = ruleBean.getCriteria();
                ArrayList<LearningModuleCriteria> learningModuleCriterias = new ArrayList<LearningModuleCriteria>();
                for(LearningModuleCriteriaBean criteriaBean : criterias){
                    LearningModuleCriteria criteria = new LearningModuleCriteria();
                    criteria.setDisplayGrade(criteriaBean.getDisplayGrade());
                    criteria.setEndDate(criteriaBean.getEndDate());
                    criteria.setStartDate(criteriaBean.getStartDate());
                    criteria.setMinScore(criteriaBean.getMinScore());
                    criteria.setGradeColumnId(criteriaBean.getGradeColumnId());
                    criteria.setGradeColumnName(criteriaBean.getGradeColumnName());
                    criteria.setId(criteriaBean.getId());
                    criteria.setType(criteriaBean.getType());
                    learningModuleCriterias.add(criteria);
                }
                rule.setCriteria(learningModuleCriterias);
                rules.add(rule);
            }
            adaptiveRules.setAdaptiveReleaseRules(rules);
        }
        return adaptiveRules;
    }

    public static ContentAttribute convertContentAttribute(CourseOutlineObjectBean item) {

        ContentAttribute attribute = null;
        // The switch dispatches on the ContentType derived from the bean's outline type. Each cast
        // assumes the bean's Java class matches that type; a bean that reports DOCUMENT but is
        // another class fails with ClassCastException.
        ContentType type = convertContentTypeFromSdk(item.getCourseOutLineType());

        switch (type)
        {
            case TEST:
            case QUIZ:
            case SURVEY:
            case ASSIGNMENT:
                attribute = convertAssessment(type, (CourseWorkBean) item);
                break;
            // The media mashup types share the document converter, so they get attachment handling
            // and the document view state.
            case DOCUMENT:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
            case SLIDERSHARE_MASHUP:
            case FLICKER_MASHUP:
                attribute = convertDocument((DocumentBean)item);
                break;
            case SCORM:
                attribute = convertScorm((ScormBean) item);
                break;
            case LINK:
                attribute = convertLink((LinkBean) item);
                break;
            case FOLDER:
                attribute = convertFolder((FolderBean) item);
                break;
            case LEARNINGMODULE:
                attribute = converLearningModule((LearningModuleBean) item);
                break;
            case COURSE_LINK:
                attribute = convertCourseLinkAttribute((CourseLinkBean) item);
                break;
            case DISCUSSION_THREAD:
                attribute = convertDiscussion((DiscussionThreadBean) item);
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                attribute = convertDiscussionGroup((DiscussionGroupBean)item);
                break;
            case GRADED_DISCUSSION_THREAD:
                attribute = convertGradedDiscussion((GradedDiscussionThreadBean)item);
                break;
            case LTI_CONNECTION:
                attribute = convertLTI((LTIConnectionBean)item);
                break;
            default:
                attribute = convertBaseContentAttribute(item);
                break;
        }

        return attribute;

    }

    //set course outlineObject attribute
    public static void populateContentAttribute(final ContentAttribute contentAttribute, final CourseOutlineObjectBean item) {

        // Sets the fields shared by every converter. Because the id is read here, a caller that
        // fixes up a blank id, as the discussion converters do, must do so before calling.
        ContentType type = convertContentTypeFromSdk(item.getCourseOutLineType());

        contentAttribute.setContentId(item.getId());
        contentAttribute.setTitle(item.getTitle());

        contentAttribute.setStateType(getStateType(item.getVisibleState()));
        contentAttribute.setContentType(type);

        // The view URL comes from CourseOutlineObjectWebURLUtil. The warning flag is reset to
        // false on every call, whatever the attribute held before.
        contentAttribute.setViewURL(CourseOutlineObjectWebURLUtil.targetWebURL(item));
        contentAttribute.setWarning(false);
        contentAttribute.setAvailableStartDate(convertLong(item.getAvailableStartDate()));
        contentAttribute.setAvailableEndDate(convertLong(item.getAvailableEndDate()));

        // try to get due date
        Long dueDate  = getDueDate(item);
        // A null due date means either that the type has no due date or that getDueDate found a
        // bean class that did not match its type.
        contentAttribute.setDueDate(dueDate);
        // Whether the content is enabled depends on the mapped type; see isContentEnabled for the
        // rules per type.
        boolean enable = isContentEnabled(type, item);
        contentAttribute.setEnable(enable);

    }

    /**
     * Checks the gradable base class first, then the two graded discussion bean classes. Any other
     * bean, or null, yields a null column id because instanceof is false for null.
     */
    @Nullable
    public static String getOutlineColumnId(CourseOutlineObjectBean item){
        String columnId = null;

        if(item instanceof GradableCourseOutlineObjectBean){
            GradableCourseOutlineObjectBean bean = (GradableCourseOutlineObjectBean)item;
            columnId = bean.getColumnId();
        }
        else if(item instanceof GradedDiscussionGroupBean){
            GradedDiscussionGroupBean bean = (GradedDiscussionGroupBean)item;
            columnId = bean.getColumnId();
        }
        else if(item instanceof GradedDiscussionThreadBean){
            GradedDiscussionThreadBean bean = (GradedDiscussionThreadBean)item ;
            columnId = bean.getColumnId();
        }

        return columnId;
    }

    /**
     * Fills the common fields, then the assessment fields. Attempt number, remaining attempts and
     * allowSubmit all come from the same submission counters. For example, with max 3 and current
     * 2 where the last submission is a draft, the attempt number is 1 and the left count is 2.
     * Submission is then allowed if the due date is still ahead or late submissions are on.
     */
    public static AssessmentAttribute populateAssessmentAttribute(final CourseWorkBean item, AssessmentAttribute assessmentAttribute) {
        populateContentAttribute(assessmentAttribute, item);
        //当前登录的用户为教师
        assessmentAttribute.setRole(UserProfile.Role.Instructor);
        assessmentAttribute.setCategory(convertGradeCategory(item.getGradeCategory()));
        assessmentAttribute.setState(convertAssessmentState(item.getLocalObjectState()));

        assessmentAttribute.setAttemptNumber(getAttemptNumber(item));
        assessmentAttribute.setAllowSubmit(canSubmit(item));
        assessmentAttribute.setLeftAttemptCount(getLeftAttemptCount(item));
        assessmentAttribute.setLastSubmittedTime(convertLong(item.getLastSubmitDate()));

        return assessmentAttribute;

    }

    /**
     * This overload resolves the raw SDK value to its enum with getTypeFromValue before mapping
     * it.
     */
    public static ContentType convertContentTypeFromSdk(int typeSdk) {
        return convertContentTypeFromSdk(SharedConst.CourseOutlineType.getTypeFromValue(typeSdk));
    }

    /**
     * Maps each SDK outline type to the ContentType of the same meaning. The starting value
     * UNSUPPORTED is kept for any SDK type without a case. Only MYGRADES and DISCUSSIONBOARD
     * change spelling, becoming MY_GRADES and DISCUSSION_BOARD.
     */
    public static ContentType convertContentTypeFromSdk(final SharedConst.CourseOutlineType typeSdk) {

        ContentType type = ContentType.UNSUPPORTED;

        switch (typeSdk)
        {
            case ASSIGNMENT:
                type = ContentType.ASSIGNMENT;
                break;
            case TEST:
                type = ContentType.TEST;
                break;
            case BLOG:
                type = ContentType.BLOG;
                break;
            case JOURNAL:
                type = ContentType.JOURNAL;
                break;
            case LTI_CONNECTION:
                type = ContentType.LTI_CONNECTION;
                break;
            case WIKI:
                type = ContentType.WIKI;
                break;
            case SCORM:
                type = ContentType.SCORM;
                break;
            case SURVEY:
                type = ContentType.SURVEY;
                break;
            case DOCUMENT:
                type = ContentType.DOCUMENT;
                break;
            case FOLDER:
                type = ContentType.FOLDER;
                break;
            case LINK:
                type = ContentType.LINK;
                break;
            case LEARNINGMODULE:
                type = ContentType.LEARNINGMODULE;
                break;
            case COURSE_LINK:
                type = ContentType.COURSE_LINK;
                break;
            case OTHER:
                type = ContentType.OTHER;
                break;
            case SELF_AND_PEER:
                type = ContentType.SELF_AND_PEER;
                break;
            case DISCUSSION_THREAD:
                type = ContentType.DISCUSSION_THREAD;
                break;
            case DISCUSSION_GROUP:
                type = ContentType.DISCUSSION_GROUP;
                break;
            case COLLAB_SESSION:
                type = ContentType.COLLAB_SESSION;
                break;
            case GRADED_DISCUSSION_GROUP:
                type = ContentType.GRADED_DISCUSSION_GROUP;
                break;
            case GRADED_DISCUSSION_THREAD:
                type = ContentType.GRADED_DISCUSSION_THREAD;
                break;
            case TEXTBOOK :
                type = ContentType.TEXTBOOK;
                break;
            case TEXTBOOK_MANUAL :
                type = ContentType.TEXTBOOK_MANUAL;
                break;
            case SYLLABUS:
                type = ContentType.SYLLABUS;
                break;
            case CONTENT_ITEM :
                type = ContentType.CONTENT_ITEM;
                break;
            case WEB_LINK :
                type = ContentType.WEB_LINK;
                break;
            case WIKIS:
                type = ContentType.WIKIS;
                break;
            case BLOGS :
                type = ContentType.BLOGS;
                break;
            case JOURNALS :
                type = ContentType.JOURNALS;
                break;
			case CALCULATED_GRADE:
				type = ContentType.CALCULATED_GRADE;
				break;
            case COLLAB_SESSION_ULTRA:
                type = ContentType.COLLAB_SESSION_ULTRA;
                break;
            case GROUP:
                type = ContentType.GROUP;
                break;
            case GROUPS:
                type = ContentType.GROUPS;
                break;
            case ANNOUNCEMENTS:
                type = ContentType.ANNOUNCEMENTS;
                break;
            case MYGRADES:
                type = ContentType.MY_GRADES;
                break;
            case DISCUSSIONBOARD:
                type = ContentType.DISCUSSION_BOARD;
                break;
            case FLICKER_MASHUP:
                type = ContentType.FLICKER_MASHUP;
                break;
            case SLIDERSHARE_MASHUP:
                type = ContentType.SLIDERSHARE_MASHUP;
                break;
            case YOUTUBE_MASHUP:
                type = ContentType.YOUTUBE_MASHUP;
                break;
            case KALTURA_MEDIA:
                type = ContentType.KALTURA_MEDIA;
                break;
        }

        return type;
    }

    /**
     * Reverse of convertContentTypeFromSdk for the types listed. UNSUPPORTED and any ContentType
     * without a case return -1 in place of an SDK value, so callers must treat -1 as having no SDK
     * type.
     */
    public static int getSDKContentTypeValue(final ContentType type) {

        SharedConst.CourseOutlineType sdkTyep = null;
        switch (type) {
            case ASSIGNMENT:
                sdkTyep = SharedConst.CourseOutlineType.ASSIGNMENT;
                break;
            case TEST:
                sdkTyep = SharedConst.CourseOutlineType.TEST;
                break;
            case BLOG:
                sdkTyep = SharedConst.CourseOutlineType.BLOG;
                break;
            case JOURNAL:
                sdkTyep = SharedConst.CourseOutlineType.JOURNAL;
                break;
            case LTI_CONNECTION:
                sdkTyep = SharedConst.CourseOutlineType.LTI_CONNECTION;
                break;
            case WIKI:
                sdkTyep = SharedConst.CourseOutlineType.WIKI;
                break;
            case SURVEY:
                sdkTyep = SharedConst.CourseOutlineType.SURVEY;
                break;
            case SCORM:
                sdkTyep = SharedConst.CourseOutlineType.SCORM;
                break;
            case KALTURA_MEDIA:
                sdkTyep = SharedConst.CourseOutlineType.KALTURA_MEDIA;
                break;
            case FLICKER_MASHUP:
                sdkTyep = SharedConst.CourseOutlineType.FLICKER_MASHUP;
                break;
            case SLIDERSHARE_MASHUP:
                sdkTyep = SharedConst.CourseOutlineType.SLIDERSHARE_MASHUP;
                break;
            case YOUTUBE_MASHUP:
                sdkTyep = SharedConst.CourseOutlineType.YOUTUBE_MASHUP;
                break;
            case DOCUMENT:
                sdkTyep = SharedConst.CourseOutlineType.DOCUMENT;
                break;
            case FOLDER:
                sdkTyep = SharedConst.CourseOutlineType.FOLDER;
                break;
            case LINK:
                sdkTyep = SharedConst.CourseOutlineType.LINK;
                break;
            case LEARNINGMODULE:
                sdkTyep = SharedConst.CourseOutlineType.LEARNINGMODULE;
                break;
            case DISCUSSION_THREAD:
                sdkTyep = SharedConst.CourseOutlineType.DISCUSSION_THREAD;
                break;
            case COURSE_LINK:
                sdkTyep = SharedConst.CourseOutlineType.COURSE_LINK;
                break;
            case OTHER:
                sdkTyep = SharedConst.CourseOutlineType.OTHER;
                break;
            case SELF_AND_PEER:
                sdkTyep = SharedConst.CourseOutlineType.SELF_AND_PEER;
                break;
            case DISCUSSION_GROUP:
                sdkTyep = SharedConst.CourseOutlineType.DISCUSSION_GROUP;
                break;
            case COLLAB_SESSION:
                sdkTyep = SharedConst.CourseOutlineType.COLLAB_SESSION;
                break;
            case GRADED_DISCUSSION_GROUP:
                sdkTyep = SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP;
                break;
            case GRADED_DISCUSSION_THREAD:
                sdkTyep = SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD;
                break;
            case TEXTBOOK:
                sdkTyep = SharedConst.CourseOutlineType.TEXTBOOK;
                break;
            case TEXTBOOK_MANUAL:
                sdkTyep = SharedConst.CourseOutlineType.TEXTBOOK_MANUAL;
                break;
            case SYLLABUS:
                sdkTyep = SharedConst.CourseOutlineType.SYLLABUS;
                break;
            case CONTENT_ITEM:
                sdkTyep = SharedConst.CourseOutlineType.CONTENT_ITEM;
                break;
            case WEB_LINK:
                sdkTyep = SharedConst.CourseOutlineType.WEB_LINK;
                break;
            case WIKIS:
                sdkTyep = SharedConst.CourseOutlineType.WIKIS;
                break;
            case JOURNALS:
                sdkTyep = SharedConst.CourseOutlineType.JOURNALS;
                break;
            case BLOGS:
                sdkTyep = SharedConst.CourseOutlineType.BLOGS;
                break;
            case DISCUSSION_BOARD:
                sdkTyep = SharedConst.CourseOutlineType.DISCUSSIONBOARD;
                break;
            case CALCULATED_GRADE:
                sdkTyep = SharedConst.CourseOutlineType.CALCULATED_GRADE;
                break;
            case COLLAB_SESSION_ULTRA:
                sdkTyep = SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA;
                break;
            case GROUP:
                sdkTyep = SharedConst.CourseOutlineType.GROUP;
                break;
            case GROUPS:
                sdkTyep = SharedConst.CourseOutlineType.GROUPS;
                break;
            case ANNOUNCEMENTS:
                sdkTyep = SharedConst.CourseOutlineType.ANNOUNCEMENTS;
                break;
            case MY_GRADES:
                sdkTyep = SharedConst.CourseOutlineType.MYGRADES;
                break;
            case UNSUPPORTED:
            default:
                break;
        }

        return sdkTyep != null ? sdkTyep.value() : -1;
    }


    // whether the outline object carries enough data to be opened
    public static boolean isContentEnabled(ContentType type, CourseOutlineObjectBean item) {
        boolean isContentEnabled;
        // Assignments, tests, container types and SCORM need only a non-empty id, and
        // self-and-peer needs only a view URL. Documents and media need an id, but once details
        // are loaded the first attachment's URL decides instead. A loaded document whose first
        // attachment has an empty URL is therefore disabled even if it has an id.
        switch (type) {
            case ASSIGNMENT:
            case TEST:
                isContentEnabled = !StringUtil.isEmpty(item.getId());
                break;
            case SELF_AND_PEER:
                isContentEnabled = !StringUtil.isEmpty(item.getViewUrl());
                break;

            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
            case SLIDERSHARE_MASHUP:
            case FLICKER_MASHUP:
            case DOCUMENT:
                isContentEnabled = !StringUtil.isEmpty(item.getId());
                if (item instanceof DocumentBean) {
                    DocumentBean doc = (DocumentBean)item;
                    if (!doc.isNeedLoadDetail()) {
                        ArrayList<AttachmentBean> list = doc.getAttachments();
                        if (CollectionUtil.isNotEmpty(list)) {
                            isContentEnabled = !StringUtil.isEmpty(list.get(0).getDocUrl());
                        }
                    }
                }
                break;
            case LEARNINGMODULE:
            case FOLDER:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
            case GRADED_DISCUSSION_THREAD:
            case SCORM:
                isContentEnabled = !StringUtil.isEmpty(item.getId());
                break;
            case DISCUSSION_THREAD:
                // A thread needs both the outline id and the discussion id. The cast assumes that
                // only a DiscussionThreadBean reports DISCUSSION_THREAD.
                isContentEnabled = !StringUtil.isEmpty(item.getId()) && !StringUtil.isEmpty(((DiscussionThreadBean) item).getDiscussionId());
                break;
            case COURSE_LINK:
                CourseLinkBean courseLinkBean = (CourseLinkBean) item;
                int referenceType = courseLinkBean.getReferenceType();
                String referenceId = courseLinkBean.getReferenceOutlineId();
                // The reference type is resolved with ContentType.fromValue. A null result skips
                // the per-target rules and falls through to the web URL check in the else branch.
                ContentType linkType = ContentType.fromValue(referenceType);
                if (linkType != null) {
                    switch (linkType)
                    {
                        case DISCUSSION_BOARD:
                            // A link to the discussion board is enabled without any id or URL
                            // check and returns straight from the method.
                            return true;
                        case ASSIGNMENT:
                        case TEST:
                        case LTI_CONNECTION:
                        case WEB_LINK:
                        case KALTURA_MEDIA:
                        case FLICKER_MASHUP:
                        case SLIDERSHARE_MASHUP:
                        case YOUTUBE_MASHUP:
                        case DOCUMENT:
                        case LINK:
                        case LEARNINGMODULE:
                        case FOLDER:
                        case DISCUSSION_THREAD:
                        case DISCUSSION_GROUP:
                        case GRADED_DISCUSSION_GROUP:
                        case GRADED_DISCUSSION_THREAD:
                            // For these targets a non-empty referenced outline id is enough. Every
                            // other known target falls back to checking the course link's own web
                            // URL.
                            isContentEnabled = !StringUtil.isEmpty(referenceId);
                            break;
                        default:
                            String courseLinkUrl = CourseOutlineObjectWebURLUtil.targetWebURL(item);
                            isContentEnabled = !StringUtil.isEmpty(courseLinkUrl);
                            break;

                    }
                } else {
                    String courseLinkUrl = CourseOutlineObjectWebURLUtil.targetWebURL(item);
                    isContentEnabled = !StringUtil.isEmpty(courseLinkUrl);
                }
                break;

            case LTI_CONNECTION:
                boolean isNeedLoadDetail = ((LTIConnectionBean) item).isNeedLoadDetail();
                String ltiUrl = CourseOutlineObjectWebURLUtil.targetWebURL(item);
                // An LTI connection is disabled only when it has no web URL and needs no further
                // detail loading. An empty URL with needLoadDetail true gives true; an empty URL
                // with needLoadDetail false gives false.
                isContentEnabled = StringUtil.isEmpty(ltiUrl) && !isNeedLoadDetail ? false: true;
                break;

            default:
                // Any other type is enabled when either the view URL or the id is present. Only
                // both being empty disables it.
                isContentEnabled = !(StringUtil.isEmpty(item.getViewUrl())
                    && StringUtil.isEmpty(item.getId()));
                break;
        }

        return isContentEnabled;
    }

    /**
     * Starts from the Long.MAX_VALUE sentinel, so types without a due date and beans whose class
     * does not match their type come back as null after convertLong. LINK and SELF_AND_PEER are
     * listed but read no date. Each other case reads the subclass getDueDate after an instanceof
     * check, and a mismatch is logged rather than thrown.
     */
    public static Long getDueDate(CourseOutlineObjectBean item) {

        SharedConst.CourseOutlineType sdkType = SharedConst.CourseOutlineType.getTypeFromValue(item.getCourseOutLineType());
        long dueDateLong = Long.MAX_VALUE;
        switch (sdkType) {
            case GRADED_DISCUSSION_GROUP:
                if(item instanceof GradedDiscussionGroupBean) {
                    GradedDiscussionGroupBean bean = (GradedDiscussionGroupBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case GRADED_DISCUSSION_THREAD:
                if(item instanceof GradedDiscussionThreadBean) {
                    GradedDiscussionThreadBean bean = (GradedDiscussionThreadBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case LINK:

                break;
            case ASSIGNMENT:
                if(item instanceof AssignmentBean) {
                    AssignmentBean bean = (AssignmentBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case TEST:
                if(item instanceof TestBean) {
                    TestBean bean = (TestBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case BLOG:
                if(item instanceof BlogBean) {
                    BlogBean bean = (BlogBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case JOURNAL:
                if(item instanceof JournalBean) {
                    JournalBean bean = (JournalBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case WIKI:
                if(item instanceof WikiBean) {
                    WikiBean bean = (WikiBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case LTI_CONNECTION:
                if(item instanceof LTIConnectionBean) {
                    LTIConnectionBean bean = (LTIConnectionBean)item;
                    dueDateLong = bean.getDueDate();
                }
                else {
                    Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
                }
                break;
            case SELF_AND_PEER:
                break;

        case SURVEY:
            if(item instanceof SurveyBean) {
                SurveyBean bean = (SurveyBean)item;
                dueDateLong = bean.getDueDate();
            }
            else {
                Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
            }
            break;
    case SCORM:
        if(item instanceof ScormBean) {
            ScormBean bean = (ScormBean)item;
            dueDateLong = bean.getDueDate();
        }
        else {
            Logr.error(CourseSDKUtil.class.getSimpleName()+ EXCEPTION_MESSAGE_FOR_BEAN_CLASS_NOT_MATCH_WITH_TYPE);
        }
        break;
                default:
                    break;
        }

        return convertLong(dueDateLong);
    }

    // Integer.MAX_VALUE means the value was not returned
    public static Integer convertInteger(int value) {
        // Examples: 5 gives 5, and Integer.MAX_VALUE gives null. Every other value, including zero
        // and negative values, is boxed unchanged.
        return value==Integer.MAX_VALUE? null: new Integer(value);
    }

    /**
     * Applies the same sentinel rule to longs. Dates and times in this class pass through here, so
     * Long.MAX_VALUE never reaches an attribute as a real time.
     */
    public static Long convertLong(long value) {
        return value==Long.MAX_VALUE ? null:new Long(value);
    }

    /**
     * Applies the sentinel rule to doubles. toGradeBean writes Double.MAX_VALUE for a null score,
     * so converting a grade to a bean and back restores the null.
     */
    public static Double convertDouble(double value) {
        return  value == Double.MAX_VALUE ? null:value;
    }

    /**
     * A null bean gives null. Score and total use the Double sentinel, so a bean with no total
     * yields a Grade whose total is null. Display color and display score are passed through
     * unchanged.
     */
    public static Grade convertGradeBean(final SharedGradeBean item) {

        if (item == null) {
            return null;
        }
        Grade.GradeType gradeType = convertSDKGradeType(item.getGradeFormatType());
        Double score = convertDouble(item.getGrade());
        Double full = convertDouble(item.getTotalGrade());

        Grade  grade = new Grade(gradeType, score, full, item.getDisplayColor(), item.getDisplayScore());
        grade.setOverride(item.isOverride());
        grade.setRawScore(item.getRawGrade());
        return grade;
    }

    /**
     * SCORE, and any format value without a case, fall back to POINTS; a value with no matching
     * enum constant does the same through the null check. convertGradeFormatType instead starts
     * from TEXT.
     */
    public static Grade.GradeType convertSDKGradeType(int gradeFormatType) {
        SharedConst.GradeFormatType formatType = SharedConst.GradeFormatType
            .getTypeFromValue(gradeFormatType);
        Grade.GradeType type = Grade.GradeType.POINTS;
        if (formatType != null) {
            switch (formatType) {
                case PERCENT:
                    type = Grade.GradeType.PERCENTAGE;
                    break;
                case TEXT:
                    type = Grade.GradeType.TEXT;
                    break;
                case COMPLETE:
                    type = Grade.GradeType.COMPLETION;
                    break;
                case TABULAR:
                    type = Grade.GradeType.LETTER;
                    break;
                default:
                    break;
            }
        }

        return type;
    }

    /**
     * Copies every level field one to one. A null level, such as an item with no selected level,
     * gives null.
     */
    public static GradingCriteriaLevel convertGradingCriteriaLevel(final GradeCriteriaLevelBean item) {
        if (item == null) {
            return null;
        }
        GradingCriteriaLevel level = new GradingCriteriaLevel();
        level.setColor(item.getDisplayColor());
        level.setDescription(item.getDescription());
        level.setValue(item.getValue());
        level.setStartValue(item.getStartValue());
        level.setEndValue(item.getEndValue());
        level.setStartPercent(item.getStartPercent());
        level.setEndPercent(item.getEndPercent());
        level.setName(item.getName());
        level.setLevelId(item.getId());
        level.setPercent(item.getPercent());

        return level;
    }

    /**
     * Converts one rubric row; its type comes from the parent criteria. Each level is converted in
     * order, so the level list keeps the bean's order and size.
     */
    public static GradingCriteriaItem convertGradeCriteriaItemBean(GradingCriteriaType type, final GradeCriteriaItemBean item) {
        if (item == null) {
            return null;
        }
        GradingCriteriaItem criteriaItem = new GradingCriteriaItem();
        criteriaItem.setType(type);
        criteriaItem.setItemId(item.getId());
        criteriaItem.setName(item.getName());
        criteriaItem.setPercent(item.getPercent());
        criteriaItem.setSelectedCriteriaLevel(convertGradingCriteriaLevel(item.getSelectedCriteriaLevel()));

        ArrayList<GradeCriteriaLevelBean> levelSdks = item.getCriteriaLevels();
        java.util.List<GradingCriteriaLevel> levels = new ArrayList<>(levelSdks.size());
        for (GradeCriteriaLevelBean levelSdk : levelSdks) {
            levels.add(convertGradingCriteriaLevel(levelSdk));
        }
        criteriaItem.setCriteriaLevels(levels);
        return criteriaItem;
    }

    /**
     * The one-argument form passes a null grade type, so the LETTER check in the other overload
     * fails and no default score is set.
     */
    public static GradeRule convertGradeScale(@NonNull final GradeScaleBean item) {
        return convertGradeScale(item, null);
    }

    /**
     * Copies color, bounds and display text. The absolute translation becomes the default score
     * only for LETTER grades; a scale converted with POINTS keeps the rule's default score unset.
     */
    public static GradeRule convertGradeScale(@NonNull final GradeScaleBean item, Grade.GradeType gradeType) {

        GradeRule rule = new GradeRule();

        rule.setColor(item.getDisplayColor());
        rule.setMaxScore(item.getUpperBound());
        rule.setMinScore(item.getLowerBound());
        rule.setGradeType(gradeType);
        if(rule.getGradeType() == Grade.GradeType.LETTER){
            rule.setDefaultScore(item.getAbsoluteTranslation());
        }
        rule.setText(item.getDisplayScore());
        return rule;
    }

    /**
     * Maps a raw format value, starting from TEXT, so that TEXT and any format without a case stay
     * TEXT.
     */
    public static Grade.GradeType convertGradeFormatType(int gradeFormatType) {
        Grade.GradeType type = Grade.GradeType.TEXT;
        SharedConst.GradeFormatType formatType = SharedConst.GradeFormatType
            .getTypeFromValue(gradeFormatType);
        switch (formatType) {
            case SCORE:
                type = Grade.GradeType.POINTS;
                break;
            case PERCENT:
                type = Grade.GradeType.PERCENTAGE;
                break;
            case COMPLETE:
                type = Grade.GradeType.COMPLETION;
                break;
            case TABULAR:
                type = Grade.GradeType.LETTER;
                break;
            default:
                break;
        }

        return type;
    }


    /**
     * A null category bean gives null. Any category type without a case becomes TEST.
     */
    public static GradeCategory convertGradeCategory(final GradeCategoryBean item) {
        if (item == null) {
            return null;
        }

        GradeCategory category;

        SharedConst.GradeCategoryType type = SharedConst.GradeCategoryType.getTypeFromValue(item.getType());

        switch (type)
        {
            case GRADE_CATEGORY_ASSIGNMENT:
                category = GradeCategory.ASSIGNMENT;
                break;
            case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
                category = GradeCategory.CUSTOM_ASSESSMENT;
                break;
            case GRADE_CATEGORY_DISCUSSION:
                category = GradeCategory.DISCUSSION;
                break;
            case GRADE_CATEGORY_EXAM:
                category = GradeCategory.EXAM;
                break;
            case GRADE_CATEGORY_HOMEWORK:
                category = GradeCategory.HOMEWORK;
                break;
            case GRADE_CATEGORY_PRESENTATION:
                category = GradeCategory.PRESENTATION;
                break;
            case GRADE_CATEGORY_QUIZ:
                category = GradeCategory.QUIZ;
                break;
            case GRADE_CATEGORY_SURVEY:
                category = GradeCategory.SURVEY;
                break;
            default:
                category = GradeCategory.TEST;
                break;
        }

        return category;
    }

    public static AssessmentAttribute.State convertAssessmentState(final int state) {
        InstConstants.InstCourseOutlineObjectState
            .getTypeFromValue(state);

        return AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT;

    }

    /**
     * Only the viewed document state maps to VIEWED. Every other value gives DEFAULT, including a
     * raw value that resolves to no enum constant, because the == comparison accepts null.
     */
    public static DocumentAttribute.DocumentState convertDocumentState(final int state) {
        InstConstants.InstCourseOutlineObjectState objectState = InstConstants.InstCourseOutlineObjectState
            .getTypeFromValue(state);
        if (objectState == InstConstants.InstCourseOutlineObjectState.DOCUMENT_STATE_VIEWED) {
            return DocumentAttribute.DocumentState.VIEWED;
        }
        return DocumentAttribute.DocumentState.DEFAULT;
    }

    /**
     * Only the commented discussion state becomes COMMENTED. The default state and any other
     * constant give DEFAULT.
     */
    public static DiscussionThreadAttribute.DiscussionThreadState convertDiscussionThreadState(final int state) {
        DiscussionThreadAttribute.DiscussionThreadState attributeState;
        InstConstants.InstCourseOutlineObjectState discussionThreadState = InstConstants.InstCourseOutlineObjectState.getTypeFromValue(state);

        switch (discussionThreadState) {
            case DISCUSSION_STATE_DEFAULT:
                attributeState = DiscussionThreadAttribute.DiscussionThreadState.DEFAULT;

                break;
            case DISCUSSION_STATE_COMMENTED:
                attributeState = DiscussionThreadAttribute.DiscussionThreadState.COMMENTED;
                break;
            default:
                attributeState = DiscussionThreadAttribute.DiscussionThreadState.DEFAULT;
                break;
        }

        return attributeState;
    }

    /**
     * Uses the same mapping as convertDiscussionThreadState, but with COMMENT_ADDED. An explicit
     * null check sends an unrecognised raw value to DEFAULT before the switch is reached.
     */
    public static GradedDiscussionThreadAttribute.GradedDiscussionThreadState convertGradedDiscussionState(final int state) {
        GradedDiscussionThreadAttribute.GradedDiscussionThreadState attributeState;

        InstConstants.InstCourseOutlineObjectState discussionThreadState = InstConstants.InstCourseOutlineObjectState.getTypeFromValue(state);

        if(discussionThreadState == null){
            attributeState = GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
            return attributeState;
        }else{
            switch (discussionThreadState) {
                case DISCUSSION_STATE_DEFAULT:
                    attributeState = GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
                    break;
                case DISCUSSION_STATE_COMMENTED:
                    attributeState = GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_ADDED;
                    break;
                default:
                    attributeState = GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT;
                    break;
            }

            return attributeState;
        }
    }

    /**
     * The link view state uses the document viewed constant to mean VIEWED. LINK_STATE_DEFAULT and
     * all other constants give DEFAULT.
     */
    public static LinkAttribute.LinkState convertLinkState(final int state) {
        LinkAttribute.LinkState linkState;
        InstConstants.InstCourseOutlineObjectState linkViewState = InstConstants.InstCourseOutlineObjectState.getTypeFromValue(state);

        switch (linkViewState) {
            case LINK_STATE_DEFAULT:
                linkState = LinkAttribute.LinkState.DEFAULT;
                break;
            case DOCUMENT_STATE_VIEWED:
                linkState = LinkAttribute.LinkState.VIEWED;
                break;
            default:
                linkState = LinkAttribute.LinkState.DEFAULT;
                break;
        }

        return linkState;
    }

    /**
     * Returns null when the maximum is the Integer.MAX_VALUE sentinel. A trailing draft does not
     * count as a used attempt, so max 3 and current 3 with a draft gives 3 - 2 = 1. The result can
     * be zero or negative when more submissions exist than the maximum, and canSubmit treats that
     * as no attempts left.
     */
    @VisibleForTesting
    public static Integer getLeftAttemptCount(CourseWorkBean item) {

        if (convertInteger(item.getMaxNumberOfSubmission()) == null) {
            return null;
        }

        int leftCount;
        Integer currentSubmissionNumber = convertInteger(item.getCurrentSubmissionNumber());
        int validSubmissionNumber = 0;
        if (currentSubmissionNumber != null) {
            validSubmissionNumber = currentSubmissionNumber - (item
                .isLastSubmitDraft() ? 1 : 0);
        }

        leftCount = item.getMaxNumberOfSubmission() - validSubmissionNumber;
        return leftCount;
    }

    /**
     * Requires a known remaining count above zero, and either a due date still ahead of the device
     * clock or late submissions allowed. The raw due date is compared, so a Long.MAX_VALUE due
     * date counts as ahead. Example: one attempt left, due date passed and late submissions off
     * gives false.
     */
    @VisibleForTesting
    public static boolean canSubmit(CourseWorkBean item) {
        Integer leftCount = getLeftAttemptCount(item);

        if (leftCount == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        return leftCount > 0 && (currentTime < item.getDueDate() || item
            .isAllowLateSubmissions());
    }

    /**
     * Returns 0 when the current submission number is the sentinel. Otherwise a draft last
     * submission is subtracted and the result is floored at 0: current 1 with a draft gives 0, and
     * current 2 with a draft gives 1.
     */
    @VisibleForTesting
    public static Integer getAttemptNumber(CourseWorkBean item) {
        Integer attemptNumber = convertInteger(item.getCurrentSubmissionNumber());
        if (attemptNumber == null) {
            return 0;
        }

        //check last submit is draft
        attemptNumber -= (item.isLastSubmitDraft() ? 1 : 0);
        return attemptNumber > 0 ? attemptNumber : 0;
    }

    /**
     * Takes the submit date of the last element in the list, not the latest date among all
     * elements. An empty list keeps the starting value -1, and any negative date or Long.MAX_VALUE
     * is logged and reported as null.
     */
    public static Long getCommentedDate(java.util.List<DiscussionPostBean> comments) {
        long commentedDate = -1;
        int size = comments.size();

        if (size - 1 > -1) {
            commentedDate = comments.get(size - 1).getSubmitDate();
        }

        if (commentedDate <= -1 || commentedDate == Long.MAX_VALUE ) {
            Logr.error("Invalid commented date!");
            return null;
        } else {
            return convertLong(commentedDate);
        }
    }

    /**
     * A null course work bean is reported as NORMAL; otherwise the bean's visible state is mapped
     * by getStateType.
     */
    public static StateType getCourseWorkState(final CourseWorkBean item) {
        if (item == null) {
            return StateType.NORMAL;
        }

        return getStateType(item.getVisibleState());
    }

    /**
     * Visible states without a case stay NORMAL. Too-early, too-late, hidden and the two
     * conditional availability states each map to their own StateType.
     */
    public static StateType getStateType(final int state) {
        StateType stateType = StateType.NORMAL;
        SharedConst.CourseOutlineObjectVisibleState itemState = SharedConst.CourseOutlineObjectVisibleState
            .getTypeFromValue(state);

        switch (itemState) {
            case INVISIBLE_SINCE_TOO_EARLY:
                stateType = StateType.NOT_AVAILABLE_TOO_EARLY;
                break;
            case INVISIBLE_SINCE_TOO_LATE:
                stateType = StateType.NOT_AVAILABLE_TOO_LATE;
                break;
            case HIDDEN:
                stateType = StateType.HIDDEN;
                break;
            case CONDITIONAL_AVAILABILITY_VISIBLE:
                stateType = StateType.CONDITIONAL_AVAILABILITY_VISIBLE;
                break;
            case CONDITIONAL_AVAILABILITY_HIDDEN:
                stateType = StateType.CONDITIONAL_AVAILABILITY_HIDDEN;
                break;
        }

        return stateType;
    }

    /**
     * Wraps the single location string of one arrangement in a one-element list. The value is
     * added as is, even when it is empty.
     */
    @NonNull
    public static Location toLocation(@NonNull CourseArrangementBean item) {
        ArrayList<String> locations = new ArrayList<>();
        locations.add(item.getLocation());
        return new Location(locations);
    }

    /**
     * Takes the location from the first item only, and the list must not be empty.
     * getScheduleTimesFromArrangments groups by location first so that every item shares it. The
     * times come from every item through buildTimeGroups.
     */
    public static CourseSchedule buildCourseSchedule(@NonNull List<CourseArrangementBean> scheduleItems) {
        return CourseSchedule.createCourseSchedule(toLocation(scheduleItems.index(0)), buildTimeGroups(scheduleItems));
    }

    /**
     * Returns null, not an empty list, for empty input. Otherwise it drops null items and items
     * without a location, then groups the rest by location string. Each group becomes one
     * CourseSchedule, and the schedules are sorted with CourseScheduleOrderFunction. Two
     * arrangements in the same room with different repeat types therefore end up in one schedule
     * with several time groups.
     */
    public static java.util.List<CourseSchedule> getScheduleTimesFromArrangments(java.util.List<CourseArrangementBean> courseScheduls) {
        if(CollectionUtil.isEmpty(courseScheduls)) {
            return null;
        }

        //把所有上课时间记录按位置分组
        java.util.List<CourseSchedule> output = List.fromIterator(courseScheduls.iterator())
                //只处理有位置信息的
                .filter(new F<CourseArrangementBean, Boolean>() {
                    @Override
                    public Boolean f(CourseArrangementBean s) {
                        return s != null && !StringUtil.isEmpty(s.getLocation());
                    }
                })
                //生成按位置字段的只有位置的键值对
                .groupBy(new F<CourseArrangementBean, String>() {
                    @Override
                    public String f(CourseArrangementBean scheduleItem) {
                        return scheduleItem.getLocation();
                    }
                })
                //根据键值对（不同位置）的值（相同位置的上课时间）生成点群
                .values()
                //剔除空（没有相同位置的上课时间）list
                .filter(new F<List<CourseArrangementBean>, Boolean>() {
                    @Override
                    public Boolean f(List<CourseArrangementBean> list) {
                        return list != null && list.length() != 0;
                    }
                })
                //根据相同位置的上课时间生成上课时间点组合
                .map(new F<List<CourseArrangementBean>, CourseSchedule>() {
                    @Override
                    public CourseSchedule f(List<CourseArrangementBean> list) {
                        return toCourseSchedule(list);
                    }
                })
                //排序
                .sort(Ord.ord(new F<CourseSchedule, F<CourseSchedule, Ordering>>() {
                    @Override
                    public F<CourseSchedule, Ordering> f(final CourseSchedule course1) {
                        return new CourseScheduleOrderFunction(this, course1);
                    }
                }))
                //转为列表
                .toJavaList();
        return output;
    }

    /**
     * The untyped Functional Java list is passed straight to buildCourseSchedule, so every element
     * must be a CourseArrangementBean.
     */
    public static CourseSchedule toCourseSchedule(List scheduleItems) {
        return buildCourseSchedule(scheduleItems);
    }

    /**
     * Delegates to getTimeGroupsByRepeatType, which chooses the builder from the first item's
     * repeat type.
     */
    public static java.util.List<CourseScheduleTimeGroup> getScheduleTimeGroups(List<CourseArrangementBean> item) {
        return getTimeGroupsByRepeatType(item);
    }

    /**
     * A non-empty explicit title wins. Otherwise instructors, teaching assistants and graders get
     * a localized role label from the application context, and any other profile kind gets null.
     */
    @Nullable
    public static String getTitleFromProfileBean(@Nullable ProfileBean profileBean) {
        if (profileBean == null) {
            return null;
        }

        if (!StringUtil.isEmpty(profileBean.getTitle())) {
            return profileBean.getTitle();
        }

        String ret = null;
        Context context = BbAppKitApplication.getInstance();
        if (profileBean instanceof InstructorBean) {
            ret = context.getString(R.string.bbinstructor_course_overview_ins);
        } else if (profileBean instanceof TeachingAssistantBean) {
            ret = context.getString(R.string.bbinstructor_course_overview_ta);
        } else if (profileBean instanceof GraderBean) {
            ret = context.getString(R.string.bb_courseoverview_profile_role_grader);
        }


        return ret;
    }

    /**
     * Uses the service's profile when one is present; otherwise it calls refreshMyProfile(true)
     * and uses the profile in the response it returns, and the method is annotated for worker
     * threads. Returns false when the service is missing, the id is empty or no profile is
     * obtained. Ids are compared with equals, so case matters.
     */
    @WorkerThread
    public static boolean isCurrentUser(final String userId) {
        boolean result = false;
        BBProfileService profileService = ServiceManager.getInstance()
                .get(BBProfileService.class);
        if (profileService != null && !StringUtil.isEmpty(userId)) {
            ProfileBean myProfile = null;

            if(profileService.getMyProfile() != null && profileService.getMyProfile().getProfile() != null){
                myProfile = profileService.getMyProfile().getProfile();
            }else{
                ProfileResponse profileResponse =  profileService.refreshMyProfile(true);
                if(profileResponse != null){
                    myProfile = profileResponse.getProfile();
                }
            }

            if(myProfile != null && userId.equals(myProfile.getId()) ){
                result = true;
            }
        }
        return result;
    }

    /**
     * A null bean gives null. The user name goes through getDisplayName and the other fields are
     * copied as is. Instructors and teaching assistants both get the Instructor role; every other
     * profile type, including graders, gets Student.
     */
    public static UserProfile convertProfile(ProfileBean profileBean) {
        if (profileBean == null) {
            return null;
        }

        UserProfile userProfile = new UserProfile();
        userProfile.setUserName(getDisplayName(profileBean));

        userProfile.setAvatarURLString(profileBean.getAvatarUrl());
        userProfile.setEmail(profileBean.getEmail());
        userProfile.setInitial(profileBean.getInitial());
        userProfile.setUserId(profileBean.getId());
        userProfile.setAllowChange(profileBean.isAvatarChangeable());
        userProfile.setCity(profileBean.getCity());
        userProfile.setCountry(profileBean.getCountry());
        userProfile.setState(profileBean.getState());
        userProfile.setFirstName(profileBean.getFirstName());
        userProfile.setLastName(profileBean.getLastName());
        userProfile.setStudentID(profileBean.getStudentId());
        userProfile.setStreetLine1(profileBean.getStreet1());
        userProfile.setStreetLine2(profileBean.getStreet2());
        userProfile.setZipCode(profileBean.getZipCode());


        SharedConst.ProfileType type = SharedConst.ProfileType
                .getTypeFromValue(profileBean.getType());
        UserProfile.Role role = UserProfile.Role.Student;

        switch (type) {
            case INSTRUCTOR:
            case TEACHING_ASSISTANT:
                role = UserProfile.Role.Instructor;
                break;
            default:
                break;
        }

        userProfile.role = role;
        return userProfile;
    }

    /**
     * Builds the name parts for UserNameUtil. A null bean passes a null UserName, leaving the
     * result to UserNameUtil.
     */
    public static String getDisplayName(ProfileBean sdkProfileBean) {
        Context context = BbAppKitApplication.getInstance();

        UserNameUtil.UserName userName = null;
        if (sdkProfileBean != null) {
            userName = new UserNameUtil.UserName();
            userName.setFirstName(sdkProfileBean.getFirstName());
            userName.setLastName(sdkProfileBean.getLastName());
            userName.setDisplayName(sdkProfileBean.getDisplayName());
        }

        return UserNameUtil.getDisplayName(context, userName);
    }

    /**
     * A null SDK response gives a response marked as not cache-valid around the data. Otherwise
     * cache validity comes from the SDK response, and okToRender is set true only when this is not
     * a refresh call.
     */
    public static <T> Response<T> getWrapperResponse(SharedBaseResponse sdkResponse, T data, boolean isReflesh) {

        if (sdkResponse == null) {
            return new Response<T>(false, data);
        }

        Response response = new Response<T>(sdkResponse.GetIsCacheValid(), data);

        if (!isReflesh) {
            response.setOkToRender(true);
        }

        return response;
    }

    /**
     * Reverse of convertGradeBean. A null score or total is written as Double.MAX_VALUE, the
     * sentinel that convertDouble maps back to null, so a round trip keeps missing values missing.
     */
    public static GradeBean toGradeBean(Grade grade) {
        if (grade == null) {
            return null;
        }
        GradeBean gradeBean = new GradeBean();

        int type = toSDKGradeType(grade.getGradeType());
        gradeBean.setGradeFormatType(type);
        gradeBean.setTotalGrade(grade.getTotalScore() == null ? Double.MAX_VALUE
            : grade.getTotalScore());
        gradeBean.setDisplayColor(grade.getColor());
        gradeBean.setGrade(grade.getScore() == null ? Double.MAX_VALUE : grade.getScore());
        gradeBean.setIsOverride(grade.isOverride());
        gradeBean.setRawGrade(grade.getRawScore());

        return gradeBean;
    }

    /**
     * Reverse of the grade type mapping. A null grade type, like POINTS, gives the SCORE value.
     */
    public static int toSDKGradeType(Grade.GradeType gradeType) {
        int type = SharedConst.GradeFormatType.SCORE.value();
        if (gradeType != null) {
            switch (gradeType)
            {
                case POINTS:
                    type = SharedConst.GradeFormatType.SCORE.value();
                    break;
                case PERCENTAGE:
                    type = SharedConst.GradeFormatType.PERCENT.value();
                    break;
                case TEXT:
                    type = SharedConst.GradeFormatType.TEXT.value();
                    break;
                case COMPLETION:
                    type = SharedConst.GradeFormatType.COMPLETE.value();
                    break;
                case LETTER:
                    type = SharedConst.GradeFormatType.TABULAR.value();
                    break;
            }
        }

        return type;
    }

    /**
     * A null bean gives null. The criteria type is resolved before the loop because each item
     * converter receives it. Items keep the bean's order, and each item's levels are converted
     * inside convertGradeCriteriaItemBean.
     */
    public static GradingCriteria toGradingCriteria(GradeCriteriaBean item) {
        if (item == null) {
            return null;
        }
        GradingCriteria criteria = new GradingCriteria();
        criteria.setCriteriaId(item.getId());
        criteria.setGrade(convertGradeBean(item.getGrade()));
        criteria.setName(item.getTitle());
        criteria.setType(GradingCriteriaType.getTypeFromValue(item.getCriteriaType()));

        ArrayList<GradeCriteriaItemBean> items = item.getCriteriaItems();
        java.util.List<GradingCriteriaItem> criteriaItems = new ArrayList<GradingCriteriaItem>(items.size());
        for (GradeCriteriaItemBean criteriaItem : items) {
            criteriaItems.add(convertGradeCriteriaItemBean(criteria.getType(), criteriaItem));
        }
        criteria.setCriteriaItems(criteriaItems);

        return criteria;
    }

    /**
     * Used by buildWeeklyTimeGroups; gives the same result as convertDayOfWeek.
     */
    public static CourseScheduleTime.DayOfWeek toDayOfWeek(int dayOfWeek){
        return convertDayOfWeek(dayOfWeek);
    }

    /**
     * Maps the seven SDK days to the schedule enum. A constant without a case leaves null, which
     * the weekly builder passes on to the week group as is.
     */
    public static CourseScheduleTime.DayOfWeek convertDayOfWeek(int dayOfWeek) {
        CourseScheduleTime.DayOfWeek day = null;
        SharedConst.DayOfWeek dayType = SharedConst.DayOfWeek.getTypeFromValue(dayOfWeek);
        switch (dayType)
        {
            case SUNDAY:
                day = CourseScheduleTime.DayOfWeek.Sunday;
                break;
            case MONDAY:
                day = CourseScheduleTime.DayOfWeek.Monday;
                break;
            case TUESDAY:
                day = CourseScheduleTime.DayOfWeek.Tuesday;
                break;
            case WEDNESDAY:
                day = CourseScheduleTime.DayOfWeek.Wednesday;
                break;
            case THURSDAY:
                day = CourseScheduleTime.DayOfWeek.Thursday;
                break;
            case FRIDAY:
                day = CourseScheduleTime.DayOfWeek.Friday;
                break;
            case SATURDAY:
                day = CourseScheduleTime.DayOfWeek.Saturday;
                break;
        }
        return day;
    }

    /**
     * Reads the repeat type of the first item only, so the list must be non-empty and should
     * already be grouped by repeat type, as buildTimeGroups does. An unsupported repeat type is
     * logged and gives null, which buildTimeGroups later filters out.
     */
    public static java.util.List<CourseScheduleTimeGroup> getTimeGroupsByRepeatType(List<CourseArrangementBean> list) {

        SharedConst.ArrangementRepeatType repeatType = SharedConst.ArrangementRepeatType.getTypeFromValue(list.index(0).getRepeatType());
        java.util.List<CourseScheduleTimeGroup> output = null;
        switch (repeatType) {
            case DAILY:
                output = buildDailyTimeGroups(list);
                break;
            case WEEKLY:
                output = buildWeeklyTimeGroups(list);
                break;
            case MONTHLY:
                output = buildMonthlyTimeGroups(list);
                break;
            default:
                Logr.error("Unsupported ArrangementRepeatType( " + repeatType.name() + ": " + repeatType.value() + ")");
                output = null;
                break;
        }
        return output;
    }

    public static java.util.List<CourseScheduleTimeGroup> buildDailyTimeGroups(
            @NonNull List<CourseArrangementBean> scheduleItems) {

        // Functional Java group merges only adjacent items that IntervalMatchFunction reports as
        // equal. Matching items separated by a non-matching one therefore form separate groups, so
        // input order matters. Each group becomes one day group.
        return scheduleItems.group(
                Equal.equal(new F<CourseArrangementBean, F<CourseArrangementBean, Boolean>>() {
                    @Override
                    public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean item1) {
                        return new IntervalMatchFunction(this, item1);
                    }
                })
        ).filter(new F<List<CourseArrangementBean>, Boolean>() {
            @Override
            public Boolean f(List<CourseArrangementBean> list) {
                return list != null && list.length()!=0;
            }
        }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>() {
            @Override
            public CourseScheduleTimeGroup f(List<CourseArrangementBean> list) {
                int interval = list.index(0).getInterval();
                Long startDate = list.index(0).getStartDate();
                // Interval 0 uses the no-argument day group; any other interval builds the group
                // with the first item's interval and start date. Each item then adds its start and
                // end times, with Long.MAX_VALUE becoming null.
                CourseScheduleTimeDayGroup dayGroup = interval == 0 ? new CourseScheduleTimeDayGroup() : new CourseScheduleTimeDayGroup(interval, startDate);
                for (CourseArrangementBean scheduleItem : list.toJavaList()) {
                    long startTime = scheduleItem.getStartTime();
                    long endTime = scheduleItem.getEndTime();
                    dayGroup.addDate(convertLong(startTime), convertLong(endTime));
                }
                return dayGroup;
            }
        }).toJavaList();
    }

    public static java.util.List<CourseScheduleTimeGroup> buildWeeklyTimeGroups(
            List<CourseArrangementBean> scheduleItems) {
        // Groups adjacent items with WeekGroupMatchFunction and builds one week group for each
        // run, using the first item's interval.
        return scheduleItems.group(
                Equal.equal(new F<CourseArrangementBean, F<CourseArrangementBean, Boolean>>() {
                    @Override
                    public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean item1) {
                        return new WeekGroupMatchFunction(this, item1);
                    }
                })
        ).filter(new F<List<CourseArrangementBean>, Boolean>() {
            @Override
            public Boolean f(List<CourseArrangementBean> list) {
                return list != null && list.length()!=0;
            }
        }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>() {
            @Override
            public CourseScheduleTimeGroup f(List<CourseArrangementBean> list) {
                int interval = list.index(0).getInterval();
                CourseScheduleTimeWeekGroup weekGroup = new CourseScheduleTimeWeekGroup(interval);
                for (CourseArrangementBean scheduleItem : list.toJavaList()) {
                    // Each listed weekday adds an entry with the item's times, so an item on
                    // Monday and Wednesday adds two entries. An item with no weekdays adds none,
                    // so a group made only of such items stays empty.
                    int[] daysOfWeek = scheduleItem.GetDayOfWeeks();
                    if (daysOfWeek != null && daysOfWeek.length > 0) {
                        for (int dayOfWeek : daysOfWeek) {
                            weekGroup.addDate(CourseSDKUtil.toDayOfWeek(dayOfWeek), CourseSDKUtil.convertLong(scheduleItem.getStartTime()), CourseSDKUtil.convertLong(scheduleItem.getEndTime()));
                        }
                    }
                }

                return weekGroup;
            }
        }).toJavaList();
    }

    public static java.util.List<CourseScheduleTimeGroup> buildMonthlyTimeGroups(
            List<CourseArrangementBean> scheduleItems) {

        // Groups adjacent items with MonthGroupMatchFunction. The interval and day of month of
        // each group's first item set up the month group, and every item adds its start and end
        // times.
        return scheduleItems.group(
                Equal.equal(new F<CourseArrangementBean, F<CourseArrangementBean, Boolean>>() {
                    @Override
                    public F<CourseArrangementBean, Boolean> f(final CourseArrangementBean item1) {
                        return new MonthGroupMatchFunction(this, item1);
                    }
                })
        ).filter(new F<List<CourseArrangementBean>, Boolean>() {
            @Override
            public Boolean f(List<CourseArrangementBean> list) {
                return list != null && list.length()!=0;
            }
        }).map(new F<List<CourseArrangementBean>, CourseScheduleTimeGroup>() {
            @Override
            public CourseScheduleTimeGroup f(List<CourseArrangementBean> list) {
                int interval = list.index(0).getInterval();
                int dayInMonth = list.index(0).getDayInMonth();
                CourseScheduleTimeMonthGroup monthGroup = new CourseScheduleTimeMonthGroup(interval, dayInMonth);
                for (CourseArrangementBean scheduleItem : list.toJavaList()) {
                    long startTime = scheduleItem.getStartTime();
                    long endTime = scheduleItem.getEndTime();
                    monthGroup.addDate(convertLong(startTime), convertLong(endTime));
                }
                return monthGroup;
            }
        }).toJavaList();
    }

    /**
     * Splits the items by repeat type, builds the groups for each type with getScheduleTimeGroups,
     * and flattens the results into one list. A type that yields null or an empty group list is
     * dropped, so input with only unsupported repeat types gives an empty list rather than null.
     */
    public static java.util.List<CourseScheduleTimeGroup> buildTimeGroups(@NonNull List<CourseArrangementBean> scheduleItems) {
        java.util.List<CourseScheduleTimeGroup> output = new ArrayList<>();
        java.util.List<java.util.List<CourseScheduleTimeGroup>> groupByType = scheduleItems.groupBy(new F<CourseArrangementBean, SharedConst.ArrangementRepeatType>() {
                                     @Override
                                     public SharedConst.ArrangementRepeatType f(CourseArrangementBean s) {
                                         return SharedConst.ArrangementRepeatType.getTypeFromValue(s.getRepeatType());
                                     }
                                 }).values()
               .filter(new F<List<CourseArrangementBean>, Boolean>() {
                    @Override
                    public Boolean f(List<CourseArrangementBean> list) {
                        return list != null && list.length()!=0;
                    }
                })
               .map(new F<List<CourseArrangementBean>, java.util.List<CourseScheduleTimeGroup>>() {
                                       @Override
                                       public java.util.List<CourseScheduleTimeGroup> f(List<CourseArrangementBean> list) {
                                           return getScheduleTimeGroups(list);
                                       }
                                   }
               )
               .filter(new F<java.util.List<CourseScheduleTimeGroup>, Boolean>() {
                    @Override
                    public Boolean f(java.util.List<CourseScheduleTimeGroup> list) {
                        return CollectionUtil.isNotEmpty(list);
                    }
                }).toJavaList();
        // Each inner list already passed the non-empty filter above, so these checks only guard
        // the flattening loop.
        if(CollectionUtil.isNotEmpty(groupByType))
        {
            for(java.util.List<CourseScheduleTimeGroup> groups : groupByType){
                if(CollectionUtil.isNotEmpty(groups)) {
                    output.addAll(groups);
                }
            }
        }

        return output;
    }

}
