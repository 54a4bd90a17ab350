/*
 * Shows a numeric count inside a badge layout inflated into this FrameLayout and hides or shows
 * the badge by the count. Counts from 1 to 99 are shown as digits and counts above 99 as "99+".
 * Zero and negative counts show "0", and the badge either disappears or stays visible depending on
 * the hide flag. The String overloads parse the text and forward to the int overload.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitBadgeView extends FrameLayout {

    /**
     * Assigned in init, which every constructor calls, so it is set once construction finishes.
     */
    public BbKitTextView mTextView = null;

    public BbKitBadgeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BbKitBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BbKitBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the inflated layout as children of the badge, so the
        // next lookup searches this view's own subtree.
        FrameLayout.inflate(context, R.layout.bbkit_layout_badge_textview, this);
        mTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
    }

    public void setBadgeCount(int count) {
        // Defaults hide to true, so a zero count removes the badge; the String overload defaults
        // to false instead.
        setBadgeCount(count, true);
    }

    public void setBadgeCount(int count,  boolean hide) {

        if ((count > 0) && (count <= 9)) {

            mTextView.setText(String.valueOf(count));
            setVisibility(VISIBLE);

        } else if ((count > 9) && (count <= 99)) {

            mTextView.setText(String.valueOf(count));
            setVisibility(VISIBLE);

        } else if (count > 99) {

            // For example, 150 displays "99+" rather than "150".
            mTextView.setText("99+");
            setVisibility(VISIBLE);

        } else {

            // Negative counts land here too, so -3 also displays "0".
            mTextView.setText(String.valueOf(0));
            if (hide) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    public void setBadgeCount(String countString) {
        setBadgeCount(countString, false);
    }

    public void setBadgeCount(String countString, boolean hide) {
        // -1 marks a failed parse; null or non-numeric text such as "abc" is logged and leaves the
        // badge unchanged, and a literal "-1" is ignored the same way.
        int count = -1;
        try {
            count = Integer.parseInt(countString);
        } catch (Exception e) {
            Log.e(com.melnofen.mobile.android.bbkit.view.BbKitBadgeView.class.getCanonicalName(), "Badge count error");
        }

        if (count != -1) {
            setBadgeCount(count, hide);
        }
    }

}
