/*
 * Callbacks for a vertical scroll, given as an absolute position or as a change.
 */
package com.melnofen.android.bbfileview.content.view;

public interface IVerticalScrollListener {
    void onVerticalScrollChangedTo(int toYPosition);
    void onVerticalScrollChangedBy(int byDifference);
}
