/*
 * Maps instructor-side discussion actions onto the shared discussion and course-outline services,
 * which are looked up once from the ServiceManager when the provider is constructed. The public
 * course and organization variants are thin wrappers. Each passes a fixed organization flag to one
 * of three internal routines: delete a post, load a thread, or mark posts read. Deleting refreshes
 * whichever cached object the deletion affected. Loading picks between cached reads and forced
 * refreshes, then hands the responses to CourseDiscussionThreadSDKUtil for conversion into a
 * CourseDiscussionThread.
 */
package com.melnofen.android.bbinstructor.coursediscussionthread;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.coursediscussionthread.util.CourseDiscussionThreadSDKUtil;
import com.melnofen.android.coursediscussionthread.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionthread.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionthread.model.CourseDiscussionThread;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

import java.util.ArrayList;

public class CourseDiscussionThreadDataProviderImpl extends CourseDiscussionThreadDataProvider {

    public BBSharedDiscussionService discussionService;
    public BBSharedCourseOutlineService courseOutlineService;


    /**
     * Both services are resolved at construction, so the ServiceManager must already hold them
     * when the provider is created.
     */
    public CourseDiscussionThreadDataProviderImpl() {
        discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
    }

    /**
     * Deletes one post, then refreshes the data the deletion touched, and returns true when the
     * service reported a soft delete.
     */
    public final boolean deletePostInternal(String courseId
            , String groupId
            , String folderId
            , String threadId
            , boolean isCacheValid
            , String postId
            , boolean isForceDelete
            , boolean isOrganization) throws CommonException {

        DiscussionDeleteResponse discussionDeleteResponse = discussionService.deleteDiscussionPost(courseId
                , isOrganization
                , threadId
                , postId
                , isForceDelete);

        try {
            // A CourseDiscussionThreadException, such as the forum-unavailable code, is only
            // printed here so the refresh below still runs; a CommonException from the check
            // leaves the method before any refresh.
            CourseDiscussionThreadSDKUtil.checkException(discussionDeleteResponse, false);
        } catch (CourseDiscussionThreadException e) {
            e.printStackTrace();
        }

        // This flag picks the refresh path and is also the return value.
        boolean isWipeData = discussionDeleteResponse.GetIsSoftDeleted();

        SharedBaseResponse discussionThreadResponse;
        if (isWipeData) {
            // After a soft delete the post is refreshed by its own id.
            discussionThreadResponse = discussionService.refreshDiscussionPostById(courseId
                    , isOrganization
                    , threadId
                    , postId
                    , true);
        } else {
            // After a hard delete, the deleted bean decides what to refresh: the parent post for a
            // reply, the containing group or folder for a seed post, and the post id itself when
            // no bean came back.
            DiscussionPostBean discussionPostBean = discussionDeleteResponse.getDeletedReplyBean();
            if (discussionPostBean != null && !discussionPostBean.isSeedPost()) {
                discussionThreadResponse = discussionService.refreshDiscussionPostById(courseId
                        , isOrganization
                        , threadId
                        , discussionPostBean.getParentId()
                        , true);
            } else if (discussionPostBean != null && discussionPostBean.isSeedPost()) {
                // A seed post with no folder id refreshes its discussion group. For example,
                // isCacheValid true selects GRADED_DISCUSSION_GROUP and false selects
                // DISCUSSION_GROUP.
                if (StringUtil.isEmpty(folderId)) {
                    SharedConst.CourseOutlineType courseOutlineType = isCacheValid ?
                            SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP :
                            SharedConst.CourseOutlineType.DISCUSSION_GROUP;
                    discussionThreadResponse = discussionService.refreshDiscussionGroupById(courseId
                            , isOrganization, courseOutlineType.value(), groupId, true);
                } else {
                    // Reads the folder from the outline cache only to see whether it is cached;
                    // the folder outline itself is refreshed only when that read returns a valid
                    // cache entry.
                    SharedBaseResponse response = courseOutlineService.getOutlineObjectById(courseId,
                            folderId == null ? "" : folderId, SharedConst.CourseOutlineType.FOLDER.value());
                    if (response != null
                            && response.GetIsCacheValid()) {
                        //Support access folder by folder id.
                        discussionThreadResponse = courseOutlineService.refreshOutlineObjectById(courseId
                                , isOrganization, folderId, SharedConst.CourseOutlineType.FOLDER.value(), true);
                    } else {
                        // Without a valid cached folder, the whole discussion list is refreshed
                        // instead.
                        discussionThreadResponse = discussionService.refreshDiscussionList(courseId,
                                isOrganization, true);
                    }
                }
            } else {
                discussionThreadResponse = discussionService.refreshDiscussionPostById(courseId
                        , isOrganization
                        , threadId
                        , postId
                        , true);
            }
        }

        try {
            // The refresh result is checked the same way as the delete result, so a thread
            // exception from the refresh is printed rather than thrown.
            CourseDiscussionThreadSDKUtil.checkException(discussionThreadResponse, false);
        } catch (CourseDiscussionThreadException e) {
            e.printStackTrace();
        }
        return isWipeData;
    }

    /**
     * Passes the unread ids to the service for the given course and thread in one call.
     */
    public final void readPostsInternal(String courseId, String threadId, ArrayList<String> unreadIds, boolean isOrganization) {
        discussionService.readDiscussionPost(courseId, isOrganization, threadId, unreadIds);
    }

    @Nullable
    public final CourseDiscussionThread getThread(String courseId
            , String organizationId
            , String folderId
            , String groupId
            , boolean isCountExpired
            , String postId
            , boolean isByCache
            , boolean isOrganization) throws CommonException, CourseDiscussionThreadException {

        // Loads either a single post, when postId is non-empty, or a whole thread, and may return
        // null when the cache holds no valid thread or the response has no usable content.
        CourseDiscussionThread thread;
        if (!StringUtil.isEmpty(postId)) {
            PostResponse postResponse;

            // With no folder id the post is fetched directly. groupId is sent in the thread-id
            // slot and "0" in the next slot.
            if (StringUtil.isEmpty(folderId)) {
                postResponse = discussionService.refreshDirectDiscussionPostById(courseId
                        , isOrganization
                        , groupId
                        , //To tell BE that we don't have threadId
                        "0"
                        , postId
                        , organizationId
                        , true);
            } else if (isByCache) {
                // With a folder id, isByCache chooses between the cached post and a forced
                // refresh.
                postResponse = discussionService.getDiscussionPostById(courseId
                        , groupId
                        , postId);
            } else {
                postResponse = discussionService.refreshDiscussionPostById(courseId
                        , isOrganization
                        , groupId
                        , postId
                        , true);
            }
            // The thread response always comes from the cache here, even when the post was
            // refreshed.
            DiscussionResponse threadResponse = discussionService.getDiscussionThreadById(courseId, groupId);

            thread = CourseDiscussionThreadSDKUtil.convertSDKDiscussionPost(postResponse, threadResponse);
        } else {
            DiscussionResponse threadResponse;
            if (isByCache) {
                threadResponse = discussionService.getDiscussionThreadById(courseId, groupId);
                // This is the full check, so both forum-unavailable and general errors throw
                // before the cache flag is read.
                CourseDiscussionThreadSDKUtil.checkException(threadResponse);
                if (!threadResponse.GetIsCacheValid()) {
                    return null;
                }
            } else {
                // isCountExpired picks the outline type of the refresh: true gives
                // GRADED_DISCUSSION_THREAD and false gives DISCUSSION_THREAD.
                SharedConst.CourseOutlineType courseOutlineType = isCountExpired ?
                        SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD :
                        SharedConst.CourseOutlineType.DISCUSSION_THREAD;
                threadResponse = discussionService.refreshDiscussionThreadById(courseId
                        , isOrganization, groupId
                        , courseOutlineType.value()
                        , folderId, organizationId, true);
            }

            thread = CourseDiscussionThreadSDKUtil.convertSDKDiscussionThread(threadResponse);
        }
        return thread;
    }

    @Override
    public boolean deleteOrganizationPost(String courseId
            , String organizationId
            , String folderId
            , String groupId
            , String threadId
            , boolean isCacheValid
            , boolean isCountExpired
            , String postId
            , boolean isForceDelete) throws CommonException {

        // Forwards to deletePostInternal with the organization flag set to true.
        return deletePostInternal(courseId, organizationId, folderId, threadId, isCountExpired, postId, isForceDelete, true);
    }

    @Override
    public boolean deletePost(String courseId
            , String organizationId
            , String folderId
            , String groupId
            , String threadId
            , boolean isCacheValid
            , boolean isCountExpired
            , String postId
            , boolean isForceDelete) throws CommonException {

        // Same forwarding as the organization variant, but with the organization flag false.
        return deletePostInternal(courseId, organizationId, folderId, threadId, isCountExpired, postId, isForceDelete, false);
    }

    @Override
    public CourseDiscussionThread discussionOrganizationThread(String courseId
            , String organizationId
            , String folderId
            , String groupId
            , boolean isCountExpired
            , String postId
            , boolean isByCache) throws CommonException, CourseDiscussionThreadException {

        // Loads through getThread with the organization flag true.
        return getThread(courseId, organizationId, folderId, groupId, isCountExpired, postId, isByCache, true);
    }

    @Override
    public CourseDiscussionThread discussionThread(String courseId
            , String organizationId
            , String folderId
            , String groupId
            , boolean isCountExpired
            , String postId
            , boolean isByCache) throws CommonException, CourseDiscussionThreadException {

        // Loads through getThread with the organization flag false.
        return getThread(courseId, organizationId, folderId, groupId, isCountExpired, postId, isByCache, false);
    }

    @Override
    public boolean readOrganizationPosts(String courseId
            , String organizationId
            , ArrayList<String> unReadIds) throws CommonException {
        // organizationId goes into the thread-id parameter of readPostsInternal.
        readPostsInternal(courseId, organizationId, unReadIds, true);
        // Always reports true; only an exception signals failure.
        return true;
    }

    @Override
    public boolean readPosts(String courseId
            , String organizationId
            , ArrayList<String> unReadIds) throws CommonException {
        // Same as the organization variant, with the organization flag false, and also always
        // returns true.
        readPostsInternal(courseId, organizationId, unReadIds, false);
        return true;
    }

}
