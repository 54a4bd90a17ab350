/*
 * Tells the navigation framework how to show the grading criteria screen: its title string and
 * which fragment to create, the tablet fragment when isTablet is set and the phone fragment
 * otherwise.
 */
package com.melnofen.android.gradingcriteria;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

/**
 * Defines metadata about the GradingCriteriaFragment.
 */
public class GradingCriteriaComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "grading_criteria";
    /**
     * Argument key under which the criteria id is passed; GradingCriteriaFragment reads it in
     * onViewCreated.
     */
    public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";

    @Override
    public int getComponentTitleRes() {
        return R.string.grading_criteria_fragment_title;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return (isTablet ? GradingCriteriaTabletFragment.class : GradingCriteriaPhoneFragment.class);
    }

}
