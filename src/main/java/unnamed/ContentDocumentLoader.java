/*
 * Loads the document for the stored id synchronously from the owner's data provider, emits it and
 * completes, all on the subscribing thread. Any exception, including one thrown by onNext, is
 * logged as a warning and sent to onError, and onCompleted is then skipped.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public class ContentDocumentLoader implements Observable.OnSubscribe<String> {
    public final String documentId;
    public final ContentAttachmentViewerPresenter owner;

    public ContentDocumentLoader(ContentAttachmentViewerPresenter owner, String documentId) {
        this.owner = owner;
        this.documentId = documentId;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(this.owner.getDataProvider().loadDocument(this.documentId));
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.warn("ContentAttachmentViewerPresenter", e);
            subscriber.onError(e);
        }
    }
}
