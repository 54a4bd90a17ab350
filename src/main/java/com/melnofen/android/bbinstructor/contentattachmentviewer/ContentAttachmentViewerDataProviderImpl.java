/*
 * Supplies the attachment viewer with course content by fetching an outline object from the shared
 * course outline service and mapping it into viewer models. content and contentOfOrganization both
 * go through loadContent, which calls fetchOutlineObject and turns a rejected response into a
 * CommonException. It then converts the bean with toContent and stamps the result with the cache
 * update time. Only document beans become Content, and their attachment beans pass through
 * toAttachmentList and toAttachment. getScreenConfigurationOnUpdate reads the same service
 * separately and builds only the settings model.
 */
package com.melnofen.android.bbinstructor.contentattachmentviewer;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

public class ContentAttachmentViewerDataProviderImpl extends ContentAttachmentViewerDataProvider{

    /**
     * Log tag for the debug dump that toAttachment writes.
     */
    private final static String TAG = "ContentAttachmentViewerDataProviderImpl";

    /**
     * Looked up once in the constructor. fetchOutlineObject checks it for null and, when it is
     * null, returns a null response instead of calling it.
     */
    public final BBSharedCourseOutlineService courseOutlineService;

    public ContentAttachmentViewerDataProviderImpl() {
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
    }

    /**
     * Logs before the null check, so a null bean still produces a log call carrying
     * describeAttachment's null result. documentType becomes the file extension. The id, size,
     * thumbnail, MIME type and drive fields are not copied.
     */
    @Nullable
    public static Attachment toAttachment(@Nullable AttachmentBean attachmentBean) {
        Logr.debug(TAG, describeAttachment(attachmentBean));
        if(attachmentBean == null) return null;
        Attachment attachment = new Attachment();
        attachment.setFileExtension(attachmentBean.getDocumentType());
        attachment.setTitle(attachmentBean.getTitle());
        attachment.setModifiedDate(attachmentBean.getModifiedDate());
        attachment.setDocUrl(attachmentBean.getDocUrl());
        attachment.setFilename(attachmentBean.getFileName());
        return attachment;
    }

    /**
     * A null list gives null, not an empty list. Entries that map to null are dropped, so three
     * beans with one null among them give a list of two.
     */
    @Nullable
    public static List<Attachment> toAttachmentList(  @Nullable List<AttachmentBean> attachmentBeanList) {
        if(attachmentBeanList == null) return null;
        List<Attachment> list = new ArrayList<Attachment>();
        for(AttachmentBean bean : attachmentBeanList){
            Attachment attachment = toAttachment(bean);
            if(attachment!=null){
                list.add(attachment);
            }
        }
        return list;
    }

    /**
     * Only DocumentBean instances are converted. Any other outline object type, and null, gives
     * null, which loadContent returns as its result without raising an error.
     */
    @Nullable
    public static Content toContent(CourseOutlineObjectBean objectBean) {
        if(objectBean==null) return null;
        if(objectBean instanceof DocumentBean){
            return documentToContent((DocumentBean) objectBean);
        }
        return null;
    }

    /**
     * The attachment list stays null when the bean has none, because toAttachmentList keeps null.
     * The settings-supported flag comes from the document itself and is wrapped in a fresh
     * AttachmentSettingsConfigModel.
     */
    @Nullable
    public static Content documentToContent(@Nullable DocumentBean documentBean){
        if(documentBean==null) return null;

        List<Attachment> attachments = toAttachmentList(documentBean.getAttachments());

        Content c = new Content(documentBean.getViewUrl(),
                documentBean.getText(), attachments, 0);
        c.setTitle(documentBean.getTitle());
        AttachmentSettingsConfigModel attachmentSettingsConfigModel = new AttachmentSettingsConfigModel();
        attachmentSettingsConfigModel.setIsSettingsSupported(documentBean.getIsSettingsSupportedForContent());
        c.setAttachmentSettingsConfigModel(attachmentSettingsConfigModel);

        return c;
    }

    public static String describeAttachment(AttachmentBean attachmentBean) {
        if (attachmentBean != null) {
            return new StringBuilder().append("AttachmentBean: \n")
                    .append("id=").append(attachmentBean.getId()).append("\n")
                    .append("docUrl=").append(attachmentBean.getDocUrl()).append("\n")
                    .append("documentType=").append(attachmentBean.getDocumentType()).append("\n")
                    .append("fileSize=").append(attachmentBean.getFileSize()).append("\n")
                    .append("modifiedDate=").append(attachmentBean.getModifiedDate()).append("\n")
                    .append("title=").append(attachmentBean.getTitle()).append("\n")
                    .append("thumbnailUrl=").append(attachmentBean.getThumbnailUrl()).append("\n")
                    .append("fileName=").append(attachmentBean.getFileName()).append("\n")
                    .append("localPath=").append(attachmentBean.getLocalPath()).append("\n")
                    .append("attachmentProvider=").append(attachmentBean.getAttachmentProvider()).append("\n")
                    .append("fileIdFromDrive=").append(attachmentBean.getFileIdFromDrive()).append("\n")
                    .append("filePathFromDrive=").append(attachmentBean.getFilePathFromDrive()).append("\n")
                    .append("mimeType=").append(attachmentBean.getMimeType()).append("\n")
                    .append("webLocation=").append(attachmentBean.getWebLocation()).append("\n")
                    .append("isSavedInSubmission=").append(attachmentBean.isSavedInSubmission())
                    .toString();
        }
        return null;
    }

    /**
     * Throws when ResponseUtil rejects the response, using the error code mapped from it, or
     * GENERAL_ERROR when none maps. An accepted response whose object is not a document returns
     * null. Otherwise the content's last-updated value is the response's cache update time.
     */
    @Nullable
    public final Content loadContent(String courseId, String contentId, int oId, boolean usePrimaryKeyFieldSet, boolean forceRefresh) throws CommonException {
        CourseOutlineObjectResponse response = fetchOutlineObject(courseId, forceRefresh, contentId, oId, usePrimaryKeyFieldSet);
        if (!ResponseUtil.isOk(response)) {
            CommonErrorCode commonErrorCode = CommonExceptionUtil.commonErrorCode(response);
            if (commonErrorCode == null) commonErrorCode = CommonErrorCode.GENERAL_ERROR;
            throw new CommonException(commonErrorCode);
        }

        Content c = toContent(response.getCourseOutlineObjectBean());

        if(c!=null){
            c.setLastUpdated(response.GetCacheUpdateTime());
        }
        return c;
    }

    /**
     * With usePrimaryKeyFieldSet, the cached getOutlineObjectById is used and forceRefresh is
     * ignored. Otherwise refreshOutlineObjectById receives forceRefresh and a trailing true. The
     * parameter order differs from loadContent's: forceRefresh comes second here and the field-set
     * flag comes last.
     */
    @Nullable
    public final CourseOutlineObjectResponse fetchOutlineObject(String courseId, boolean forceRefresh, String coid, int coType,
                                                           boolean usePrimaryKeyFieldSet) {
        CourseOutlineObjectResponse response = null;
        if (courseOutlineService != null) {
            if(usePrimaryKeyFieldSet){
                response = courseOutlineService.getOutlineObjectById(courseId, coid, coType);
            }else {
                response = courseOutlineService.refreshOutlineObjectById(courseId, forceRefresh, coid, coType, true);
            }
        }
        return response;
    }

    /**
     * Course content always takes the refresh path, because the field-set flag is false.
     * forceRefresh is passed through unchanged.
     */
    @Override
    @Nullable
    @WorkerThread
    public Content content(String courseId, String secId, int oId, boolean forceRefresh) throws CommonException {
        return loadContent(courseId, secId, oId, false, forceRefresh);
    }

    @Override
    public Content contentOfOrganization(String organizationId, String secId, int oId, boolean forceRefresh) throws CommonException {
        // An organization's item is always refreshed from the server with loadContent's
        // forceRefresh set, whether or not this call forces it.
        return loadContent(organizationId, secId, oId, false, true);
    }

    /**
     * Reads the cached object, not a refreshed one, and passes COURSE_WORK_DETAIL's value as the
     * type argument. After CommonExceptionUtil checks the response, only the bean's title and
     * settings-supported flag are copied into a new model.
     */
    @Override
    public AttachmentSettingsConfigModel getScreenConfigurationOnUpdate(String courseId, String contentId) throws CommonException {
        CourseOutlineObjectResponse response = courseOutlineService.getOutlineObjectById(courseId, contentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        CommonExceptionUtil.checkException(response);
        AttachmentSettingsConfigModel attachmentSettingsConfigModel = new AttachmentSettingsConfigModel();
        attachmentSettingsConfigModel.setTitle(response.getCourseOutlineObjectBean().getTitle());
        attachmentSettingsConfigModel.setIsSettingsSupported(response.getCourseOutlineObjectBean().getIsSettingsSupportedForContent());
        return attachmentSettingsConfigModel;
    }

    /**
     * Returns null for every path given; no local file is read here.
     */
    @Override
    public String loadDocument(String localFile) {
        return null;
    }
}
