/*
 * Runs a web-view sign-in screen and returns its result to the caller as an activity result. On
 * first creation it clears cookies for the login URL, records that URL through LearnDataCallUtil,
 * and places an FtwLoginFragment built from the launch intent's extras into the web view holder.
 * When the fragment reports a non-empty user id and URL, the activity reads the cookies for that
 * URL and finishes with RESULT_OK, carrying the user id and cookie string under keys that
 * getUserId and getCookies read back. Telemetry is logged on create and on destroy through one
 * shared parameter map.
 */
package com.melnofen.android.bblogin.ftw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.util.CookieUtil;
import com.melnofen.android.bblogin.util.LearnDataCallUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FtwLoginActivity extends BaseComponentActivity {

    public static final String EXTRA_TITLE      = "extra_web_title";
    public static final String EXTRA_URL        = "extra_web_url";
    public static final String EXTRA_IS_POLLING = "extra_is_polling";
    public static final String EXTRA_USERNAME_HINT = "extra_username_hint";
    /**
     * Shared by onCreate and onDestroy: the "Result" entry set at creation is still present when
     * the destroy event is logged, and only "Type" is overwritten.
     */
    public HashMap<String, String> telemetryParams = new HashMap<>();

    private static final String TAG = "FTW";

    /**
     * Reads the result intent built by finishWithLoginResult; the key must match the one written
     * there.
     */
    public static String getCookies(@NonNull Intent data) {
        return data.getStringExtra("extra_cookies");
    }

    public static String getUserId(@NonNull Intent data) {
        return data.getStringExtra("extra_usr_id");
    }

    /**
     * Put all parameters into intent
     * @param in input intent
     * @param title title for the webview
     * @param loginUrl url for login
     * @param polling is polling or not
     * @param usernameHint hint for the username
     */
    public static void putParams(@NonNull Intent in, String title, String loginUrl, boolean polling, String usernameHint) {
        // These four keys are the ones FtwLoginFragment.restoreState reads, because onCreate
        // passes the whole extras bundle to the fragment.
        in.putExtra(EXTRA_TITLE, title);
        in.putExtra(EXTRA_URL, loginUrl);
        in.putExtra(EXTRA_IS_POLLING, polling);
        in.putExtra(EXTRA_USERNAME_HINT, usernameHint);
    }

    @Override
    public void finish(){
        super.finish();
        // Picks the exit slide direction by layout direction, so the screen slides left in
        // right-to-left locales and right otherwise.
        int out = BbRtlUtil.isRtl(this) ? R.anim.bbkit_slide_out_left : R.anim.bbkit_slide_out_right;
        overridePendingTransition(R.anim.bbkit_fade_in, out);
    }

    public final void finishWithLoginResult(@NonNull String userId, @NonNull String cookies) {
        Intent ret = new Intent();
        ret.putExtra("extra_usr_id", userId);
        ret.putExtra("extra_cookies", cookies);
        // The caller only gets the user id and cookies on RESULT_OK; leaving any other way, such
        // as the toolbar's close button, sets no result here.
        setResult(RESULT_OK, ret);
        finish();
    }

    public final void handleLoginUrl(String loginUrl, boolean polling) {
        Logr.debug(TAG, "url: " + loginUrl + ", isPolling: " + polling);
        try {
            // Any exception from parsing or storing the contact info is logged and swallowed, so a
            // bad URL does not stop the screen from opening.
            Uri.parse(loginUrl);
            LearnDataCallUtil.setLearnContactInfo(this, loginUrl, false);
        } catch (Exception e) {
            Logr.error(TAG, "invalid url: " + loginUrl);
        }
    }

    /**
     * Prepare for the webview.
     * @param savedInstanceState instance state from previous activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bblogin_activity_web_view);

        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and cookies set during sign-in are not cleared again.
        if (savedInstanceState == null) {
            Intent in = getIntent();
            LearnDataCallUtil.clearCookies(getApplicationContext(),
                    in.getStringExtra(EXTRA_URL));

            handleLoginUrl(in.getStringExtra(EXTRA_URL), in.getBooleanExtra(EXTRA_IS_POLLING, false));

            // The fragment clones this bundle, so it keeps its own copy of the title, URL, polling
            // flag and username hint.
            FtwLoginFragment fragment = FtwLoginFragment.newInstance(in != null ? in.getExtras() : null);
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.webview_holder, fragment, "FtwLoginActivity")
                    .commit();
        }

        // Logged on every creation, including recreation after a configuration change, so one
        // screen visit can produce more than one start event.
        telemetryParams.put("Result", getScreenTag());
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "login", telemetryParams);
    }

    @Override
    public void onDestroy() {
        // Only "Type" changes here; "Result" still holds the screen tag set in onCreate.
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "login", telemetryParams);
        super.onDestroy();
    }

    /**
     * Called once the user id is known; finishes with the user id and the learn cookies for the url.
     * @param userId user id
     * @param url current url
     */
    public void onFtwCookiesRetrieved(String userId, String url) {

        // Empty input or a finish already in progress returns without effect, so a second success
        // callback cannot set the result twice.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(url) || isFinishing()) {
            return;
        }

        // The cookie string is read for the given URL at this moment, so it reflects what the web
        // view stored during sign-in, formatted as in CookieUtil.getCookiesFromUrl.
        String cookies = CookieUtil.getCookiesFromUrl(getApplicationContext(), url);
        Logr.debug(TAG, "get cookies successfully");

        finishWithLoginResult(userId, cookies);
    }

    @Override
    public String getScreenTag(){
        return "login_forcetoweb";
    }
}
