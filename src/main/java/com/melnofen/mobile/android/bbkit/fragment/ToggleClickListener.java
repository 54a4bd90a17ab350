package com.melnofen.mobile.android.bbkit.fragment;

import android.view.View;

/**
 * Toggle to show and hide the sub fragment of
 * the parent parallel fragment
 */
public class ToggleClickListener implements View.OnClickListener {
    /**
     * Clicks only forward to toggleSubFragment; the fragment owns the show and hide state.
     */
    private final BbKitParallelFragment parallelFragment;

    public ToggleClickListener(BbKitParallelFragment parallelFragment) {
        this.parallelFragment = parallelFragment;
    }

    @Override
    public void onClick(View v) {
        parallelFragment.toggleSubFragment();
    }
}
