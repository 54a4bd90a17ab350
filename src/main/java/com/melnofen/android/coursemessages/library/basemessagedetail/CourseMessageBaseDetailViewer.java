/*
 * Display contract the detail presenter drives: the presenter reports fetch failures through
 * showDetailErrorMessage and moves the delete flow through showLoadingDialogView, then either
 * showSuccessLoadingDialog or showErrorLoadingDialog. The other methods set up the view and show
 * skeleton loading or the detail list.
 */
package com.melnofen.android.coursemessages.library.basemessagedetail;

import android.view.View;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

public interface CourseMessageBaseDetailViewer extends AbstractViewer {
    void initView(View rootView);
    void showSkeletonLoading(final boolean showSkeleton);
    void showMessageDetailsList(final ArrayList<CourseMessageListModel> mMessageDetailsList, boolean forceLoad);
    void showDetailErrorMessage(Throwable throwable);
    /**
     * buttonsMap comes from the presenter's getLoadingDialogConfig and is empty unless a subclass
     * fills it.
     */
    void showLoadingDialogView(CourseMessageConstants.ProcessLoading processLoading, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> buttonsMap);
    void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading processLoading);
    void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading processLoading, Throwable throwable);
}
