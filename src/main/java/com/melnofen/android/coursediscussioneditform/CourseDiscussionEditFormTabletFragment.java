/*
 * Keeps all of the base edit form's behaviour and adds only orientation-dependent side margins on
 * the post scroll view. Portrait uses one dimension resource, and every other orientation uses the
 * tablet landscape one. The margins are applied after the view is created and again when the
 * configuration changes with a known orientation.
 */
package com.melnofen.android.coursediscussioneditform;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class CourseDiscussionEditFormTabletFragment extends CourseDiscussionEditFormFragment {

    /**
     * Finds the scroll view through the activity rather than the fragment's root view. Does
     * nothing if the view is missing or its layout params carry no margins. Left and right margins
     * are always set to the same value.
     */
    public final void updateMargins() {
        // Re-apply the horizontal margins of the scroll view for the current orientation
        View scrollView = getActivity().findViewById(R.id.post_scroll_view);
        if(scrollView != null && scrollView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams)scrollView.getLayoutParams();
            if(DeviceUtil.isPortrait(getActivity())) {
                marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_course_discussion_edit_form_margin_horizontal);
                marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_course_discussion_edit_form_margin_horizontal);
            } else {
                marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_course_discussion_edit_form_margin_tablet_landscape_horizontal);
                marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_course_discussion_edit_form_margin_tablet_landscape_horizontal);
            }
            // Editing the layout params in place does not relayout the view on its own; this
            // request makes the new margins take effect.
            scrollView.requestLayout();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skips only configurations whose orientation is undefined. Any other change, such as a
        // font scale change while still portrait, also re-applies the margins.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateMargins();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the form's views already exist when the scroll view is looked up.
        updateMargins();
    }
}
