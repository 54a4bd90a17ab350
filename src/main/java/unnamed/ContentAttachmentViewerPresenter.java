/*
 * Each public method starts one Rx chain that runs the data provider on an io thread and delivers
 * results to mViewer on the main thread. The chain is handed to subscribe of BbPresenter.
 * loadContent records the content type it was given, and both refreshAfterSettingsChanged and the
 * retry actions call loadContent again with reload set. A refresh therefore reloads the last
 * loaded kind of item from the server. Offline errors lead to an offline message with a retry, and
 * other errors go to onContentLoadFailed.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Presenter of the content attachment viewer: loads a content item (its description and
 * attachments) for the viewer, refreshes its title after the item's settings change, and answers
 * the document requests of the Ultra page.
 */
public class ContentAttachmentViewerPresenter extends BbPresenter<ContentAttachmentViewer, ContentAttachmentViewerDataProvider> {

    /**
     * Type of the item last loaded, so a refresh loads the same kind of item.
     */
    public int contentType = ContentType.DOCUMENT.getValue();

    public ContentAttachmentViewerPresenter(ContentAttachmentViewer viewer, ContentAttachmentViewerDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Loads the item, from the server when reload is set. Folders and list-only screens show the
     * attachment list; other items show their description, with the attachment list and the
     * settings as toolbar actions when the item has attachments and supports settings.
     */
    public void loadContent(final String courseId, final String contentId, final int contentType, final boolean reload) {
        // This is stored before loading starts so refreshAfterSettingsChanged can reuse it even if
        // this load fails.
        this.contentType = contentType;
        mViewer.showLoading();
        // The provider call runs on Schedulers.io(), and every viewer callback below runs on the
        // Android main thread.
        subscribe(Observable.create(new Observable.OnSubscribe<Content>() {
            @Override
            public void call(Subscriber<? super Content> subscriber) {
                try {
                    ContentAttachmentViewerDataProvider provider = getDataProvider();
                    // Organization screens use contentOfOrganization and course screens use
                    // content. Both receive the same ids, type and reload flag.
                    subscriber.onNext(mViewer.isOrganization()
                            ? provider.contentOfOrganization(courseId, contentId, contentType, reload)
                            : provider.content(courseId, contentId, contentType, reload));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Content>() {
            @Override
            public void onCompleted() {
                // Runs only after onNext, so the viewer has already received the item when loading
                // is marked finished.
                mViewer.loadingFinished();
            }

            @Override
            public void onError(Throwable e) {
                // Only the offline case keeps the screen and offers a retry. It passes 0L as the
                // last-updated time because no item was loaded.
                if (mViewer.isOfflineModeError(e)) {
                    mViewer.dismissLoadingBar();
                    mViewer.showOfflineMsg(0L, createRetryAction(courseId, contentId, contentType));
                } else {
                    // Any other failure is handed to the viewer as it is.
                    mViewer.onContentLoadFailed(e);
                }
            }

            @Override
            public void onNext(Content content) {
                // A null item is tolerated. It counts as having no attachments and no settings
                // support.
                AttachmentSettingsConfigModel config = content != null ? content.getAttachmentSettingsConfigModel() : null;
                // The first argument says whether the item is a folder, the second whether it has
                // attachments, and the third whether it supports settings.
                mViewer.checkIsListOnly(ContentType.fromValue(contentType) == ContentType.FOLDER,
                        content != null && CollectionUtil.isNotEmpty(content.getAttachments()),
                        config != null && config.isIsSettingsSupported());
                // An empty or missing title leaves the current title in place.
                if (content != null && !StringUtil.isEmpty(content.getTitle())) {
                    mViewer.updateTitle(content.getTitle());
                }
                // Called even when content is null, so the viewer must handle a null item.
                mViewer.onContentLoaded(content);
                // Without a connection the item comes from the cache: say when it was last updated.
                if (content != null && !mViewer.isConnectedToInternet()) {
                    // The retry reloads from the server with the same ids and type.
                    mViewer.showOfflineMsg(content.getLastUpdated(), createRetryAction(courseId, contentId, contentType));
                }
            }
        }));
    }

    /**
     * Answers a document request of the Ultra page with the document the data provider loads.
     */
    public void loadDocument(String request) {
        // ContentDocumentLoader turns the request into a response string on an io thread. The
        // string is delivered on the main thread.
        subscribe(Observable.create(new ContentDocumentLoader(this, request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request sends nothing back, so the page gets no response for it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String response) {
                        mViewer.sendDocumentResponseToUltra(response);
                    }
                }));
    }

    /**
     * Refreshes the item after its settings changed: its title, then the item itself.
     */
    public void refreshAfterSettingsChanged(final String courseId, final String contentId) {
        // ScreenTitleOnSubscribe fetches the new title, and UpdateTitleSubscriber shows it. The
        // reload below runs only after that chain completes without error.
        subscribe(Observable.create(new ScreenTitleOnSubscribe(this, courseId, contentId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Responsive instructor pages reload their page instead of calling
                        // loadContent.
                        if (mViewer.isInstructorRwd()) {
                            mViewer.refreshRwdPage();
                        } else {
                            // Uses the contentType field from the last loadContent call, with
                            // reload true to bypass cached data.
                            loadContent(courseId, contentId, contentType, true);
                        }
                    }
                })
                .subscribe(new UpdateTitleSubscriber(this)));
    }

    /**
     * Gives helper classes access to mViewer.
     */
    public static ContentAttachmentViewer viewerOf(ContentAttachmentViewerPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Each retry reloads from the server with the ids and type captured here, not the current
     * field value.
     */
    public final OfflineMsgViewer.RetryAction createRetryAction(final String courseId, final String contentId, final int contentType) {
        return new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                loadContent(courseId, contentId, contentType, true);
            }
        };
    }
}
