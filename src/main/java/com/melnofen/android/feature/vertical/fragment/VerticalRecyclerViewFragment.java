/*
 * Shows RecyclerView-based scrollable content, with a transparent spacer view handed to the
 * adapter as its header so items start below the header area. initCustomView creates the adapter,
 * sets the layout manager and adapter, then builds the spacer. Header-height changes resize the
 * spacer and notify the adapter.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableRecyclerView;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

public abstract class VerticalRecyclerViewFragment<P extends BbPresenter, A extends VerticalRecyclerViewBaseAdapter> extends VerticalScrollableObservableFragment<P, ObservableRecyclerView> {

    public A mAdapter;

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_recycler_view;
    }

    public abstract A createAdapter();

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        mAdapter = createAdapter();
        getContentView().setLayoutManager(getRecyclerViewLayoutManager());
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
        // which lets it skip full relayouts.
        getContentView().setHasFixedSize(true);
        getContentView().setAdapter(mAdapter);
        headerPlaceHolder = initPlaceHolderView();
        mAdapter.setHeaderView(headerPlaceHolder);
    }

    /**
     * Subclasses may override this and return null to have no spacer, and
     * onHeaderPlaceHolderHeightChanged checks for that. The height follows getScrollableBarHeight
     * when nonzero, else wrap-content.
     */
    @Nullable
    public View initPlaceHolderView() {
        View placeHolderView = new View(getActivity());
        placeHolderView.setBackgroundResource(R.color.transparent);
        placeHolderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getScrollableBarHeight() != 0) {
            placeHolderView.getLayoutParams().height = getScrollableBarHeight();
        }
        return placeHolderView;
    }

    @Nullable
    public View headerPlaceHolder;


    /**
     * Returns a vertical LinearLayoutManager by default; override it for a different arrangement.
     */
    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int headerHeight) {
        super.onHeaderPlaceHolderHeightChanged(headerHeight);
        if (headerPlaceHolder != null) {
            headerPlaceHolder.getLayoutParams().height = headerHeight;
        }
        // This runs even without a spacer, so the adapter still rebinds.
        mAdapter.notifyDataSetChanged();
    }

}
