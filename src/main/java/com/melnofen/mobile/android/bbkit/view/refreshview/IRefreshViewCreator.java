/*
 * Contract for a factory that builds the header and footer refresh views for a given
 * SmoothRefreshLayout, both typed to IIndicator.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview;

import com.melnofen.mobile.android.bbkit.view.refreshview.extra.IRefreshView;
import com.melnofen.mobile.android.bbkit.view.refreshview.indicator.IIndicator;

public interface IRefreshViewCreator {
    IRefreshView<IIndicator> createHeader(SmoothRefreshLayout refreshLayout);
    IRefreshView<IIndicator> createFooter(SmoothRefreshLayout refreshLayout);
}
