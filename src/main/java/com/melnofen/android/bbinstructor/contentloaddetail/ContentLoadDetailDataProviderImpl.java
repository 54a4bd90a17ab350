/*
 * Builds navigation URIs and loads detail records for the content-load-detail module.
 * loadContentDetail refreshes one outline object through this provider's own course outline
 * service and checks the response. It then converts the bean to a ContentItem through
 * CourseContentDataUtil, and then to a ContentDetail through ContentLoadDetailSdkUtil.
 */
package com.melnofen.android.bbinstructor.contentloaddetail;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.contentloaddetail.util.ContentLoadDetailSdkUtil;
import com.melnofen.android.bbinstructor.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.contentloaddetail.ContentLoadDetailDataProvider;
import com.melnofen.android.contentloaddetail.ContentLoadDetailModuleList;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;

import java.util.Map;

public class ContentLoadDetailDataProviderImpl extends ContentLoadDetailDataProvider {
    /**
     * Created directly in the constructor rather than taken from ServiceManager, so each provider
     * holds its own instance.
     */
    public BBSharedCourseOutlineService courseOutlineService;

    public ContentLoadDetailDataProviderImpl(){
        courseOutlineService = new BBSharedCourseOutlineService();
    }

    /**
     * The course content component gets the content directory URI with false as the last argument.
     * Every other key gets the timeline-and-overview URI with true; this includes null, since
     * equals is called on the constant.
     */
    @Override
    public String buildAppUri(String key, Map<String, String> contentKey, String courseIdUnderError, boolean isOrganization) {
        if (ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT.equals(key)) {
            return ContentLoadDetailUtil.buildCourseContentDirUri(courseIdUnderError, isOrganization, false);
        } else {
            return ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(courseIdUnderError, isOrganization, true);
        }
    }

    /**
     * A null type maps to CourseOutlineType.MAX's value instead of an SDK type value.
     * isOrganization fills the forceRefresh slot of refreshOutlineObjectById, the slot that
     * fetchOutlineObject uses for forceRefresh, so organization requests force a refresh.
     */
    @Override
    public ContentDetail loadContentDetail(String courseIdUnderError, String contentId,
                                           ContentType type, boolean isOrganization) throws CommonException {
        int typeId = type == null ? SharedConst.CourseOutlineType.MAX.value() : CourseSDKUtil.getSDKContentTypeValue(type);
        CourseOutlineObjectResponse response = courseOutlineService.refreshOutlineObjectById(courseIdUnderError, isOrganization, contentId, typeId, true);
        CommonExceptionUtil.checkException(response);
        return ContentLoadDetailSdkUtil
                .convertToContentDetail(CourseContentDataUtil.convertSDKCourseOutlineObject(response.getCourseOutlineObjectBean()));
    }
}
