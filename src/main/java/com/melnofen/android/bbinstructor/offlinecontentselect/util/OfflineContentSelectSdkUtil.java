/*
 * Static helpers that turn course content items into selection rows, overlay their offline
 * download state from metadata, build SDK download requests, and convert SDK error responses into
 * CommonException. Every row starts DISABLED, and only rows matched to a metadata bean get a
 * status from convertToSelectStatus. OfflineContentSelectDataProviderImpl calls these helpers for
 * both listing and syncing.
 */
package com.melnofen.android.bbinstructor.offlinecontentselect.util;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.OfflineUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.OfflineCourseOutlineResponse;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentSelectSdkUtil {

    public static void checkException(SharedBaseResponse response) throws CommonException {
        // A null conversion result means the response carries no error, so nothing is thrown.
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
    }

    public static void checkExceptions(List<OfflineCourseOutlineResponse> deleteResponses) throws CommonException {
        // A null or empty delete response list counts as failure, because each requested delete
        // should produce a response.
        if (CollectionUtil.isEmpty(deleteResponses)) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        for (SharedBaseResponse response : deleteResponses) {
            // Each response is checked with a false flag, and the first failing response ends the
            // loop by throwing.
            CommonExceptionUtil.checkException(response, false);
        }
    }

    public static OfflineContentSelectItem convertToOfflineContentSelectItem(ContentItem item) {
        OfflineContentSelectItem selectItem = new OfflineContentSelectItem();
        selectItem.setTitle(item.getContentAttribute().getTitle());
        selectItem.setType(item.getType());
        selectItem.setContentId(item.getContentId());
        // DISABLED is the default for rows that no metadata bean later matches.
        selectItem.setSelectStatus(SelectStatus.DISABLED);

        // This modifies the source item's own attribute object, resetting its state to NORMAL and
        // clearing the warning, and the row then shares that same object rather than a copy.
        item.getContentAttribute().setStateType(StateType.NORMAL);
        item.getContentAttribute().setWarning(false);
        selectItem.setAttribute(item.getContentAttribute());
        return selectItem;
    }

    public static List<OfflineContentSelectItem> convertToOfflineContentSelectItems(List<ContentItem> items,
                                                                                    OfflineCourseMetaDataSummaryResponse metaDataSummaryResponse)
            throws CommonException {
        // Rows are built first, so a null summary still yields rows, all left DISABLED.
        List<OfflineContentSelectItem> selectItems = convertToOfflineContentSelectItems(items);
        if (metaDataSummaryResponse == null) {
            return selectItems;
        }
        checkException(metaDataSummaryResponse);
        ArrayList<OfflineCourseMetaDataBean> metaDataBeans =
                metaDataSummaryResponse.getOfflineCourseMetaDatasBeans();
        if (CollectionUtil.isNotEmpty(selectItems) && CollectionUtil.isNotEmpty(metaDataBeans)) {
            // Every row is compared with every bean, and when several beans match one row, the
            // last match decides its status.
            for (OfflineContentSelectItem selectItem : selectItems) {
                for (OfflineCourseMetaDataBean metaDataBean : metaDataBeans) {
                    if (selectItem != null && metaDataBean != null) {
                        if (OfflineUtil.isCourseContentItemMatchedWithMetaData(selectItem.getContentId(),
                                selectItem.getType(), metaDataBean)) {
                            selectItem.setSelectStatus(convertToSelectStatus(metaDataBean, selectItem.getType()));
                        }
                    }
                }
            }
        }
        return selectItems;
    }

    public static ArrayList<CourseOutlineDownloadRequester> convertToSdkRequesters(List<SyncItem> downloadItemList,
                                                                                    String courseId, boolean isOrganization) {
        ArrayList<CourseOutlineDownloadRequester> requesterList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(downloadItemList)) {
            for (SyncItem syncItem : downloadItemList) {
                CourseOutlineDownloadRequester requester = new CourseOutlineDownloadRequester();
                // Every requester carries the same course id and organization flag, and only the
                // outline id and SDK type differ per item.
                requester.SetCourseId(courseId);
                requester.SetIsOrganization(isOrganization);
                requester.SetCourseOutlineId(syncItem.getContentId());
                requester.SetCourseOutlineType(CourseSDKUtil.getSDKContentTypeValue(syncItem.getType()));
                requesterList.add(requester);
            }
        }
        return requesterList;
    }

    /**
     * Rules are checked in order: an empty folder is disabled even if downloaded, then any item
     * not offline-available is disabled. After that, status NONE maps to NOT_CHECKED,
     * PARTIAL_DOWNLOADED maps to PARTIAL_CHECKED, and every other download status maps to CHECKED.
     * For example, a folder with 0 sub-items and a full download still gets DISABLED.
     */
    public static SelectStatus convertToSelectStatus(OfflineCourseMetaDataBean metaDataBean, ContentType type) {
        if (type != null &&
                type == ContentType.FOLDER &&
                metaDataBean.getSubItemsCount() == 0) {
            return SelectStatus.DISABLED;
        }
        if (!metaDataBean.isOfflineAvailable()) {
            return SelectStatus.DISABLED;
        }
        switch (SharedConst.CourseOutlineDownloadStatus.getTypeFromValue(metaDataBean.getDownloadStatus())) {
            case NONE:
                return SelectStatus.NOT_CHECKED;
            case PARTIAL_DOWNLOADED:
                return SelectStatus.PARTIAL_CHECKED;
            default:
                break;
        }
        return SelectStatus.CHECKED;
    }

    public static List<OfflineContentSelectItem> convertToOfflineContentSelectItems(List<ContentItem> contentItems) {
        List<OfflineContentSelectItem> selectItems = new ArrayList<>();
        // A null or empty input returns a new empty list rather than null, so callers can iterate
        // the result directly.
        if (CollectionUtil.isEmpty(contentItems)) {
            return selectItems;
        }
        for (ContentItem item : contentItems) {
            // Null entries are skipped, so the result can be shorter than the input.
            if (item == null) continue;
            OfflineContentSelectItem selectItem = convertToOfflineContentSelectItem(item);
            selectItems.add(selectItem);
        }
        return selectItems;
    }
}
