package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;

import java.util.List;

/**
 * The common web view client for bbkit;
 * It needs a {@link BbKitWebViewController} to get the progress event;
 * It needs a {@link BbKitWebViewHttpAuthHandler} for process the auth callback.
 * If children will custom the {@link WebViewClient} extends from this client,
 * must need care about: {@link #webViewController} && {@link #httpAuthHandler}.
 */
public class BbKitWebViewClient extends WebViewClient {

    public BbKitWebViewController    webViewController;
    public BbKitWebViewHttpAuthHandler   httpAuthHandler;

    /**
     * Override this method to tell the webview to load this url; this method will process for deep link urls
     * @param url
     * @return
     */
    public boolean isDeepLinkUrl(Context context, final String url) {

        // Plain http and https links always stay in the web view; only other schemes are treated
        // as deep links.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            return false;
        }

        boolean result = false;

        // A mailto link is split into its parts so the email app receives recipient, subject, body
        // and cc as separate extras.
        if (MailTo.isMailTo(url)) {
            final MailTo mailTo = MailTo.parse(url);
            result = startIntent(context, createEmailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc()), url);
        } else {
            // Any other scheme is handed to the system; if nothing opens it, the no-app hook
            // decides the result.
            result = startActionViewIntent(context, url);
        }

        return result;
    }

    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager mgr = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that can receive an implicit intent,
        // the same ones startActivity would pick from.
        final List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Generate an {@link Intent} to open email chooser for the specified email attributes.
     *
     * @param to the recipient of the email
     * @param subject the subject of the email
     * @param body the body content of the email
     * @param cc the carbon-copy recipient for the email
     * @return an {@link Intent} ready to be launched to open an email app chooser.
     */
    public final Intent createEmailIntent(final String to, final String subject, final String body, final String cc) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[] { cc });
        // This type restricts the chooser to email clients rather than every app that accepts
        // text.
        intent.setType("message/rfc822");
        return intent;
    }

    public boolean startActionViewIntent(Context context, String url) {
        boolean result = IntentUtil.openWebUrl(context, url);
        if (!result) {
            result = onNoAppFoundToOpenLink(url);
        }

        return result;
    }

    public boolean startIntent(Context context, Intent intent, String url) {
        boolean result = false;
        // Checking first avoids the exception startActivity throws when no activity matches the
        // intent.
        if (isIntentAvailable(context, intent)) {
            context.startActivity(intent);
            result = true;
        } else {
            result = onNoAppFoundToOpenLink(url);
        }

        return result;
    }

    /**
     * Called when no Apps found to open the selected link.
     * @param url   The unsupported link.
     * @return  true if handled the no app url;
     */
    public boolean onNoAppFoundToOpenLink(String url) {
        // Returning false by default lets the web view try to load the link itself; subclasses
        // return true once they have dealt with it.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A true result tells the web view the link was dealt with outside it, so it does not
        // navigate.
        if (isDeepLinkUrl(view.getContext(), url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webViewController != null) {
            webViewController.showProgressBar();
        }

        // Screen reader users get a spoken loading notice, since the progress bar alone is not
        // announced.
        AccessibilityUtil.announceText(view, view.getContext().getString(R.string.bbkit_web_view_accessibility_loading));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webViewController != null) {
            webViewController.hideProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Loading is stopped so the progress bar stays hidden and no partial error page keeps
        // loading.
        view.stopLoading();
        if (webViewController != null) {
            webViewController.hideProgressBar();
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The default handler, which cancels the request, runs only when no custom handler is set
        // or the custom handler declines.
        if (httpAuthHandler == null || !httpAuthHandler.handleHttpAuthRequest(view, handler, host, realm)) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    public void setWebViewController(BbKitWebViewController controller) {
        this.webViewController = controller;
    }

    public void setWebViewHttpAuthHandler(BbKitWebViewHttpAuthHandler authHandler) {
        this.httpAuthHandler = authHandler;
    }

    /**
     * Specify if needs to ignore the SSL error for this web view.
     * @return  true if need to ignore the SSL error to force load the current page;
     */
    public boolean isForceLoadSslPage() {
        // False by default, so SSL errors are not ignored unless a subclass says otherwise.
        return false;
    }
}
