/*
 * Web fragment that loads one URL and keeps it across state restoration. On a first creation it
 * reads the URL from its arguments and sets cookies for it before loading. After recreation it
 * takes the URL saved in onSaveInstanceState and skips the cookie step. In both cases it then
 * loads the URL into the base class's WebView.
 */
package com.melnofen.android.appkit.navigation.tools.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

public class SimpleWebComponentFragment<P extends BbPresenter> extends WebComponentFragment<P> {
    public String url;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(WebComponent.PARAM_URL, url);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            url = requireArguments().getString(WebComponent.PARAM_URL);
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), url);
        } else {
            url = savedInstanceState.getString(WebComponent.PARAM_URL);
        }

        // Runs after super.onViewCreated, so the WebView created by the base onCreateView already
        // exists.
        getWebView().loadUrl(url);
    }
}
