/*
 * Shows a plain-text file in a TextView. A background thread reads the file in chunks, and each
 * chunk is appended on the UI thread. The view is cleared before the thread starts. Completion, or
 * an IOException, is reported to the loading callback handler from that background thread.
 * Printing copies the displayed text into an off-screen WebView and, once it has loaded, hands its
 * print adapter to the PrintManager. textView is found in onViewCreated within the rootView saved
 * by onCreateView, so it exists only after both have run.
 */
package com.melnofen.android.bbfileview.content;

import android.annotation.TargetApi;
import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.view.BbObservableScrollView;
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil;

import java.io.IOException;

/**
 * This class renders a text file in a TextView.
 */
public class ContentTextFragment extends ContentBaseDocumentFragment {

    /**
     * Saved in onCreateView so onViewCreated can find the text view inside it.
     */
    public ViewGroup rootView;
    public TextView textView;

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

        rootView = (ViewGroup) inflater.inflate(R.layout.file_view_content_text_layout, container, false);
        return rootView;
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();

        // Display the TextView
        textView.setVisibility(View.VISIBLE);

        // Read the text file in a separate thread
        Thread readFileThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Each chunk is handed to publishProgress as it is read, so text appears
                    // before the whole file is in memory.
                    FileIOUtil.readFileToStringWithUpdateListener(
                            mDocumentLocalPath, new FileIOUtil.ReadFileChunkStringUpdateListener() {
                                @Override
                                public void publishProgress(final String data) {
                                    // The fragment may detach while the file is still being
                                    // read; there is then no activity to post the chunk to.
                                    final Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Chunks are appended in the order they were posted,
                                            // so the view fills in reading order.
                                            textView.append(data);
                                        }
                                    });
                                }
                            }, 20);
                } catch (IOException exception) {
                    // The early return keeps onDocumentLoaded from also being sent. Text appended
                    // before the error stays on screen.
                    if (null != mLoadingCallbackHandler) {
                        mLoadingCallbackHandler.onDocumentLoadFailed(exception.getMessage());
                    }
                    return;
                }

                // on completion, let the file view know
                if (null != mLoadingCallbackHandler) {
                    // Runs on the reading thread, not the UI thread.
                    mLoadingCallbackHandler.onDocumentLoaded();
                }
            }
        });

        // The view is cleared before the thread starts, so a second render does not append to the
        // old text.
        textView.setText("");
        readFileThread.start();
    }

    @Override
    @Deprecated
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printDocument() {

        // Paired with loadingFinished in onPageFinished. If the fragment is detached by then, that
        // call is skipped.
        showLoading();
        final WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Guard against a fragment that is no longer attached
                if (getActivity() == null) {
                    return;
                }
                loadingFinished();

                // Get a PrintManager instance
                PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                // The job name is the app name, an underscore and the full local path.
                String jobName = BbAppKitApplication.getInstance().getAppName() + "_" + mDocumentLocalPath;

                // API 21 and later take a named adapter; older versions use the no-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Get a print adapter instance v.21
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                    // Create a print job with name and adapter instance
                    printManager.print(jobName, printAdapter,
                            new PrintAttributes.Builder().build());
                } else {
                    // Get a print adapter instance v.19
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

                    // Create a print job with name and adapter instance
                    printManager.print(jobName, printAdapter,
                            new PrintAttributes.Builder().build());
                }
            }
        });
        // loadData expects encoded data, so the text is percent-encoded first; "a b#" becomes
        // "a%20b%23".
        webView.loadData(Uri.encode(textView.getText().toString()), "text/plain", "UTF-8");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BbObservableScrollView scroll = view.findViewById(R.id.content_text_scroll_container);
        // rootView is the same view passed in here, because onViewCreated receives what
        // onCreateView returned.
        textView = rootView.findViewById(R.id.content_text_data);
    }
}
