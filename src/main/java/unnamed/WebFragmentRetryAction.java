package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.FileViewWebFragment;

public class WebFragmentRetryAction implements OfflineMsgViewer.RetryAction {
    public final FileViewWebFragment.LoadCallback fragmentHolder;

    public WebFragmentRetryAction(final FileViewWebFragment.LoadCallback callback) {
        super();
        this.fragmentHolder = callback;
    }

    @Override
    public void retry() {
        // The fragment is read from the callback on every retry, so the reload targets whatever
        // fragment the callback holds at that moment.
        FileViewWebFragment.getPrimaryWebView(this.fragmentHolder.fragment).reload();
    }
}
