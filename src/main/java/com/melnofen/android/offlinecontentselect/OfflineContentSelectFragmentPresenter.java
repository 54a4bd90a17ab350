/*
 * Loads the offline content items of one course or organization on an IO thread and hands them to
 * the viewer on the main thread, showing an empty view when the list is empty. onViewPrepared
 * either starts that load or, given the map from saveStates, shows the saved items again without
 * refresh. Load and empty-state errors go through handleError, which logs them and shows only
 * CommonException messages. syncDownloadItems sends the user's SyncItem changes to the data
 * provider while a progress dialog is shown.
 */
package com.melnofen.android.offlinecontentselect;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.util.OfflineContentItemDataUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The constructor fixes the ids, title, type and flags that onViewPrepared and syncDownloadItems
 * reuse; mItems holds the last loaded list and is what saveStates keeps.
 */
public class OfflineContentSelectFragmentPresenter extends BbPresenter<OfflineContentSelectViewer, OfflineContentSelectDataProvider>
{
    private final static String TAG = "OfflineContentSelectFragmentPresenter";
    /**
     * saveStates writes the list under this key and onViewPrepared reads it back, so both must use
     * the same key.
     */
    private final static String KEY_OFFLINE_CONTENT_SELECT_ITEMS = "saved_key_offline_content_select_items";

    /**
     * Null until a load finishes or state is restored, and set to null again when the provider
     * returns null.
     */
    public List<OfflineContentSelectItem> mItems;
    public String mCourseId;
    public String mParntId;
    public String mTitle;
    public ContentType mContentType;
    public NeedLoadDetailState mLoadDetailState;
    public boolean mOrganization;

    public OfflineContentSelectFragmentPresenter(OfflineContentSelectViewer viewer, OfflineContentSelectDataProvider dataProvider,
            String courseOrOrgId, String parentId, String title, ContentType type, NeedLoadDetailState loadDetailState, boolean organization)
    {
        super(viewer, dataProvider);

        mCourseId = courseOrOrgId;
        mParntId = parentId;
        mTitle = title;
        mContentType = type;
        mLoadDetailState = loadDetailState;
        mOrganization = organization;
    }

    public boolean isOrganization()
    {
        return mOrganization;
    }

    public void getOfflineContentItems(final String courseId, final String parntId,
            final ContentType type, final NeedLoadDetailState loadDetailState, final boolean organization)
    {
        // The subscription is passed to subscribe(), like the one in syncDownloadItems, so
        // it is tracked by the base presenter.
        Subscription sub = loadContentItems(courseId, parntId, type, loadDetailState, organization)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<OfflineContentSelectItem>>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onCompleted()
                {

                }

                @Override
                public void onError(Throwable e)
                {
                    handleError(e);
                }

                @Override
                public void onNext(List<OfflineContentSelectItem> items)
                {
                    // Fresh loads pass needRefresh true, unlike the restore path in
                    // onViewPrepared, which passes false.
                    onOfflineContentItemsLoaded(items, true);
                }
            });

        subscribe(sub);
    }

    /**
     * The list is stored even when null, and a null list then returns early, so the view is left
     * as it was; an empty list shows the empty view instead of rows.
     */
    public void onOfflineContentItemsLoaded(List<OfflineContentSelectItem> items, boolean needRefresh)
    {
        mItems = items;
        if (items == null) {
            return;
        }

        if (CollectionUtil.isEmpty(items)) {
            showEmptyState();
        } else {
            mViewer.updateOfflineContentSelectItemViewDatas(
                    OfflineContentItemDataUtil.convertToOfflineContentItemViewDatas(mViewer.getActivity(), items), needRefresh);
        }
    }

    /**
     * The provider is queried only when the observable is subscribed, on Schedulers.io(). Any
     * exception other than CommonException is replaced by a CommonException with GENERAL_ERROR, so
     * provider failures reach subscribers as CommonException.
     */
    public final Observable loadContentItems(final String courseId, final String parntId,
            final ContentType type, final NeedLoadDetailState loadDetailState, final boolean organization)
    {
        return Observable.create(new Observable.OnSubscribe<List<OfflineContentSelectItem>>()
        {
            @Override
            public void call(Subscriber<? super List<OfflineContentSelectItem>> subscriber)
            {
                try {
                    List<OfflineContentSelectItem> result =
                            getDataProvider().getContentItems(courseId, parntId, type, loadDetailState, organization);
                    subscriber.onNext(result);
                    subscriber.onCompleted();

                } catch (CommonException e) {
                    subscriber.onError(e);

                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The title is shown in both cases. With savedStates null the items are fetched; otherwise the
     * list stored by saveStates is shown with needRefresh false and nothing is fetched.
     */
    public void onViewPrepared(HashMap<String, Object> savedStates)
    {
        mViewer.showTitle(mTitle);

        if (savedStates == null) {
            getOfflineContentItems(mCourseId, mParntId, mContentType, mLoadDetailState, mOrganization);

        } else {
            // Unchecked cast; if the map lacks the key this is null and
            // onOfflineContentItemsLoaded returns without updating the view.
            mItems = (List<OfflineContentSelectItem>) savedStates.get(KEY_OFFLINE_CONTENT_SELECT_ITEMS);
            onOfflineContentItemsLoaded(mItems, false);
        }
    }

    /**
     * The map holds only the current item list, which may be null; onViewPrepared reads it back.
     */
    public HashMap saveStates()
    {
        HashMap hashMap = new HashMap();
        hashMap.put(KEY_OFFLINE_CONTENT_SELECT_ITEMS, mItems);

        return hashMap;
    }

    public final void handleError(Throwable error)
    {
        Logr.error(TAG, error);

        // For example a RuntimeException caught in showEmptyState shows an empty string, while the
        // GENERAL_ERROR CommonException built in loadContentItems shows its getMessage().
        String errMessage = (error == null || !(error instanceof CommonException))
                ? "" : error.getMessage();

        mViewer.showError(errMessage);
    }

    /**
     * Runs on the caller's thread, which is the main thread when reached from the load subscriber.
     * Both catch branches go to handleError, which decides by type whether the message is shown.
     */
    public final void showEmptyState()
    {
        try {
            EmptyState emptyState = getDataProvider().getEmptyState();
            mViewer.showEmptyView(emptyState);

        } catch (CommonException e) {
            handleError(e);

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * The dialog is shown first, then the provider sync runs on an IO thread with the stored
     * course id and organization flag. Success always emits true; any exception dismisses the
     * dialog with false and is only logged, not passed to handleError.
     */
    public void syncDownloadItems(final List<SyncItem> syncItems)
    {
        mViewer.showDeleteProgressDialog();

        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try{
                    getDataProvider().syncDownloadItems(mCourseId, mOrganization, syncItems);
                    subscriber.onNext(true);
                    subscriber.onCompleted();

                }catch(Exception e){
                    subscriber.onError(e);
                }
            }
        });

        Subscription sub = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.dismissDeleteProgressDialog(false);
                        Logr.error(TAG, "failed to sync download items", e);
                    }

                    @Override
                    public void onNext(Boolean isValid)
                    {
                        mViewer.dismissDeleteProgressDialog(isValid);
                    }
                });

        subscribe(sub);
    }
}
