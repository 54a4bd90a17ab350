/*
 * Subscriber that pushes each non-null title to the presenter's viewer via updateTitle and drops
 * null titles. Completion does nothing, and errors are only printed as a stack trace.
 */
package unnamed;

import rx.Subscriber;

public class UpdateTitleSubscriber extends Subscriber<String> {
    public final ContentAttachmentViewerPresenter presenter;

    public UpdateTitleSubscriber(ContentAttachmentViewerPresenter contentAttachmentViewerPresenter) {
        this.presenter = contentAttachmentViewerPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(String title) {
        if (title != null) {
            // The viewer is fetched through the static accessor on each emission.
            ContentAttachmentViewerPresenter.viewerOf(this.presenter).updateTitle(title);
        }
    }
}
