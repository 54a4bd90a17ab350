/*
 * Turns shared-SDK course responses into ContentItem lists and lays offline-download metadata over
 * them. convertSDKResponse collects outline objects either from a course response or from the
 * items of a folder or learning module, and maps each one through convertSDKCourseOutlineObject.
 * mergeCourseContentWithMetaData wraps a content list in a CourseContent. For each item that
 * matches a metadata bean, it copies timestamps and a status that convertDownloadStatus derives
 * from the bean's SDK status and the summary's error code. checkException raises a CommonException
 * for a response that CommonExceptionUtil maps to an error.
 */
package com.melnofen.android.bbinstructor.coursecontent.util;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursecontent.ContentListData;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.OfflineUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.model.outline.bean.LearningModuleBean;

import java.util.ArrayList;
import java.util.List;

public class CourseContentDataUtil {

    /**
     * Throws only when CommonExceptionUtil.convert yields an exception; a response it maps to null
     * passes without effect.
     */
    public static void checkException(SharedBaseResponse response) throws CommonException {
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Returns an empty list, not null, in two cases: a course response with no course bean or no
     * outline objects, and an outline-object response holding neither a folder nor a learning
     * module. Any other response type, including null because instanceof fails on it, is logged
     * and raised as GENERAL_ERROR.
     */
    public static List<ContentItem> convertSDKResponse(SharedBaseResponse response) throws CommonException {
        List<ContentItem> contentItemList = new ArrayList<>();
        List<CourseOutlineObjectBean> sdkContentItems = new ArrayList<>();
        if (response instanceof CourseResponse) {
            CourseResponse courseResponse = (CourseResponse) response;
            if (courseResponse.getCourseBean() == null || courseResponse.getCourseBean().getOutlineObjects() == null) {
                return contentItemList;
            }
            sdkContentItems.addAll(courseResponse.getCourseBean().getOutlineObjects());
        } else if (response instanceof CourseOutlineObjectResponse) {
            CourseOutlineObjectResponse objectResponse = (CourseOutlineObjectResponse) response;
            if (objectResponse.getCourseOutlineObjectBean() instanceof FolderBean) {
                sdkContentItems.addAll(((FolderBean) objectResponse.getCourseOutlineObjectBean()).getItems());
            } else if (objectResponse.getCourseOutlineObjectBean() instanceof LearningModuleBean) {
                sdkContentItems.addAll(((LearningModuleBean) objectResponse.getCourseOutlineObjectBean()).getItems());
            }
        } else {
            Logr.error(CourseContentDataUtil.class.getCanonicalName(), "Invalid sdk response to handle !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        // Null beans are skipped, since convertSDKCourseOutlineObject reads fields of its argument
        // without a null check.
        for (CourseOutlineObjectBean item : sdkContentItems) {
            if (item == null) {
                continue;
            }
            ContentItem contentItem = convertSDKCourseOutlineObject(item);
            if (contentItem != null) {
                contentItemList.add(contentItem);
            }
        }
        return contentItemList;
    }

    /**
     * Copies the bean's fields one to one. Outline type, conditional availability and content
     * attribute are converted through CourseSDKUtil, and the view URL through
     * CourseOutlineObjectWebURLUtil; item must be non-null.
     */
    public static ContentItem convertSDKCourseOutlineObject(CourseOutlineObjectBean item) {
        ContentItem contentItem = new ContentItem();
        contentItem.setType(CourseSDKUtil.convertContentTypeFromSdk(item.getCourseOutLineType()));
        contentItem.setViewUrl(CourseOutlineObjectWebURLUtil.targetWebURL(item));
        contentItem.setContentId(item.getId());
        contentItem.setRwdUrl(item.getRwdUrl());
        contentItem.setDescription(item.getDescription());
        contentItem.setTotalItemsCount(item.getTotalItemsCount());
        contentItem.setIsGroup(item.isGroup());
        contentItem.setIsNew(item.getIsNew());
        // Conditional availability is converted only when the bean carries settings; otherwise the
        // item keeps whatever ContentItem holds by default.
        if (item.getConditionalAvailabilitySettings() != null) {
            contentItem.setConditionalAvailabilitySettings(CourseSDKUtil.convertConditionalAvailabilityFromSdk(item));
        }
        contentItem.setContentAttribute(CourseSDKUtil.convertContentAttribute(item));

        return contentItem;
    }


    /**
     * contentListData and latestSummaryMetaData must be non-null, because both are read
     * unconditionally. downloadErrorMetaData may be null, and it sets the error flag only when it
     * holds at least one metadata entry.
     */
    public static CourseContent mergeCourseContentWithMetaData(ContentListData contentListData,
                                                               OfflineCourseMetaDataSummaryResponse latestSummaryMetaData,
                                                               OfflineCourseMetaDataSummaryResponse downloadErrorMetaData) {
        CourseContent courseContent = new CourseContent();
        boolean downloadError = false;
        if (downloadErrorMetaData != null && !CollectionUtil.isEmpty(downloadErrorMetaData.getOfflineCourseMetaDatas())) {
            downloadError = true;
        }
        List<ContentItem> courseContentItemList = contentListData.getContentItems();
        courseContent.setDownloadError(downloadError);
        courseContent.setContentItemList(courseContentItemList);
        courseContent.setSupportOffline(contentListData.isSupportOffline());
        courseContent.setFullDownload(latestSummaryMetaData.GetIsFullCourseDownloaded());
        courseContent.setRemovable(latestSummaryMetaData.GetIsCourseRemovable());
        // Root starts as false and stays so when the summary has no metadata beans; otherwise it
        // is true only when the first bean has no parent outline id.
        courseContent.setRoot(false);
        if (!CollectionUtil.isEmpty(latestSummaryMetaData.getOfflineCourseMetaDatasBeans())) {
            courseContent.setRoot(!(latestSummaryMetaData.getOfflineCourseMetaDatasBeans().get(0)
                    .getParentCourseOutlineId() != null));
            if (!CollectionUtil.isEmpty(courseContentItemList)) {
                // Every item is compared with every bean. When several beans match one item, the
                // last match's timestamps and status win, and items with no match keep the values
                // they already had.
                for (ContentItem contentItem : courseContentItemList) {
                    for (OfflineCourseMetaDataBean metaData : latestSummaryMetaData.getOfflineCourseMetaDatasBeans()) {
                        if (OfflineUtil.isCourseContentItemMatchedWithMetaData(contentItem.getContentId(),
                                contentItem.getType(), metaData)) {
                            contentItem.setDownloadedTimestamp(metaData.getLastDownloadedTime());
                            contentItem.setUpdatedTimestamp(metaData.getTimeStamp());
                            DownloadStatus downloadStatus = DownloadStatus.NONE;
                            // An item shows a download state only when the course supports offline
                            // use and the bean is offline-available. For example,
                            // offline-unsupported content gets NONE even for a bean reporting
                            // SUCCESS.
                            if (contentListData.isSupportOffline() && metaData.isOfflineAvailable()) {
                                downloadStatus = convertDownloadStatus(metaData.getDownloadStatus(), latestSummaryMetaData.GetErrorCode());
                            }
                            contentItem.setDownloadStatus(downloadStatus);
                        }
                    }
                }
            }
        }
        return courseContent;
    }

    /**
     * The response code is checked first, so a not-enough-space code yields DISK_FULL_ERROR
     * whatever downloadStatus holds.
     */
    public static DownloadStatus convertDownloadStatus(int downloadStatus, int responseCode) {
        DownloadStatus result = DownloadStatus.NONE;

        if (responseCode == SharedConst.ResponseCode.ResponseCodeNoEnoughSpace.value()) {
            return DownloadStatus.DISK_FULL_ERROR;
        }

        // CANCELED and NONE both collapse to NONE, and PARTIAL_DOWNLOADED counts as finished just
        // like SUCCESS. Any constant without a case falls through to the NONE default held in
        // result.
        SharedConst.CourseOutlineDownloadStatus type = SharedConst.CourseOutlineDownloadStatus.getTypeFromValue(downloadStatus);
        switch (type) {
            case DOWNLOADING:
                return DownloadStatus.DOWNLOADING;
            case CANCELED:
            case NONE:
                return DownloadStatus.NONE;
            case PENDING:
                return DownloadStatus.PENDING_DOWNLOAD;
            case PARTIAL_DOWNLOADED:
            case SUCCESS:
                return DownloadStatus.DOWNLOAD_FINISHED;
            case FAILED:
                return DownloadStatus.ERROR;
            case UPDATE_PENDING:
                return DownloadStatus.PENDING_UPDATE;
            case UPDATING:
                return DownloadStatus.UPDATING;
            case UPDATE_ERROR:
                return DownloadStatus.UPDATE_ERROR;
            case NEED_UPDATE:
                return DownloadStatus.UPDATE_AVAILABLE;
        }

        return result;
    }

}
