package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.fragment.LoginFragment$WebViewSetup;

public class LoginWebViewClient extends WebViewClient {

  public final LoginFragment$WebViewSetup owner;

  public LoginWebViewClient(LoginFragment$WebViewSetup setup) {
    this.owner = setup;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Script is injected only when a presenter exists and it says injection is wanted.
    if (LoginFragment.getPagePresenter(owner.this$0) != null && ((InstitutionSearchPresenter) LoginFragment.getScriptCheckPresenter(owner.this$0)).shouldInjectJavascript()) {
      String script = ((InstitutionSearchPresenter) LoginFragment.getScriptPresenter(owner.this$0)).getJavascript();
      // Null callback: the script's result is ignored.
      view.evaluateJavascript(script, null);
    }

  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean handled;
    // Institutional policy URLs are taken over and opened by the fragment instead of the WebView.
    if (LoginFragment.getUrlPresenter(owner.this$0) != null &&
        ((InstitutionSearchPresenter) LoginFragment.getUrlPolicyPresenter(owner.this$0))
            .isInstitutionalPolicyUrl(url)) {
      owner.this$0.go2InstitutionalPolicy();
      handled = true;
    } else {
      // Any other URL falls back to the default WebView handling.
      handled = super.shouldOverrideUrlLoading(view, url);
    }

    return handled;
  }
}
