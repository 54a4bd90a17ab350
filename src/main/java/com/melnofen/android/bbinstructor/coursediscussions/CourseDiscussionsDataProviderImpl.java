/*
 * Loads a course's discussion list from the shared discussion service and converts it into the
 * app's CourseDiscussions model. Both overridden entry points call fetchDiscussions and differ
 * only in the org flag. The cache flag chooses between reading the stored list and forcing a
 * refresh.
 */
package com.melnofen.android.bbinstructor.coursediscussions;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursediscussions.util.CourseDiscussionSDKUtil;
import com.melnofen.android.coursediscussions.CourseDiscussionsDataProvider;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class CourseDiscussionsDataProviderImpl extends CourseDiscussionsDataProvider {


    /**
     * Fetched from the ServiceManager singleton once, when the provider is constructed.
     */
    public BBSharedDiscussionService discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);

    @Override
    public CourseDiscussions discussions(String courseId, boolean userCache) throws CommonException, CourseDiscussionsException {
        return fetchDiscussions(courseId, userCache, false);
    }

    @Override
    public CourseDiscussions organizationDiscussions(String courseId, boolean userCache) throws CommonException, CourseDiscussionsException {
        return fetchDiscussions(courseId, userCache, true);
    }

    public final CourseDiscussions fetchDiscussions(String courseId, boolean userCache, boolean isOrg) throws CommonException, CourseDiscussionsException {
        DiscussionResponse response = null;
        // The cached read takes only the course id, so isOrg has no effect on this path.
        if (userCache) {
            response = discussionService.getDiscussionList(courseId);
        } else {
            response = discussionService.refreshDiscussionList(courseId, isOrg, true);
        }
        // Only the cached path can return null: a non-null cached response whose cache is marked
        // invalid is dropped instead of converted.
        if (response != null && !response.GetIsCacheValid() && userCache) {
            return null;
        }
        return CourseDiscussionSDKUtil.convertSDKDiscussion(response);
    }
}
