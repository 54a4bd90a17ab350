package com.melnofen.android.assessmentdetail;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;

/**
 * Assessment Detail Component is the fragment component used to show detail of assessments.
 */
public class AssessmentDetailComponent extends BaseFragmentComponentImpl {

    /**
     * Name under which the navigator resolves this component; callers open it by this string, so
     * renaming it breaks navigation.
     */
    public static final String COMPONENT_NAME = "assessment_detail";


    /**
     * The navigation framework builds the screen from this class, so the fragment must keep a
     * constructor it can call with no arguments.
     */
    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return AssessmentDetailFragment.class;
    }
}
