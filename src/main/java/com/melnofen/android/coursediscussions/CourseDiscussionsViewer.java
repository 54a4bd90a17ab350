/*
 * Screen operations the discussions presenter calls to show loading, list, empty and error states,
 * open other components and obtain a telemetry logger.
 */
package com.melnofen.android.coursediscussions;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;
import java.util.Map;

public interface CourseDiscussionsViewer extends AbstractViewer
{
    /**
     * The presenter passes whether the course is closed as showTip.
     */
    void hideAddNew(boolean showTip);

    void showAddNew();

    void showEmpty();

    void updateList(List<DiscussionBaseListItem> items);

    void startComponent(String component, Map<String, String> params, boolean finishSelf);

    void initView();

    void handleError(Throwable error);

    Logger getLogger(String nameSpace);
}
