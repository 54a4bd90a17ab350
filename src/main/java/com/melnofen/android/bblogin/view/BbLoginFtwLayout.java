/*
 * A first-time panel holding a web login button and a skip-login link, both of which forward
 * clicks to an FtwInputEventListener. Clicks are ignored while no listener is set. show() decides
 * whether the skip link is visible, re-enables the controls, makes the panel visible, hides the
 * keyboard and attaches an inline institution warning on its first call only. The orientation is
 * recorded at inflation, and each later orientation change re-applies the login button's top
 * margin from resources.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginFtwLayout extends RelativeLayout {

    private BbKitButton webLoginButton;

    private BbKitErrorBar errorBar;
    private TextView skipLoginView;

    /**
     * Optional; each click handler reads it at click time, so a listener set after inflation still
     * receives clicks.
     */
    private FtwInputEventListener ftwInputEventListener;

    /**
     * 在使用过程中记录屏幕方向，在屏幕旋转时，可以用于判断方向变化
     */
    private int orientation;

    public BbLoginFtwLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BbLoginFtwLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbLoginFtwLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Only show() calls this, so the skip link's visibility is decided anew each time the panel is
     * shown.
     */
    private void setAllowSkipLogin(String allowSkipLogin){
        SkipLoginHelper.showSkipLoginIfNeed(skipLoginView, allowSkipLogin);
    }

    /**
     * Re-reads the dimension after a configuration change, so a value that differs per orientation
     * takes effect; the cast requires the button's parent to supply margin layout params.
     */
    private void updateLoginButtonMargin() {
        int marginTop = getResources().getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);
        MarginLayoutParams loginButtonLayoutParams =
                (MarginLayoutParams) webLoginButton.getLayoutParams();
        loginButtonLayoutParams.topMargin = marginTop;
        webLoginButton.setLayoutParams(loginButtonLayoutParams);
    }

    private void initViews(Context context) {
        // Captured before any configuration change can arrive, so the first rotation is compared
        // against the starting orientation.
        orientation = getResources().getConfiguration().orientation;
        LayoutInflater.from(context).inflate(R.layout.bblogin_layout_ftw, this);

        skipLoginView =  (TextView) findViewById(R.id.bblogin_ftw_skip_login_tv);
        skipLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFtwInputEventListener() != null) {
                    getFtwInputEventListener().onFtwSkipLoginClick();
                }
            }
        });

        webLoginButton = (BbKitButton) findViewById(R.id.bblogin_ftw_web_login_btn);
        webLoginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFtwInputEventListener() != null) {
                    getFtwInputEventListener().onFtwLoginClick();
                }
            }
        });
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        // Compares against the stored value so that configuration changes other than rotation,
        // such as a locale change, leave the margin untouched.
        if (orientation != this.orientation) {
            this.orientation = orientation;
            updateLoginButtonMargin();
        }
    }

    /**
     * View.setEnabled does not cascade to children, so the two clickable children are switched
     * here as well.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        skipLoginView.setEnabled(enabled);
        webLoginButton.setEnabled(enabled);
    }

    public void setFtwInputEventListener(FtwInputEventListener ftwInputEventListener) {
        this.ftwInputEventListener = ftwInputEventListener;
    }

    public void show(String allowSkipLogin) {
        setAllowSkipLogin(allowSkipLogin);

        // Undoes any earlier setEnabled(false) so the controls respond again once the panel is
        // shown.
        setEnabled(true);
        setVisibility(VISIBLE);
        KeyboardUtil.hideKeyboard(getContext(), this);

        // The warning bar is created on the first show() only and then kept; hide() never clears
        // it, so repeated show calls do not stack warnings.
        if (errorBar == null) {
            errorBar = BbKitErrorBar.showInlineWarning(getResources()
                            .getString(R.string.bblogin_ftw_institution_msg),
                    findViewById(R.id.bblogin_ftw_institution_warning_anchor),
                    this);
        }
    }

    private FtwInputEventListener getFtwInputEventListener() {
        return ftwInputEventListener;
    }

    public static interface FtwInputEventListener {
        void onFtwLoginClick();

        void onFtwSkipLoginClick();
    }
}
