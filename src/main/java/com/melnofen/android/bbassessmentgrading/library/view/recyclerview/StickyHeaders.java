package com.melnofen.android.bbassessmentgrading.library.view.recyclerview;

import android.view.View;

/**
 * Interface for implementing sticky headers in recycler view.
 */
public interface StickyHeaders
{
    /**
     * Returns true if position is a sticky header
     *
     * @param adapterPosition Adapter position of the item
     * @return True if the item is sticky header, false otherwise.
     */
    boolean isStickyHeader(int adapterPosition);

    /**
     * Interface to set up sticky header when it gets in view and tear down when it gets out of the screen.
     */
    interface ViewSetup {
        /**
         * Set up sticky header view.
         *
         * @param holder Sticky header view holder
         */
        void setupStickyHeaderView(final View holder);

        /**
         * Tear down sticky header view.
         *
         * @param holder Sticky header view holder
         */
        void teardownStickyHeaderView(final View holder);
    }
}
