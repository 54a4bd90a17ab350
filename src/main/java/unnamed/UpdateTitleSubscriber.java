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
    public void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onNext(String str) {
        if (str != null) {
            ((ContentAttachmentViewer) ContentAttachmentViewerPresenter.viewerOf(this.presenter)).updateTitle(str);
        }
    }
}
