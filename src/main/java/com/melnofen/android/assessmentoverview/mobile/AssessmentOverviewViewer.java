/*
 * Viewer contract for the overview screen, adding one request-code constant to the base viewer.
 */
package com.melnofen.android.assessmentoverview.mobile;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;

public interface AssessmentOverviewViewer extends AssessmentOverviewBaseViewer {
    int REQUEST_CODE_START_STATES = 0xF0FF;

}
