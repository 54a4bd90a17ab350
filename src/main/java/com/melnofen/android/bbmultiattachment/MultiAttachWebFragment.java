/*
 * Web fragment for viewing attachments that shows load state on a progress bar and reports the
 * current page to the host activity. Its web view client fades the bar in when a page starts and
 * out when it finishes, while MultiAttachWebFragmentChromeClient writes load progress into the
 * same bar. Once the view exists it builds an ACTION_VIEW intent for the web view's current URL
 * and passes it to the host's overflow options. Host calls, including forwarded toFileView
 * requests, happen only when the host is a MultiAttachFileViewActivity.
 */
package com.melnofen.android.bbmultiattachment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbfileview.FileViewWebFragment;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class MultiAttachWebFragment extends FileViewWebFragment {

    public ProgressBar progressBar;

    /**
     * Static accessor used by the chrome client; returns null until onViewCreated assigns the bar.
     */
    public static ProgressBar getProgressBar(MultiAttachWebFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * @return A new instance of {@link MultiAttachWebFragment}.
     */
    public static MultiAttachWebFragment newInstance(Bundle bundle) {
        MultiAttachWebFragment fragment = new MultiAttachWebFragment();
        // Arguments are a clone, so later puts into the caller's bundle do not reach the fragment.
        fragment.setArguments((Bundle) bundle.clone());
        return fragment;
    }
    public final Intent buildViewIntent() {
        // Returns null when there is no web view or it has no URL yet, for example before any page
        // has loaded.
        if (getWebView() == null || StringUtil.isEmpty(getWebView().getUrl())) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start an activity outside the current task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(getWebView().getUrl()));
        return intent;
    }

    @Override
    public void toFileView(String url) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MultiAttachFileViewActivity) {
            ((MultiAttachFileViewActivity)activity).toFileView(url);
        }
    }

    @Override
    public WebComponentFragment<FileViewWebPresenter>.BbKitWebChromeClientImpl createWebChromeClient() {
        return new MultiAttachWebFragmentChromeClient(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.multi_attachment_file_view_component_webview;
    }

    @Override
    public WebComponentFragment<FileViewWebPresenter>.BbKitWebViewClientImpl createWebViewClient() {
        return new BbKitWebViewClientImpl() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // Guards against a page finishing before the bar has been assigned.
                if (null != getProgressBar(MultiAttachWebFragment.this)) {
                    hideProgressBar();
                }
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap icon) {
                super.onPageStarted(view, url, icon);
                showProgressBar();
            }
        };
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this assignment the bar is null.
        progressBar = (ProgressBar) view.findViewById(R.id.fragment_web_progress);
        FragmentActivity activity = getActivity();
        if (activity instanceof MultiAttachFileViewActivity) {
            Intent intent = buildViewIntent();
            // Overflow options are enabled only when both mUrl is set and an intent for the
            // current page could be built.
            boolean enable = !StringUtil.isEmpty(mUrl) && intent != null;
            ((MultiAttachFileViewActivity)activity).updateOverflowOptions(enable, intent, null, mUrl);
        }
    }

    /**
     * Changes only alpha, not visibility, over the system's short animation time.
     */
    public void hideProgressBar() {
        progressBar.animate()
                .alpha(0.0f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
    }

    public void showProgressBar() {
        progressBar.animate()
                .alpha(1.0f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
    }
}
