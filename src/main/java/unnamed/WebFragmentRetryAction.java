package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.FileViewWebFragment;

public class WebFragmentRetryAction implements OfflineMsgViewer.RetryAction {
    public final FileViewWebFragment fragment;

    public WebFragmentRetryAction(final FileViewWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void retry() {
        // Reloads the fragment's main web view, not a popup window opened over it.
        this.fragment.getWebView().reload();
    }
}
