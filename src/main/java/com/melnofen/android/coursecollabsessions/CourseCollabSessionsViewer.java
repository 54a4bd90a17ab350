/*
 * The calls the presenter makes on its screen: list updates, the settings sheet, the loading
 * dialog, the title, copying the guest link and opening a launch URL. getActivity supplies the
 * context used to build row view data.
 */
package com.melnofen.android.coursecollabsessions;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;

import java.util.List;

public interface CourseCollabSessionsViewer extends AbstractViewer {

    void showBottomSheetDialog();
    void doStartComponent(String url);
    void updateCourseCollabSessionsViewDatas(List<CourseCollabSessionsViewData> courseCollabSessionsViewDatas);
    void showLoadingDialog();
    void stopLoadingDialog(boolean success);
    void showTitle();
    void saveGuestLinkUrl(String guestLinkUrl);
    Context getActivity();
}
