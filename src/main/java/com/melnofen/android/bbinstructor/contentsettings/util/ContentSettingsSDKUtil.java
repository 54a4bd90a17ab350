/*
 * Converts server-side outline, course-work and discussion beans into a ContentSettingsDetail for
 * the settings screen, and converts an edited detail back into a CourseWorkResponse or
 * DiscussionResponse for submission. The three readers share toDetailItemType,
 * toConfigureContentSettings and toConditionalAvailability. They also record the item's starting
 * selections in ContentSettingValues (the isOrg* values), which the writers later compare against
 * the edited detail to build tri-state update codes through resolveDiscussionUpdateType and
 * resolveForumGrading. Raw integer codes from the beans are turned into enums by indexing values()
 * directly, so each code must fall inside that enum's ordinal range. Everything is static and
 * stateless.
 */
package com.melnofen.android.bbinstructor.contentsettings.util;

import android.util.Log;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecontentsettings.data.ConditionalAvailability;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingValues;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.config.bean.ContentSettingsGroupBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSettingsUpdateBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.ContentSettingsValuesBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

import java.util.ArrayList;
import java.util.List;

public class ContentSettingsSDKUtil {

    /**
     * Fully qualified class name, used as the Android log tag when a settings group arrives
     * without child options.
     */
    public static final String logTag = ContentSettingsSDKUtil.class.getName();

    /**
     * Unlike the CourseWorkBean overload, this one has no null guard: the response, its bean, the
     * bean's settings config and its course must all be non-null. It also leaves id, due date,
     * grade and attempt count unset.
     */
    public static ContentSettingsDetail getSettingsDetailFromBean(CourseOutlineObjectResponse courseOutlineObjectResponse){
        CourseOutlineObjectBean courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean();

        ContentSettingsDetail contentSettingsDetail = new ContentSettingsDetail();
        contentSettingsDetail.setContentSettingsConfigList(toConfigureContentSettings(courseOutlineObjectBean.getContentSettingsConfig().getContentSettingsGroups()));
        contentSettingsDetail.setCourseOutlineTypeId(courseOutlineObjectBean.getCourseOutLineType());
        // The delete-criteria code is used directly as an ordinal, so a code outside the enum's
        // range throws ArrayIndexOutOfBoundsException rather than falling back to a default.
        contentSettingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[courseOutlineObjectBean.getCourseContentDeleteCriteria()]);
        contentSettingsDetail.setSettingsWebUrl(courseOutlineObjectBean.getSettingsWebUrl());
        contentSettingsDetail.setTitle(courseOutlineObjectBean.getTitle());
        contentSettingsDetail.setCourseContentDesc(courseOutlineObjectBean.getDescription());
        contentSettingsDetail.setIsBbPage(courseOutlineObjectBean.getBbpage());
        contentSettingsDetail.setCourseViewType(CourseViewType.values()[courseOutlineObjectBean.getCourse().getCourseViewType()]);

        // Any visible state other than VISIBLE or HIDDEN, including an unrecognised value, ends up
        // as NOT_AVAILABLE_TO_STUDENTS.
        ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseOutlineObjectBean.getVisibleState()));
        contentSettingsDetail.setDetailItemType(detailItemType);
        
        // Defaults to false when the bean carries no settings values, so missing data disables
        // max-points editing.
        boolean isMaxPointsEnabled = false;
        if(courseOutlineObjectBean.getContentSettingsValues() != null){
            isMaxPointsEnabled = courseOutlineObjectBean.getContentSettingsValues().isMaxPointsEditable();
        }

        contentSettingsDetail.setConditionalAvailability(toConditionalAvailability(courseOutlineObjectBean.getConditionalAvailabilitySettings()));
        ContentSettingValues settingValues = new ContentSettingValues();
        // Records whether the item started as not available to students; the writers pass this
        // original selection back through getRemoveCAOptionStatus.
        settingValues.setIsOrgCASelected(isNotAvailableToStudents(detailItemType));
        settingValues.setIsMaxPointsEnabled(isMaxPointsEnabled);
        if(courseOutlineObjectBean.getContentSettingsValues() != null){
            settingValues.setMediaContentDeletable(courseOutlineObjectBean.getContentSettingsValues().isOriginalMediaContentDeletable());
        }
        contentSettingsDetail.setContentSettingValues(settingValues);
        return contentSettingsDetail;
    }

    /**
     * Returns null when given null, so callers must handle a null detail.
     */
    public static ContentSettingsDetail getSettingsDetailFromBean(@Nullable CourseWorkBean courseWorkBean){
        ContentSettingsDetail contentSettingsDetail = null;
        if(courseWorkBean != null) {
            contentSettingsDetail = new ContentSettingsDetail();
            contentSettingsDetail.setTitle(courseWorkBean.getTitle());
            contentSettingsDetail.setCourseContentDesc(getDescriptionOrText(courseWorkBean));
            SharedGradeBean sharedGradeBean = courseWorkBean.getGrade();
            if (sharedGradeBean != null) {
                // The grade is copied only when the total is strictly below Double.MAX_VALUE; a
                // total equal to Double.MAX_VALUE leaves the detail's grade unset.
                if (sharedGradeBean.getTotalGrade() < Double.MAX_VALUE) {
                    contentSettingsDetail.setGrade(sharedGradeBean.getTotalGrade());
                }
            }
            contentSettingsDetail.setIsAvailable(courseWorkBean.isAvailable());

            contentSettingsDetail.setDueDate(courseWorkBean.getDueDate());
            contentSettingsDetail.setCourseViewType(CourseViewType.values()[courseWorkBean.getCourse().getCourseViewType()]);
            contentSettingsDetail.setCourseOutlineTypeId(courseWorkBean.getCourseOutLineType());
            contentSettingsDetail.setId(courseWorkBean.getId());
            contentSettingsDetail.setHasAnswerableQuestions(courseWorkBean.getHasAnswerableQuestions());
            contentSettingsDetail.setIsSettingsOptionSupported(courseWorkBean.getIsSettingsSupportedForContent());
            contentSettingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[courseWorkBean.getCourseContentDeleteCriteria()]);
            contentSettingsDetail.setSettingsWebUrl(courseWorkBean.getSettingsWebUrl());
            contentSettingsDetail.setIsGradable(courseWorkBean.getIsGradable());
            contentSettingsDetail.setIsBbPage(courseWorkBean.getBbpage());
            contentSettingsDetail.setContentSettingsConfigList(toConfigureContentSettings(courseWorkBean.getContentSettingsConfig().getContentSettingsGroups()));

            int attemptCount = courseWorkBean.getMaxNumberOfSubmission();
            // Both -1 and Integer.MAX_VALUE become -1, so the detail has a single value for that
            // case. For example, MAX_VALUE gives -1 and 3 stays 3, and getSubmitResponse later
            // sends -1 rather than MAX_VALUE.
            if (attemptCount == -1 || attemptCount == Integer.MAX_VALUE) {
                contentSettingsDetail.setAttemptCount(-1);
            } else {
                contentSettingsDetail.setAttemptCount(attemptCount);
            }

            ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseWorkBean.getVisibleState()));
            contentSettingsDetail.setDetailItemType(detailItemType);

            boolean isMaxPointsEnabled = false;
            if (courseWorkBean.getContentSettingsValues() != null) {
                isMaxPointsEnabled = courseWorkBean.getContentSettingsValues().isMaxPointsEditable();
            }

            contentSettingsDetail.setConditionalAvailability(toConditionalAvailability(courseWorkBean.getConditionalAvailabilitySettings()));
            ContentSettingValues contentSettingValues = new ContentSettingValues();
            contentSettingValues.setIsOrgCASelected(isNotAvailableToStudents(detailItemType));
            contentSettingValues.setIsMaxPointsEnabled(isMaxPointsEnabled);
            if (courseWorkBean.getContentSettingsValues() != null) {
                contentSettingValues.setMediaContentDeletable(courseWorkBean.getContentSettingsValues().isOriginalMediaContentDeletable());
            }
            contentSettingsDetail.setContentSettingValues(contentSettingValues);
        }
        return contentSettingsDetail;
    }

    /**
     * The casts below require the bean to be a DiscussionThreadBean, and a
     * GradedDiscussionThreadBean whenever its outline type is the graded discussion code; any
     * other bean type throws ClassCastException. A null bean returns null.
     */
    public static ContentSettingsDetail getDiscussionSettingsDetailFromBean(CourseOutlineObjectBean courseOutlineObjectBean){
        ContentSettingsDetail contentSettingsDetail = null;
        if(courseOutlineObjectBean != null) {
            // Gradedness comes only from the outline type code, not from the bean's class or from
            // any grade field.
            boolean isGradedDiscussion = courseOutlineObjectBean.getCourseOutLineType() == ContentType.GRADED_DISCUSSION_THREAD.getValue();
            contentSettingsDetail = new ContentSettingsDetail();
            contentSettingsDetail.setTitle(courseOutlineObjectBean.getTitle());
            contentSettingsDetail.setCourseContentDesc(courseOutlineObjectBean.getDescription());
            contentSettingsDetail.setSettingsWebUrl(courseOutlineObjectBean.getSettingsWebUrl());
            contentSettingsDetail.setIsBbPage(courseOutlineObjectBean.getBbpage());
            contentSettingsDetail.setCourseViewType(CourseViewType.values()[courseOutlineObjectBean.getCourse().getCourseViewType()]);
            contentSettingsDetail.setCourseOutlineTypeId(courseOutlineObjectBean.getCourseOutLineType());
            contentSettingsDetail.setId(courseOutlineObjectBean.getId());

            if(isGradedDiscussion){
                GradedDiscussionThreadBean gradedBean = (GradedDiscussionThreadBean) courseOutlineObjectBean;
                contentSettingsDetail.setDueDate(gradedBean.getDueDate());
                // The graded bean's grade object must be non-null. Unlike the course-work reader,
                // this total is copied without a Double.MAX_VALUE check.
                contentSettingsDetail.setGrade(gradedBean.getGrade().getTotalGrade());
                contentSettingsDetail.setIsGradable(true);
            }
            else{
                // A non-graded discussion gets Long.MAX_VALUE as its due date.
                contentSettingsDetail.setDueDate(Long.MAX_VALUE);
                contentSettingsDetail.setIsGradable(false);
            }

            DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean) courseOutlineObjectBean;
            // The display flag arrives as a tri-state code; only TRUE counts as true, so UNCHANGED
            // and FALSE both read as not displayed.
            contentSettingsDetail.setIsDisplayDiscInCourseContent(isDiscussionUpdateTrue(discussionThreadBean.getDisplayoncourseContent()));
            contentSettingsDetail.setIsNeedToPostFirstDisc(discussionThreadBean.isNeedPostFirstToViewOtherPosts());
            // Reads the discussion group's id and outline type, so getDiscussionGroup() must be
            // non-null.
            contentSettingsDetail.setDiscussionGroupId(discussionThreadBean.getDiscussionGroup().getDiscussionGroupId());
            contentSettingsDetail.setDiscussionGroupOutlineType(discussionThreadBean.getDiscussionGroup().getCourseOutLineType());
            contentSettingsDetail.setContentDeleteCriteria(ContentSettingsDetail.ContentDeleteCriteria.values()[discussionThreadBean.getCourseContentDeleteCriteria()]);
            ContentSettingsDetail.DetailItemType detailItemType = toDetailItemType(SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(discussionThreadBean.getVisibleState()));

            contentSettingsDetail.setDetailItemType(detailItemType);
            contentSettingsDetail.setContentSettingsConfigList(toConfigureContentSettings(courseOutlineObjectBean.getContentSettingsConfig().getContentSettingsGroups()));
            contentSettingsDetail.setConditionalAvailability(toConditionalAvailability(courseOutlineObjectBean.getConditionalAvailabilitySettings()));
            ContentSettingValues contentSettingValues = new ContentSettingValues();
            // Max points is always enabled here, unlike the other two readers, which take it from
            // the bean's settings values.
            contentSettingValues.setIsMaxPointsEnabled(true);

            if(courseOutlineObjectBean.getContentSettingsValues() != null) {
                // Post-first editability stays at ContentSettingValues' own default when the bean
                // has no settings values.
                contentSettingValues.setIsPostFirstEditable(courseOutlineObjectBean.getContentSettingsValues().isPostFirstEditable());
            }

            contentSettingValues.setIsOrgCASelected(isNotAvailableToStudents(detailItemType));
            // The starting gradable and display selections are stored as org values.
            // constructDiscussionBeanFromDetail compares them with the edited values to decide
            // between UNCHANGED, TRUE and FALSE.
            contentSettingValues.setIsOrgSelectionOnGradable(contentSettingsDetail.isGradable());
            contentSettingValues.setOrgSelectionOnDisplayContent(contentSettingsDetail.isDisplayDiscInCourseContent());

            if(courseOutlineObjectBean.getContentSettingsValues() != null) {
                contentSettingValues.setMediaContentDeletable(courseOutlineObjectBean.getContentSettingsValues().isOriginalMediaContentDeletable());
            }

            contentSettingsDetail.setContentSettingValues(contentSettingValues);
        }

        return  contentSettingsDetail;
    }

    /**
     * Each group's name code and each param code are used as ordinals into the SettingsGroup and
     * SettingsGroupOptions enums. An empty input list gives an empty result, while a null list
     * throws.
     */
    public static List<ConfigureContentSettings> toConfigureContentSettings(ArrayList<ContentSettingsGroupBean> groupSettingsList){
        List<ConfigureContentSettings> configureContentSettingsList = new ArrayList<>();

        for(ContentSettingsGroupBean groupSettings : groupSettingsList){
            ConfigureContentSettings contentSettings = new ConfigureContentSettings();
            contentSettings.setSettingsGroup(ConfigureContentSettings.SettingsGroup.values()[groupSettings.getGroupName()]);

            List<ConfigureContentSettings.SettingsGroupOptions> optionsArrayList = new ArrayList<>();

            // A group with a null param list is still added to the result with an empty options
            // list, after an error is logged.
            if(groupSettings.getParamName() != null){
                for(int paramName : groupSettings.getParamName()){
                    optionsArrayList.add(
                            ConfigureContentSettings.SettingsGroupOptions.values()[paramName]
                    );
                }
            }
            else{
                Log.e(logTag, ConfigureContentSettings.SettingsGroup.values()[groupSettings.getGroupName()] + " Group Child elements are null");
            }

            contentSettings.setSettingGroupOptions(optionsArrayList);
            configureContentSettingsList.add(contentSettings);
        }

        return configureContentSettingsList;
    }

    /**
     * A null visibleState falls through to NOT_AVAILABLE_TO_STUDENTS, the same as any unlisted
     * state.
     */
    public static ContentSettingsDetail.DetailItemType toDetailItemType(SharedConst.CourseOutlineObjectVisibleState visibleState){
        if(visibleState == SharedConst.CourseOutlineObjectVisibleState.VISIBLE) {
            return ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS;
        }
        else if (visibleState == SharedConst.CourseOutlineObjectVisibleState.HIDDEN) {
            return ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS;
        }
        else{
            return ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
        }
    }

    public static boolean isNotAvailableToStudents(ContentSettingsDetail.DetailItemType detailItemType){
        return detailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
    }

    /**
     * Returns null for null input, which the readers store directly.
     * buildConditionalAvailabilitySettings treats a null value as having nothing to remove.
     */
    public static ConditionalAvailability toConditionalAvailability(ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean){
        if(conditionalAvailabilitySettingsBean != null) {
            ConditionalAvailability conditionalAvailability = new ConditionalAvailability();
            conditionalAvailability.setIsInLesson(conditionalAvailabilitySettingsBean.isInLesson());
            conditionalAvailability.setIsInSequence(conditionalAvailabilitySettingsBean.isInSequence());
            conditionalAvailability.setIsSequential(conditionalAvailabilitySettingsBean.isSequential());
            return conditionalAvailability;
        }
        else return null;
    }

    /**
     * The detail's content settings values and course view type must be non-null. The detail's
     * course id fills both courseId and id on the CourseBean.
     */
    public static CourseWorkResponse getSubmitResponse(ContentSettingsDetail contentSettingsDetail){
        CourseWorkBean courseWorkBean = new CourseWorkBean();
        courseWorkBean.setTitle(contentSettingsDetail.getTitle());

        // Document outlines that are not bb pages carry their body in the text field and all
        // others in description. This mirrors getDescriptionOrText, so the field read is the field
        // written back.
        if (isDocumentOutline(contentSettingsDetail.getCourseOutlineTypeId(), contentSettingsDetail.isBbPage())) {
            courseWorkBean.setText(contentSettingsDetail.getCourseContentDesc());
        } else {
            courseWorkBean.setDescription(contentSettingsDetail.getCourseContentDesc());
        }

        courseWorkBean.setDueDate(contentSettingsDetail.getDueDate());
        courseWorkBean.setCourseOutLineType(contentSettingsDetail.getCourseOutlineTypeId());
        courseWorkBean.setId(contentSettingsDetail.getId());
        courseWorkBean.setIsGradable(contentSettingsDetail.isGradable());
        GradeBean gradeBean = new GradeBean();
        gradeBean.setTotalGrade(contentSettingsDetail.getGrade());
        courseWorkBean.setGrade(gradeBean);

        // An empty values bean is attached first because the removeCA flag is set on it through
        // the getter a few lines below.
        ContentSettingsValuesBean contentSettingsValuesBean = new ContentSettingsValuesBean();
        courseWorkBean.setContentSettingsValues(contentSettingsValuesBean);

        // Only HIDDEN_FROM_STUDENTS sends isAvailable false. Both VISIBLE_TO_STUDENTS and
        // NOT_AVAILABLE_TO_STUDENTS send true, so the not-available case is expressed through
        // removeCA and the conditional availability settings, not through this flag.
        if(contentSettingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS){
            courseWorkBean.setIsAvailable(true);
        }
        else if(contentSettingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS){
            courseWorkBean.setIsAvailable(false);
        }
        else{
            courseWorkBean.setIsAvailable(true);
        }

        // ContentSettingValues decides removeCA from the current item type. The same value drives
        // both the flag and whether a conditional availability update is built.
        boolean removeCA = contentSettingsDetail.getContentSettingValues().getRemoveCAOptionStatus(contentSettingsDetail.getDetailItemType());
        courseWorkBean.getContentSettingsValues().setRemoveCA(removeCA);
        // This may be null, in which case no conditional availability settings are sent.
        courseWorkBean.setConditionalAvailabilitySettings(buildConditionalAvailabilitySettings(removeCA, contentSettingsDetail));
        courseWorkBean.setMaxNumberOfSubmission(contentSettingsDetail.getAttemptCount());
        courseWorkBean.setBbpage(contentSettingsDetail.isBbPage());
        CourseBean course = new CourseBean();
        course.setCourseId(contentSettingsDetail.getCourseId());
        course.setId(contentSettingsDetail.getCourseId());
        // The view type is written back as its value(), the reverse of the values()[...] lookup in
        // the readers.
        course.setCourseViewType(contentSettingsDetail.getCourseViewType().value());
        courseWorkBean.setCourse(course);

        CourseWorkResponse courseWorkResponse = new CourseWorkResponse();
        courseWorkResponse.setCourseWorkBean(courseWorkBean);

        return courseWorkResponse;
    }

    /**
     * Always returns a request. A null detail produces an update bean with none of its fields set
     * by this method.
     */
    public static DiscussionResponse constructDiscussionBeanFromDetail(ContentSettingsDetail contentSettingsDetail){
        DiscussionResponse request = new DiscussionResponse();
        DiscussionSettingsUpdateBean discussionSettingsUpdateBean = new DiscussionSettingsUpdateBean();

        if(contentSettingsDetail != null) {
            discussionSettingsUpdateBean.setTitle(contentSettingsDetail.getTitle());
            discussionSettingsUpdateBean.setDescription(contentSettingsDetail.getCourseContentDesc());
            // isGradable is passed as both the item value and the forum-gradable flag. A gradable
            // item therefore always sends TRUE. A non-gradable one sends FALSE if it started
            // gradable, or UNCHANGED if it did not.
            discussionSettingsUpdateBean.setAllowForumGrading(resolveForumGrading(contentSettingsDetail.getContentSettingValues().isOrgSelectionOnGradable(), contentSettingsDetail.isGradable(), contentSettingsDetail.isGradable()));

            // Due date and grade are sent only for gradable discussions, so the Long.MAX_VALUE
            // placeholder of a non-graded thread is never sent.
            if(contentSettingsDetail.isGradable()) {
                discussionSettingsUpdateBean.setDueDate(contentSettingsDetail.getDueDate());
                GradeBean gradeBean = new GradeBean();
                gradeBean.setTotalGrade(contentSettingsDetail.getGrade());
                discussionSettingsUpdateBean.setGrade(gradeBean);
            }

            // Compares the starting display selection with the edited one. For example, starting
            // false and now true gives TRUE, while an unchanged value gives UNCHANGED.
            discussionSettingsUpdateBean.setDisplayoncourseContent(resolveDiscussionUpdateType(contentSettingsDetail.getContentSettingValues().isOrgSelectionOnDisplayContent(), contentSettingsDetail.isDisplayDiscInCourseContent()));
            discussionSettingsUpdateBean.setNeedPostFirstToViewOtherPosts(contentSettingsDetail.isIsNeedToPostFirstDisc());

            // Uses the same availability mapping as getSubmitResponse: only HIDDEN_FROM_STUDENTS
            // gives false.
            if(contentSettingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS){
                discussionSettingsUpdateBean.setIsAvailable(true);
            }
            else if(contentSettingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS){
                discussionSettingsUpdateBean.setIsAvailable(false);
            }
            else{
                discussionSettingsUpdateBean.setIsAvailable(true);
            }

            boolean removeCA = contentSettingsDetail.getContentSettingValues().getRemoveCAOptionStatus(contentSettingsDetail.getDetailItemType());
            discussionSettingsUpdateBean.setRemoveCA(removeCA);
        }

        request.setDiscussionSettingsUpdateBean(discussionSettingsUpdateBean);
        return request;
    }

    /**
     * Builds settings only when removeCA is true and the existing conditional availability is
     * sequential. The result carries only isSequential set to false, and every other case returns
     * null.
     */
    public static ConditionalAvailabilitySettingsBean buildConditionalAvailabilitySettings(boolean removeCA, ContentSettingsDetail contentSettingsDetail) {
        if (removeCA && contentSettingsDetail.getConditionalAvailability() != null && contentSettingsDetail.getConditionalAvailability().isSequential()) {
            ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean = new ConditionalAvailabilitySettingsBean();
            conditionalAvailabilitySettingsBean.setIsSequential(false);
            return conditionalAvailabilitySettingsBean;
        }

        return null;
    }

    /**
     * When isForumGradable is true it short-circuits to TRUE whatever the org and item values are.
     * Otherwise it uses the plain tri-state comparison.
     */
    public static int resolveForumGrading(boolean isOrgOn, boolean isItemOn, boolean isForumGradable){
        if(isForumGradable){
            return ContentDiscussionUpdateType.TRUE.value();
        }
        else{
            return resolveDiscussionUpdateType(isOrgOn, isItemOn);
        }
    }

    /**
     * Using the enum ordinals: org false and item true gives TRUE (1), org true and item false
     * gives FALSE (2), and equal values give UNCHANGED (0).
     */
    public static int resolveDiscussionUpdateType(boolean isOrgOn, boolean isItemOn){
        if(isOrgOn == isItemOn){
            return ContentDiscussionUpdateType.UNCHANGED.value();
        }
        else{
            if(isItemOn){
                return ContentDiscussionUpdateType.TRUE.value();
            }
            else{
                return ContentDiscussionUpdateType.FALSE.value();
            }
        }
    }

    /**
     * The int is used as an ordinal of ContentDiscussionUpdateType, so values outside 0 to 2 throw
     * ArrayIndexOutOfBoundsException instead of returning false.
     */
    public static boolean isDiscussionUpdateTrue(int updateType){
        ContentDiscussionUpdateType contentDiscussionUpdateType = ContentDiscussionUpdateType.values()[updateType];
        switch (contentDiscussionUpdateType){
            case TRUE: return true;
            default: return false;
        }
    }

    /**
     * True only when the type code maps to DOCUMENT and the item is not a bb page. Both the reader
     * and getSubmitResponse use this to choose between the text and description fields.
     */
    public static boolean isDocumentOutline(int courseOutlineTypeId, boolean isBbPage) {
        return (SharedConst.CourseOutlineType.DOCUMENT == SharedConst.CourseOutlineType.getTypeFromValue(courseOutlineTypeId) &&
                !isBbPage);
    }

    /**
     * If the course work bean is of type DOCUMENT (and not a bb page) get the text from getText.
     * Else, get the description
     */
    public static String getDescriptionOrText(CourseWorkBean courseWorkBean) {
        // This is the read side of the text-or-description choice that getSubmitResponse makes on
        // write, so both follow the same isDocumentOutline rule.
        if(isDocumentOutline(courseWorkBean.getCourseOutLineType(), courseWorkBean.getBbpage())) {
            return courseWorkBean.getText();
        } else {
            return courseWorkBean.getDescription();
        }
    }
}
