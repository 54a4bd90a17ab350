package unnamed;

import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;

public interface ContentAttachmentViewer extends AbstractViewer {
    /**
     * Says whether the item is a folder, has attachments and supports settings; the
     * implementation decides what each shows.
     */
    void checkIsListOnly(boolean isTypeFolder, boolean hasAttachments, boolean settingsSupported);

    void dismissLoadingBar();

    boolean isInstructorRwd();

    boolean isOrganization();

    /**
     * Error may be null, so implementations must allow for a missing cause.
     */
    void onContentLoadFailed(@Nullable Throwable error);

    /**
     * Content may be null even on the success path.
     */
    void onContentLoaded(@Nullable Content content);

    void refreshRwdPage();

    void sendDocumentResponseToUltra(String response);

    void showOfflineMsg(long time, OfflineMsgViewer.RetryAction retryAction);

    void updateTitle(String title);
}
