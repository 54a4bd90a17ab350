/*
 * Converts between the course messages library's models (messages, profiles, folders, paging) and
 * the shared service beans, in both directions. Outgoing conversions build CourseMessagesBean
 * payloads. Create and reply payloads carry full sender and participant data, while read-status
 * payloads carry only ids, text and the read flag. Incoming conversions walk a response's course
 * message beans, turn each SharedMessageBean into a MessagesModel, and attach course state and
 * paging. Several fields are set only when CommonUtil.isUltra(courseId) is true, or only when it
 * is false, so one model yields different beans per course kind.
 */
package com.melnofen.android.bbinstructor.coursemessages.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentAttachmentUtil;
import com.melnofen.android.bbinstructor.util.FileUtil;
import com.melnofen.android.coursediscussionthread.model.AttachmentAttribute;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;
import com.melnofen.mobile.shared.model.messages.bean.MessageFolderBean;
import com.melnofen.mobile.shared.model.messages.bean.PagingBean;
import com.melnofen.mobile.shared.model.messages.bean.SharedMessageBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Course messages data util class.
 */
public class CourseMessagesDataUtil {

    /**
     * Full outgoing bean: participant, cc and bcc lists go through getParticipantsBean, so a null
     * list stays null, and a null sender stays null through toProfileBean. The conversation id is
     * set only when isUltra is true; subject and attachments are set only when it is false.
     */
    public static SharedMessageBean toSharedMessageBean(MessagesModel messagesModel, String courseId) throws CommonException {
        SharedMessageBean sharedMessageBean = new SharedMessageBean();
        if (CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setConversationId(messagesModel.getConversationId());
        }
        sharedMessageBean.setId(messagesModel.getMessageId());
        sharedMessageBean.setIsRead(messagesModel.isRead());
        sharedMessageBean.setParticipants(getParticipantsBean(messagesModel.getParticipants()));
        sharedMessageBean.setBccParticipants(getParticipantsBean(messagesModel.getBccParticipants()));
        sharedMessageBean.setCcParticipants(getParticipantsBean(messagesModel.getCcParticipants()));
        sharedMessageBean.setSender(toProfileBean(messagesModel.getSender()));
        sharedMessageBean.setMessageDescription(messagesModel.getMessageDescription());
        if (!CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setSubject(messagesModel.getSubject());
            sharedMessageBean.setAttachment(FileUtil.convertToAttachmentBean(messagesModel.getAttachments()));
        }
        return sharedMessageBean;
    }

    /**
     * Builds one display bean per model, in list order, each with isRead forced to true; an empty
     * input list gives an empty list.
     */
    public static ArrayList<SharedMessageBean> toSharedMessageBeans(List<MessagesModel> messagesModels, String courseId) {
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();
        for (int i = 0; i < messagesModels.size(); i++) {
            sharedMessageBeans.add(toDisplayMessageBean(messagesModels.get(i), courseId, true));
        }
        return sharedMessageBeans;
    }

    /**
     * Lightweight bean for read-status updates, with empty participant, cc and bcc lists, a blank
     * sender and no attachments. When isUltra is false, the message id also serves as the
     * conversation id, so a model with message id "m7" yields id "m7" and conversationId "m7".
     */
    public static SharedMessageBean toDisplayMessageBean(MessagesModel messagesModel, String courseId, boolean isRead) {
        SharedMessageBean sharedMessageBean = new SharedMessageBean();
        if (CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setConversationId(messagesModel.getConversationId());
        } else {
            sharedMessageBean.setConversationId(messagesModel.getMessageId());
        }
        sharedMessageBean.setId(messagesModel.getMessageId());
        sharedMessageBean.setIsRead(isRead);
        sharedMessageBean.setParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setBccParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setCcParticipants(new ArrayList<ProfileBean>());
        sharedMessageBean.setSender(new ProfileBean());
        sharedMessageBean.setMessageDescription(messagesModel.getMessageDescription());
        if (!CommonUtil.isUltra(courseId)) {
            sharedMessageBean.setSubject(messagesModel.getSubject());
        }
        return sharedMessageBean;
    }

    /**
     * Wraps a single display bean in a CourseMessagesBean; unlike the create payload, it sets no
     * course id and no date.
     */
    public static CourseMessagesBean constructCourseMessageBean(MessagesModel messagesModel, String courseId, boolean isRead) {
        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();
        sharedMessageBeans.add(toDisplayMessageBean(messagesModel, courseId, isRead));
        courseMessagesBean.setMessage(sharedMessageBeans);
        return courseMessagesBean;
    }

    /**
     * The payload for create and reply calls. It holds one full message bean, the course id and a
     * creation time from System.currentTimeMillis() (milliseconds since the epoch on the device
     * clock). The broadcast-all and can-reply flags are copied only when isUltra is true.
     */
    public static CourseMessagesBean constructCreateCourseMessageBean(MessagesModel messagesModel, String courseId) throws CommonException {
        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = new ArrayList<>();
        sharedMessageBeans.add(toSharedMessageBean(messagesModel, courseId));
        courseMessagesBean.setMessage(sharedMessageBeans);
        courseMessagesBean.setCourseId(courseId);
        if (CommonUtil.isUltra(courseId)) {
            courseMessagesBean.setBroadCastAll(messagesModel.isBroadCastAll());
            courseMessagesBean.setCanReplied(messagesModel.isCanReplied());
        }
        courseMessagesBean.setCreatedDate(System.currentTimeMillis());
        return courseMessagesBean;
    }

    /**
     * Produces a single-attachment document attribute in NORMAL state. The attachment bean's id
     * fills both the content id and the document id, and the MIME type field receives the value
     * from CourseContentAttachmentUtil.getAttachmentExtension.
     */
    public static DocumentAttribute toDocumentAttribute(AttachmentBean attachmentBean) {
        AttachmentAttribute attachmentAttribute = new AttachmentAttribute();
        attachmentAttribute.setFileName(attachmentBean.getFileName());
        attachmentAttribute.setTitle(CourseContentAttachmentUtil.getAttachmentTitle(attachmentBean));
        attachmentAttribute.setMimeType(CourseContentAttachmentUtil.getAttachmentExtension(attachmentBean));
        attachmentAttribute.setFileUrl(attachmentBean.getDocUrl());
        attachmentAttribute.setMultiAttachment(false);
        attachmentAttribute.setStateType(StateType.NORMAL);
        attachmentAttribute.setContentId(attachmentBean.getId());
        attachmentAttribute.setDocumentId(attachmentBean.getId());
        return attachmentAttribute;
    }

    /**
     * Compares the input, ignoring case, against the inbox type string and then the sent type
     * string. Any other value, including an unknown one, becomes CUSTOM_FOLDERS, and a null input
     * throws NullPointerException.
     */
    public static CourseMessageType.FolderType parseFolderType(String folderType) {
        if (folderType.equalsIgnoreCase(CourseMessageType.FolderType.INBOX.getFolderType())) {
            return CourseMessageType.FolderType.INBOX;
        }
        if (folderType.equalsIgnoreCase(CourseMessageType.FolderType.SENT.getFolderType())) {
            return CourseMessageType.FolderType.SENT;
        }
        return CourseMessageType.FolderType.CUSTOM_FOLDERS;
    }

    public static DocumentAttribute toDocumentAttributeOrNull(AttachmentBean attachmentBean) {
        return attachmentBean == null ? null : toDocumentAttribute(attachmentBean);
    }

    /**
     * Bcc participants are copied only for the SENT folder, so models for other folders keep
     * whatever bcc value a new MessagesModel has. A null or empty subject becomes "". The sender
     * and the participant and cc lists must be non-null, because toProfileModel and
     * getParticipantsFromBean dereference them.
     */
    public static ArrayList<MessagesModel> toMessagesModels(ArrayList<SharedMessageBean> sharedMessageBeans, CourseMessageType.FolderType folderType) {
        ArrayList<MessagesModel> messagesModels = new ArrayList<>();
        for (SharedMessageBean sharedMessageBean : sharedMessageBeans) {
            MessagesModel messagesModel = new MessagesModel();
            messagesModel.setConversationId(sharedMessageBean.getConversationId());
            messagesModel.setIsRead(sharedMessageBean.isRead());
            messagesModel.setMessageDescription(sharedMessageBean.getMessageDescription());
            messagesModel.setMessageId(sharedMessageBean.getId());
            messagesModel.setPostDate(sharedMessageBean.getPostDate());
            messagesModel.setSender(toProfileModel(sharedMessageBean.getSender()));
            messagesModel.setParticipants(getParticipantsFromBean(sharedMessageBean.getParticipants()));
            if (folderType == CourseMessageType.FolderType.SENT) {
                messagesModel.setBccParticipants(getParticipantsFromBean(sharedMessageBean.getBccParticipants()));
            }
            messagesModel.setCcParticipants(getParticipantsFromBean(sharedMessageBean.getCcParticipants()));
            messagesModel.setSubject(StringUtil.isEmpty(sharedMessageBean.getSubject()) ? "" : sharedMessageBean.getSubject());
            messagesModel.setAttachments(toDocumentAttributeOrNull(sharedMessageBean.getAttachment()));
            messagesModels.add(messagesModel);
        }
        return messagesModels;
    }

    /**
     * Reads each folder's total count through getCounts().getMessageStatusCounts(), so both
     * objects must be present on every folder bean. The folder type string is mapped by
     * parseFolderType.
     */
    public static List<CourseMessageFolders> generateCourseMessageFoldersFromResponse(MessageFoldersResponse response) {
        List<CourseMessageFolders> courseMessageFolders = new ArrayList<>();
        for (MessageFolderBean folderBean : response.getFolderBeans()) {
            CourseMessageFolders folders = new CourseMessageFolders();
            folders.setFolderId(folderBean.getId());
            folders.setFolderTitle(folderBean.getFolderName());
            folders.setFolderType(parseFolderType(folderBean.getFolderType()));
            folders.setTotalMessageCount(folderBean.getCounts().getMessageStatusCounts().getTotalCount());
            courseMessageFolders.add(folders);
        }
        return courseMessageFolders;
    }

    /**
     * Returns null when the response holds no course messages and no course bean. Otherwise the
     * message beans, course bean and paging bean are converted together for the given folder type.
     */
    public static CourseMessageModel generateCourseMessagesFromResponse(CourseMessagesResponse response, CourseMessageType.FolderType folderType) {
        if (response != null && response.getCourseMessages().isEmpty() && response.getCourseBean() == null) {
            return null;
        }
        return toCourseMessageModel(response.getCourseMessagesBeans(), response.getCourseBean(), response.getPagingBean(), folderType);
    }

    /**
     * A null list stays null rather than becoming empty, so an unset participant field stays unset
     * in the outgoing bean; a null entry becomes a null bean.
     */
    public static ArrayList<ProfileBean> getParticipantsBean(List<ProfileModel> participants) {
        if (participants == null) {
            return null;
        }
        ArrayList<ProfileBean> profileBeans = new ArrayList<>();
        for (ProfileModel profileModel : participants) {
            profileBeans.add(toProfileBean(profileModel));
        }
        return profileBeans;
    }

    /**
     * Has no null guard, unlike getParticipantsBean: the list must be non-null, and each entry
     * goes through toProfileModel, which needs a non-null bean.
     */
    public static ArrayList<ProfileModel> getParticipantsFromBean(ArrayList<ProfileBean> participants) {
        ArrayList<ProfileModel> profileModels = new ArrayList<>();
        for (ProfileBean profileBean : participants) {
            profileModels.add(toProfileModel(profileBean));
        }
        return profileModels;
    }

    /**
     * Every list entry takes its view type and closed flag from the one shared courseBean, so all
     * items carry the same course state, and the top-level model takes its closed and available
     * flags from that bean too. Messages are converted with the folder type so that bcc handling
     * follows it. A paging model is attached only when pagingBean is non-null.
     */
    public static CourseMessageModel toCourseMessageModel(ArrayList<CourseMessagesBean> courseMessages, CourseBean courseBean, PagingBean pagingBean, CourseMessageType.FolderType folderType) {
        CourseMessageModel courseMessageModel = new CourseMessageModel();
        ArrayList<CourseMessageListModel> CourseMessageListModels = new ArrayList<>();
        for (CourseMessagesBean courseMessagesBean : courseMessages) {
            CourseMessageListModel courseMessageListModel = new CourseMessageListModel();
            courseMessageListModel.setCourseId(courseMessagesBean.getCourseId());
            courseMessageListModel.setCourseId(courseMessagesBean.getCourseId());
            courseMessageListModel.setCourseViewType(courseBean.getCourseViewType());
            courseMessageListModel.setIsClosed(courseBean.getIsClosed());
            courseMessageListModel.setCreatedDate(courseMessagesBean.getCreatedDate());
            courseMessageListModel.setCreatorId(courseMessagesBean.getCreatorId());
            courseMessageListModel.setIsBroadCastAll(courseMessagesBean.isBroadCastAll());
            courseMessageListModel.setIsCanReplied(courseMessagesBean.isCanReplied());
            courseMessageListModel.setMessage(toMessagesModels(courseMessagesBean.getMessage(), folderType));
            courseMessageListModel.setUpdatedDate(courseMessagesBean.getUpdatedDate());
            CourseMessageListModels.add(courseMessageListModel);
        }
        courseMessageModel.setIsClosed(courseBean.getIsClosed());
        courseMessageModel.setIsAvailable(courseBean.isAvailable());
        courseMessageModel.setCourseMessageListModels(CourseMessageListModels);
        if (pagingBean != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setCount(pagingBean.getCount());
            pagingModel.setLimit(pagingBean.getLimit());
            pagingModel.setOffset(pagingBean.getOffset());
            pagingModel.setNextPage(pagingBean.getNextPage());
            courseMessageModel.setPagingModel(pagingModel);
        }
        return courseMessageModel;
    }

    /**
     * Returns null for a null model; otherwise copies field by field, mapping the profile id to
     * the bean id and the profile type to the bean type, with the title read from the public
     * field.
     */
    public static ProfileBean toProfileBean(ProfileModel profileModel) {
        if (profileModel == null) {
            return null;
        }

        ProfileBean profileBean = new ProfileBean();
        profileBean.setAvatarUrl(profileModel.getAvatarUrl());
        profileBean.setDisabled(profileModel.ismDisabled());
        profileBean.setDisplayName(profileModel.getDisplayName());
        profileBean.setEmail(profileModel.getEmail());
        profileBean.setFirstName(profileModel.getFirstName());
        profileBean.setInitial(profileModel.getInitial());
        profileBean.setLastName(profileModel.getLastName());
        profileBean.setId(profileModel.getProfileId());
        profileBean.setType(profileModel.getProfileType());
        profileBean.setTitle(profileModel.title);
        profileBean.setUserName(profileModel.getUserName());
        profileBean.setUserRole(profileModel.getUserRole());
        return profileBean;
    }

    /**
     * Reverse of toProfileBean but with no null check, so a null bean throws NullPointerException.
     */
    public static ProfileModel toProfileModel(ProfileBean profileBean) {
        ProfileModel profileModel = new ProfileModel();
        profileModel.setAvatarUrl(profileBean.getAvatarUrl());
        profileModel.setDisabled(profileBean.isDisabled());
        profileModel.setDisplayName(profileBean.getDisplayName());
        profileModel.setEmail(profileBean.getEmail());
        profileModel.setFirstName(profileBean.getFirstName());
        profileModel.setInitial(profileBean.getInitial());
        profileModel.setLastName(profileBean.getLastName());
        profileModel.setProfileId(profileBean.getId());
        profileModel.setProfileType(profileBean.getType());
        profileModel.setTitle(profileBean.getTitle());
        profileModel.setUserName(profileBean.getUserName());
        profileModel.setUserRole(profileBean.getUserRole());
        return profileModel;
    }

    /**
     * Batch read-status payload: messages built by toSharedMessageBeans, with no course id or date
     * set on the wrapper.
     */
    public static CourseMessagesBean constructCourseMessageBean(List<MessagesModel> messagesModels, String courseId) {
        CourseMessagesBean courseMessagesBean = new CourseMessagesBean();
        ArrayList<SharedMessageBean> sharedMessageBeans = toSharedMessageBeans(messagesModels, courseId);
        courseMessagesBean.setMessage(sharedMessageBeans);
        return courseMessagesBean;
    }
}
