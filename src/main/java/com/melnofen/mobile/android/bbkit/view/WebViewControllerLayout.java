/*
 * Provides a navigation bar for a WebView: back, forward and refresh buttons, a sliding menu with
 * open-in-browser and copy-link actions, and a progress bar. As a BbKitWebViewController it
 * receives showProgressBar, hideProgressBar and setProgress from the web view client during page
 * loads. The constructors inflate the layout and bind listeners through initViews; attachWebView
 * must then supply the WebView, because the button refresh reads it, and clicks are ignored until
 * it is set. menuOpen records the menu state so the menu button toggles it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * The navigation bar for the {@link BbKitWebView}; It supports the actions as below:
 * - Go backward
 * - Go forward
 * - Refresh
 * - Open the current page in a browser
 * - Copy the current link
 */
public class WebViewControllerLayout extends RelativeLayout implements View.OnClickListener, BbKitWebViewController {

    /**
     * Alpha for the navigation buttons: full when the move is possible, faded when it is not.
     */
    public static final float WEB_CONTROL_ENABLED_ALPHA = 1.0f;
    public static final float WEB_CONTROL_DISABLED_ALPHA = 0.2f;

    public View            buttonContainer;
    public ImageView       backButton;
    public ImageView       forwardButton;
    public ImageView       refreshButton;
    public ImageView       menuButton;
    public ProgressBar     progressBar;
    public View            menuContainer;

    /**
     * Set by showMenu and hideMenu as their animations begin, so it holds the target state rather
     * than the finished one.
     */
    public boolean         menuOpen = false;

    public WebView         webView;

    public WebViewControllerLayout(final Context context) {
        this(context, null);
    }

    public WebViewControllerLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewControllerLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebViewControllerLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Refreshes the back and forward buttons at once for the attached view's history.
     */
    public void attachWebView(WebView webView) {
        this.webView = webView;
        updateNavigationButtons();
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bbkit_web_view_controller_layout, this, true);

        buttonContainer = findViewById(R.id.web_view_controller_button_rl);

        backButton = findViewById(R.id.web_view_controller_option_back);
        backButton.setOnClickListener(this);
        forwardButton = findViewById(R.id.web_view_controller_option_forward);
        forwardButton.setOnClickListener(this);
        refreshButton = findViewById(R.id.web_view_controller_option_refresh);
        refreshButton.setOnClickListener(this);
        menuButton = findViewById(R.id.web_view_controller_option_menu);
        menuButton.setOnClickListener(this);

        progressBar = findViewById(R.id.web_view_controller_option_menu_pb);

        menuContainer = findViewById(R.id.web_view_controller_menu_container);
        findViewById(R.id.web_view_controller_open_in_browser_btn).setOnClickListener(this);
        findViewById(R.id.web_view_controller_copy_link_btn).setOnClickListener(this);
    }

    /**
     * Enabled state and alpha come from the same canGoBack or canGoForward check; this
     * dereferences webView, so attachWebView must have run first.
     */
    public final void updateNavigationButtons() {
        backButton.setEnabled(webView.canGoBack());
        backButton.setAlpha(webView.canGoBack() ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
        forwardButton.setEnabled(webView.canGoForward());
        forwardButton.setAlpha(webView.canGoForward() ? WEB_CONTROL_ENABLED_ALPHA : WEB_CONTROL_DISABLED_ALPHA);
    }

    public int getControllerHeight() {
        return buttonContainer.getHeight();
    }

    @Override
    public void hideProgressBar() {
        // The bar fades through alpha, not visibility, so it keeps its place in the layout; the
        // navigation buttons are refreshed at both page start and finish because the history
        // changes as pages load.
        progressBar.animate()
                .alpha(0f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
        updateNavigationButtons();
    }

    @Override
    public void showProgressBar() {
        progressBar.animate()
                .alpha(1f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
        updateNavigationButtons();
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View view) {
        if (webView == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.web_view_controller_option_back) {
            webView.goBack();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_forward) {
            webView.goForward();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_refresh) {
            webView.reload();
            updateNavigationButtons();
        } else if (id == R.id.web_view_controller_option_menu) {
            if (menuOpen) {
                hideMenu();
            } else {
                showMenu();
            }
        } else if (id == R.id.web_view_controller_open_in_browser_btn) {
                // The browser is asked to open only a non-empty URL, but the menu closes either
                // way.
                if (!StringUtil.isEmpty(webView.getUrl())) {
                    IntentUtil.openWebUrl(getContext(), webView.getUrl());
                }
                hideMenu();
        } else if (id == R.id.web_view_controller_copy_link_btn) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The current URL serves as both the clip label and its text.
            ClipData clipData = ClipData.newPlainText(webView.getUrl(), webView.getUrl());
            clipboardManager.setPrimaryClip(clipData);
            hideMenu();
        }
    }

    /**
     * Closes the menu only when it is open, so outside callers do not replay the slide-down.
     */
    public void onHideMenu() {
        if (menuOpen) {
            hideMenu();
        }
    }

    public final void showMenu() {
        menuOpen = true;
        // Stops any unfinished slide, then places the container one full height below its place
        // and slides it up, making it visible as the animation begins. No duration is set here, so
        // it uses the animator's current duration, which stays 100 ms once hideMenu has set it.
        menuContainer.animate().cancel();
        menuContainer.setTranslationY(menuContainer.getHeight());
        menuContainer.animate().translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        menuContainer.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    public final void hideMenu() {
        menuOpen = false;
        menuContainer.animate().cancel();
        menuContainer.setTranslationY(0);
        // Slides down by the container's height over 100 ms and only then removes it from layout
        // with GONE.
        menuContainer.animate().setDuration(100).translationY(menuContainer.getHeight())
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    menuContainer.setVisibility(View.GONE);
                }
            })
            .start();
    }
}
