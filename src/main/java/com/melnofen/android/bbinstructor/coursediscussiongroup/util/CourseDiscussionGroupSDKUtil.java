/*
 * Maps shared discussion and course outline beans into the app's discussion-group models: rows for
 * groups and threads, grade details, grading comments and the assembled CourseDiscussionGroup. The
 * two convertFrom methods are the entry points. Each rejects a null response and raises service
 * errors through checkException. Each then builds the group header with
 * createDiscussionGroupListItem and the thread rows with convertDiscussionBaseListItems. Graded
 * group and thread rows also get a grade detail from createGroupGradeDetail, which builds its
 * comment through createGradeComment, and a Long.MAX_VALUE date is reported as 0 wherever it is
 * read.
 */
package com.melnofen.android.bbinstructor.coursediscussiongroup.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseDiscussionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItemType;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupGradeDetail;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.model.Role;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionGroupSDKUtil {
    /**
     * Builds a group row from a folder; the folder carries no grading data here, so no due date or
     * grade detail is set.
     */
    public static DiscussionGroupListItem createDiscussionGroupListItem(FolderBean folder) {
        if (folder == null) return null;

        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
        discussionGroupListItem.setDesc(folder.getDescription());
        discussionGroupListItem.setId(folder.getId());
        discussionGroupListItem.setName(folder.getTitle());
        discussionGroupListItem.setItemType(DiscussionBaseListItemType.DiscussionGroup);
        discussionGroupListItem.setAvailableToStudent(folder.isAvailable());
        // The hidden flag is true only when the visible state equals HIDDEN, while conditional
        // release is true whenever any conditional availability settings object is present.
        discussionGroupListItem.setHiddenFromStudent(folder.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        discussionGroupListItem.setConditionalRelease(null != folder.getConditionalAvailabilitySettings());

        return discussionGroupListItem;
    }

    public static DiscussionGroupListItem createDiscussionGroupListItem(DiscussionGroupBean group) {
        if (group == null) return null;

        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
        discussionGroupListItem.setDesc(group.getDescription());
        discussionGroupListItem.setId(group.getDiscussionGroupId());
        discussionGroupListItem.setName(group.getTitle());
        discussionGroupListItem.setItemType(DiscussionBaseListItemType.DiscussionGroup);
        discussionGroupListItem.setAvailableToStudent(group.isAvailable());
        discussionGroupListItem.setHiddenFromStudent(group.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        discussionGroupListItem.setConditionalRelease(null != group.getConditionalAvailabilitySettings());

        // The cast below requires every bean of outline type GRADED_DISCUSSION_GROUP to be a
        // GradedDiscussionGroupBean, otherwise it throws ClassCastException.
        boolean isGraded = group.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value();
        if (isGraded) {
            GradedDiscussionGroupBean graded = (GradedDiscussionGroupBean) group;

            long dueDate = graded.getDueDate();
            // Long.MAX_VALUE marks no due date and becomes 0, so a stored MAX_VALUE shows as 0
            // while a value of 5000 passes through unchanged.
            discussionGroupListItem.setDueDate(dueDate == Long.MAX_VALUE ? 0 : dueDate);

            GradeScaleBean scaleBean = null;
            // Only the first grade scale is used and later entries are ignored; when there are no
            // scales, scaleBean stays null.
            if (!CollectionUtil.isEmpty(graded.getGradeScales())) {
                scaleBean = graded.getGradeScales().get(0);
            }

            DiscussionGroupGradeDetail gradeDetail = createGroupGradeDetail(graded.isGraded(), scaleBean, graded.getGrade(), graded.getGradeCriteriasId());
            discussionGroupListItem.setGradeDetail(gradeDetail);
        }

        return discussionGroupListItem;
    }

    /**
     * Returns null, not an empty list, when items is null or empty, whereas a list whose beans are
     * all skipped yields an empty list.
     */
    public static List<DiscussionThreadListItem> convertDiscussionBaseListItems(String discussionGroupID, ArrayList<CourseOutlineObjectBean> items) {
        if (CollectionUtil.isEmpty(items)) return null;
        List<DiscussionThreadListItem> listItems = new ArrayList<>();

        for (CourseOutlineObjectBean bean : items) {
            if (bean == null) continue;

            DiscussionThreadListItem listItem = createDiscussionThreadListItem(bean);
            if (listItem == null) continue;

            // Threads whose bean names no group fall back to the caller's group id; the folder
            // path passes "", so such threads keep an empty id.
            if (StringUtil.isEmpty(listItem.getGroupId()))
                listItem.setGroupId(discussionGroupID);

            listItems.add(listItem);
        }

        return listItems;
    }

    /**
     * Returns null for anything other than an ungraded or graded discussion thread, and for
     * drafts, so the list builder drops those entries.
     */
    public static DiscussionThreadListItem createDiscussionThreadListItem(CourseOutlineObjectBean bean) {
        if (bean == null) return null;

        boolean isNeeded = bean.getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_THREAD.value();
        isNeeded = isNeeded ||
                bean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value();

        if (!isNeeded)
            return null;

        // Both accepted outline types must arrive as DiscussionThreadBean instances, or this cast
        // throws.
        DiscussionThreadBean thread = (DiscussionThreadBean) bean;

        if (thread.getStatus() == SharedConst.DiscussionPostStatus.DRAFT.value())
            return null;

        DiscussionThreadListItem discussionThreadListItem = new DiscussionThreadListItem();
        discussionThreadListItem.setId(thread.getDiscussionId());
        discussionThreadListItem.setName(thread.getTitle());

        discussionThreadListItem.setDisplayOwnerName(CourseSDKUtil.getDisplayName(thread.getCreator()));

        discussionThreadListItem.setItemType(DiscussionBaseListItemType.Discussion);
        discussionThreadListItem.setAvailableToStudent(thread.isAvailable());
        discussionThreadListItem.setHiddenFromStudent(thread.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        discussionThreadListItem.setConditionalRelease(null != thread.getConditionalAvailabilitySettings());

        discussionThreadListItem.setAnonymous(thread.isAnonymous());
        discussionThreadListItem.setSelfCreate(thread.isSelfCreated());
        // ContentId holds the outline object id while Id holds the discussion id; the two come
        // from different getters.
        discussionThreadListItem.setContentId(thread.getId());
        // A thread with no attached group gets "" here, which convertDiscussionBaseListItems then
        // replaces with the caller's id.
        discussionThreadListItem.setGroupId(thread.getDiscussionGroup() == null ? "" : thread.getDiscussionGroup().getDiscussionGroupId());
        discussionThreadListItem.setTotalCommentCount(thread.getTotalCommentCount());

        boolean isGraded = thread.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value();
        if (isGraded) {
            GradedDiscussionThreadBean graded = (GradedDiscussionThreadBean) thread;

            long dueDate = graded.getDueDate();
            discussionThreadListItem.setDueDate(dueDate == Long.MAX_VALUE ? 0 : dueDate);

            GradeScaleBean scaleBean = null;
            if (!CollectionUtil.isEmpty(graded.getGradeScales())) {
                scaleBean = graded.getGradeScales().get(0);
            }

            DiscussionGroupGradeDetail gradeDetail = createGroupGradeDetail(graded.isGraded(), scaleBean, graded.getGrade(), graded.getGradeCriteriasId());
            discussionThreadListItem.setGradeDetail(gradeDetail);
        }

        return discussionThreadListItem;
    }

    /**
     * Returns null when groupGrade is null, which leaves the calling row without a grade detail.
     */
    public static DiscussionGroupGradeDetail createGroupGradeDetail(boolean isGraded, GradeScaleBean scaleBean, GradeBean groupGrade, String criteriasId) {
        if (groupGrade == null) return null;

        DiscussionGroupGradeDetail groupGradeDetail = new DiscussionGroupGradeDetail();
        long gradeDate = groupGrade.getGradedDate();
        // The graded date is 0 unless isGraded is true and the date is not the Long.MAX_VALUE
        // sentinel.
        groupGradeDetail.setGradedDate(isGraded ? (gradeDate == Long.MAX_VALUE ? 0 : gradeDate) : 0);

        Grade.GradeType type = null;
        Double GradedPoint = null;

        SharedConst.GradeFormatType formatType = SharedConst.GradeFormatType.getTypeFromValue(groupGrade.getGradeFormatType());

        // Each format maps to a grade type, and only PERCENT and SCORE carry a point value:
        // PERCENT is fixed at 1 and SCORE uses the bean's total grade. An unrecognized format
        // leaves both type and point null.
        if (formatType != null) {

            switch (formatType) {
                case COMPLETE:
                    type = Grade.GradeType.COMPLETION;
                    break;
                case PERCENT:
                    type = Grade.GradeType.PERCENTAGE;
                    GradedPoint = new Double(1);
                    break;
                case SCORE:
                    type = Grade.GradeType.POINTS;
                    GradedPoint = new Double(groupGrade.getTotalGrade());
                    break;
                case TABULAR:
                    type = Grade.GradeType.LETTER;
                    break;
                case TEXT:
                    type = Grade.GradeType.TEXT;
                    break;
            }
        }

        String maxScoreText = "";
        if (scaleBean != null) {
            maxScoreText = scaleBean.getDisplayScore();
        }

        Grade grade = new Grade(type, null, GradedPoint, "", "");
        grade.setMaxScoreText(maxScoreText);
        // Grade info is attached only when there is a point value other than Double.MAX_VALUE, or
        // a non-empty max score text. For example, SCORE with a total of 10 attaches it, while
        // COMPLETE with no scale has a null point and "" text, so it stays unset.
        if ((GradedPoint != null && GradedPoint.doubleValue() != Double.MAX_VALUE) || !StringUtil.isEmpty(maxScoreText)) {
            groupGradeDetail.setGradeInfo(grade);
        }

        groupGradeDetail.setComment(createGradeComment(groupGrade));
        // An empty criteria id is stored as null, so readers need only a null check.
        groupGradeDetail.setGradingCriteriaId(StringUtil.isEmpty(criteriasId) ? null : criteriasId);
        return groupGradeDetail;
    }

    /**
     * Uses only the first comment on the grade, and returns null when
     * CourseDiscussionUtil.isCommentInvalid rejects it.
     */
    public static DiscussionGradeComment createGradeComment(GradeBean groupGrade) {
        if (groupGrade == null) return null;

        CommentBean gradeComment = null;
        if (!CollectionUtil.isEmpty(groupGrade.getComments()))
            gradeComment = groupGrade.getComments().get(0);

        if (CourseDiscussionUtil.isCommentInvalid(gradeComment))
            return null;

        DiscussionGradeComment comment = new DiscussionGradeComment();
        // Any grader role that does not map to INSTRUCTOR, including an unknown value, is shown as
        // Grader.
        comment.setCommentRole(SharedConst.GraderRole.getTypeFromValue(groupGrade.getGraderRole()) == SharedConst.GraderRole.INSTRUCTOR ? Role.Instructor : Role.Grader);

        // Avatar, text and name are copied only when a first comment exists, and a null
        // commentator gives a null avatar.
        if (gradeComment != null) {
            comment.setAvatar(gradeComment.getCommentator() == null ? null : new Avatar(gradeComment.getCommentator().getInitial(), gradeComment.getCommentator().getAvatarUrl()));
            comment.setComment(gradeComment.getComment());
            comment.setDisplayName(CourseSDKUtil.getDisplayName(gradeComment.getCommentator()));
        }

        return comment;
    }

    public static void checkException(SharedBaseResponse sdkRsp) throws CommonException, CourseDiscussionGroupException {
        // The forum-unavailable code is checked before the generic conversion, so it surfaces as a
        // DISCUSSION_UNAVAILABLE CourseDiscussionGroupException instead of going through
        // CommonExceptionUtil.convert.
        if (sdkRsp != null && sdkRsp.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDiscussionForumUnavailable.value()) {
            throw new CourseDiscussionGroupException(CourseDiscussionGroupException.CourseDiscussionGroupErrorCode.DISCUSSION_UNAVAILABLE);
        }

        // Any other error that CommonExceptionUtil.convert turns into an exception is thrown; a
        // null result lets conversion continue.
        CommonException exception = CommonExceptionUtil.convert(sdkRsp);
        if (exception != null)
            throw exception;
    }

    public static CourseDiscussionGroup convertFromSDKCourseOutlineObjectResponse(CourseOutlineObjectResponse response) throws CommonException, CourseDiscussionGroupException {
        if (response == null)
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);

        checkException(response);

        // A response whose bean is not a FolderBean yields null rather than an exception.
        FolderBean bean = response.getCourseOutlineObjectBean() instanceof FolderBean ? (FolderBean) response.getCourseOutlineObjectBean() : null;
        if (bean == null) return null;

        CourseDiscussionGroup group = new CourseDiscussionGroup();
        // Folder-based groups can create threads unless the course is closed, and anonymous posts
        // and the first-thought rule are always off for them.
        group.setCanCreateThread(!response.getCourseOutlineObjectBean().getCourse().getIsClosed());
        group.setAllowsAnonymous(false);
        group.setRequiresFirstThought(false);

        group.setDiscussionGroup(createDiscussionGroupListItem(bean));
        group.setItems(convertDiscussionBaseListItems("", bean.getItems()));

        group.setInstSettingsSupported(bean.getIsSettingsSupportedForContent());
        return group;
    }

    public static CourseDiscussionGroup convertFromSDKDiscussionResponse(DiscussionResponse response) throws CommonException, CourseDiscussionGroupException {
        if (response == null)
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);

        checkException(response);

        DiscussionGroupBean bean = response.getDetailedContentBean() instanceof DiscussionGroupBean ? (DiscussionGroupBean) response.getDetailedContentBean() : null;
        if (bean == null) return null;

        CourseDiscussionGroup group = new CourseDiscussionGroup();

        DiscussionGroupSettingBean groupSettingBean = bean.getDiscussionGroupSetting();
        // A missing settings bean turns all three permissions off.
        group.setCanCreateThread(groupSettingBean == null ? false : groupSettingBean.isAllowCreateNewThread());
        group.setAllowsAnonymous(groupSettingBean == null ? false : groupSettingBean.isAllowAnonymousPosts());
        group.setRequiresFirstThought(groupSettingBean == null ? false : groupSettingBean.isThreadCreatedRequiredToViewOtherThreads());

        group.setDiscussionGroup(createDiscussionGroupListItem(bean));
        // Threads here fall back to this group's own id when their bean names no group.
        group.setItems(convertDiscussionBaseListItems(bean.getDiscussionGroupId(), bean.getDiscussionThreads()));
        return group;
    }
}
