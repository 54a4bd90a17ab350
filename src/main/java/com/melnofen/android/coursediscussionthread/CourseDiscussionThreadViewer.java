/*
 * Defines the view side of an MVP pair for the discussion-thread screen. A caller uses it to show
 * posts and to open the edit, reply, attachment, grading-criteria and next-page screens. It also
 * runs the delete dialog and its outcomes and drives the bottom-sheet actions. The interface
 * additionally exposes getString, getResources, getResourceContext and getLogger, so code holding
 * only this interface can reach Android resources and logging.
 */
package com.melnofen.android.coursediscussionthread;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursediscussionthread.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface CourseDiscussionThreadViewer extends AbstractViewer {

    void showPosts(List<PostListItemData> postListItems, boolean hasNextPage, boolean needToHandleNotifyData);

    void startEditThreadComponent(String courseId, String groupId, String parentFolderId, String discussionId,
                                  String threadContentId, String threadTitle, boolean isGroupedContent, boolean isOldestFirst,
                                  boolean isOrganizationContent);

    void startEditReplyComponent(String courseId, String groupId, String parentFolderId, String discussionId,
                                 String messageId, boolean isGroupedContent, boolean isOldestFirst,
                                 boolean isOrganizationContent);

    void viewAttachment(String componentUri, String courseId, String contentId, String url);

    /**
     * Takes the same values as CourseDiscussionThreadComponent.createUri except threadContentId
     * and isOrganization.
     */
    void openNextPostPage(String courseId, String groupId, String parentFolderId, String threadId,
                          boolean isGradedThread, boolean isGradedGroup, String title, String postId, boolean needsReloadData);

    void addNewComment(String courseId, String groupId, String parentFolderId, String discussionId, String
            openToReplyGradingCriteriaId, boolean openToReplyGradingCriteria, boolean allowsAnonymous, boolean isOldestFirst);

    void prepareResultData();

    void openGradingCriteriaPage(String gradingCriteriaUri);

    void showDeleteDialog(String threadId, String postId, boolean isOldestFirst);

    void showDeletingAndLoading(String threadId, String postId);

    void handleError(Throwable e, boolean isMainThread);

    void updateLoadingListener(boolean loading, Throwable error);

    void showDeleteSuccess();

    void showDeleteError();

    void closeCurrentPageAfterDeleted();

    void showSettingsIcon();

    void showTitle(String title);

    /**
     * CourseDiscussionThreadTabletFragment implements methods with these two signatures by showing
     * and dismissing a PopupMenu.
     */
    void showBottomSheetDialog(List<BottomSheetItem> bottomSheetItems);

    void cancelBottomSheetDialog();

    String getString(int id);

    Logger getLogger(String tag);

    Resources getResources();

    Context getResourceContext();
}
