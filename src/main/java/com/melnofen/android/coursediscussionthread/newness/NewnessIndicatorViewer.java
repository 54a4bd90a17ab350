/*
 * Callbacks the newness presenter uses to read visible posts, delay handling and mark posts read.
 */
package com.melnofen.android.coursediscussionthread.newness;

import java.util.ArrayList;

public interface NewnessIndicatorViewer {
    ArrayList<String> getPostsInVisualField();

    void handlePostsDelay(ArrayList<String> array, long delayMillis);

    void setPostsAsRead(ArrayList<String> array);
}
