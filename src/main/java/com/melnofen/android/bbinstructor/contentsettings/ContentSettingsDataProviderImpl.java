/*
 * Loads and saves the settings of course items (course work, discussion threads, documents,
 * folders and learning modules) through three shared services taken from ServiceManager. Each
 * detail method picks a cached get call when targetOrganizationCache is set and a refresh call
 * otherwise. It then lets CommonExceptionUtil check the response and converts it to a
 * ContentSettingsDetail through ContentSettingsSDKUtil. submit uses isDiscussionType to send
 * discussion threads to the discussion service and everything else to the course work service.
 * Deletes and updates treat a null response as GENERAL_ERROR and let CommonExceptionUtil map any
 * other rejected response.
 */
package com.melnofen.android.bbinstructor.contentsettings;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbinstructor.contentsettings.util.ContentSettingsSDKUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class ContentSettingsDataProviderImpl extends BaseDataProviderImpl implements CourseContentSettingsDataProvider {
    public BBSharedCourseWorkService courseWorkService;
    public BBSharedCourseOutlineService courseOutlineService;
    public BBSharedDiscussionService discussionService;

    public ContentSettingsDataProviderImpl() {
        courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
        discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);
    }

    /**
     * True only for the plain and graded discussion thread type ids; submit uses this to choose
     * the discussion update path.
     */
    public final boolean isDiscussionType(ContentSettingsDetail detail){
        if(SharedConst.CourseOutlineType.DISCUSSION_THREAD.value() == detail.getCourseOutlineTypeId()
                || SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value() == detail.getCourseOutlineTypeId())
            return true;
        return false;
    }

    /**
     * The detail is first turned into a DiscussionResponse request bean. A null reply throws
     * GENERAL_ERROR. A reply whose error code ResponseUtil rejects goes to checkException with
     * false, which maps it to the exception. submit passes its targetOrganizationCache in as
     * refreshCache.
     */
    public final void submitDiscussionSettings(String courseId, String discussionId, boolean refreshCache, ContentSettingsDetail detailUpdated) throws CommonException{
        DiscussionResponse requestBean = ContentSettingsSDKUtil.constructDiscussionBeanFromDetail(detailUpdated);
        SharedBaseResponse response = discussionService.updateDiscussionSettings(courseId, refreshCache, discussionId, requestBean);

        if (response==null){
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }else if(!ResponseUtil.isOk(response.GetErrorCode())){
            CommonExceptionUtil.checkException(response, false);
        }
    }

    /**
     * The recursive flag and refreshCache go straight to the course work service. Failure handling
     * matches submitDiscussionSettings.
     */
    @Override
    public void deleteContent(String courseId, String contentId, boolean recusiveDelete, boolean refreshCache) throws CommonException {
        SharedBaseResponse response = courseWorkService.deleteCourseContent(courseId, refreshCache, contentId, recusiveDelete);

        if(response == null){
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }else if(!ResponseUtil.isOk(response.GetErrorCode())){
            CommonExceptionUtil.checkException(response, false);
        }
    }

    /**
     * Both paths request the COURSE_WORK_DETAIL field set. The cached path ignores forceRefresh,
     * and the refresh path adds a trailing true. The course work bean, not the whole response, is
     * converted.
     */
    @Override
    public ContentSettingsDetail detail(String courseId, String assignmentId, boolean forceRefresh, boolean targetOrganizationCache) throws CommonException {
        CourseWorkResponse response = null;
        if(targetOrganizationCache) {
            response = courseWorkService.getCourseWorkById(courseId, assignmentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        } else {
            response = courseWorkService.refreshCourseWorkById(courseId, forceRefresh, assignmentId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value(), true);
        }

        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response.getCourseWorkBean());
    }

    /**
     * isAssessmentType only matters on the refresh path, where it chooses the graded or plain
     * thread type. The two reason strings are passed through unchanged. The cached path uses
     * neither and ignores refreshCache. The detailed content bean is what gets converted.
     */
    @Override
    public ContentSettingsDetail discussionDetail(String courseId, String discussionId, boolean refreshCache,
                                                  boolean isAssessmentType, String reason,
                                                  String reason2, boolean targetOrganizationCache) throws CommonException {
        DiscussionResponse response = null;

        if (targetOrganizationCache)
            response = discussionService.getDiscussionThreadById(courseId, discussionId);
        else
            response = discussionService.refreshDiscussionThreadById(
                    courseId, refreshCache,discussionId,
                    isAssessmentType ? SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value() : SharedConst.CourseOutlineType.DISCUSSION_THREAD.value(),
                    reason, reason2, true);

        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getDiscussionSettingsDetailFromBean(response.getDetailedContentBean());
    }

    /**
     * The type is always DOCUMENT. Unlike detail, the whole response is handed to the converter
     * rather than its bean.
     */
    @Override
    public ContentSettingsDetail documentDetail(String courseId, String contentId, boolean forceRefresh,
                                                boolean targetOrganizationCache) throws CommonException {
        CourseOutlineObjectResponse response = null;
        if (targetOrganizationCache) {
            response = courseOutlineService.getOutlineObjectById(courseId, contentId, SharedConst.CourseOutlineType.DOCUMENT.value());
        } else {
            response = courseOutlineService.refreshOutlineObjectById(courseId, forceRefresh, contentId, SharedConst.CourseOutlineType.DOCUMENT.value(), true);
        }
        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response);
    }

    /**
     * oid is passed through as the type argument of both folder calls. The cached path ignores
     * forceRefresh.
     */
    @Override
    public ContentSettingsDetail folderDetail(String courseId, String contentId, boolean forceRefresh, int oid,
                                              boolean targetOrganizationCache) throws CommonException {
        CourseOutlineObjectResponse response = null;
        if (targetOrganizationCache) {
            response = courseOutlineService.getFolderById(courseId, contentId, oid);
        } else {
            response = courseOutlineService.refreshFolderById(courseId, forceRefresh, contentId, oid, true);
        }

        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response);
    }

    /**
     * Same pattern as folderDetail, using the learning module calls with oId as the type argument.
     */
    @Override
    public ContentSettingsDetail learningModuleDetail(String courseId, String contentId, boolean forceRefresh, int oId,
                                                      boolean targetOrganizationCache) throws CommonException {
        CourseOutlineObjectResponse response = null;
        if (targetOrganizationCache) {
            response = courseOutlineService.getLearningModuleById(courseId, contentId, oId);
        } else {
            response = courseOutlineService.refreshLearningModuleById(courseId, forceRefresh, contentId, oId, true);
        }

        CommonExceptionUtil.checkException(response);

        return ContentSettingsSDKUtil.getSettingsDetailFromBean(response);
    }

    /**
     * The detail's course work id serves as the content id on both paths, and
     * targetOrganizationCache fills the refresh-cache argument of both update calls. For example,
     * a detail whose type id is the graded discussion thread goes to submitDiscussionSettings. Any
     * other type id, such as DOCUMENT's, is sent as a course work assessment settings update.
     */
    @Override
    public void submit(ContentSettingsDetail contentSettingsDetail, boolean targetOrganizationCache) throws CommonException {
        String courseId = contentSettingsDetail.getCourseId();
        String contentId = contentSettingsDetail.getCourseworkId();

        if(isDiscussionType(contentSettingsDetail)){
            submitDiscussionSettings(courseId, contentId, targetOrganizationCache, contentSettingsDetail);
        }else{
            CourseWorkResponse requestBean = ContentSettingsSDKUtil.getSubmitResponse(contentSettingsDetail);
            SharedBaseResponse response = courseWorkService.updateCourseAssesmentSettings(courseId, targetOrganizationCache, contentId, requestBean);

            if (response==null){
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }else if(!ResponseUtil.isOk(response.GetErrorCode())){
                CommonExceptionUtil.checkException(response, false);
            }
        }
    }
}
