/*
 * Decides whether a skip-login button is shown. A static map gives a string resource per app name,
 * getText resolves that resource through the application, and showSkipLoginIfNeed shows the view
 * with the text or hides it when no text comes back.
 */
package com.melnofen.android.bblogin.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SkipLoginHelper {

    public static final Map<String, Integer> skipLoginTextIds = new HashMap<>();


    static {
        skipLoginTextIds.put("collab", R.string.bblogin_skip_login_btn);
    }

    public static CharSequence getText(@Nullable String appName) {
        try {
            // For an app name missing from the map, or a null name, get returns null, and unboxing
            // it into the int resource id throws. The catch turns that into a null result.
            return BbBaseApplication.getInstance().getString(skipLoginTextIds.get(appName));
        } catch (Exception e) {
            return null;
        }
    }

    public static void showSkipLoginIfNeed(TextView targetView, String appName) {
        if (null == targetView) {
            return;
        }
        CharSequence skipLoginText = getText(appName);
        // An empty or null text hides the view with GONE, so it takes no layout space.
        targetView.setVisibility(!TextUtils.isEmpty(skipLoginText) ? View.VISIBLE : View.GONE);
        targetView.setText(skipLoginText);
    }
}
