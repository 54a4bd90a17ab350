package com.melnofen.android.coursediscussioneditform.view;

/**
 * Interface to enable click listener on links in Discussion Edit Form body
 */
public interface WebLinkClickListener {
    /**
     * Notify the hyper text link is clicked
     *
     * @param link click link
     */
    void onWebLinkClicked(String link);
}
