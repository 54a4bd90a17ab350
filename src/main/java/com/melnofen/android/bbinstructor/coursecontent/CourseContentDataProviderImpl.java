/*
 * Supplies course content to the UI layer by fetching course outlines, folders, learning modules
 * and single outline objects through a shared outline service, then converting them into content
 * items enriched with offline download metadata. The list calls (getContentItems and
 * getOrganizationContentItems) both run getContentItemsInternal, which picks a cached or refreshed
 * source, decides offline support, merges metadata summaries and fills a CourseContent. The
 * single-item and document-attribute calls refresh one outline object by id and convert it. The
 * download, delete and retry calls invoke the outline service and then rebuild a MenuStatus from
 * the full-course and error metadata summaries. The three service and helper fields created in the
 * constructor are shared by every method.
 */
package com.melnofen.android.bbinstructor.coursecontent;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.OfflineCallbackUtil;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;
import com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Course Content data provider.
 */
public class CourseContentDataProviderImpl extends CourseContentDataProvider {

    /**
     * Log tag used for the error messages written before argument exceptions are thrown.
     */
    public static final String TAG = "CourseContentDataProviderImpl";

    /**
     * Public and non-final, so these collaborators can be swapped after construction; each method
     * reads the current field value at call time.
     */
    public BBSharedCourseOutlineService outlineService;
    public BBOfflineCourseMetaDataService offlineMetaDataService;
    public SdkConfigHelper configHelper;

    public CourseContentDataProviderImpl() {
        outlineService = new BBSharedCourseOutlineService();
        offlineMetaDataService = new BBOfflineCourseMetaDataService();
        configHelper = new SdkConfigHelper();
    }

    /**
     * Refreshes one outline object for the content type and converts it only when it is a
     * document; any other bean type, including a null bean, yields a null result. An empty course
     * or content id throws GENERAL_ERROR before any service call.
     */
    public final DocumentAttribute getDocumentAttributeInternal(String courseId, String contentId, ContentType objectType, boolean isOrganization)
            throws CommonException{
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(contentId)) {
            Logr.error(TAG, "Invalid course id , content id !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        CourseOutlineObjectResponse response = outlineService.refreshOutlineObjectById(
                courseId, isOrganization, contentId, CourseSDKUtil.getSDKContentTypeValue(objectType), true);
        // The response passes the same shared check used by the list path before its bean is read.
        CourseContentDataUtil.checkException(response);
        CourseOutlineObjectBean bean = response.getCourseOutlineObjectBean();
        DocumentAttribute result = null;

        if (bean instanceof DocumentBean) {
            DocumentBean documentBean = (DocumentBean) bean;
            result = CourseSDKUtil.convertDocument(documentBean);
        }
        return result;
    }

    /**
     * Course-scoped variant; the organization flag is false.
     */
    @Override
    public DocumentAttribute fetchDocumentAttribute(String courseId, String contentId, ContentType objectType) throws CommonException {
        return getDocumentAttributeInternal(courseId, contentId, objectType, false);
    }

    /**
     * Organization-scoped variant; identical except the organization flag is true.
     */
    @Override
    public DocumentAttribute fetchOrganizationDocumentAttribute(String courseId, String contentId, ContentType objectType) throws CommonException {
        return getDocumentAttributeInternal(courseId, contentId, objectType, true);
    }

    /**
     * Only the course id is required. An empty content id loads the course root outline; otherwise
     * a learning module or folder is loaded. The returned Response carries a validity flag
     * alongside the content, so callers receive the data even when it is not marked valid.
     */
    public final Response<CourseContent> getContentItemsInternal(String courseId, String contentId, ContentType objectType,
                                                            NeedLoadDetailState needLoadDetailState, boolean useCache,
                                                            boolean isOrganization, boolean isParentHidden) throws CommonException{
        if (StringUtil.isEmpty(courseId)) {
            Logr.error(TAG, "Invalid course id !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        // Recorded on CourseSDKUtil before any response in this call is converted.
        CourseSDKUtil.setIsParentHidden(isParentHidden);
        boolean isSupportOffline = false;
        // Fallback course name, used only when no course bean is found.
        String courseName = "";
        String title = null,
                description = "";
        // A null state becomes UNKNOWN, and its ordinal is passed to the service, so the enum's
        // declaration order matters.
        NeedLoadDetailState needLoadDetailValue = (needLoadDetailState == null) ? NeedLoadDetailState.UNKNOWN : needLoadDetailState;
        CourseOutlineObjectResponse response;
        CourseBean courseBean = null;
        boolean isValid = false;
        boolean isDescriptionExpanded = true;
        boolean isInstSettingSupported = false;
        ConditionalAvailabilitySettings conditionalAvailabilitySettings = null;
        int totalItemCount = 0;
        List<ContentItem> courseContentList = new ArrayList<>();
        // Read once; it feeds both the course refresh request and the final offline decision
        // below.
        boolean isOfflineEnabled = BbFeatureListManager.isOfflineEnabled();

        if (StringUtil.isEmpty(contentId)) {
            CourseResponse courseResponse;
            if (useCache) {
                courseResponse = outlineService.getCourseOutlineById(courseId);
            } else {
                courseResponse = outlineService.refreshCourseOutlineById(courseId, isOrganization, true, isOfflineEnabled);
            }
            // With the cache, the result is valid only if the cache is reported valid; after a
            // refresh, any non-null response counts as valid.
            isValid = isResponseValid(courseResponse, useCache);

            courseContentList.addAll(CourseContentDataUtil.convertSDKResponse(courseResponse));
            courseBean = courseResponse.getCourseBean();
            // A missing course bean means offline is not supported.
            isSupportOffline = courseBean != null && courseBean.isSupportOffline();
        } else {
            // Only LEARNINGMODULE takes the module path; every other type, including null, is
            // loaded as a folder.
            if (objectType == ContentType.LEARNINGMODULE) {
                if (useCache) {
                    response = outlineService.getLearningModuleById(
                            courseId, contentId, needLoadDetailValue.ordinal());
                    // A cached result is also invalid when its bean is a folder still needing
                    // detail; for a non-folder bean that check always returns false.
                    isValid = isResponseValid(response, useCache) && !isFolderNeedLoadDetail(response);
                } else {
                    response = outlineService.refreshLearningModuleById(
                            courseId, isOrganization, contentId, needLoadDetailValue.ordinal(), true);
                    isValid = isResponseValid(response, useCache);
                }

                // Without a bean, the defaults remain: title null, description empty, expanded
                // true, count 0, no availability settings.
                if (response.getCourseOutlineObjectBean() != null) {
                    title = response.getCourseOutlineObjectBean().getTitle();
                    description = response.getCourseOutlineObjectBean().getDescription();
                    isDescriptionExpanded = response.getCourseOutlineObjectBean().getIsDescriptionExpanded();
                    totalItemCount = response.getCourseOutlineObjectBean().getTotalItemsCount();
                    conditionalAvailabilitySettings = CourseSDKUtil.convertConditionalAvailabilityFromSdk(response.getCourseOutlineObjectBean());
                }
            } else {
                if (useCache) {
                    response = outlineService.getFolderById(courseId, contentId, needLoadDetailValue.ordinal());
                    isValid = isResponseValid(response, useCache) && !isFolderNeedLoadDetail(response);
                } else {
                    response = outlineService.refreshFolderById(
                            courseId, isOrganization, contentId, needLoadDetailValue.ordinal(), true);
                    isValid = isResponseValid(response, useCache);
                }
            }
            // Any null in these chains throws a NullPointerException that is swallowed, and values
            // assigned before the failure are kept. Example: bean present but course null leaves
            // the title and settings flag set, courseBean null, and offline false.
            courseContentList.addAll(CourseContentDataUtil.convertSDKResponse(response));
            try{
                title = response.getCourseOutlineObjectBean().getTitle();
                isInstSettingSupported = response.getCourseOutlineObjectBean().getIsSettingsSupportedForContent();
                courseBean = response.getCourseOutlineObjectBean().getCourse();
                isSupportOffline = courseBean.isSupportOffline();
            } catch (NullPointerException ignored){}
        }

        // offline is not supported on ULTRA courses
        if (isSupportOffline && isOfflineEnabled && !courseId.contains("ULTRA")) {
            // All three conditions must hold. Example: course flag true and feature on, but the id
            // contains "ULTRA", gives false.
            isSupportOffline = true;
        } else {
            isSupportOffline = false;
        }

        // Offline support must be set before merging, since the merge reads the ContentListData
        // object.
        ContentListData contentListData = new ContentListData(courseContentList);
        contentListData.setSupportOffline(isSupportOffline);
        // For the course root this is the whole-course summary; for a folder or module it is the
        // summary for that level.
        OfflineCourseMetaDataSummaryResponse metaDataSummaryResponse = getOfflineMetaDataSummary(courseId, contentId);
        // False requests the full course summary and true the error summary, matching their use in
        // buildMenuStatus.
        OfflineCourseMetaDataSummaryResponse fullCourseMetaData = offlineMetaDataService.getCourseMetaDataSummary(courseId, false);
        OfflineCourseMetaDataSummaryResponse errorData = offlineMetaDataService.getCourseMetaDataSummary(courseId, true);
        // Copies course-wide removable and fully-downloaded flags onto the level summary, so a
        // folder view reports whole-course download state.
        metaDataSummaryResponse.SetIsCourseRemovable(fullCourseMetaData.GetIsCourseRemovable());
        metaDataSummaryResponse.SetIsFullCourseDownloaded(fullCourseMetaData.GetIsFullCourseDownloaded());
        CourseContent courseContent = CourseContentDataUtil.mergeCourseContentWithMetaData(contentListData, metaDataSummaryResponse, errorData);
        courseContent.setTitle(title);
        courseContent.setDescription(description);
        courseContent.setDescriptionExpanded(isDescriptionExpanded);
        courseContent.setTotalItemsCount(totalItemCount);
        courseContent.setConditionalAvailabilitySettings(conditionalAvailabilitySettings);
        // Uses the course bean's name when present, else the empty fallback.
        courseContent.setCourseName(courseBean != null ? courseBean.getName() : courseName);

        // Grading is always marked permitted; whether it is supported depends on the feature list.
        courseContent.setGradingPermitted(true);
        courseContent.setGradingSupported(BbFeatureListManager.isGradingEnabled());
        // Set config request setting
        String autoSyncSupportedConfig = configHelper.getConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC);
        // parseBoolean yields false for a null config or any value other than "true"
        // (case-insensitive).
        courseContent.setAutoSyncOn(Boolean.parseBoolean(autoSyncSupportedConfig));
        courseContent.setIsInstSettingsSupported(isInstSettingSupported);

        // isValid stays false when a cached response is stale or a folder still needs detail.
        return new Response<>(isValid, courseContent);
    }

    /**
     * Both ids are required. Always refreshes the object and always returns a valid flag of true;
     * a failed response is handled by the shared check instead.
     */
    public final Response<ContentItem> getContentItemInternal(String courseId, String contentId, ContentType contentType, boolean isOrganization) throws CommonException {
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(contentId)) {
            Logr.error(TAG, "Invalid course id , content id !!!");
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        CourseOutlineObjectResponse response = outlineService.refreshOutlineObjectById(
                courseId, isOrganization, contentId, CourseSDKUtil.getSDKContentTypeValue(contentType), true);
        CourseContentDataUtil.checkException(response);
        ContentItem contentItem = CourseContentDataUtil.convertSDKCourseOutlineObject(
                response.getCourseOutlineObjectBean());
        return new Response<>(true, contentItem);
    }

    /**
     * Returns false for a null response, a null bean or any non-folder bean; otherwise returns the
     * folder's own need-detail flag.
     */
    public static boolean isFolderNeedLoadDetail(CourseOutlineObjectResponse response) {
        if (response != null) {
            CourseOutlineObjectBean bean = response.getCourseOutlineObjectBean();
            if (bean != null && (bean instanceof FolderBean)) {
                return ((FolderBean) bean).isNeedLoadDetail();
            }
        }
        return false;
    }

    /**
     * The shared check runs first, even for a null response. With useCache true, a non-null
     * response with GetIsCacheValid false returns false; with useCache false, only a null response
     * returns false.
     */
    public final boolean isResponseValid(SharedBaseResponse response, boolean useCache) throws CommonException {
        CourseContentDataUtil.checkException(response);
        return useCache ? response != null && response.GetIsCacheValid() : response != null;
    }

    /**
     * Both summaries must be non-null, or a default MenuStatus is returned unchanged. A download
     * error is flagged when the error summary lists at least one metadata entry.
     */
    public final MenuStatus buildMenuStatus(String courseId) {
        MenuStatus menuStatus = new MenuStatus();
        final OfflineCourseMetaDataSummaryResponse fullCacheResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, false);
        final OfflineCourseMetaDataSummaryResponse errorMetaDataSummaryResponse = offlineMetaDataService.getCourseMetaDataSummary(courseId, true);
        if (fullCacheResponse != null && errorMetaDataSummaryResponse != null) {
            menuStatus.setRemovable(fullCacheResponse.GetIsCourseRemovable());
            menuStatus.setFullDownload(fullCacheResponse.GetIsFullCourseDownloaded());
            menuStatus.setDownloadError(!CollectionUtil.isEmpty(errorMetaDataSummaryResponse.getOfflineCourseMetaDatas()));
        }
        return menuStatus;
    }

    /**
     * An empty content id selects the whole-course summary; otherwise the summary for that level.
     */
    public final OfflineCourseMetaDataSummaryResponse getOfflineMetaDataSummary(String courseId, String contentId) {
        return StringUtil.isEmpty(contentId) ? offlineMetaDataService.getCourseMetaDataSummary(courseId, false): offlineMetaDataService.getCourseMetaDataSummaryByLevel(courseId, contentId);
    }

    @Override
    public EmptyState getEmptyState() {
        // Always the same empty state, whatever the course.
        return EmptyState.STUDENT_READY_TO_CONTENT;
    }

    @Override
    public Response<ContentItem> getCourseLinkItem(String courseId, String objectId, ContentType objectType) throws CommonException {
        // Course-scoped single item; course links are resolved through the same refresh as other
        // items.
        return getContentItemInternal(courseId, objectId, objectType, false);
    }

    @Override
    public Response<CourseContent> getContentItems(String courseId, String contentId, ContentType objectType, NeedLoadDetailState needLoadDetailState, boolean loadFromCache, boolean isParentHidden) throws CommonException {
        // Course-scoped list; the organization flag is false.
        return getContentItemsInternal(courseId, contentId, objectType, needLoadDetailState, loadFromCache, false, isParentHidden);
    }

    @Override
    public void updateLearningModuleOpenedState(String courseId, String learningModuleId, ContentType objectType, boolean isOpened) {
    }

    @Override
    public Response<ContentItem> getOrganizationContentItem(String courseId, String objectId, ContentType objectType) throws CommonException {
        // Organization-scoped single item.
        return getContentItemInternal(courseId, objectId, objectType, true);
    }

    @Override
    public Response<CourseContent> getOrganizationContentItems(String courseId, String contentId, ContentType objectType, NeedLoadDetailState needLoadDetailState, boolean loadFromCache, boolean isParentHidden) throws CommonException {
        // Organization-scoped list; otherwise identical to getContentItems.
        return getContentItemsInternal(courseId, contentId, objectType, needLoadDetailState, loadFromCache, true, isParentHidden);
    }

    @Override
    public boolean registerDownloadCallback(WeakReference<DownloadCallback> downloadCallbackWeakReference) {
        // Returns true after registering; the result does not report whether the callback was
        // newly added.
        OfflineCallbackUtil.getInstance().registerDownloadCallback(downloadCallbackWeakReference);
        return true;
    }

    @Override
    public boolean unregisterDownloadCallback(WeakReference<DownloadCallback> downloadCallbackWeakReference) {
        // Returns true after unregistering, whether or not the callback was registered.
        OfflineCallbackUtil.getInstance().unregisterDownloadCallback(downloadCallbackWeakReference);
        return true;
    }

    @Override
    public MenuStatus deleteCourseContent(String courseId, boolean isParentHidden) throws CommonException {
        // The menu status is built after deletion, so it reflects the metadata left afterwards.
        outlineService.deleteCourse(courseId);
        return buildMenuStatus(courseId);
    }

    @Override
    public MenuStatus downloadCourseContent(String courseId, boolean isSupportOffLine) throws CommonException {
        // The third argument is false here and true in retryAll; the offline-support flag is
        // passed straight through.
        outlineService.downloadCourse(courseId, isSupportOffLine, false);
        return buildMenuStatus(courseId);
    }

    @Override
    public MenuStatus retryDownloadContent(String courseId, String level, ContentType objectType, boolean isExpand) throws CommonException {
        // Retries a single outline level identified by level and type, then rebuilds the
        // course-wide menu status.
        outlineService.downloadCourseOutline(courseId, level, CourseSDKUtil.getSDKContentTypeValue(objectType), isExpand);
        return buildMenuStatus(courseId);
    }

    @Override
    public MenuStatus retryAll(String courseId, boolean isExpand) throws CommonException {
        // Same download call as downloadCourseContent but with the final flag true, and isExpand
        // in the second position.
        outlineService.downloadCourse(courseId, isExpand, true);
        return buildMenuStatus(courseId);
    }

    @Override
    public void setLearningModuleDescriptionExpandedStatus(String courseId, String learningModuleId, boolean isExpanded) {
        // Pass-through to the outline service; nothing is returned or cached here.
        outlineService.setLearningModuleDescriptionExpandedStatus(courseId, learningModuleId, isExpanded);
    }

    @Override
    public void removeCourseOutlineNewness(String courseId, boolean isUpdated) {
        // Pass-through that clears newness for the whole course outline.
        outlineService.removeCourseOutlineNewness(courseId, isUpdated);
    }

    @Override
    public void removeCourseOutlineObjectNewness(String courseId, String contentId, boolean isUpdated) {
        // Pass-through that clears newness for one outline object.
        outlineService.removeCourseOutlineObjectNewness(courseId, contentId, isUpdated);
    }
}
