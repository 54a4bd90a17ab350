/*
 * Callbacks the grades presenter uses to show a loaded list or the empty page, on top of
 * AbstractViewer.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbgrades.student.data.GradeModel;

import java.util.List;

public interface GradesFragmentViewer extends AbstractViewer {

    void onGradesLoaded(List<? extends GradeModel> gradeBeans);

    void showEmptyPage();
}
