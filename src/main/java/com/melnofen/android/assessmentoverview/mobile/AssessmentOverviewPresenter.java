/*
 * Ties the overview viewer to an AssessmentOverviewDataProvider; all behaviour comes from
 * AssessmentOverviewBasePresenter, and this class only fixes those two types.
 */
package com.melnofen.android.assessmentoverview.mobile;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;

public class AssessmentOverviewPresenter extends AssessmentOverviewBasePresenter<AssessmentOverviewViewer, AssessmentOverviewDataProvider> {

    public AssessmentOverviewPresenter(AssessmentOverviewViewer viewer, AssessmentOverviewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }
}
