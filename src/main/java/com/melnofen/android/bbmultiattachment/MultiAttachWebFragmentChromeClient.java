/*
 * Inner-class subclass of the fragment's chrome client, bound to one MultiAttachWebFragment.
 */
package com.melnofen.android.bbmultiattachment;

import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbfileview.FileViewWebPresenter;

/**
 * Chrome client that forwards page load progress to the progress bar of a {@link MultiAttachWebFragment}.
 */
public class MultiAttachWebFragmentChromeClient extends WebComponentFragment<FileViewWebPresenter>.BbKitWebChromeClientImpl {

    public final MultiAttachWebFragment webFragment;

    public MultiAttachWebFragmentChromeClient(final MultiAttachWebFragment webFragment) {
        // The qualified super call ties this inner-class instance to the given fragment as its
        // enclosing instance.
        webFragment.super();
        this.webFragment = webFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is null before the fragment's view is created; progress values go to it
        // unchanged.
        if (null != MultiAttachWebFragment.getProgressBar(webFragment)) {
            MultiAttachWebFragment.getProgressBar(webFragment).setProgress(newProgress);
        }
    }
}
