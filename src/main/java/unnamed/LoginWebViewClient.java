/*
 * Injects the presenter's policy script after each page finishes when a policy applies, and routes
 * policy URLs to go2InstitutionalPolicy instead of loading them.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.bblogin.fragment.LoginFragment;

public class LoginWebViewClient extends WebViewClient {

  public final LoginFragment owner;

  public LoginWebViewClient(LoginFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // With no presenter yet, both callbacks keep their default behavior.
    if (owner.mPresenter != null && owner.mPresenter.hasInstitutionalPolicy()) {
      String script = owner.mPresenter.getPolicyInjectionScript();
      view.evaluateJavascript(script, null);
    }

  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean handled;
    if (owner.mPresenter != null && owner.mPresenter.isPolicyUrl(url)) {
      owner.go2InstitutionalPolicy();
      // Returning true tells the WebView not to load this URL itself.
      handled = true;
    } else {
      handled = super.shouldOverrideUrlLoading(view, url);
    }

    return handled;
  }
}
