/*
 * Keeps the grades list's edit flag and, when init is called, hands the data provider's term to
 * the viewer as a fresh list with no hidden item added.
 */
package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.appkit.BbPresenter;

public class InstGradesItemPresenter extends BbPresenter<InstGradesItemViewer, InstGradesItemDataProvider> {

    public boolean mIsEdit = false;

    public InstGradesItemPresenter(InstGradesItemViewer viewer, InstGradesItemDataProvider dp) {
        super(viewer, dp);
    }

    public void init() {
        mViewer.updateCourseList(getDataProvider().getTerm(), false);
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    public void setEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }

}
