/*
 * A ScrollView that reports each change of its vertical scroll offset to one registered
 * IVerticalScrollListener, passing the new absolute position.
 */
package com.melnofen.android.bbfileview.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BbObservableScrollView extends ScrollView {

    public IVerticalScrollListener scrollListener;

    public BbObservableScrollView(Context context) {
        super(context);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass has handled the change; t is the new top offset, so a scroll
        // from 100 to 140 reports 140, and nothing is reported while no listener is set.
        if (scrollListener != null) scrollListener.onVerticalScrollChangedTo(t);
    }

    public void setScrollListener(IVerticalScrollListener listener) {
        scrollListener = listener;
    }

}
