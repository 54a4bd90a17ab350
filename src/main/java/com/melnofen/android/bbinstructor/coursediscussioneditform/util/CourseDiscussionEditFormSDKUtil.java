/*
 * Turns discussion service responses into the configuration objects that drive a discussion edit
 * form, and turns form input back into a submission bean. Each builder first rejects a null
 * response or a missing bean. It then lets the shared error converter raise any error the response
 * carries, and only after that reads data, raising a GENERAL CommonException when the content type
 * does not match. Thread builders read the title and description from a folder outline object or
 * from a discussion group, while reply builders read their flags from the post being answered. On
 * the way out, form input becomes a DiscussionPostSubmissionBean with at most one attachment,
 * sorted by whether its URL is local or remote.
 */
package com.melnofen.android.bbinstructor.coursediscussioneditform.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseDiscussionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormAddReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditThread;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormStartThread;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormReplyConfig;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormThreadConfig;
import com.melnofen.android.coursediscussioneditform.data.DiscussionPost;
import com.melnofen.android.coursediscussioneditform.data.DiscussionPostState;
import com.melnofen.android.coursediscussionthread.model.AttachmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionThreadPermissionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder of static helpers; nothing is kept between calls, so they can be called in any
 * order.
 */
public class CourseDiscussionEditFormSDKUtil {

    /**
     * Raises a GENERAL CommonException when the response or its detailed content bean is missing,
     * so callers may then read getDetailedContentBean without a null test.
     */
    public static void checkDiscussionResponseException(DiscussionResponse discussionResponse) throws CommonException {
        if (discussionResponse == null || discussionResponse.getDetailedContentBean() == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * Copies one post bean into the form's DiscussionPost model; the bean itself must not be null.
     * An empty or null subject becomes "", so the title set here is never null, while the
     * attachments may come back null (see convertAttachmentBeanList).
     */
    public static DiscussionPost convertToDiscussionPost(@NonNull DiscussionPostBean discussionPostBean){
        DiscussionPost discussionPost = new DiscussionPost();
        discussionPost.setPostId(discussionPostBean.getId());
        discussionPost.setContent(discussionPostBean.getComment());
        discussionPost.setAnonymous(discussionPostBean.isAnonymous());
        discussionPost.setState(convertDiscussionPostState(discussionPostBean));
        discussionPost.setModifiedDate(discussionPostBean.getModifiedDate());
        // Initial and avatar URL are read from the same creator, and a null creator leaves the
        // avatar null; the display-name call below still receives that creator, null or not.
        discussionPost.setOwnerAvatar(discussionPostBean.getCreator() == null ? null : new Avatar(discussionPostBean.getCreator().getInitial(), discussionPostBean.getCreator().getAvatarUrl()));
        discussionPost.setOwnerDisplayName(CourseSDKUtil.getDisplayName(discussionPostBean.getCreator()));
        discussionPost.setAttachments(convertAttachmentBeanList(discussionPostBean.getAttachments()));
        discussionPost.setTitle(StringUtil.isEmpty(discussionPostBean.getSubject()) ? "" : discussionPostBean.getSubject());
        return discussionPost;
    }

    /**
     * Returns null, not an empty list, for a null or empty input, so callers must allow a null
     * attachment list. Otherwise the beans are converted by CourseDiscussionUtil and copied into a
     * new list.
     */
    public static List<DocumentAttribute> convertAttachmentBeanList(List<AttachmentBean> attachmentBeanList){
        if (CollectionUtil.isEmpty(attachmentBeanList)){
            return null;
        }
        List<AttachmentAttribute> attachmentAttributeList = CourseDiscussionUtil.convertAttachmentList(attachmentBeanList);
        List<DocumentAttribute> documentAttributeList = new ArrayList<>();
        // The copy widens the element type: a List<AttachmentAttribute> cannot be returned as
        // List<DocumentAttribute> directly because Java generics are invariant.
        documentAttributeList.addAll(attachmentAttributeList);
        return documentAttributeList;
    }

    /**
     * Maps status and flags to a display state with a fixed priority: pending beats deletion,
     * deletion beats the edited flag, and DEFAULT is the fallback, also for a null bean. Example:
     * status PENDING with isEdited true gives PENDING_APPROVAL; a status that hits neither case,
     * with isEdited true, gives IS_EDITED.
     */
    public static DiscussionPostState convertDiscussionPostState(DiscussionPostBean discussionPostBean){
        if (discussionPostBean != null){
            int status = discussionPostBean.getStatus();
            // When status equals Integer.MAX_VALUE the lookup and switch are skipped, and only the
            // edited flag decides between IS_EDITED and DEFAULT.
            if (status != Integer.MAX_VALUE) {
                final SharedConst.DiscussionPostStatus discussionPostStatus = SharedConst.DiscussionPostStatus.getTypeFromValue(status);
                switch (discussionPostStatus) {
                    case PENDING:
                        return DiscussionPostState.PENDING_APPROVAL;
                    case SOFT_DELETE:
                        // A soft-deleted post is split by who deleted it: isSelfDeleted yields
                        // IS_SELF_DELETED, anything else IS_DELETED.
                        if (discussionPostBean.isSelfDeleted()) {
                            return DiscussionPostState.IS_SELF_DELETED;
                        }
                        return DiscussionPostState.IS_DELETED;
                    // Other statuses fall through to the edited check below instead of returning.
                    default:
                        break;
                }
            }
            if (discussionPostBean.isEdited()){
                return DiscussionPostState.IS_EDITED;
            }
        }
        return DiscussionPostState.DEFAULT;
    }

    /**
     * Same guard as for discussion responses, applied to the outline object bean.
     */
    public static void checkCourseOutlineObjectResponseException(CourseOutlineObjectResponse courseOutlineObjectResponse) throws CommonException {
        if (courseOutlineObjectResponse == null || courseOutlineObjectResponse.getCourseOutlineObjectBean() == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * Same guard, applied to the post bean; the builders below call getPostBean only after it
     * passes.
     */
    public static void checkPostResponseException(PostResponse postResponse) throws CommonException {
        if (postResponse == null || postResponse.getPostBean() == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * Delegates to CommonExceptionUtil.convert and throws whatever exception it returns; a null
     * result means the response carries no error and the method returns normally.
     */
    public static void checkException(SharedBaseResponse response) throws CommonException {
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null){
            throw exception;
        }
    }

    /**
     * Builds the edit-thread form for a thread held in a folder outline object. The null checks
     * run before error conversion, so a missing response or bean is reported as GENERAL before any
     * error the response carries. Title and description come from the folder, the attachment flag
     * from the post being edited, and allowsAnonymous is passed through.
     */
    public static CourseDiscussionEditFormEditThread convertEditFormEditThread(CourseOutlineObjectResponse courseOutlineObjectResponse, PostResponse postResponse, boolean allowsAnonymous) throws CommonException {
        CourseDiscussionEditFormEditThread courseDiscussionEditFormEditThread = null;
        checkCourseOutlineObjectResponseException(courseOutlineObjectResponse);
        checkPostResponseException(postResponse);
        checkException(courseOutlineObjectResponse);
        checkException(postResponse);
        // Only a FOLDER outline type is accepted, and the cast to FolderBean happens only inside
        // this branch, so other types never reach the cast and leave the result null.
        if (courseOutlineObjectResponse.getCourseOutlineObjectBean().getCourseOutLineType() == SharedConst.CourseOutlineType.FOLDER.value()){
            DiscussionPostBean postBean = postResponse.getPostBean();
            DiscussionPost targetPost = convertToDiscussionPost(postBean);
            FolderBean folderBean = (FolderBean)courseOutlineObjectResponse.getCourseOutlineObjectBean();
            DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
            config.setTitle(folderBean.getTitle());
            config.setGroupDescription(folderBean.getDescription());
            config.setAllowsAnonymous(allowsAnonymous);
            config.setEditPost(targetPost);
            config.setSupportAttachments(postBean.isAllowFileAttachments());
            courseDiscussionEditFormEditThread = new CourseDiscussionEditFormEditThread();
            courseDiscussionEditFormEditThread.setThreadConfig(config);
        }
        // A null result here means the outline type was not FOLDER, which is reported as a GENERAL
        // error instead of returning null.
        if (courseDiscussionEditFormEditThread == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        return courseDiscussionEditFormEditThread;
    }

    /**
     * Start-thread counterpart of the folder builder: the same type test and null-result error
     * apply, but there is no post yet, so editPost is null and the attachment flag comes from the
     * caller.
     */
    public static CourseDiscussionEditFormStartThread convertEditFormStartThread(CourseOutlineObjectResponse courseOutlineObjectResponse, boolean allowsAnonymous, boolean supportAttachments) throws CommonException {
        CourseDiscussionEditFormStartThread courseDiscussionEditFormStartThread = null;
        checkCourseOutlineObjectResponseException(courseOutlineObjectResponse);
        checkException(courseOutlineObjectResponse);
        CourseOutlineObjectBean courseOutlineObjectBean = courseOutlineObjectResponse.getCourseOutlineObjectBean();
        if (courseOutlineObjectBean.getCourseOutLineType() == SharedConst.CourseOutlineType.FOLDER.value()){
            FolderBean folderBean = (FolderBean)courseOutlineObjectBean;
            DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
            config.setTitle(folderBean.getTitle());
            config.setGroupDescription(folderBean.getDescription());
            config.setAllowsAnonymous(allowsAnonymous);
            config.setEditPost(null);
            config.setSupportAttachments(supportAttachments);
            courseDiscussionEditFormStartThread = new CourseDiscussionEditFormStartThread();
            courseDiscussionEditFormStartThread.setThreadConfig(config);
        }
        if (courseDiscussionEditFormStartThread == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        return courseDiscussionEditFormStartThread;
    }

    /**
     * Overload for discussion group content, with the same check order and null-result error as
     * the folder variant; the attachment flag is read from the post being edited.
     */
    public static CourseDiscussionEditFormEditThread convertEditFormEditThread(DiscussionResponse discussionResponse, PostResponse postResponse, boolean allowsAnonymous) throws CommonException {
        CourseDiscussionEditFormEditThread courseDiscussionEditFormEditThread = null;
        checkDiscussionResponseException(discussionResponse);
        checkPostResponseException(postResponse);
        checkException(discussionResponse);
        checkException(postResponse);
        // Accepts DISCUSSION_GROUP and GRADED_DISCUSSION_GROUP, compared against the enum ordinal,
        // and casts to DiscussionGroupBean only inside this branch.
        if (discussionResponse.getDetailedContentBean().getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal() || discussionResponse.getDetailedContentBean().getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()){
            DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)discussionResponse.getDetailedContentBean();
            DiscussionPostBean postBean = postResponse.getPostBean();
            DiscussionPost targetPost = convertToDiscussionPost(postBean);
            DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
            config.setGroupDescription(discussionGroupBean.getDescription());
            config.setAllowsAnonymous(allowsAnonymous);
            config.setEditPost(targetPost);
            config.setTitle(discussionGroupBean.getTitle());
            config.setSupportAttachments(postBean.isAllowFileAttachments());
            courseDiscussionEditFormEditThread = new CourseDiscussionEditFormEditThread();
            courseDiscussionEditFormEditThread.setThreadConfig(config);
        }
        if (courseDiscussionEditFormEditThread == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        return courseDiscussionEditFormEditThread;
    }

    /**
     * Needs no folder or group data: the description is set to "" and the title is not set at all,
     * while the post and the attachment flag come from the post bean. It has no content-type test,
     * so it never raises the null-result GENERAL error.
     */
    public static CourseDiscussionEditFormEditThread convertEditFormEditThreadNoGroupDesc(PostResponse postResponse, boolean allowsAnonymous) throws CommonException {
        checkPostResponseException(postResponse);
        checkException(postResponse);
        CourseDiscussionEditFormEditThread courseDiscussionEditFormEditThread = new CourseDiscussionEditFormEditThread();
        DiscussionPostBean discussionPostBean = postResponse.getPostBean();
        DiscussionPost targetPost = convertToDiscussionPost(discussionPostBean);
        DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
        config.setGroupDescription("");
        config.setAllowsAnonymous(allowsAnonymous);
        config.setEditPost(targetPost);
        config.setSupportAttachments(discussionPostBean.isAllowFileAttachments());
        courseDiscussionEditFormEditThread.setThreadConfig(config);
        return courseDiscussionEditFormEditThread;
    }

    /**
     * Builds the edit-reply form from two post responses, both checked before either is read. The
     * post from postResponse becomes the target post, and the post from targetPostResponse becomes
     * the post being edited.
     */
    public static CourseDiscussionEditFormEditReply convertEditFormEditReply(PostResponse targetPostResponse, PostResponse postResponse, boolean allowsAnonymous) throws CommonException {
        checkPostResponseException(targetPostResponse);
        checkPostResponseException(postResponse);
        checkException(targetPostResponse);
        checkException(postResponse);
        DiscussionPostBean postBean = postResponse.getPostBean();
        DiscussionPost targetPost = convertToDiscussionPost(postBean);
        DiscussionPost editPost = convertToDiscussionPost(targetPostResponse.getPostBean());
        DiscussionEditFormReplyConfig config = new DiscussionEditFormReplyConfig();
        config.setTargetPost(targetPost);
        config.setEditPost(editPost);
        // Every form flag is read from postResponse's bean, none from the edited post. Example: if
        // that bean's isSeedPost is true, targetPostIsThread is true, and hasTitle follows its
        // isReplyHaveSubject.
        config.setTargetPostIsThread(postBean.isSeedPost());
        config.setAllowsAnonymous(allowsAnonymous);
        config.setSupportAttachments(postBean.isAllowFileAttachments());
        config.setHasTitle(postBean.isReplyHaveSubject());
        CourseDiscussionEditFormEditReply courseDiscussionEditFormEditReply = new CourseDiscussionEditFormEditReply();
        courseDiscussionEditFormEditReply.setReplyConfig(config);
        return  courseDiscussionEditFormEditReply;
    }

    /**
     * Add-reply variant: one post response supplies the target post and the same three flags, and
     * editPost stays null because nothing exists yet.
     */
    public static CourseDiscussionEditFormAddReply convertEditFormAddReply(PostResponse postResponse, boolean allowsAnonymous) throws CommonException {
        checkPostResponseException(postResponse);
        checkException(postResponse);
        DiscussionPostBean postBean = postResponse.getPostBean();
        DiscussionPost targetPost = convertToDiscussionPost(postBean);
        DiscussionEditFormReplyConfig config = new DiscussionEditFormReplyConfig();
        config.setTargetPost(targetPost);
        config.setEditPost(null);
        config.setTargetPostIsThread(postBean.isSeedPost());
        config.setAllowsAnonymous(allowsAnonymous);
        config.setSupportAttachments(postBean.isAllowFileAttachments());
        config.setHasTitle(postBean.isReplyHaveSubject());
        CourseDiscussionEditFormAddReply courseDiscussionEditFormAddReply = new CourseDiscussionEditFormAddReply();
        courseDiscussionEditFormAddReply.setReplyConfig(config);
        return  courseDiscussionEditFormAddReply;
    }

    /**
     * Start-thread builder for discussion groups; it accepts the same two group types as the group
     * edit overload, takes the attachment flag from the caller, and turns a null result into
     * GENERAL.
     */
    public static CourseDiscussionEditFormStartThread convertEditFormStartThread(DiscussionResponse discussionResponse, boolean allowsAnonymous, boolean supportAttachments) throws CommonException {
        CourseDiscussionEditFormStartThread courseDiscussionEditFormStartThread = null;
        checkDiscussionResponseException(discussionResponse);
        checkException(discussionResponse);
        if (discussionResponse.getDetailedContentBean().getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal() || discussionResponse.getDetailedContentBean().getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()){
            DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)discussionResponse.getDetailedContentBean();
            DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
            config.setGroupDescription(discussionGroupBean.getDescription());
            config.setAllowsAnonymous(allowsAnonymous);
            config.setTitle(discussionGroupBean.getTitle());
            config.setEditPost(null);
            config.setSupportAttachments(supportAttachments);
            courseDiscussionEditFormStartThread = new CourseDiscussionEditFormStartThread();
            courseDiscussionEditFormStartThread.setThreadConfig(config);
        }
        if (courseDiscussionEditFormStartThread == null){
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        return courseDiscussionEditFormStartThread;
    }

    /**
     * Needs no response and throws nothing: title and description are both "", and only the two
     * caller flags carry data.
     */
    public static CourseDiscussionEditFormStartThread convertEditFormStartThreadNoGroupDesc(boolean allowsAnonymous, boolean supportAttachments) {
        CourseDiscussionEditFormStartThread courseDiscussionEditFormStartThread = new CourseDiscussionEditFormStartThread();
        DiscussionEditFormThreadConfig config = new DiscussionEditFormThreadConfig();
        config.setAllowsAnonymous(allowsAnonymous);
        config.setGroupDescription("");
        config.setTitle("");
        config.setEditPost(null);
        config.setSupportAttachments(supportAttachments);
        courseDiscussionEditFormStartThread.setThreadConfig(config);
        return  courseDiscussionEditFormStartThread;
    }

    /**
     * Runs the response through CommonExceptionUtil.checkException, then treats a missing
     * permission bean as "attachments not allowed", returning false rather than raising an error.
     */
    public static boolean convertToAllowFileAttachments(DiscussionThreadPermissionResponse discussionThreadPermissionResponse) throws CommonException{
        CommonExceptionUtil.checkException(discussionThreadPermissionResponse);
        if (discussionThreadPermissionResponse.getPermissionBean() == null){
            return false;
        } else {
            return discussionThreadPermissionResponse.getPermissionBean().isAllowFileAttachments();
        }
    }

    /**
     * 转换文档到消息附件，暂时只支持单文件上传，所以如果传入文档 list 则只会取第一项
     */
    public static AttachmentBean convertToAttachmentBean(@Nullable List<DocumentAttribute> documentAttributeList) throws CommonException{
        // A null or empty list yields a null attachment, so the submission goes out without one.
        if (CollectionUtil.isEmpty(documentAttributeList)){
            return null;
        }
        AttachmentBean result = new AttachmentBean();
        final DocumentAttribute documentAttribute = documentAttributeList.get(0);
        // The local test runs first and needs both an empty document id and a URL that
        // BbFilePickerUtil reports as local; the remote test needs a non-empty URL that is not
        // local. Example: empty id with a local URL gives an attachment holding only localPath and
        // the LOCAL provider; id "d1" with a non-local URL gives one with id and docUrl; id "d1"
        // with a local URL passes neither test and raises GENERAL.
        if (isLocalDocumentAttribute(documentAttribute)){
            result.setLocalPath(documentAttribute.getFileUrl());
            result.setAttachmentProvider(SharedConst.AttachmentProvider.LOCAL.value());
        } else if (isRemoteDocumentAttribute(documentAttribute)){
            result.setId(documentAttribute.getDocumentId());
            result.setDocUrl(documentAttribute.getFileUrl());
        }else {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
        return result;
    }

    /**
     * Title and content are copied as given, with no empty check. The attachment follows
     * convertToAttachmentBean, so an attachment that is neither local nor remote makes the whole
     * conversion throw.
     */
    public static DiscussionPostSubmissionBean convertToPostSubmissionBean(String title, String content, boolean anonymous, @Nullable List<DocumentAttribute> attachments) throws CommonException {
        DiscussionPostSubmissionBean result = new DiscussionPostSubmissionBean();
        result.setSubject(title);
        result.setBody(content);
        result.setIsAnonymous(anonymous);
        result.setAttachment(convertToAttachmentBean(attachments));
        return result;
    }

    /**
     * Remote means a non-empty URL that BbFilePickerUtil does not report as local; the document id
     * is not consulted.
     */
    public static boolean isRemoteDocumentAttribute(@NotNull DocumentAttribute documentAttribute){
        return !StringUtil.isEmpty(documentAttribute.getFileUrl()) && !BbFilePickerUtil.isLocal(documentAttribute.getFileUrl());
    }

    /**
     * Local requires both an empty document id and a local URL, so a local URL that carries an id
     * counts as neither local nor remote.
     */
    public static boolean isLocalDocumentAttribute(@NonNull DocumentAttribute documentAttribute){
        return StringUtil.isEmpty(documentAttribute.getDocumentId()) && BbFilePickerUtil.isLocal(documentAttribute.getFileUrl());
    }
}
