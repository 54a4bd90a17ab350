/*
 * Maps a discussion-list service response into the CourseDiscussions model. convertSDKDiscussion
 * first turns error codes into exceptions and copies folder-level flags. It then walks the
 * folder's outline objects, and convertOutlineObject picks a converter by outline type code.
 * Graded groups and threads also pass through convertGradeDetail. Each kept item then gets its
 * conditional availability settings, including adaptive release rules and their criteria, copied
 * by convertConditionalAvailabilitySettings and convertAdaptiveRules. Null entries and
 * unrecognised outline types are skipped, so the output list can be shorter than the input.
 */
package com.melnofen.android.bbinstructor.coursediscussions.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGradeDetail;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleAdaptiveRules;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.bean.ConditionalAvailabilitySettingsBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleAdaptiveRulesBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleRulesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helpers; every converter builds new model objects and only reads from the beans
 * it is given.
 */
public class CourseDiscussionSDKUtil {

    /**
     * Produces a CourseDiscussions whose item list is never null: with no folder bean or an empty
     * discussion list it holds an empty list, false flags and an empty parent folder id.
     */
    public static CourseDiscussions convertSDKDiscussion(@Nullable DiscussionResponse response) throws CommonException, CourseDiscussionsException {
        // The forum-unavailable code is checked before the generic check so it surfaces as a
        // CourseDiscussionsException with DISCUSSION_UNAVAILABLE rather than a general error.
        if (response != null && response.GetErrorCode() ==
                SharedConst.ResponseCode.ResponseCodeDiscussionForumUnavailable.value()) {
            throw new CourseDiscussionsException(CourseDiscussionsException.CourseDiscussionsErrorCode.DISCUSSION_UNAVAILABLE);
        }
        // Any other error in the response is left to CommonExceptionUtil, which is declared to
        // throw CommonException.
        CommonExceptionUtil.checkException(response);
        CourseDiscussions discussions = new CourseDiscussions();
        // The folder bean may be absent, so each folder-level value falls back to false or an
        // empty string instead of dereferencing it.
        discussions.setCanBeCreateThread(response.getDiscussionFolderBean() != null && response.getDiscussionFolderBean().isCanCreateThread());
        discussions.setIsCourseClosed(response.getDiscussionFolderBean() != null && response.getDiscussionFolderBean().isCourseClosed());
        discussions.setParentFolderId(response.getDiscussionFolderBean() == null ? "" : response.getDiscussionFolderBean().getParentFolderId());
        List<CourseOutlineObjectBean> discussionList = response.getDiscussionFolderBean() == null ? null :
                response.getDiscussionFolderBean().getDiscussions();
        List<DiscussionBaseListItem> listItems = new ArrayList<>();
        // The loop runs only when the list is non-empty; per-item nulls are still checked because
        // the list may contain null entries.
        if (!CollectionUtil.isEmpty(discussionList)) {
            for (CourseOutlineObjectBean bean : discussionList) {
                if (bean == null) {
                    continue;
                }

                // A null result means the outline type is not a group, thread or folder, and the
                // item is left out of the list.
                DiscussionBaseListItem discussion = convertOutlineObject(bean);
                if (discussion == null) {
                    continue;
                }

                // Availability settings are attached here for every item kind, since the
                // individual converters only record whether settings exist.
                discussion.setConditionalAvailabilitySettings(convertConditionalAvailabilitySettings(bean));

                listItems.add(discussion);
            }
        }
        discussions.setBaseListItemList(listItems);
        return discussions;
    }

    /**
     * Dispatches on the numeric outline type code, not on the runtime class. Plain and graded
     * groups share one converter, and so do plain and graded threads. The casts rely on the type
     * code matching the bean's class; a mismatch throws ClassCastException. Any other type returns
     * null.
     */
    @Nullable
    public static DiscussionBaseListItem convertOutlineObject(CourseOutlineObjectBean bean) {
        if (bean == null) {
            return null;
        }

        DiscussionBaseListItem baseListItem = null;
        if (bean.getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_GROUP.value() ||
                bean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
            baseListItem = convertDiscussionGroup((DiscussionGroupBean) bean);
        } else if (bean.getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_THREAD.value() ||
                bean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
            baseListItem = convertDiscussionThread((DiscussionThreadBean) bean);
        } else if (bean.getCourseOutLineType() == SharedConst.CourseOutlineType.FOLDER.value()) {
            baseListItem = convertFolder((FolderBean) bean);
        }
        return baseListItem;
    }

    /**
     * A folder is shown as a group item. Unlike a real discussion group, its own id goes into
     * parentFolderId and its id is left empty. This gives callers a way to tell the two apart.
     */
    public static DiscussionGroupListItem convertFolder(FolderBean folderBean) {
        DiscussionGroupListItem folderListItem = new DiscussionGroupListItem();
        folderListItem.setId("");
        folderListItem.setParentFolderId(folderBean.getId());
        // Integer.MAX_VALUE is mapped to a null thread count rather than shown as a number.
        folderListItem.setNumberOfThreads(folderBean.getLocalItemsCount() == Integer.MAX_VALUE ?
                null : folderBean.getLocalItemsCount());
        folderListItem.setName(folderBean.getTitle());
        folderListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP);
        folderListItem.setAvailableToStudent(folderBean.isAvailable());
        // Hidden is true only for the HIDDEN visible state. Any other state reads as not hidden,
        // independent of the availability flag.
        folderListItem.setHiddenFromStudent(folderBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        // Only records whether settings are present; the settings themselves are converted later
        // by convertConditionalAvailabilitySettings.
        folderListItem.setConditionalRelease(folderBean.getConditionalAvailabilitySettings() != null);
        folderListItem.setIsGroup(folderBean.isGroup());
        return folderListItem;
    }

    /**
     * The inverse of the folder case: the group id is the item id and parentFolderId is empty.
     */
    public static DiscussionGroupListItem convertDiscussionGroup(DiscussionGroupBean discussionGroupBean) {
        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
        discussionGroupListItem.setId(discussionGroupBean.getDiscussionGroupId());
        discussionGroupListItem.setParentFolderId("");
        discussionGroupListItem.setNumberOfThreads(discussionGroupBean.getDiscussionThreadCount() == Integer.MAX_VALUE ?
                null : discussionGroupBean.getDiscussionThreadCount());
        discussionGroupListItem.setName(discussionGroupBean.getTitle());
        discussionGroupListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP);
        discussionGroupListItem.setAvailableToStudent(discussionGroupBean.isAvailable());
        discussionGroupListItem.setHiddenFromStudent(discussionGroupBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        discussionGroupListItem.setConditionalRelease(discussionGroupBean.getConditionalAvailabilitySettings() != null);
        discussionGroupListItem.setIsGroup(discussionGroupBean.isGroup());

        // Only the graded group type gets a due date and grade detail; a plain group keeps the
        // item's defaults for both.
        if (discussionGroupBean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
            GradedDiscussionGroupBean gradedGroupBean = (GradedDiscussionGroupBean) discussionGroupBean;
            long dueDate = gradedGroupBean.getDueDate();
            // A due date of Long.MAX_VALUE is not copied, so the item's due date stays unset.
            if (dueDate != Long.MAX_VALUE) {
                discussionGroupListItem.setDueDate(dueDate);
            }
            // Only the first grade scale is used. With a null or empty scale list,
            // convertGradeDetail receives null and the max score text becomes empty.
            GradeScaleBean scaleBean = CollectionUtil.isEmpty(gradedGroupBean.getGradeScales()) ? null : gradedGroupBean.getGradeScales().get(0);
            discussionGroupListItem.setGradeDetail(convertGradeDetail(gradedGroupBean.isGraded(), scaleBean, gradedGroupBean.getGrade()));
        }
        return discussionGroupListItem;
    }

    /**
     * Threads carry more fields than groups: owner display name, anonymity, self-created flag,
     * comment count and the enclosing group id. Both the discussion id and the outline content id
     * are kept.
     */
    public static DiscussionThreadListItem convertDiscussionThread(DiscussionThreadBean discussionThreadBean) {
        DiscussionThreadListItem discussionThreadListItem = new DiscussionThreadListItem();
        discussionThreadListItem.setId(discussionThreadBean.getDiscussionId());
        discussionThreadListItem.setName(discussionThreadBean.getTitle());
        discussionThreadListItem.setDisplayOwnerName(CourseSDKUtil.getDisplayName(discussionThreadBean.getCreator()));
        discussionThreadListItem.setItemType(DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION);
        discussionThreadListItem.setAvailableToStudent(discussionThreadBean.isAvailable());
        discussionThreadListItem.setHiddenFromStudent(discussionThreadBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        discussionThreadListItem.setConditionalRelease(discussionThreadBean.getConditionalAvailabilitySettings() != null);
        discussionThreadListItem.setAnonymous(discussionThreadBean.isAnonymous());
        discussionThreadListItem.setSelfCreate(discussionThreadBean.isSelfCreated());
        discussionThreadListItem.setContentId(discussionThreadBean.getId());
        // A thread outside any group gets an empty group id rather than null.
        discussionThreadListItem.setGroupId(discussionThreadBean.getDiscussionGroup() == null ?
                "" : discussionThreadBean.getDiscussionGroup().getDiscussionGroupId());
        discussionThreadListItem.setTotalCommentCount(discussionThreadBean.getTotalCommentCount());
        discussionThreadListItem.setIsGroup(discussionThreadBean.isGroup());

        // Graded threads get the same due-date and grade handling as graded groups.
        if (discussionThreadBean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
            GradedDiscussionThreadBean gradedThreadBean = (GradedDiscussionThreadBean) discussionThreadBean;
            long dueDate = gradedThreadBean.getDueDate();
            if (dueDate != Long.MAX_VALUE) {
                discussionThreadListItem.setDueDate(dueDate);
            }
            GradeScaleBean scaleBean = CollectionUtil.isEmpty(gradedThreadBean.getGradeScales()) ? null : gradedThreadBean.getGradeScales().get(0);
            discussionThreadListItem.setGradeDetail(convertGradeDetail(gradedThreadBean.isGraded(), scaleBean, gradedThreadBean.getGrade()));
        }
        return discussionThreadListItem;
    }

    /**
     * Returns null only when there is no grade bean. Otherwise it returns a detail whose gradeInfo
     * is set only if there is a usable numeric grade or a non-empty max score text.
     */
    @Nullable
    public static DiscussionGradeDetail convertGradeDetail(boolean isGraded, GradeScaleBean scaleBean, GradeBean gradeBean) {
        if (gradeBean == null) {
            return null;
        }

        Grade.GradeType gradeType = null;

        Double grade = null;
        long gradedDate = gradeBean.getGradedDate();

        DiscussionGradeDetail gradeDetail = new DiscussionGradeDetail();
        // The graded date is kept only when isGraded is true and the date is not Long.MAX_VALUE;
        // otherwise it is null.
        gradeDetail.setGradedDate(isGraded && gradedDate != Long.MAX_VALUE ? gradedDate : null);

        // An unrecognised format value gives a null format type, so gradeType stays null and grade
        // stays null.
        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
        if (gradeFormatType != null) {
            switch (gradeFormatType) {
                case PERCENT:
                    // Percent grades get a fixed grade of 1.0 rather than the bean's total, so
                    // this branch always passes the numeric test below.
                    grade = 1.0;
                    gradeType = Grade.GradeType.PERCENTAGE;
                    break;
                // Completion, letter and text formats set no numeric grade. Whether they get
                // gradeInfo depends on the scale text alone.
                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
                case SCORE:
                    grade = gradeBean.getTotalGrade();
                    gradeType = Grade.GradeType.POINTS;
                    break;
                case TABULAR:
                    gradeType = Grade.GradeType.LETTER;
                    break;
                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    break;
            }
        }

        String maxScoreText = scaleBean != null ? scaleBean.getDisplayScore() : "";

        // Built before the emptiness check but attached only when the check passes.
        Grade gradeInfo = new Grade(gradeType, null, grade, "", "");
        gradeInfo.setMaxScoreText(maxScoreText);
        // Example: COMPLETE with no scale gives grade null and empty text, so only the dated
        // detail is returned. SCORE with total 10 keeps gradeInfo even when the text is empty. A
        // total of Double.MAX_VALUE counts as no grade.
        if ((grade == null || grade == Double.MAX_VALUE) && StringUtil.isEmpty(maxScoreText)) {
            return gradeDetail;
        }
        gradeDetail.setGradeInfo(gradeInfo);
        return gradeDetail;
    }

    /**
     * Returns null when the bean has no settings, so items without conditional release carry null
     * settings.
     */
    public static ConditionalAvailabilitySettings convertConditionalAvailabilitySettings(CourseOutlineObjectBean bean) {
        ConditionalAvailabilitySettingsBean conditionalAvailabilitySettingsBean = bean.getConditionalAvailabilitySettings();
        ConditionalAvailabilitySettings conditionalAvailabilitySettings = null;
        if (conditionalAvailabilitySettingsBean != null) {
            conditionalAvailabilitySettings = new ConditionalAvailabilitySettings();
            conditionalAvailabilitySettings.setState(conditionalAvailabilitySettingsBean.getState());
            conditionalAvailabilitySettings.setIsSequential(conditionalAvailabilitySettingsBean.isSequential());
            conditionalAvailabilitySettings.setVisibility(conditionalAvailabilitySettingsBean.getVisibility());
            conditionalAvailabilitySettings.setCurrentAvailableItemState(
                    conditionalAvailabilitySettingsBean.getCurrentAvailableItemState());
            conditionalAvailabilitySettings.setPercentageComplete(conditionalAvailabilitySettingsBean.getPercentageOfProgress());
            conditionalAvailabilitySettings.setCurrentItemIndex(conditionalAvailabilitySettingsBean.getCurrentItemIndex());

            // Adaptive rules are converted separately and may be null when the settings carry
            // none.
            LearningModuleAdaptiveRules rules = convertAdaptiveRules(conditionalAvailabilitySettingsBean.getAdaptiveReleaseRules());
            conditionalAvailabilitySettings.setLearningModuleAdaptiveRules(rules);
        }
        return conditionalAvailabilitySettings;
    }

    /**
     * Copies rules and their criteria in source order into new lists, giving each rule its own
     * criteria list. A null bean yields null rather than an empty rules object.
     */
    public static LearningModuleAdaptiveRules convertAdaptiveRules(LearningModuleAdaptiveRulesBean bean) {
        LearningModuleAdaptiveRules rules = null;
        if (bean != null) {
            rules = new LearningModuleAdaptiveRules();
            ArrayList<LearningModuleRules> rule = new ArrayList<>();
            for (LearningModuleRulesBean moduleRulesBean : bean.getRules()){
                LearningModuleRules releaseRules = new LearningModuleRules();
                releaseRules.setId(moduleRulesBean.getId());
                releaseRules.setTitle(moduleRulesBean.getTitle());
                ArrayList<LearningModuleCriteria> criteriaList = new ArrayList<>();
                // Criteria are built into criteriaList, which is then attached to releaseRules.
                for (LearningModuleCriteriaBean criteriaBean : moduleRulesBean.getCriteria()) {
                    LearningModuleCriteria criteria = new LearningModuleCriteria();
                        criteria.setDisplayGrade(criteriaBean.getDisplayGrade());
                    criteria.setEndDate(criteriaBean.getEndDate());
                    criteria.setStartDate(criteriaBean.getStartDate());
                    criteria.setMinScore(criteriaBean.getMinScore());
                    criteria.setGradeColumnId(criteriaBean.getGradeColumnId());
                    criteria.setGradeColumnName(criteriaBean.getGradeColumnName());
                    criteria.setId(criteriaBean.getId());
                    criteria.setType(criteriaBean.getType());
                    criteriaList.add(criteria);
                }
                releaseRules.setCriteria(criteriaList);
                rule.add(releaseRules);
            }
            // The rules list is attached only after every rule and its criteria are built, so an
            // exception partway leaves nothing half-attached.
            rules.setAdaptiveReleaseRules(rule);
        }
        return rules;
    }
}
