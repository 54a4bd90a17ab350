/*
 * Phone variant of the grading criteria screen, differing from the base only in inflating the
 * phone layout; the base fragment wires the list afterwards.
 */
package com.melnofen.android.gradingcriteria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class GradingCriteriaPhoneFragment extends GradingCriteriaFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.grading_criteria_fragment_phone, container, false);
    }
}
