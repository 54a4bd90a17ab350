package com.melnofen.android.feature.vertical;

/**
 * Define the behaviour of VerticalScrollability Header
 *
 * 1.update  the header text
 * 2.show or hide
 * 3.get the height
 */
public interface VerticalScrollableHeaderComponent {


    /**
     * Update the header text
     */
    void updateHeaderText(CharSequence text);

    /**
     * Get the header text
     */
    CharSequence getHeaderText();

    /**
     * Whether the header is showing
     */
    boolean isShown();

    /**
     * Get the header height
     *
     * @return
     */
    int getScrollableBarHeight();

    /**
     * Show the header
     */
    void show();

    /**
     * Hide the header
     */
    void hide();


}
