/*
 * Declares, as an abstract data provider, the backend operations the discussion-thread screen
 * relies on: loading a thread, deleting a post and marking posts read. Each operation comes as a
 * pair, a course method and an Organization variant with an identical parameter list and return
 * type.
 */
package com.melnofen.android.coursediscussionthread;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionthread.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionthread.model.CourseDiscussionThread;

import java.util.ArrayList;

public abstract class CourseDiscussionThreadDataProvider extends BaseDataProviderImpl {
    /**
     * Both thread loaders may throw CourseDiscussionThreadException in addition to
     * CommonException, whereas the delete and read methods declare CommonException alone.
     */
    public abstract CourseDiscussionThread discussionThread(String courseId, String groupId, String parentFolderId, String discussionId, boolean isGroupedContent,
                                                            String threadContextId, boolean loadMore) throws CommonException, CourseDiscussionThreadException;

    public abstract CourseDiscussionThread discussionOrganizationThread(String courseId, String groupId, String parentFolderId, String discussionId,
                                                                        boolean isGroupedContent, String threadContextId, boolean loadMore) throws CommonException, CourseDiscussionThreadException;

    public abstract boolean deletePost(String courseId, String groupId, String parentFolderId, String discussionId, String postId,
                                       boolean isGroupedContent, boolean isGradedThread, String threadTitle, boolean isOldestFirst) throws CommonException;

    public abstract boolean deleteOrganizationPost(String courseId, String groupId, String parentFolderId, String discussionId, String postId,
                                                   boolean isGroupedContent, boolean isGradedThread, String threadTitle, boolean isOldestFirst) throws CommonException;

    /**
     * Takes the ids of several posts at once and reports the outcome of the whole batch as one
     * boolean.
     */
    public abstract boolean readPosts(String courseId, String groupId, ArrayList<String> postIds) throws CommonException;

    public abstract boolean readOrganizationPosts(String courseId, String groupId, ArrayList<String> postIds) throws CommonException;

}
