/*
 * Viewer contract for this module's screens, adding loading-view control, an error-aware hide call
 * and a resumed-state query to the inherited viewer interfaces.
 */
package com.melnofen.android.submissiondetail.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Viewer;

public interface AssessmentBaseViewer extends OfflineMsgViewer, Viewer {
    void showLoadingView();
    void hideLoadingView(boolean hasError, CommonException exception);
    boolean isResumed();
}
