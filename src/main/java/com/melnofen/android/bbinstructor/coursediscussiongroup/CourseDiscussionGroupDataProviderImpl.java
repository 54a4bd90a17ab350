/*
 * Loads a discussion group for a course and turns the service response into a
 * CourseDiscussionGroup through CourseDiscussionGroupSDKUtil. The group comes either as a folder
 * from the course outline service or as a discussion group from the discussion service. The two
 * overridden entry points differ only in the organization flag they pass to the shared loader. A
 * cache-only request reads stored data and yields null when that cache is not valid; otherwise a
 * refresh call is made.
 */
package com.melnofen.android.bbinstructor.coursediscussiongroup;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursediscussiongroup.util.CourseDiscussionGroupSDKUtil;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupDataProvider;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class CourseDiscussionGroupDataProviderImpl extends CourseDiscussionGroupDataProvider {

    /**
     * Both service instances are created per provider and are public, non-final fields, so they
     * can be replaced before a load.
     */
    public BBSharedDiscussionService discussionService = new BBSharedDiscussionService();

    public BBSharedCourseOutlineService outlineService = new BBSharedCourseOutlineService();

    @Override
    public CourseDiscussionGroup discussionGroup(String courseId, String discussionGroupId, String folderId, boolean isGraded, boolean isCacheOnly) throws CommonException, CourseDiscussionGroupException {
        return loadDiscussionGroup(courseId, discussionGroupId, folderId, isGraded, isCacheOnly, false);
    }

    @Override
    public CourseDiscussionGroup organizationDiscussionGroup(String courseId, String discussionGroupId, String folderId, boolean isGraded, boolean isCacheOnly) throws CommonException, CourseDiscussionGroupException {
        return loadDiscussionGroup(courseId, discussionGroupId, folderId, isGraded, isCacheOnly, true);
    }

    /**
     * An empty discussionGroupId selects the folder path, which uses folderId; any other value
     * selects the discussion service path, where folderId is not used.
     */
    public final CourseDiscussionGroup loadDiscussionGroup(String courseId, String discussionGroupId, String folderId, boolean isGraded, boolean isCacheOnly, boolean isOrganization) throws CommonException, CourseDiscussionGroupException {
        CourseDiscussionGroup courseDiscussionGroup;
        if (StringUtil.isEmpty(discussionGroupId)) {
            CourseOutlineObjectResponse rsp;
            if (isCacheOnly) {
                rsp = outlineService.getOutlineObjectById(courseId, folderId, SharedConst.CourseOutlineType.FOLDER.value());
                // A stale cache returns null before conversion, so the response is never passed
                // through the error check in this case.
                if (!rsp.GetIsCacheValid()) return null;
            } else {
                // isGraded plays no part in the folder path, and isOrganization is passed only on
                // refresh calls, never on cached reads.
                rsp = outlineService.refreshOutlineObjectById(courseId, isOrganization, folderId, SharedConst.CourseOutlineType.FOLDER.value(), true);
            }

            courseDiscussionGroup = CourseDiscussionGroupSDKUtil.convertFromSDKCourseOutlineObjectResponse(rsp);
        } else {
            DiscussionResponse rsp;
            if (isCacheOnly) {
                rsp = discussionService.getDiscussionGroupById(courseId, discussionGroupId);
                if (!rsp.GetIsCacheValid()) return null;
            } else {
                // Graded and ungraded groups are requested with different outline types; for
                // example, isGraded true sends the GRADED_DISCUSSION_GROUP value.
                SharedConst.CourseOutlineType type;
                if (isGraded)
                    type = SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP;
                else
                    type = SharedConst.CourseOutlineType.DISCUSSION_GROUP;

                rsp = discussionService.refreshDiscussionGroupById(courseId, isOrganization, type.value(), discussionGroupId, true);
            }

            courseDiscussionGroup = CourseDiscussionGroupSDKUtil.convertFromSDKDiscussionResponse(rsp);
        }

        return courseDiscussionGroup;
    }
}
