package com.melnofen.android.assessmentoverview;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assessmentoverview.mobile.AssessmentOverviewFragment;
import com.melnofen.android.assessmentoverview.tablet.AssessmentOverviewInstFragment;

/**
 *
 *  This is the main class of AssessmentOverview component.
 *  It shows the tablet fragment on tablets and the mobile fragment otherwise.
 *
 */
public class AssessmentOverviewComponent extends BaseFragmentComponentImpl {

    /**
     * Name under which this component is registered and looked up for navigation.
     */
    public static final String COMPONENT_NAME = "assessment_overview";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        // Picks the fragment by form factor. Both fragments must extend ComponentFragment.
        return isTablet() ? AssessmentOverviewInstFragment.class : AssessmentOverviewFragment.class;
    }
}
