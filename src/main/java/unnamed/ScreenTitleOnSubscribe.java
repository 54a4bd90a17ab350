/*
 * On subscription, looks up the attachment screen settings for the stored course and content ids
 * and emits their title, or null when no settings come back, then completes. Any exception is
 * logged as a warning and then passed to the subscriber through onError.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public class ScreenTitleOnSubscribe implements Observable.OnSubscribe<String> {
    public final ContentAttachmentViewerPresenter presenter;
    public final String courseId;
    public final String contentId;

    public ScreenTitleOnSubscribe(ContentAttachmentViewerPresenter presenter, String courseId, String contentId) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            AttachmentSettingsConfigModel settings = presenter.getDataProvider().getScreenConfigurationOnUpdate(courseId, contentId);

            // A missing settings object yields a null title rather than an error, so subscribers
            // must accept null.
            subscriber.onNext(settings != null ? settings.getTitle() : null);
            subscriber.onCompleted();

        } catch (Exception e) {
            Logr.warn("ContentAttachmentViewerPresenter", e);
            subscriber.onError(e);
        }
    }
}
