/*
 * Tablet layout of the course timeline: it sets up the ViewPager of course list pages and keeps
 * accessibility focus on the page the user is viewing. initCustomView registers an adapter
 * observer, picks a background from the presenter's ultra flag and sizes the pager for the current
 * rotation. onConfigurationChanged sizes the pager again, may ask the presenter to restore, then
 * notifies the adapter; that notification fires the observer, which focuses the visible page.
 * mAdapter, mViewPager and mPresenter come from the parent fragment and are shared by every method
 * here. The observer is unregistered in onDestroy.
 */
package com.melnofen.android.bbcourse.timeline;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;

public class CourseTimelineComponentTabletFragment extends CourseTimelineComponentFragment {

    /**
     * Runs on every adapter change notification, including the one onConfigurationChanged sends.
     * It makes the current page's fragment important for accessibility again and sends it a focus
     * event. It does nothing when that fragment or its view has not been created yet.
     */
    public DataSetObserver accessibilityObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            CourseListNormalFragment fragment = mAdapter.getFragment(mViewPager.getCurrentItem());
            if (fragment != null && fragment.getView() != null) {
                fragment.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                fragment.getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    };

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);

        mAdapter.registerDataSetObserver(accessibilityObserver);

        if (mPresenter.isUltraEnabled()) {
            getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_light_grey));
        } else {
            getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));
        }

        setUpViewPager(isLandscape());
    }

    public boolean isLandscape() {
        // Uses the display's rotation, not Configuration.orientation: a quarter turn (90 or 270
        // degrees) counts as landscape, and 0 or 180 counts as portrait.
        WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        // Other orientation values, such as ORIENTATION_UNDEFINED, leave the layout and the
        // adapter untouched.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                || orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUpViewPager(isLandscape());

            if (mPresenter.isUltraEnabled()) {
                mPresenter.checkRestore(true);
            }
            // Notifying the adapter also triggers accessibilityObserver, so the current page gets
            // focus again after the layout change.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is ignored, so super.onDestroy still runs.
        try {
            mAdapter.unregisterDataSetObserver(accessibilityObserver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Ultra mode clips pages to the padding and uses the tile-view dimensions. Otherwise
     * clipToPadding is false, so neighbouring pages can draw into the side padding. Padding is set
     * on the left and right only, with none at the top or bottom.
     */
    public void setUpViewPager(boolean isLandscape) {
        int padding, margin;
        if (mPresenter.isUltraEnabled()) {
            mViewPager.setClipToPadding(true);
            if (isLandscape) {
                padding = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_landscape_viewpager_padding);
                margin = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_landscape_viewpager_padding);
            } else {
                padding = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_portrait_viewpager_padding);
                margin = getResources().getDimensionPixelSize(R.dimen.courses_tile_view_portrait_viewpager_padding);
            }
        } else {
            mViewPager.setClipToPadding(false);
            if (isLandscape) {
                padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_landscape_viewpager_padding);
                margin = getResources().getDimensionPixelSize(R.dimen.courses_time_line_landscape_viewpager_page_margin);
            } else {
                padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_portrait_viewpager_padding);
                margin = getResources().getDimensionPixelSize(R.dimen.courses_time_line_portrait_viewpager_page_margin);
            }
        }
        mViewPager.setPadding(padding, 0, padding, 0);

        mViewPager.setPageMargin(margin);
        // On each selection the chosen page becomes accessible and focused, and its immediate
        // neighbours are hidden together with their descendants. The bounds checks keep
        // getFragment away from position -1 and from getCount(). For example, with 3 pages and
        // position 0 selected, only page 1 is hidden.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                CourseListNormalFragment fragment =
                        mAdapter.getFragment(position);
                if (fragment != null && fragment.getView() != null) {
                    fragment.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    fragment.getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }

                // Hide the neighbouring pages from accessibility services
                if (position > 0 && mAdapter.getFragment(position - 1) != null) {
                    mAdapter.getFragment(position - 1).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
                if (position < mAdapter.getCount() - 1 && mAdapter.getFragment(position + 1) != null) {
                    mAdapter.getFragment(position + 1).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        });
    }
}
