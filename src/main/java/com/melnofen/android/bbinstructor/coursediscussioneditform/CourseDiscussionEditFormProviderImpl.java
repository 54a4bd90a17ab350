/*
 * Backs the discussion edit form with the shared discussion and course-outline services. The
 * editForm* methods load the data each form needs, and the other overrides submit a reply, an edit
 * or a new thread, then refresh the affected data. Loading fetches posts, groups or parent folders
 * and hands the responses to CourseDiscussionEditFormSDKUtil for conversion. When a folder, or for
 * thread edits a group, cannot be used, it falls back to a form without a group description.
 * Submitting turns the entered content into HTML and sends it, checking every service response, so
 * a failed send throws before any refresh runs. Each instance builds its own pair of services in
 * the constructor.
 */
package com.melnofen.android.bbinstructor.coursediscussioneditform;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursediscussioneditform.util.CourseDiscussionEditFormSDKUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormProvider;
import com.melnofen.android.coursediscussioneditform.data.AddReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.AddReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormAddReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditThread;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormStartThread;
import com.melnofen.android.coursediscussioneditform.data.EditReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadSubmitParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSubmissionBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class CourseDiscussionEditFormProviderImpl extends CourseDiscussionEditFormProvider {

    /**
     * Public and non-final, so code holding the provider can replace either service after
     * construction.
     */
    public BBSharedDiscussionService discussionService;
    public BBSharedCourseOutlineService courseOutlineService;

    public CourseDiscussionEditFormProviderImpl() {
        discussionService = new BBSharedDiscussionService();
        courseOutlineService = new BBSharedCourseOutlineService();
    }

    /**
     * Fetches the post being replied to in the given thread and hands it, with the anonymity flag,
     * straight to the converter; this method checks no response itself.
     */
    @Override
    public CourseDiscussionEditFormAddReply editFormAddReply(@NonNull AddReplyLoadParams addReplyLoadParams) throws CommonException {
        String courseId = addReplyLoadParams.getCourseId();
        String parentPostId = addReplyLoadParams.getThreadContentId();
        String targetPostId = addReplyLoadParams.getTargetPostId();
        boolean isAnonymousViewerEnabled = addReplyLoadParams.isAllowsAnonymous();
        PostResponse referencePostResponse = discussionService.getDiscussionPostById(courseId, parentPostId, targetPostId);
        return CourseDiscussionEditFormSDKUtil.convertEditFormAddReply(referencePostResponse, isAnonymousViewerEnabled);
    }

    @Override
    public CourseDiscussionEditFormEditReply editFormEditReply(@NonNull EditReplyLoadParams editReplyLoadParams) throws CommonException {
        String courseId = editReplyLoadParams.getCourseId();
        String threadContentId = editReplyLoadParams.getThreadContentId();
        String postId = editReplyLoadParams.getEditPostId();
        boolean isAnonymousViewerEnabled = editReplyLoadParams.isAllowsAnonymous();
        PostResponse referencePostResponse = discussionService.getDiscussionPostById(courseId, threadContentId, postId);
        // The edited post's response is checked before its bean is read, because the bean's parent
        // id chooses the second fetch.
        CourseDiscussionEditFormSDKUtil.checkPostResponseException(referencePostResponse);
        // The second fetch loads the post that the edited reply answers, in the same thread, so
        // the form can show what is being replied to.
        PostResponse targetPostResponse = discussionService.getDiscussionPostById(courseId,
                threadContentId, referencePostResponse.getPostBean().getParentId());
        return CourseDiscussionEditFormSDKUtil.convertEditFormEditReply(referencePostResponse, targetPostResponse, isAnonymousViewerEnabled);
    }

    @Override
    public CourseDiscussionEditFormEditThread editFormEditThread(@NonNull EditThreadLoadParams editThreadLoadParams) throws CommonException {
        String courseId = editThreadLoadParams.getCourseId();
        String groupId = editThreadLoadParams.getGroupId();
        String parentFolderId = editThreadLoadParams.getParentFolderId();
        String threadContentId = editThreadLoadParams.getThreadContentId();
        String postId = editThreadLoadParams.getEditPostId();
        boolean isAnonymousViewerEnabled = editThreadLoadParams.isAllowsAnonymous();

        PostResponse referencePostResponse = discussionService.getDiscussionPostById(courseId, threadContentId, postId);
        CourseDiscussionEditFormEditThread result;
        // A thread with no parent folder is described by its discussion group, and one inside a
        // folder by that folder's outline object.
        if (StringUtil.isEmpty(parentFolderId)) {
            try {
                result = CourseDiscussionEditFormSDKUtil.convertEditFormEditThread(discussionService.getDiscussionGroupById(courseId, groupId),
                        referencePostResponse, isAnonymousViewerEnabled);
            } catch (CommonException e) {
                result = CourseDiscussionEditFormSDKUtil.convertEditFormEditThreadNoGroupDesc(referencePostResponse, isAnonymousViewerEnabled);
            }
        } else {
            CourseOutlineObjectResponse courseOutlineObjectResponse = courseOutlineService.getOutlineObjectById(courseId,
                    parentFolderId, SharedConst.CourseOutlineType.FOLDER.value());
            // An unavailable folder likewise falls back to the form without a description instead
            // of throwing.
            if (isOutlineObjectAvailable(courseOutlineObjectResponse, true)) {
                result = CourseDiscussionEditFormSDKUtil.convertEditFormEditThread(courseOutlineObjectResponse, referencePostResponse, isAnonymousViewerEnabled);
            } else {
                result = CourseDiscussionEditFormSDKUtil.convertEditFormEditThreadNoGroupDesc(referencePostResponse, isAnonymousViewerEnabled);
            }
        }
        return result;

    }

    @Override
    public CourseDiscussionEditFormStartThread editFormStartThread(@NonNull StartThreadLoadParams startThreadLoadParams) throws CommonException {
        String courseId = startThreadLoadParams.getCourseId();
        String groupId = startThreadLoadParams.getGroupId();
        String parentFolderId = startThreadLoadParams.getParentFolderId();
        boolean isAnonymousViewerEnabled = startThreadLoadParams.isAllowsAnonymous();
        boolean isOrganization = startThreadLoadParams.isOrganization();

        // Fails with GENERAL when neither a group id nor a parent folder id is given, before any
        // service call is made.
        checkGroupOrFolder(groupId, parentFolderId);

        // The create-thread permission is fetched first, for the same course, group and folder, to
        // decide whether the form allows file attachments.
        boolean allowFileAttachment = CourseDiscussionEditFormSDKUtil.convertToAllowFileAttachments(
                discussionService.getCreateThreadPermission(courseId, isOrganization, groupId, parentFolderId));
        CourseDiscussionEditFormStartThread startThread;
        // A group id takes precedence when both ids are set. Unlike editFormEditThread, nothing is
        // caught here, so a failing group fetch or conversion reaches the caller.
        if (!StringUtil.isEmpty(groupId)) {
            startThread = CourseDiscussionEditFormSDKUtil.convertEditFormStartThread(discussionService.getDiscussionGroupById(courseId, groupId),
                    isAnonymousViewerEnabled, allowFileAttachment);
        } else {
            CourseOutlineObjectResponse courseOutlineObjectResponse = courseOutlineService.getOutlineObjectById(courseId,
                    parentFolderId, SharedConst.CourseOutlineType.FOLDER.value());
            // With no group id, checkGroupOrFolder has guaranteed a parent folder id; if its
            // outline object is unavailable, the form is built without a description.
            if (isOutlineObjectAvailable(courseOutlineObjectResponse, true)) {
                startThread = CourseDiscussionEditFormSDKUtil.convertEditFormStartThread(courseOutlineObjectResponse, isAnonymousViewerEnabled, allowFileAttachment);
            } else {
                startThread = CourseDiscussionEditFormSDKUtil.convertEditFormStartThreadNoGroupDesc(isAnonymousViewerEnabled, allowFileAttachment);
            }
        }
        return startThread;
    }

    @Override
    public void editReply(@NonNull EditReplySubmitParams editReplySubmitParams) throws CommonException {
        String courseId = editReplySubmitParams.getCourseId();
        String threadContentId = editReplySubmitParams.getThreadContentId();
        String postId = editReplySubmitParams.getPostId();
        // The entered content is turned into HTML before it is wrapped, with title, anonymity flag
        // and attachments, into the post submission bean.
        String contentHtml = HtmlUtil.toHtml(editReplySubmitParams.getContent());
        boolean isAnonymous = editReplySubmitParams.isAnonymous();
        boolean isOrganization = editReplySubmitParams.isOrganization();
        DiscussionPostSubmissionBean discussionPostSubmissionBean = CourseDiscussionEditFormSDKUtil.convertToPostSubmissionBean(editReplySubmitParams.getTitle(),
                contentHtml, isAnonymous, editReplySubmitParams.getAttachments());
        SharedBaseResponse editResponse = discussionService.editDiscussionPost(courseId, isOrganization, threadContentId,
                postId, discussionPostSubmissionBean);
        // A failed edit throws here, so the refresh runs only after a successful edit. It
        // re-fetches the same post in the same thread, passing true as its final flag, and its
        // response is checked as well.
        checkResponse(editResponse);
        SharedBaseResponse response = discussionService.refreshDiscussionPostById(courseId, isOrganization,
                threadContentId, postId, true);
        checkResponse(response);
    }

    @Override
    public void addReply(@NonNull AddReplySubmitParams addReplySubmitParams) throws CommonException {
        String courseId = addReplySubmitParams.getCourseId();
        String threadContentId = addReplySubmitParams.getThreadContentId();
        // postId is the post being replied to, so the refresh below reloads that target post
        // rather than the newly created reply.
        String postId = addReplySubmitParams.getTargetPostId();
        String contentHtml = HtmlUtil.toHtml(addReplySubmitParams.getContent());
        boolean isAnonymous = addReplySubmitParams.isAnonymous();
        boolean isOrganization = addReplySubmitParams.isOrganization();
        DiscussionPostSubmissionBean discussionPostSubmissionBean = CourseDiscussionEditFormSDKUtil.convertToPostSubmissionBean(addReplySubmitParams.getTitle(),
                contentHtml, isAnonymous, addReplySubmitParams.getAttachments());
        SharedBaseResponse response = discussionService.replyDiscussionPost(courseId, isOrganization, threadContentId,
                postId, discussionPostSubmissionBean);
        checkResponse(response);
        response = discussionService.refreshDiscussionPostById(courseId, isOrganization, threadContentId, postId, true);
        checkResponse(response);
    }

    @Override
    public void startThread(@NonNull StartThreadSubmitParams startThreadSubmitParams) throws CommonException {
        String courseId = startThreadSubmitParams.getCourseId();
        String groupId = startThreadSubmitParams.getGroupId();
        String parentFolderId = startThreadSubmitParams.getParentFolderId();
        String title = startThreadSubmitParams.getTitle();
        String contentHtml = HtmlUtil.toHtml(startThreadSubmitParams.getContent());
        boolean isAnonymous = startThreadSubmitParams.isAnonymous();
        boolean isGradedGroup = startThreadSubmitParams.isGradedGroup();
        boolean isOrganization = startThreadSubmitParams.isOrganization();

        // Validated before the submission bean is built, so a call with neither a group nor a
        // folder sends nothing to the server.
        checkGroupOrFolder(groupId, parentFolderId);

        DiscussionSubmissionBean discussionSubmissionBean = new DiscussionSubmissionBean();
        discussionSubmissionBean.setSubject(title);
        discussionSubmissionBean.setBody(contentHtml);
        discussionSubmissionBean.setIsAnonymous(isAnonymous);
        discussionSubmissionBean.setDiscussionType(0);
        discussionSubmissionBean.setAttachment(CourseDiscussionEditFormSDKUtil.convertToAttachmentBean(startThreadSubmitParams.getAttachments()));

        // The thread is created under the group or the folder, whichever ids are set; a failing
        // response throws before any refresh is attempted.
        SharedBaseResponse startThreadResponse = discussionService.startDiscussionThread(courseId, isOrganization,
                groupId, parentFolderId, discussionSubmissionBean);
        checkResponse(startThreadResponse);

        SharedBaseResponse response;
        // The outline type only affects the group refresh, which uses the graded variant when the
        // thread belongs to a graded group.
        SharedConst.CourseOutlineType courseOutlineType = isGradedGroup ? SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP
                : SharedConst.CourseOutlineType.DISCUSSION_GROUP;

        // After a successful start, the refresh follows where the thread lives: the group when a
        // group id is set, else the parent folder when its outline object is available, else the
        // whole course discussion list.
        if (!StringUtil.isEmpty(groupId)) {
            response = discussionService.refreshDiscussionGroupById(courseId, isOrganization, courseOutlineType.value(), groupId, true);
            checkResponse(response);
        } else {
            CourseOutlineObjectResponse courseOutlineObjectResponse = courseOutlineService.getOutlineObjectById(courseId,
                    parentFolderId, SharedConst.CourseOutlineType.FOLDER.value());
            if (isOutlineObjectAvailable(courseOutlineObjectResponse, true)) {
                response = courseOutlineService.refreshOutlineObjectById(courseId, isOrganization,
                        parentFolderId, SharedConst.CourseOutlineType.FOLDER.value(), true);
                checkResponse(response);
            } else {
                response = discussionService.refreshDiscussionList(courseId, isOrganization, true);
                checkResponse(response);
            }
        }
    }

    @Override
    public void editThread(@NonNull EditThreadSubmitParams editThreadSubmitParams) throws CommonException {
        String courseId = editThreadSubmitParams.getCourseId();
        String threadContentId = editThreadSubmitParams.getThreadContentId();
        String postId = editThreadSubmitParams.getPostId();
        String contentHtml = HtmlUtil.toHtml(editThreadSubmitParams.getContent());
        boolean isAnonymous = editThreadSubmitParams.isAnonymous();
        boolean isOrganization = editThreadSubmitParams.isOrganization();

        // Builds the same post submission as editReply. A thread edit goes through
        // editDiscussionPost and the single-post refresh exactly as a reply edit does.
        DiscussionPostSubmissionBean discussionPostSubmissionBean = CourseDiscussionEditFormSDKUtil.convertToPostSubmissionBean(editThreadSubmitParams.getTitle(),
                contentHtml, isAnonymous, editThreadSubmitParams.getAttachments());
        SharedBaseResponse editResponse = discussionService.editDiscussionPost(courseId, isOrganization, threadContentId,
                postId, discussionPostSubmissionBean);
        checkResponse(editResponse);

        SharedBaseResponse response = discussionService.refreshDiscussionPostById(courseId, isOrganization,
                threadContentId, postId, true);
        checkResponse(response);
    }

    /**
     * Available means a non-null response that either has a valid cache, consulted only when
     * useRealmCache is true, or carries an outline bean. For example, a valid cache with a null
     * bean counts as available with true but not with false. Every caller in this class passes
     * true.
     */
    public final boolean isOutlineObjectAvailable(CourseOutlineObjectResponse courseOutlineObjectResponse, boolean useRealmCache) {
        return courseOutlineObjectResponse != null && ((useRealmCache && courseOutlineObjectResponse.GetIsCacheValid())
                || courseOutlineObjectResponse.getCourseOutlineObjectBean() != null);
    }

    /**
     * A null response becomes a GENERAL exception. Otherwise CommonExceptionUtil.checkException
     * decides, called with false as its second argument.
     */
    public final void checkResponse(SharedBaseResponse response) throws CommonException {
        if (response == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        CommonExceptionUtil.checkException(response, false);
    }

    /**
     * Passes when at least one of the two ids is non-empty. For example, a null group id with a
     * null folder id throws GENERAL, while a group id with no folder passes.
     */
    public final void checkGroupOrFolder(String groupId, String parentFolderId) throws CommonException {
        if (StringUtil.isEmpty(groupId) && StringUtil.isEmpty(parentFolderId)) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }
}
