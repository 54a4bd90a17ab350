/*
 * Makes a link span whose clicks go first to an optional listener. The base URLSpan opens the URL
 * only when no listener is set or the listener returns false. If no app can handle the link, a
 * short toast is shown instead of letting the exception escape.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.melnofen.mobile.android.bbfoundation.R;

@SuppressLint("ParcelCreator")
public class BbUrlSpan extends URLSpan {
    public interface OnSpanClickListener {

        /**
         * Called when a span is clicked
         * @param url The URL of the clicked span
         * @return True if the event has been consumed
         */
        boolean onSpanClicked(String url);
    }

    public OnSpanClickListener clickListener;

    public BbUrlSpan(String url) {
        super(url);
    }

    public OnSpanClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void onClick(View widget) {
        boolean eventConsumed = false;

        if (clickListener != null) {
            eventConsumed = clickListener.onSpanClicked(getURL());
        }

        // A listener that returns true suppresses the default open entirely.
        if (!eventConsumed) {
            try {
                super.onClick(widget);
            }
            catch (ActivityNotFoundException ex) {
                String noActivityFound = widget.getContext().getString(R.string.bbfoundation_url_span_no_activity_found, getURL());
                Toast.makeText(widget.getContext(), noActivityFound, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setClickListener(OnSpanClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
