/*
 * Gives static access to app resources through the shared BbAppKitApplication instance. Every
 * lookup goes getResources() then getAppContext(), so a call made before that instance exists
 * throws IllegalStateException. The colour and drawable getters treat id 0 as "no resource" and
 * return 0 or null without touching Resources.
 */
package com.melnofen.android.assessmentdetail.util;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.BbAppKitApplication;

/**
 * The util of resource.
 */
public class AssessmentResUtil {

    /**
     * Throws rather than returning null, so callers can dereference the result directly.
     */
    public static Application getAppContext() {
        BbAppKitApplication application = BbAppKitApplication.getInstance();
        if (application == null) {
            throw new IllegalStateException(AssessmentResUtil.class.getCanonicalName() + "only can be invoked after Application created");
        }
        return application;
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // Id 0 short-circuits to colour value 0 instead of being looked up.
        return id == 0 ? 0 : getResources().getColor(id);
    }

    /**
     * There is no zero-id guard here; the id goes straight to Resources.
     */
    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    @Nullable
    public static Drawable getDrawable(@DrawableRes int id) {
        // Id 0 returns null, which is why the result is marked nullable.
        return id == 0 ? null : getResources().getDrawable(id);
    }

    @NonNull
    public static String getQuantityString(@PluralsRes int id, int quantity, Object... formatArgs) {
        // The quantity selects the locale's plural form, and formatArgs fill that form's
        // placeholders.
        return getResources().getQuantityString(id, quantity, formatArgs);
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    @NonNull
    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    @NonNull
    public static String getString(@StringRes int id, Object... formatArgs) {
        // formatArgs are substituted into the string's format placeholders.
        return getResources().getString(id, formatArgs);
    }
}
