/*
 * Callbacks through which the presenter gives the screen the loaded criteria items or a
 * CommonException from a failed load.
 */
package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

import java.util.List;

public interface GradingCriteriaFragmentViewer extends AbstractViewer {
    void onDataLoaded(List<GradingCriteriaItem> data);

    void showError(CommonException e);
}
