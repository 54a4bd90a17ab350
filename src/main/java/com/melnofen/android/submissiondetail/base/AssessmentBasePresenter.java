/*
 * Abstract presenter base for this module that only narrows BbPresenter's viewer type to
 * AssessmentBaseViewer and passes both arguments on.
 */
package com.melnofen.android.submissiondetail.base;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;

public abstract class AssessmentBasePresenter<V extends AssessmentBaseViewer, T extends DataProvider> extends BbPresenter<V, T> {
    public AssessmentBasePresenter(V v, T dataProvider) {
        super(v, dataProvider);
    }
}
