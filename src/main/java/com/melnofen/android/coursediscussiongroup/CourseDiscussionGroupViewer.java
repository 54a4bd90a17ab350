/*
 * Defines the view contract this presenter drives: showing the row list, opening the thread,
 * compose and grading criteria pages, and supplying a resource context, loggers and error display.
 */
package com.melnofen.android.coursediscussiongroup;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface CourseDiscussionGroupViewer extends AbstractViewer{

    /**
     * needClearBackground receives the presenter's isComposeInFront, which is true whenever an
     * illustration row replaced the thread rows.
     */
    void showDiscussionThreads(String title, List<ThreadListItemData> threadListData, boolean showCompose, boolean needClearBackground);

    void showSettingsOption();

    void startNewThread(String courseId, String groupId, String contentId, boolean isGraded, boolean isAllowAnonymous, boolean isOrganization);

    void openThread(String courseId, String groupId, String contentId, String threadId, String threadContentId, String userName, boolean isThreadGraded, boolean isGroupUngraded, boolean isOrganization);

    void openGradingCriteriaPage(String gradingCriteriaId);

    Context getResourceContext();

    Logger getLogger(String groupTag);

    /**
     * The presenter passes showErrorView true from the first load, false from
     * startNewThreadAfterLoad, and the caller's showLoading flag otherwise.
     */
    void handleError(Throwable e, boolean showErrorView);
}
