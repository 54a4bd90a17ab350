/*
 * Forwards a popup's close request to the chrome client that created it, so that client can remove
 * the popup's web view.
 */
package unnamed;

import android.webkit.WebView;

import com.melnofen.android.bbfileview.FileViewWebFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;

/**
 * Chrome client of a popup window opened over the file view's web page: when the page closes the
 * popup, the popup's web view is removed through the chrome client that opened it.
 */
public class ChildPopupChromeClient extends BbKitWebChromeClient {

    public final FileViewWebFragment.ChildWebChromeClient owner;

    public ChildPopupChromeClient(FileViewWebFragment.ChildWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // Only the close callback is forwarded. Every other callback keeps the
        // BbKitWebChromeClient behaviour.
        owner.onCloseWindow(window);
    }
}
