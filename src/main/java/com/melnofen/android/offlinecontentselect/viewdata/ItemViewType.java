package com.melnofen.android.offlinecontentselect.viewdata;

/**
 * ItemViewTypes for offline select view data.
 */
public enum ItemViewType {
    /**
     * Default row type; the adapter picks layout and behaviour from this value.
     */
    NORMAL_ITEM,
    DISABLED_ITEM,
    /**
     * Row whose children are only partly selected.
     */
    PARTIAL_CHECKED_ITEM,
}
