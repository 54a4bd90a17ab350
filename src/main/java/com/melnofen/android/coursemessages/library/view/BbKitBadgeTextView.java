/*
 * setBadgeCount sets the text and the visibility together, so the view is visible exactly when the
 * count is positive.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * The unread count beside a tab title (BbKitTabLayout's badge): shows the count, "99+" past 99,
 * and hides itself when there is nothing unread.
 */
public class BbKitBadgeTextView extends BbKitTextView {

    public BbKitBadgeTextView(Context context) {
        super(context);
    }

    public BbKitBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            // Zero and negative counts both reset the text to "0" before hiding, so an old count
            // is not kept behind the hidden view.
            setText(String.valueOf(0));
            setVisibility(GONE);
            return;
        }
        // Example: 5 shows "5", 99 shows "99", 100 shows "99+".
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(VISIBLE);
    }
}
