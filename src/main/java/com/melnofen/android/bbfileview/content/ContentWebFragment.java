/*
 * Shows a locally stored web page in a WebView. Rendering applies the WebView settings, sets
 * cookies for the URL from CommonUtil.getSchoolBaseUrl and installs a client that reports the
 * document loaded when a page finishes. It then loads the file as a FileProvider URI on Android N
 * and later, or as a file URI before. WebView timers are paused and resumed with the fragment
 * unless ContentCollectionUtil treats the file type as HTML, and the WebView is destroyed with the
 * fragment's view. Printing goes through the WebView's own print adapter.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.FileViewComponentActivity;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.util.ContentCollectionUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

import java.io.File;

/**
 * This class renders a webpage into a WebView.
 */
public class ContentWebFragment extends ContentBaseDocumentFragment {

    public WebView webView;

    /**
     * Must run before loadDocumentUrl so the client is in place when the page finishes and reports
     * the load.
     */
    public final void configureWebView() {
        // Apply relevant WebView settings
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAppCacheEnabled(true);

        // Set cookie for WebView
        BbKitWebViewHelper.setCookiesForWebView(getActivity(), CommonUtil.getSchoolBaseUrl());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != mLoadingCallbackHandler) {
                    mLoadingCallbackHandler.onDocumentLoaded();
                }
            }
        });
    }

    public final void loadDocumentUrl() {

        File myFile = new File(mDocumentLocalPath);
        Uri uri;
        // The authority is the package name, so it must match a declared FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    requireContext(), requireContext().getPackageName(), myFile);
        } else {
            uri = Uri.fromFile(myFile);
        }

        webView.loadUrl(uri.toString());
    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public boolean isPrintable() {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.file_view_content_web_layout, container, false);

        // Find the WebView for this fragment
        webView = root.findViewById(R.id.wv_content);

        return root;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while the fragment still holds it.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The host activity must be a FileViewComponentActivity, or the cast throws.
        if (!ContentCollectionUtil.isHtmlFile(
                mContentData.getFileType(), ((FileViewComponentActivity) getActivity()))) {
            webView.onPause();
            // pauseTimers applies to every WebView in the process, not only this one.
            webView.pauseTimers();
        }

        super.onPause();
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        configureWebView();
        loadDocumentUrl();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!ContentCollectionUtil.isHtmlFile(mContentData.getFileType(), ((FileViewComponentActivity) getActivity()))) {
            // Resumes in the reverse order of onPause: first the shared timers, then this view.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void printDocument() {

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) requireContext().getSystemService(Context.PRINT_SERVICE);

        // The job name is the app name, an underscore and the full local path.
        String jobName = BbAppKitApplication.getInstance().getAppName() + "_" + mDocumentLocalPath;

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter;
        // API 21 and later take a named adapter; older versions use the no-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = webView.createPrintDocumentAdapter(jobName);
        } else {
            printAdapter = webView.createPrintDocumentAdapter();
        }

        // Create a print job with name and adapter instance
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }
}
