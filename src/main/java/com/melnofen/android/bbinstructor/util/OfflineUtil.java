/*
 * Decides two offline questions for course content: whether a content item corresponds to an
 * offline metadata record, and whether offline use is allowed for a course outline under the
 * app-wide feature list.
 */
package com.melnofen.android.bbinstructor.util;

import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;

public class OfflineUtil {
    public static boolean isCourseContentItemMatchedWithMetaData(String courseContentId, ContentType courseContentType, OfflineCourseMetaDataBean metaDataBean) {
        // A match needs both the same id and the same content type once the SDK type is converted,
        // so an id match with a different type returns false.
        return StringUtil.equals(courseContentId, metaDataBean.getCourseOutlineId()) && courseContentType == CourseSDKUtil.convertContentTypeFromSdk(metaDataBean.getCourseOutlineType());
    }
    public static boolean isOfflineEnabled(CourseOutlineObjectResponse outlineResponse) {
        // A null, stale or incomplete outline leaves the decision to the feature list alone;
        // otherwise the course's own offline flag must also be true.
        if (outlineResponse == null || !outlineResponse.GetIsCacheValid() || outlineResponse.getCourseOutlineObjectBean() == null || outlineResponse.getCourseOutlineObjectBean().getCourse() == null) {
            return BbFeatureListManager.isOfflineEnabled();
        } else {
            return outlineResponse.getCourseOutlineObjectBean().getCourse().isSupportOffline() && BbFeatureListManager.isOfflineEnabled();
        }

    }
}
