/*
 * View contract for the offline settings screen: it shows and dismisses a confirm dialog for
 * clearing, shows and finishes a progress dialog, and exposes a ContentViewer with availability
 * checks.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbofflinesetting.view.ContentViewer;

public interface OfflineSettingView extends AbstractViewer {
    void dismissClearConfirmDialog();

    void finishClearProgressDialog(boolean success);

    ContentViewer getContentViewer();

    boolean isContentViewerAvailable();

    boolean isViewAvailable();

    void showClearConfirmDialog();

    void showClearProgressDialog();
}
