/*
 * Tablet version of the discussions fragment that gives the list and the empty view equal left and
 * right margins, using one dimension in portrait and a separate tablet landscape dimension
 * otherwise. The margins are applied once the view is created and again whenever the configuration
 * changes to portrait or landscape.
 */
package com.melnofen.android.coursediscussions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class CourseDiscussionsTabletFragment extends CourseDiscussionsFragment
{
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Other orientation values leave the margins as they are.
        switch (newConfig.orientation)
        {
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                updateListMargins();
                break;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        updateListMargins();
    }

    private void updateListMargins()
    {
        // The list is looked up through the activity, so a missing view gives null and is skipped
        // below.
        final View listView = requireActivity().findViewById(R.id.course_discussions_recycle_view);
        int dimension;
        if (DeviceUtil.isPortrait(requireContext()))
        {
            dimension = getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_horizontal);
        }
        else
        {
            dimension = getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_tablet_landscape_horizontal);
        }

        // Only views whose layout params support margins are changed, and requestLayout is needed
        // for the new margins to take effect.
        if (listView != null)
        {
            if (listView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams marginlp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                marginlp.leftMargin = dimension;
                marginlp.rightMargin = dimension;
                listView.requestLayout();
            }
        }

        // mEmptyView comes from the parent fragment and gets the same margin as the list so the
        // two line up.
        if (mEmptyView != null)
        {
            if (mEmptyView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams marginlp = (ViewGroup.MarginLayoutParams) mEmptyView.getLayoutParams();
                marginlp.leftMargin = dimension;
                marginlp.rightMargin = dimension;
                mEmptyView.requestLayout();
            }
        }
    }
}
