/*
 * Holds two child fragments in one inflated layout, a main panel and a sub panel, and tracks
 * whether the sub panel is visible. attachMainFragment and attachSubFragment swap fragments into
 * the panels at once, and attaching a sub fragment also reveals its panel. showSubFragment is the
 * single place that changes the sub panel's visibility and tells the OnFragmentActionListener, so
 * toggleSubFragment and attachSubFragment both report through it.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Hosts a main fragment and a sub fragment side by side. On a phone the sub fragment covers the
 * main one while it is shown; {@link BbKitParallelTabletFragment} lays them out next to each
 * other.
 */
public class BbKitParallelFragment extends Fragment {

    public static final String TAG_MAIN = "fragment_main";
    public static final String TAG_SUB = "fragment_sub";

    /**
     * Told when the sub fragment has been shown or dismissed.
     */
    public interface OnFragmentActionListener {
        void onSubFragmentDismissed();

        void onSubFragmentShown();
    }

    public View mViewMain;
    public View mViewSub;
    /**
     * Kept even before the views exist, and applied through initSubLayoutWidth once mViewSub is
     * set.
     */
    public int mSubLayoutWidth;
    public OnFragmentActionListener mActionListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbkit_parallel_fragment_layout, container, false);
        mViewMain = view.findViewById(R.id.bbkit_fragment_main);
        mViewSub = view.findViewById(R.id.bbkit_fragment_sub);
        return view;
    }

    public void attachMainFragment(Fragment fragment) {
        // commitNow runs the transaction immediately, so getMainFragment finds the fragment as
        // soon as this returns.
        getChildFragmentManager().beginTransaction().replace(R.id.bbkit_fragment_main, fragment, TAG_MAIN).commitNow();
    }

    /**
     * Puts the fragment into the sub panel and shows the panel.
     */
    public void attachSubFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.bbkit_fragment_sub, fragment, TAG_SUB).commitNow();
        // The panel is shown only after the commit, so onSubFragmentShown already sees the new sub
        // fragment.
        showSubFragment(true);
    }

    public Fragment getMainFragment() {
        return getChildFragmentManager().findFragmentByTag(TAG_MAIN);
    }

    public Fragment getSubFragment() {
        return getChildFragmentManager().findFragmentByTag(TAG_SUB);
    }

    public boolean isSubFragmentShown() {
        // isShown also needs every ancestor to be visible and the view to be attached to a window,
        // so this is false before the layout is on screen.
        return mViewSub != null && mViewSub.isShown();
    }

    public void setFragmentActionListener(OnFragmentActionListener listener) {
        mActionListener = listener;
    }

    public void setSubLayoutWidth(int width) {
        mSubLayoutWidth = width;
        if (mViewSub != null) {
            // Before onCreateView there is no sub view, and the width waits in mSubLayoutWidth.
            initSubLayoutWidth();
        }
    }

    /**
     * On a phone the sub panel keeps the full width.
     */
    public void initSubLayoutWidth() {
    }

    /**
     * Shows (true) or hides (false) the sub panel.
     */
    public void showSubFragment(boolean show) {
        // Nothing happens, and no listener is called, when the view does not exist yet or its
        // on-screen state already matches the request.
        if (mViewSub == null || show == mViewSub.isShown()) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden sub panel takes no room in the layout.
        mViewSub.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mActionListener != null) {
            if (show) {
                mActionListener.onSubFragmentShown();
            } else {
                mActionListener.onSubFragmentDismissed();
            }
        }
    }

    public void toggleSubFragment() {
        if (mViewSub != null) {
            showSubFragment(!mViewSub.isShown());
        }
    }
}
