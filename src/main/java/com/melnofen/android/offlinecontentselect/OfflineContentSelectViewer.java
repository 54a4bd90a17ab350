/*
 * Operations the presenter calls on its view: showing item view data, the empty view and the
 * title, showing and dismissing the progress dialog around a sync, and supplying the activity as a
 * context.
 */
package com.melnofen.android.offlinecontentselect;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;

import java.util.List;

public interface OfflineContentSelectViewer extends AbstractViewer
{
    void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> items, boolean needRefresh);
    void showEmptyView(EmptyState emptyState);
    void showTitle(String title);
    void showDeleteProgressDialog();
    void dismissDeleteProgressDialog(boolean isSuccess);
    void setReturnResult(boolean needRefresh);
    Context getActivity();
}
