/*
 * Shows ListView-based scrollable content whose first row is a transparent spacer kept as tall as
 * the header area, so list items start below the header and scroll beneath it.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableListView;

public abstract class VerticalListViewFragment<P extends BbPresenter, A extends BaseAdapter> extends VerticalScrollableObservableFragment<P, ObservableListView> {

    public View headerPlaceHolder;
    public A mAdapter;

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_list_view;
    }

    public abstract A createAdapter();

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        mAdapter = createAdapter();
        // The spacer takes the scrollable bar height when that is nonzero, otherwise wrap-content.
        // It is hidden from accessibility because it carries no content.
        headerPlaceHolder = new View(getActivity());
        headerPlaceHolder.setBackgroundResource(R.color.transparent);
        headerPlaceHolder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getScrollableBarHeight() != 0) {
            headerPlaceHolder.getLayoutParams().height = getScrollableBarHeight();
        }

        headerPlaceHolder.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // The spacer is added before the adapter is set, which older ListView versions require.
        getContentView().addHeaderView(headerPlaceHolder);
        getContentView().setAdapter(mAdapter);
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int headerHeight) {
        super.onHeaderPlaceHolderHeightChanged(headerHeight);
        headerPlaceHolder.getLayoutParams().height = headerHeight;
        // Notifying the adapter makes the list rebuild its rows, which picks up the spacer's new
        // height.
        mAdapter.notifyDataSetChanged();
    }
}
