/*
 * A web view client for the file-view fragment that handles links no app can open and sets cookies
 * before each navigation. The owner gives access to the enclosing fragment, which is used to start
 * activities, show messages and get the context and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbfileview.FileViewWebFragment;
import com.melnofen.android.bbfileview.FileViewWebFragment.ChildWebChromeClient;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

/**
 * Implementation of a standard BbKitWebViewClient
 */
public class FileViewWebClient extends WebComponentFragment<FileViewWebPresenter>.BbKitWebViewClientImpl {

	public final ChildWebChromeClient owner;

	public FileViewWebClient(ChildWebChromeClient owner) {
		// The inner superclass needs an enclosing fragment instance, which this qualified super
		// call supplies.
		owner.fragment.super();
		this.owner = owner;
	}

	@Override
	public boolean onNoAppFoundToOpenLink(String url) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Only the zoomus scheme gets the store fallback; any other unopenable link shows the
		// fragment's no-application message.
		if (StringUtil.equals(it.getScheme(), "zoomus")) {
			try {
				Intent zoomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=us.zoom.videomeetings"));
				owner.fragment.startActivity(zoomIntent);
			} catch (Exception ignore) {
				// If starting the market intent throws, the store web page for the same package is
				// opened instead.
				Context context = owner.fragment.getContext();
				String id = "us.zoom.videomeetings";
				startActionViewIntent(context, "https://play.google.com/store/apps/details?id=" + id);
			}
		} else {
			owner.fragment.showNoApplicationFoundToOpenLink(url);
		}

		// True is returned from both branches, so the link is reported as handled.
		return true;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Fetch Cookies from native for WebResource for the specific url
		Activity act = owner.fragment.getActivity();
		// Cookies are set before delegating so the page loads with them; the delegate is the
		// String overload from the superclass.
		BbKitWebViewHelper.setCookiesForWebView(act, request.getUrl().toString());
		return shouldOverrideUrlLoading(view, request.getUrl().toString());
	}
}
