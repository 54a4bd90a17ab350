package com.melnofen.android.assessmentoverview.tablet;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;

/**
 * assessment overview viewer for tablet.
 */
public interface AssessmentOverviewInstViewer extends AssessmentOverviewBaseViewer {
}
