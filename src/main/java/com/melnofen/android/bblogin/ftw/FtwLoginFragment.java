/*
 * Shows the login page in a web view and tells the hosting FtwLoginActivity once a user id is
 * known. The title, URL, polling flag and username hint come from the argument bundle on first
 * creation and from saved state afterwards, always under the FtwLoginActivity extra keys. Sign-in
 * is detected in two ways: a page start whose URL contains "customAuthSuccess" and carries a user
 * id, or, when polling is on, a presenter poll started after each finished page that reports back
 * through onPollingLoginSucceed. HTTP auth prompts get the username hint, and cancelling them
 * closes the screen.
 */
package com.melnofen.android.bblogin.ftw;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.FtwLoginDataProvider;
import com.melnofen.android.bblogin.util.LearnDataCallUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;

import unnamed.FtwLoginPresenter;
import unnamed.FtwLoginView;

public class FtwLoginFragment extends WebComponentFragment<FtwLoginPresenter> implements FtwLoginView {

    public String title;
    public String loginUrl;
    public boolean polling;
    public String usernameHint;

    /**
     * The bundle is cloned so later changes to the caller's bundle do not affect this fragment's
     * arguments; it must not be null.
     */
    public static FtwLoginFragment newInstance(Bundle data) {
        FtwLoginFragment fragment = new FtwLoginFragment();
        fragment.setArguments((Bundle)data.clone());
        return fragment;
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, so it does not stay open over the next screen.
        KeyboardUtil.hideKeyboard(getActivity(), getView());

        super.finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bblogin_fragment_ftw_login;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public BbToolbar getToolbar() {
        return getView().findViewById(R.id.bb_toolbar);
    }

    /**
     * Fills the four fields from either the arguments or a saved-state bundle; both are written
     * with the same keys, as onSaveInstanceState shows.
     */
    public final void restoreState(Bundle arguments) {
        loginUrl = arguments.getString(FtwLoginActivity.EXTRA_URL);
        title = arguments.getString(FtwLoginActivity.EXTRA_TITLE);
        polling = arguments.getBoolean(FtwLoginActivity.EXTRA_IS_POLLING, false);
        usernameHint = arguments.getString(FtwLoginActivity.EXTRA_USERNAME_HINT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Web view cookies for the login URL are set only on first creation; restoring from saved
        // state keeps whatever the web view already holds.
        if(savedInstanceState == null) {
            restoreState(getArguments());
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), loginUrl);
        }
        else {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onPollingLoginFailed() {
        Logr.debug("FTW_POLLING", "polling login failed");
    }

    @Override
    public void onPollingLoginSucceed(String userId, String cookies) {
        // Forwards to the activity, which ignores the call if either value is empty or it is
        // already finishing.
        Logr.debug("FTW_POLLING", "polling login succeed");
        ((FtwLoginActivity)getActivity()).onFtwCookiesRetrieved(userId, cookies);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the same keys restoreState reads lets a recreated fragment rebuild its fields
        // without the original arguments.
        outState.putString(FtwLoginActivity.EXTRA_URL, loginUrl);
        outState.putString(FtwLoginActivity.EXTRA_TITLE, title);
        outState.putBoolean(FtwLoginActivity.EXTRA_IS_POLLING, polling);
        outState.putString(FtwLoginActivity.EXTRA_USERNAME_HINT, usernameHint);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title must already be restored, which onCreate does before the view is created.
        setTitle(title);

        // Load the login page with a desktop browser user agent
        WebSettings settings = getWebView().getSettings();
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.186 Safari/537.36");
        // The URL loads on every view creation, so a recreated view starts again at the login
        // page.
        getWebView().loadUrl(loginUrl);

        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListener() {
            @Override
            public boolean onNavigationClick() {
                // The close button only finishes; no login result is set, so the caller does not
                // receive RESULT_OK.
                finish();
                return true;
            }

            @Override
            public boolean onMenuClick() {
                return false;
            }

            @Override
            public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
                return false;
            }
        });

    }

    @Override
    public FtwLoginPresenter createPresenter() {
        return new FtwLoginPresenter(this, new FtwLoginDataProvider());
    }

    /**
     * Swaps the page for a blank one so the authenticated page is no longer shown while the
     * activity finishes; it does nothing if no web view exists yet.
     */
    public void blankWebView() {
        if (getWebView() == null) {
            return;
        }

        getWebView().loadUrl("about:blank");
    }

    @Override
    public BbKitWebViewClientImpl createWebViewClient() {
        return new BbKitWebViewClientImpl() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // With polling on, each finished page load saves web view cookies and starts
                // another presenter poll, so multi-page sign-ins are checked after every step.
                if (polling){
                    LearnDataCallUtil.addCookiesFromCookieSyncManager(getActivity(), null);
                    Logr.info("FTW_POLLING", "Starting a polling attempt");
                    mPresenter.startPollingLogin(getActivity());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Detects success from the URL as it starts loading; if no user id can be read,
                // the page loads normally and no result is sent.
                if (url.contains("customAuthSuccess")) {
                    String userId = UriBuilderUtil.getUserIdFromCustomAuthSuccess(url);
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                    // Blanking comes before the callback; the activity then reads the cookies for
                    // this success URL.
                    blankWebView();
                    ((FtwLoginActivity) getActivity()).onFtwCookiesRetrieved(userId, url);
                }
            }
        };
    }

    @Nullable
    @Override
    public BbKitWebViewHttpAuthHandler createWebViewHttpAuthHandler() {
        // Uses the parent's handler when there is one and creates one only if the parent returns
        // null; either way the hint and cancel listener below are applied.
        BbKitWebViewHttpAuthHandler authHandler = super.createWebViewHttpAuthHandler();
        if (authHandler == null) {
            authHandler = new BbKitWebViewHttpAuthHandler(requireFragmentManager(), "ftw_http_auth_dialog");
        }
        authHandler.setUsernameHint(usernameHint);
        // Cancelling the auth dialog closes the whole screen instead of leaving the web view on an
        // unauthenticated page.
        authHandler.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FtwLoginFragment.this.finish();
            }
        });
        return authHandler;
    }
}
