/*
 * Converts shared-SDK discussion responses and beans into this module's thread, post, config and
 * grade models, and turns response error codes into exceptions. The response-level converters
 * check the response first, cast its detailed content to a DiscussionThreadBean, and pass it to
 * convertSDKDiscussion. That method assembles the thread config, seed post, filtered replies and
 * grade detail. Error checking always tests the forum-unavailable code before delegating general
 * error conversion to CommonExceptionUtil. A failed cast is reported as a general CommonException.
 */
package com.melnofen.android.bbinstructor.coursediscussionthread.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseDiscussionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursediscussionthread.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionthread.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionthread.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussionthread.model.DiscussionPost;
import com.melnofen.android.coursediscussionthread.model.DiscussionThreadConfig;
import com.melnofen.android.coursediscussionthread.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionthread.model.Role;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionThreadSDKUtil {

    /**
     * The single-argument form passes true as the flag to the two-argument checkException.
     */
    public static void checkException(SharedBaseResponse sharedBaseResponse) throws CommonException, CourseDiscussionThreadException {
        checkException(sharedBaseResponse, true);
    }

    /**
     * Returns null unless the bean's outline type is GRADED_DISCUSSION_THREAD, and that type value
     * is what makes the cast below acceptable. A grade comment is added only when hasReplies is
     * true. convertSDKDiscussion passes the seed post's isSeedPost flag as hasReplies.
     */
    public static DiscussionThreadGradeDetail convertDiscussionGradeDetail(DiscussionThreadBean discussionBean, boolean hasReplies) {
        if (discussionBean == null
                || discussionBean.getCourseOutLineType() != SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
            return null;
        }

        GradedDiscussionThreadBean gradedThreadBean = (GradedDiscussionThreadBean) discussionBean;
        DiscussionThreadGradeDetail discussionThreadGradeDetail = new DiscussionThreadGradeDetail();

        // An empty grading criteria id is treated as none.
        discussionThreadGradeDetail.setGradingCriteriaId(StringUtil.isEmpty(gradedThreadBean.getGradeCriteriasId()) ?
                null :
                gradedThreadBean.getGradeCriteriasId());

        if (hasReplies) {
            if (gradedThreadBean.getGrade() != null
                    && CollectionUtil.isNotEmpty(gradedThreadBean.getGrade().getComments())) {
                // Only the first grade comment is used, and it is dropped when
                // CourseDiscussionUtil considers it invalid.
                CommentBean gradeCommentBean = gradedThreadBean.getGrade().getComments().get(0);
                if (!CourseDiscussionUtil.isCommentInvalid(gradeCommentBean)) {
                    DiscussionGradeComment discussionGradeComment = new DiscussionGradeComment();
                    discussionGradeComment.setComment(gradeCommentBean.getComment());
                    discussionGradeComment.setOwnerAvatarData(gradeCommentBean.getCommentator() != null ?
                            new Avatar(gradeCommentBean.getCommentator().getInitial()
                                    , gradeCommentBean.getCommentator().getAvatarUrl()) : null);
                    discussionGradeComment.setOwnerDisplayName(CourseSDKUtil.getDisplayName(gradeCommentBean.getCommentator()));
                    // A grader role equal to INSTRUCTOR maps to Role.INSTRUCTOR; any other value
                    // maps to Role.GRADER.
                    discussionGradeComment.setOwnerRole(gradedThreadBean.getGrade().getGraderRole() == SharedConst.GraderRole.INSTRUCTOR.value() ?
                            Role.INSTRUCTOR : Role.GRADER);
                    discussionGradeComment.setSubmitDate(gradeCommentBean.getSubmitDate());
                    discussionThreadGradeDetail.setComment(discussionGradeComment);
                }
            }
        }

        return discussionThreadGradeDetail;
    }

    /**
     * Returns null for a null bean or for a draft that is not a seed post. A draft seed post is
     * still converted, so callers must handle null only for replies and missing beans.
     */
    public static DiscussionPost convertDiscussionPost(DiscussionGroupSettingBean discussionGroupSettingBean, DiscussionPostBean discussionPostBean) {
        if (discussionPostBean == null
                || (discussionPostBean.getStatus() == SharedConst.DiscussionPostStatus.DRAFT.value()
                && !discussionPostBean.isSeedPost())) {
            return null;
        }

        DiscussionPost discussionPost = new DiscussionPost();

        discussionPost.setPostId(discussionPostBean.getId());
        discussionPost.setSelfCreate(discussionPostBean.isSelfCreated());
        discussionPost.setContent(discussionPostBean.getComment());
        discussionPost.setAnonymous(discussionPostBean.isAnonymous());
        ProfileBean profileBean = discussionPostBean.getCreator();
        discussionPost.setOwnerAvatarData(profileBean != null ?
                new Avatar(profileBean.getInitial(), profileBean.getAvatarUrl()) : null);
        discussionPost.setOwnerDisplayName(CourseSDKUtil.getDisplayName(profileBean));
        discussionPost.setAllowDelete(discussionPostBean.isAllowDelete());
        discussionPost.setAllowEdit(discussionPostBean.isAllowEdit());
        discussionPost.setAllowReply(discussionPostBean.isAllowReply());
        // A post counts as a leaf when isReplySelf is false.
        discussionPost.setLeafPost(!discussionPostBean.isReplySelf());
        // Soft delete is allowed only when a group setting exists and supports it; with no group
        // setting it is false.
        discussionPost.setAllowSoftDelete(discussionGroupSettingBean == null ? false : discussionGroupSettingBean.isSupportSoftDeletePosts());
        discussionPost.setState(convertDiscussionPostState(discussionPostBean));
        discussionPost.setNumberOfReplies(discussionPostBean.getReplyCount());
        discussionPost.setAttachments(CourseDiscussionUtil.convertAttachmentList(discussionPostBean.getAttachments()));
        // A modified date of Long.MAX_VALUE is reported as 0; any other value is copied as is.
        discussionPost.setModifiedDate(discussionPostBean.getModifiedDate() == Long.MAX_VALUE ? 0 : discussionPostBean.getModifiedDate());
        discussionPost.setUnread(discussionPostBean.isNew());
        discussionPost.setHasUnreadReplies(discussionPostBean.isHasUnreadReply());
        return discussionPost;
    }

    /**
     * Derives one display state with deletion and approval taking precedence over editing. A null
     * bean, or one with no matching flags, gives DEFAULT.
     */
    public static DiscussionPost.DiscussionPostState convertDiscussionPostState(DiscussionPostBean postBean) {
        if (postBean != null) {
            int postBeanStatus = postBean.getStatus();
            // A status of Integer.MAX_VALUE skips the status switch and falls through to the
            // edited check.
            if (postBeanStatus != Integer.MAX_VALUE) {
                SharedConst.DiscussionPostStatus discussionPostStatus = SharedConst.DiscussionPostStatus.getTypeFromValue(postBeanStatus);
                switch (discussionPostStatus) {
                    case PENDING:
                        return DiscussionPost.DiscussionPostState.PENDING_APPROVAL;
                    case SOFT_DELETE:
                        // For example, a soft-deleted post that was also edited returns
                        // IS_SELF_DELETED or IS_DELETED and never IS_EDITED.
                        if (postBean.isSelfDeleted()) {
                            return DiscussionPost.DiscussionPostState.IS_SELF_DELETED;
                        }

                        return DiscussionPost.DiscussionPostState.IS_DELETED;
                    default:
                        break;
                }
            }

            //The priority of edit is lower than delete.
            if (postBean.isEdited()) {
                return DiscussionPost.DiscussionPostState.IS_EDITED;
            }
        }

        return DiscussionPost.DiscussionPostState.DEFAULT;
    }

    /**
     * seedPostBean must not be null. Beyond the lock and config checks, discussionThreadBean and its
     * course are also dereferenced without null checks. A null bean causes a NullPointerException,
     * not a CommonException. A missing group yields no group setting.
     */
    public static CourseDiscussionThread convertSDKDiscussion(DiscussionThreadBean discussionThreadBean, DiscussionPostBean seedPostBean) throws CommonException {
        CourseDiscussionThread discussionThread = new CourseDiscussionThread();

        // The seed flag comes from the post bean, not the thread bean.
        discussionThread.setSeedPostIsThread(seedPostBean.isSeedPost());

        //Set thread config.
        discussionThread.setThreadConfig(createDiscussionThreadConfig(discussionThreadBean));

        //Set thread lock state.
        discussionThread.setThreadLocked(discussionThreadBean == null ? false : discussionThreadBean.isLocked());

        //Set thread id.
        discussionThread.setThreadId(discussionThreadBean.getDiscussionId());

        //Set thread content id.
        discussionThread.setThreadContentId(discussionThreadBean.getId());

        //Set discussion content id.
        discussionThread.setDiscussionContentId(discussionThreadBean.getDiscussionContentId());

        // Set group Id
        discussionThread.setGroupId(discussionThreadBean.getDiscussionGroup() == null
                ? "" :
                discussionThreadBean.getDiscussionGroup().getDiscussionGroupId());

        // Both the seed post and the replies take the group setting only when the thread bean has
        // a discussion group.
        DiscussionPost seedPost = convertDiscussionPost(discussionThreadBean != null
                        && discussionThreadBean.getDiscussionGroup() != null ?
                        discussionThreadBean.getDiscussionGroup().getDiscussionGroupSetting() :
                        null
                , seedPostBean);
        discussionThread.setSeedPost(seedPost);
        List<DiscussionPost> discussionPosts = new ArrayList<>();
        // Replies are set only when the seed post has any. Replies that convertDiscussionPost
        // rejects, such as non-seed drafts, are left out of the list.
        if (CollectionUtil.isNotEmpty(seedPostBean.getReplies())) {
            DiscussionPost replyPost;
            for (DiscussionPostBean discussionPostBean : seedPostBean.getReplies()) {
                replyPost = convertDiscussionPost(discussionThreadBean.getDiscussionGroup() != null ?
                        discussionThreadBean.getDiscussionGroup().getDiscussionGroupSetting() : null, discussionPostBean);
                if (replyPost != null) {
                    discussionPosts.add(replyPost);
                }
            }
            discussionThread.setReplies(discussionPosts);
        }

        // The grade comment is included only when the seed post bean reports isSeedPost.
        discussionThread.setGradeDetail(convertDiscussionGradeDetail(discussionThreadBean, seedPostBean.isSeedPost()));
        discussionThread.setIsClosed(discussionThreadBean.getCourse().getIsClosed());
        discussionThread.setIsSupportContentSettings(discussionThreadBean.getIsSettingsSupportedForContent());

        // Both availability flags are set to true whenever conversion gets this far.
        discussionThread.setIsForumAvailable(true);
        discussionThread.setIsThreadAvailable(true);
        return discussionThread;
    }

    /**
     * Builds a thread around a single post. A null postResponse gives a general CommonException, a
     * null post bean gives null, and a failed cast of the thread content gives a general
     * CommonException.
     */
    public static CourseDiscussionThread convertSDKDiscussionPost(PostResponse postResponse, DiscussionResponse threadResponse) throws CommonException, CourseDiscussionThreadException {
        if (postResponse == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        // Only the post response is error-checked, using the full single-argument check.
        checkException(postResponse);
        try {
            DiscussionPostBean postBean = postResponse.getPostBean();
            DiscussionThreadBean threadBean = (DiscussionThreadBean) threadResponse.getDetailedContentBean();
            return postBean == null ? null : convertSDKDiscussion(threadBean, postBean);
        } catch (ClassCastException e) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * Builds a thread from a thread response. The result is null when the response has no detailed
     * content or the thread bean has no seed post.
     */
    public static CourseDiscussionThread convertSDKDiscussionThread(DiscussionResponse discussionResponse) throws CommonException, CourseDiscussionThreadException {
        if (discussionResponse == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        checkException(discussionResponse);
        if (discussionResponse.getDetailedContentBean() == null) {
            return null;
        }

        try {
            DiscussionThreadBean seedPostBean = null;
            DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean) discussionResponse.getDetailedContentBean();
            // The seed post is read from the thread bean itself, so the same bean serves as both
            // the thread and the source of its seed post.
            if (discussionThreadBean.getSeedPost() != null) {
                seedPostBean = discussionThreadBean;
            }
            CourseDiscussionThread courseDiscussionThread = null;
            if (seedPostBean != null) {
                courseDiscussionThread = convertSDKDiscussion(discussionThreadBean, seedPostBean.getSeedPost());
            }
            return courseDiscussionThread;
        } catch (ClassCastException e) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * Returns null for a null bean. Anonymous posts are allowed only when the group setting exists
     * and enables them.
     */
    public static DiscussionThreadConfig createDiscussionThreadConfig(DiscussionThreadBean threadBean) {
        if (threadBean == null) {
            return null;
        }

        DiscussionThreadConfig threadConfig = new DiscussionThreadConfig();
        DiscussionGroupSettingBean groupSettingBean = threadBean.getDiscussionGroup() != null ?
                threadBean.getDiscussionGroup().getDiscussionGroupSetting() : null;
        threadConfig.setAllowAnonymousPosts(groupSettingBean == null ? false : groupSettingBean.isAllowAnonymousPosts());
        threadConfig.setTitle(threadBean.getTitle());
        return threadConfig;
    }


    /**
     * A non-null response carrying the forum-unavailable code throws
     * CourseDiscussionThreadException before any other conversion. Otherwise the response,
     * including a null one, goes to CommonExceptionUtil.convert with the flag, and any non-null
     * result is thrown.
     */
    public static void checkException(SharedBaseResponse sharedBaseResponse, boolean onlyCheckDiscussionForumUnavailable) throws CommonException, CourseDiscussionThreadException {
        //This errorCode is returned when the discussion forum is unavailable.
        if (sharedBaseResponse != null) {
            if (sharedBaseResponse.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDiscussionForumUnavailable.value()) {
                throw new CourseDiscussionThreadException(CourseDiscussionThreadException.CourseDiscussionThreadErrorCode.DISCUSSION_UNAVAILABLE);
            }
        }

        CommonException commonException = CommonExceptionUtil.convert(sharedBaseResponse, onlyCheckDiscussionForumUnavailable);
        if (commonException != null) {
            throw commonException;
        }
    }
}
