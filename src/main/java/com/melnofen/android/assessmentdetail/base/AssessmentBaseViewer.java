/*
 * Adds three members to the base viewer: an isAdded check, showing a loading view, and hiding it
 * with a success flag and an exception.
 */
package com.melnofen.android.assessmentdetail.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;

public interface AssessmentBaseViewer extends Viewer {

    boolean isAdded();

    void showLoadingView();

    void hideLoadingView(boolean success, CommonException exception);

}
