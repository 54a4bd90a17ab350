/*
 * Defines the data source the offline selection screen depends on, which
 * OfflineContentSelectFragment.createPresenter gets by casting getDataProvider. Subclasses supply
 * the empty state, the selectable items for a course or content node, and a sync of the chosen
 * items. Every method may throw CommonException.
 */
package com.melnofen.android.offlinecontentselect;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import java.util.List;

public abstract class OfflineContentSelectDataProvider extends BaseDataProviderImpl {

    public abstract EmptyState getEmptyState() throws CommonException;
    public abstract List<OfflineContentSelectItem> getContentItems(String courseId,
                                                                   String contentId,
                                                                   ContentType contentType,
                                                                   NeedLoadDetailState needLoadDetailState,
                                                                   boolean isOrganization) throws CommonException;
    public abstract boolean syncDownloadItems(String courseId, boolean isOrganization, List<SyncItem> items) throws CommonException;
}
