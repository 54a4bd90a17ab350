/*
 * Serves the offline content selection screen in two directions. It lists either a whole course
 * outline or one object's children, with each row's current download state. It also applies the
 * user's choices by deleting unchecked items and queuing downloads for checked ones. Listing goes
 * through the course outline service, is converted by CourseContentDataUtil, and is then merged
 * with the offline metadata summary in OfflineContentSelectSdkUtil. Both services are public
 * instance fields, so each provider owns its own service objects.
 */
package com.melnofen.android.bbinstructor.offlinecontentselect;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbinstructor.offlinecontentselect.util.OfflineContentSelectSdkUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectDataProvider;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.OfflineCourseOutlineResponse;
import com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

public class OfflineContentSelectDataProviderImpl extends OfflineContentSelectDataProvider {

    public final static String logTag = "OfflineContentSelectDataProviderImpl";
    public BBSharedCourseOutlineService courseOutlineService = new BBSharedCourseOutlineService();
    public BBOfflineCourseMetaDataService offlineCourseMetaDataService = new BBOfflineCourseMetaDataService();

    @Override
    public EmptyState getEmptyState() throws CommonException {
        return EmptyState.STUDENT_READY_FOR_CONTENT;
    }

    @Override
    public List<OfflineContentSelectItem> getContentItems(String courseId, String contentId,
                                                          ContentType contentType, NeedLoadDetailState loadDetailState,
                                                          boolean isOrganization) throws CommonException {
        // A null or empty course id is rejected with a general error before any service call is
        // made.
        if (StringUtil.isEmpty(courseId)) {
            Logr.error(logTag, "Invalid course id !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        List<ContentItem> contentItems = new ArrayList<>();
        // Without both a content id and a type the whole course outline is fetched; with both,
        // only that object and its children are fetched.
        if (StringUtil.isEmpty(contentId) || contentType == null) {
            CourseResponse response = courseOutlineService.getCourseOutlineById(courseId);
            CourseContentDataUtil.checkException(response);
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(response));
        } else {
            int type = CourseSDKUtil.getSDKContentTypeValue(contentType);
            CourseOutlineObjectResponse response;
            // A negative value means the content type has no SDK mapping, so the request is
            // refused instead of sending an invalid type.
            if (type < 0) {
                Logr.error(logTag, "Invalid course outline type !!!");
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }
            //handle the folder or learning module firstly
            if (contentType == ContentType.FOLDER || contentType == ContentType.LEARNINGMODULE) {
                // Folders and learning modules are fetched by their load-detail state ordinal,
                // falling back to UNKNOWN when the caller passes null.
                NeedLoadDetailState loadState = NeedLoadDetailState.UNKNOWN;
                if (loadDetailState != null) {
                    loadState = loadDetailState;
                }
                response = courseOutlineService.getFolderById(courseId, contentId, loadState.ordinal());
                //handle the content types other than folder and learning module
            } else {
                response = courseOutlineService.getOutlineObjectById(courseId, contentId, type);
            }
            // Error responses throw here, so conversion only ever runs on successful responses.
            CourseContentDataUtil.checkException(response);
            contentItems.addAll(CourseContentDataUtil.convertSDKResponse(response));
        }
        // The metadata summary is fetched with a false flag and overlaid on the converted rows to
        // set each row's selection status.
        return OfflineContentSelectSdkUtil.convertToOfflineContentSelectItems(contentItems,
                offlineCourseMetaDataService.getCourseMetaDataSummary(courseId, false));
    }

    @Override
    public boolean syncDownloadItems(String courseId, boolean isOrganization,
                                     List<SyncItem> downloadItems) throws CommonException {
        // Splits the incoming items by status: CHECKED items are downloaded, NOT_CHECKED items are
        // deleted by content id, and any other status, such as PARTIAL_CHECKED or DISABLED, is
        // logged and left untouched.
        ArrayList<String> deleteIds = new ArrayList<>();
        ArrayList<SyncItem> downloadItemList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(downloadItems)) {
            for (SyncItem syncItem : downloadItems) {
                switch (syncItem.getSelectStatus()) {
                    case CHECKED:
                        downloadItemList.add(syncItem);
                        break;
                    case NOT_CHECKED:
                        deleteIds.add(syncItem.getContentId());
                        break;
                    default:
                        Logr.error(logTag, "Error status = " + syncItem.getSelectStatus());
                        break;
                }
            }
        }
        // Deletes run before downloads, so a failed delete throws and the downloads for the same
        // request are never queued.
        if (CollectionUtil.isNotEmpty(deleteIds)) {
            List<OfflineCourseOutlineResponse> deleteResponseList = courseOutlineService.deleteCourseOutlineBatch(courseId, deleteIds);
            OfflineContentSelectSdkUtil.checkExceptions(deleteResponseList);
        }
        if (CollectionUtil.isNotEmpty(downloadItemList)) {
            ArrayList<CourseOutlineDownloadRequester> requesterList = OfflineContentSelectSdkUtil.convertToSdkRequesters(downloadItemList, courseId, isOrganization);
            // The batch download result is not inspected, so the method returns true whenever no
            // delete failure was thrown.
            courseOutlineService.downloadCourseOutlineBatch(requesterList);
        }
        return true;
    }
}
