/*
 * Shows help content in a web view for the type passed in the fragment arguments. On view creation
 * it sets the title and asks the presenter to load that type; the presenter answers through
 * onUrlLoaded or onLoadError. onUrlLoaded prefers the presenter's localized URL and falls back to
 * its general URL. Errors report progress 0 and show an error view mapped from the throwable.
 */
package com.melnofen.android.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import unnamed.HelpPresenter;

public class HelpFragment extends WebComponentFragment<HelpPresenter> implements HelpFragmentViewer {
    @Override
    public CharSequence getTitle() {
        // Without arguments the title starts as empty, and an empty title falls back to
        // bbhelp_title.
        final String title = getArguments() != null ? getArguments().getString(HelpComponent.PARAMS_TITLE) : "";
        return StringUtil.isEmpty(title) ? getString(R.string.bbhelp_title) : title;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // callers must supply the type.
        final String type = requireArguments().getString(HelpComponent.PARAMS_TYPE);
        setTitle(getTitle());
        getPresenter().loadType(type);
    }

    @Override
    public void onLoadError(Throwable error) {
        // Progress is reported as 0 to the chrome client before the error view replaces the page.
        getWebChromeClient().onProgressChanged(getWebView(), 0);
        showError(toErrorInfo(error));
    }

    @Override
    public void onUrlLoaded() {
        if (!loadLocalizedUrl()) {
            loadGeneralUrl();
        }
    }

    @Override
    public String getScreenTag() {
        return "help";
    }

    public final BbKitErrorInfo toErrorInfo(Throwable error) {
        // Only a CommonException carries an error that ErrorUtil converts; any other throwable
        // shows the general error.
        return error instanceof CommonException ? ErrorUtil.convert(((CommonException) error).getError()) : BbKitErrorInfo.GENERAL_ERROR;
    }

    public final boolean loadLocalizedUrl() {
        // Returns true only when a non-empty URL was handed to the web view, which lets
        // onUrlLoaded decide whether to fall back.
        final String url = getPresenter().getLocalizedUrl();
        if (!StringUtil.isEmpty(url)) {
            getWebView().loadUrl(url);
            return true;
        } else {
            return false;
        }
    }

    public final boolean loadGeneralUrl() {
        final String url = getPresenter().getGeneralUrl();
        if (!StringUtil.isEmpty(url)) {
            getWebView().loadUrl(url);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public WebComponentFragment<HelpPresenter>.BbKitWebViewClientImpl createWebViewClient() {
        // When the localized page fails to load, the general page is loaded instead.
        // A failed general page is not loaded again, which keeps it out of a retry loop.
        return new BbKitWebViewClientImpl() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logr.error("HelpFragment", "errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
                if (((HelpPresenter) presenterOf(HelpFragment.this)).isLocalizedUrl(failingUrl)) {
                    loadGeneralUrlFor(HelpFragment.this);
                }
            }
        };
    }

    @Override
    public HelpPresenter createPresenter() {
        // The data provider must be a HelpDataProvider, or this cast throws ClassCastException.
        return new HelpPresenter(this, (HelpDataProvider) getDataProvider());
    }

    /**
     * Returns the presenter typed as RxPresenter, so the web view client casts it back to
     * HelpPresenter.
     */
    public static RxPresenter presenterOf(HelpFragment fragment) {
        return fragment.getPresenter();
    }

    public static boolean loadGeneralUrlFor(HelpFragment fragment) {
        return fragment.loadGeneralUrl();
    }
}
