/*
 * Tablet variant that inflates the tablet layout and sets the criteria list's width to the
 * screen's smaller side, so the list keeps the same width in both orientations. The width is
 * applied once the view exists and again whenever a configuration change brings a new orientation.
 */
package com.melnofen.android.gradingcriteria;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class GradingCriteriaTabletFragment extends GradingCriteriaFragment {

    /**
     * Last seen orientation, set in onCreate and updated on each configuration change.
     */
    public int orientation;

    public final void applyTabletWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A 1280 by 800 screen gives a width of 800 in landscape and portrait alike.
        lp.width = (int) getSmallerScreenDimension();
        view.setLayoutParams(lp);
    }

    public final float getSmallerScreenDimension() {
        return Math.min(DeviceUtil.getScreenWidth(requireContext()),
                DeviceUtil.getScreenHeight(requireContext()));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes that keep the same orientation skip the width update.
        if (orientation != newConfig.orientation) {
            applyTabletWidth(mGradingCriteriaElv);
        }
        orientation = newConfig.orientation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grading_criteria_fragment_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first because it looks up mGradingCriteriaElv, which is null until then.
        applyTabletWidth(mGradingCriteriaElv);
    }
}
