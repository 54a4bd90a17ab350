/*
 * Tablet presenter that passes its viewer and data provider to the base presenter and adds no
 * behavior of its own.
 */
package com.melnofen.android.assessmentoverview.tablet;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;

/**
 * assessment overview presenter for tablet.
 */
public class AssessmentOverviewInstPresenter extends AssessmentOverviewBasePresenter<AssessmentOverviewInstViewer, AssessmentOverviewDataProvider> {
    /**
     * The tablet fragment builds it in createPresenter with its cast data provider.
     */
    public AssessmentOverviewInstPresenter(AssessmentOverviewInstViewer assessmentOverviewInstViewer, AssessmentOverviewDataProvider dataProvider) {
        super(assessmentOverviewInstViewer, dataProvider);
    }
}
