/*
 * Callback contract that the presenter uses to report results to the Ultra message detail screen:
 * reply sent or failed, editor JSON ready, bulk read update done, and the read-only state.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailViewer;

import org.json.JSONArray;

/**
 * CourseMessageDetailUltraViewer
 */

public interface CourseMessageDetailUltraViewer extends CourseMessageBaseDetailViewer
{
    void onUltraReplySent();
    void onUltraReplySendFailure(Throwable throwable);
    void onBbEditorDetailsLoaded(JSONArray jsonArray);
    void updateUnReadStatusDone();
    void showReadOnlyOptions(Boolean readOnly);
}
