/*
 * Shows ScrollView-based content. The layout holds a stub for the scrollable body and a spacer
 * view whose height tracks the header area, so the body starts below the header.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableScrollView;

public abstract class VerticalScrollViewFragment<P extends BbPresenter> extends VerticalScrollableObservableFragment<P, ObservableScrollView> {

    public ViewStub scrollContentStub;
    public View placeHolderView;

    /**
     * Subclasses call this once, after initCustomView has found the stub, to inflate their body
     * layout. The result is cast unchecked to the caller's type.
     */
    public <V extends View> V buildScrollContentView(int layoutId) {
        scrollContentStub.setLayoutResource(layoutId);
        return (V) scrollContentStub.inflate();
    }

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_scroll_view;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        scrollContentStub = findViewById(R.id.vs_scroll_content);
        placeHolderView = findViewById(R.id.place_holder);
        placeHolderView.setVisibility(View.VISIBLE);
        placeHolderView.setBackgroundResource(R.color.transparent);
        if (getScrollableBarHeight() != 0) {
            placeHolderView.getLayoutParams().height = getScrollableBarHeight();
        }
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int headerHeight) {
        super.onHeaderPlaceHolderHeightChanged(headerHeight);
        placeHolderView.getLayoutParams().height = headerHeight;
        // The layout request is posted so that it runs after the current callback finishes and the
        // new spacer height takes effect.
        placeHolderView.post(new Runnable() {
            @Override
            public void run() {
                placeHolderView.requestLayout();
            }
        });
    }
}
