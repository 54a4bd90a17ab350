/*
 * Loads a content settings detail for the host viewer. loadDetail (network) and
 * loadDetailFromCache pick one of five loaders by ContentItemType. Each loader wraps one
 * CourseContentSettingsDataProvider call in an Observable that runs on the io scheduler, stamps
 * the requested course and coursework ids onto a non-null result, and delivers it on the Android
 * main thread. Every loader subscribes through createDetailSubscriber, which maps onStart, onNext,
 * onCompleted and onError to the viewer's loading, setSettings and error callbacks. Subclasses add
 * the HostPresenter operations; mViewer and getDataProvider come from BbPresenter.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CourseContentSettingsLoadDetailPresenter
        extends BbPresenter<CourseContentSettingsHostContract.HostViewer, CourseContentSettingsDataProvider>
        implements CourseContentSettingsHostContract.HostPresenter {

    public CourseContentSettingsLoadDetailPresenter(CourseContentSettingsHostContract.HostViewer viewer,
                                                    CourseContentSettingsDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Always goes to the network (fromCache false). ATTACHMENT_DOCUMENT, ULTRA_DISCUSSION_THREAD,
     * LEARNING_MODULE and FOLDER each have their own loader; any other type, including
     * ITEM_TYPE_DEFAULT or null, falls to the generic content detail. Only the discussion branch
     * uses isMediaFormat, threadId and discussionContentId, and only the module and folder
     * branches use needLoadDetailState.
     */
    public void loadDetail(final String courseId, final String courseworkId, final boolean isOrganization, ContentItemType itemType, final boolean isMediaFormat, final String threadId, final String discussionContentId, final String needLoadDetailState) {
        if (itemType == ContentItemType.ATTACHMENT_DOCUMENT) {
            loadDocumentDetail(courseId, courseworkId, isOrganization, false);
        } else if (itemType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
            loadDiscussionDetail(courseId, courseworkId, isOrganization, isMediaFormat, threadId, discussionContentId, false);
        } else if (itemType == ContentItemType.LEARNING_MODULE) {
            loadLearningModuleDetail(courseId, courseworkId, isOrganization, parseNeedLoadDetailState(needLoadDetailState), false);
        } else if (itemType == ContentItemType.FOLDER) {
            loadFolderDetail(courseId, courseworkId, isOrganization, parseNeedLoadDetailState(needLoadDetailState), false);
        } else {
            loadContentDetail(courseId, courseworkId, isOrganization, false);
        }
    }

    /**
     * Same dispatch as loadDetail but with fromCache true. The discussion branch has no thread or
     * discussion content id here and sends null for both.
     */
    public void loadDetailFromCache(final String courseId, final String courseworkId, final boolean isOrganization, String needLoadDetailState, ContentItemType itemType) {
        if (itemType == ContentItemType.ATTACHMENT_DOCUMENT) {
            loadDocumentDetail(courseId, courseworkId, isOrganization, true);
        } else if (itemType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
            loadDiscussionDetail(courseId, courseworkId, isOrganization, isOrganization, null, null, true);
        } else if (itemType == ContentItemType.LEARNING_MODULE) {
            loadLearningModuleDetail(courseId, courseworkId, isOrganization, parseNeedLoadDetailState(needLoadDetailState), true);
        } else if (itemType == ContentItemType.FOLDER) {
            loadFolderDetail(courseId, courseworkId, isOrganization, parseNeedLoadDetailState(needLoadDetailState), true);
        } else {
            loadContentDetail(courseId, courseworkId, isOrganization, true);
        }
    }

    /**
     * Converts the state string to a NeedLoadDetailState ordinal. Null or empty gives UNKNOWN's
     * ordinal; otherwise the string is taken as an index into values(), so "2" selects values()[2]
     * and returns 2. A non-numeric string throws NumberFormatException and an out-of-range index
     * throws ArrayIndexOutOfBoundsException. Both are thrown on the caller's thread before any
     * Observable exists, so they reach the caller rather than the subscriber's onError.
     */
    public final int parseNeedLoadDetailState(String needLoadDetailState) {
        NeedLoadDetailState bbNeedLoadDetailState = !StringUtil.isEmpty(needLoadDetailState)
                ? NeedLoadDetailState.values()[Integer.parseInt(needLoadDetailState)]
                : null;
        bbNeedLoadDetailState = bbNeedLoadDetailState != null
                ? bbNeedLoadDetailState
                : NeedLoadDetailState.UNKNOWN;
        return bbNeedLoadDetailState.ordinal();
    }

    /**
     * Generic loader for items without a dedicated type. OnSubscribe.call runs on Schedulers.io(),
     * which keeps the provider's store or network work off the main thread, and observeOn moves
     * the emissions back to the main thread for the viewer. Any exception from the provider,
     * including CommonException, is passed to onError instead of escaping.
     */
    public final void loadContentDetail(final String courseId, final String courseworkId, final boolean isOrganization, final boolean fromCache) {
        subscribe(Observable.create(new Observable.OnSubscribe<ContentSettingsDetail>() {
            @Override
            public void call(Subscriber<? super ContentSettingsDetail> subscriber) {
                try {
                    ContentSettingsDetail ret = getDataProvider().detail(courseId, courseworkId, isOrganization, fromCache);
                    if (ret != null) {
                        // The result is stamped with the ids it was requested with, overwriting
                        // whatever the provider set.
                        ret.setCourseId(courseId);
                        ret.setCourseworkId(courseworkId);
                    }
                    // As in the other loaders, a null result is emitted as-is; the viewer's
                    // setSettings handles null as an error.
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createDetailSubscriber()));
    }

    /**
     * Same flow as loadContentDetail, using the discussion call, which also takes the media-format
     * flag, thread id and discussion content id.
     */
    public final void loadDiscussionDetail(final String courseId, final String courseworkId, final boolean isOrganization, final boolean isMediaFormat, final String threadId, final String discussionContentId, final boolean fromCache) {
        subscribe(Observable.create(new Observable.OnSubscribe<ContentSettingsDetail>() {
            @Override
            public void call(Subscriber<? super ContentSettingsDetail> subscriber) {
                try {
                    ContentSettingsDetail ret = getDataProvider().discussionDetail(courseId, courseworkId, isOrganization, isMediaFormat, threadId, discussionContentId, fromCache);
                    if (ret != null) {
                        ret.setCourseId(courseId);
                        ret.setCourseworkId(courseworkId);
                    }
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createDetailSubscriber()));
    }

    /**
     * Same flow as loadContentDetail for attachment documents, using documentDetail.
     */
    public final void loadDocumentDetail(final String courseId, final String courseworkId, final boolean isOrganization, final boolean fromCache) {
        subscribe(Observable.create(new Observable.OnSubscribe<ContentSettingsDetail>() {
            @Override
            public void call(Subscriber<? super ContentSettingsDetail> subscriber) {
                try {
                    ContentSettingsDetail ret = getDataProvider().documentDetail(courseId, courseworkId, isOrganization, fromCache);
                    if (ret != null) {
                        ret.setCourseId(courseId);
                        ret.setCourseworkId(courseworkId);
                    }
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createDetailSubscriber()));
    }

    /**
     * Same flow for folders. needLoadDetailState is the ordinal from parseNeedLoadDetailState,
     * forwarded unchanged to folderDetail.
     */
    public final void loadFolderDetail(final String courseId, final String courseworkId, final boolean isOrganization, final int needLoadDetailState, final boolean fromCache) {
        subscribe(Observable.create(new Observable.OnSubscribe<ContentSettingsDetail>() {
            @Override
            public void call(Subscriber<? super ContentSettingsDetail> subscriber) {
                try {
                    ContentSettingsDetail ret = getDataProvider().folderDetail(courseId, courseworkId, isOrganization, needLoadDetailState, fromCache);
                    if (ret != null) {
                        ret.setCourseId(courseId);
                        ret.setCourseworkId(courseworkId);
                    }
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createDetailSubscriber()));
    }

    /**
     * Same flow for learning modules, with the same ordinal forwarded to learningModuleDetail.
     */
    public final void loadLearningModuleDetail(final String courseId, final String courseworkId, final boolean isOrganization, final int needLoadDetailState, final boolean fromCache) {
        subscribe(Observable.create(new Observable.OnSubscribe<ContentSettingsDetail>() {
            @Override
            public void call(Subscriber<? super ContentSettingsDetail> subscriber) {
                try {
                    ContentSettingsDetail ret = getDataProvider().learningModuleDetail(courseId, courseworkId, isOrganization, needLoadDetailState, fromCache);
                    if (ret != null) {
                        ret.setCourseId(courseId);
                        ret.setCourseworkId(courseworkId);
                    }
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createDetailSubscriber()));
    }

    /**
     * A new Subscriber is built for each load, since an RxJava Subscriber keeps its own
     * subscription state and is unsubscribed after its terminal event. Each callback forwards to
     * mViewer.
     */
    public final Subscriber<? super ContentSettingsDetail> createDetailSubscriber() {
        return new Subscriber<ContentSettingsDetail>() {
            @Override
            public void onNext(ContentSettingsDetail contentSettings) {
                // Runs on the main thread because of observeOn, so the viewer may update views
                // here.
                mViewer.setSettings(contentSettings);
            }

            @Override
            public void onCompleted() {
                // Called after onNext, so the loading view is hidden only once the detail has been
                // delivered.
                mViewer.hideSettingsLoading();
            }

            @Override
            public void onError(Throwable error) {
                // Loading is hidden first on every error path, since onCompleted will not follow
                // an error.
                mViewer.hideSettingsLoading();

                // The two checks are independent. An OFFLINE or NETWORK CommonException calls
                // showOfflineError and then, not being CONTENT_DELETED, also showSettingsError.
                // CONTENT_DELETED calls only contentNotAvailableError. Any other Throwable calls
                // only showSettingsError with its message, which may be null.
                boolean isCommonError = error instanceof CommonException;
                if (isCommonError && (((CommonException) error).getError() == CommonError.OFFLINE
                        || ((CommonException) error).getError() == CommonError.NETWORK)) {
                    mViewer.showOfflineError();
                }
                if (isCommonError && ((CommonException) error).getError() == CommonError.CONTENT_DELETED) {
                    mViewer.contentNotAvailableError();
                } else {
                    mViewer.showSettingsError(error.getMessage());
                }
            }

            @Override
            public void onStart() {
                // Subscriber.onStart runs on the subscribing thread when subscribe is called,
                // before the io work starts, so the loading view appears first.
                mViewer.showSettingsLoading();
            }
        };
    }
}
