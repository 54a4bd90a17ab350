/*
 * Registers the submission-detail component by name and makes AssessmentSubmissionFragment the
 * fragment it shows.
 */
package com.melnofen.android.submissiondetail;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

public class AssessmentSubmissionDetailComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "submission_detail";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return AssessmentSubmissionFragment.class;
    }
}
