package com.melnofen.mobile.android.bbfoundation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starting other apps by intent.
 */
public class IntentUtil {

    /**
     * Whether some activity can handle the intent.
     */
    public static boolean checkIntentSafety(Intent intent, Context context) {
        return intent != null && context != null
                && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens the url in a browser; false when it is empty or no app can open it.
     */
    public static boolean openWebUrl(Context context, String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        return openWebUrl(context, Uri.parse(url));
    }

    public static boolean openWebUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!checkIntentSafety(intent, context)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
