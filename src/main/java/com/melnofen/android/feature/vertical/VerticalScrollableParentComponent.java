package com.melnofen.android.feature.vertical;

/**
 * Define the behaviour of VerticalScrollability
 * 
 * 1.update  the header content
 * 2.show or hide
 */
public interface VerticalScrollableParentComponent {

    /**
     * Dispatch scrollable state to the parent
     *
     * @param active
     */
    void dispatchScrollableState(boolean active);

    /**
     * Dispatch header height change to the parent
     *
     * @param height
     */
    void dispatchScrollableHeaderHeightChanged(final int height);

    /**
     * Update the header text
     */
    void updateHeaderText(CharSequence text);

    /**
     * Whether the header is showing
     */
    boolean isShown();

    /**
     * Show the header
     */
    void show();

    /**
     * Hide the header
     */
    void hide();

    /**
     * Can paginate the adapter
     */
    void canPaginateViewpager(boolean paginateFlag);




}
