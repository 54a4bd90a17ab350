/*
 * Resolves colors, dimensions, drawables, plurals and strings through the global application
 * instance, so views and utilities need no Context. Every getter goes through getResources and
 * then getApplication, which throws IllegalStateException if it is called before the application
 * instance exists.
 */
package com.melnofen.android.submissiondetail.util;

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

public class AssessmentResUtil
{
    public static Application getApplication()
    {
        Application application = BbAppKitApplication.getInstance();
        if (application == null)
        {
            throw new IllegalStateException(AssessmentResUtil.class.getCanonicalName() + "only can be invoked after Application created");
        }
        return application;
    }

    public static @ColorInt int getColor(@ColorRes int colorResId)
    {
        // An id of 0 returns color 0 without calling Resources, which would throw
        // NotFoundException for id 0.
        return colorResId == 0 ? 0 : getResources().getColor(colorResId);
    }

    public static int getDimensionPixelOffset(@DimenRes int dimenResId)
    {
        return getResources().getDimensionPixelOffset(dimenResId);
    }

    public static @Nullable Drawable getDrawable(@DrawableRes int drawableResId)
    {
        // An id of 0 gives a null drawable instead of a resource lookup.
        return drawableResId == 0 ? null : getResources().getDrawable(drawableResId);
    }

    public static @NonNull String getQuantityString(@PluralsRes int resId, int quantity, Object... args)
    {
        // quantity picks the plural form, for example 1 versus 3, and args fill that form's
        // placeholders.
        return getResources().getQuantityString(resId, quantity, args);
    }

    public static Resources getResources()
    {
        return getApplication().getResources();
    }

    public static @NonNull String getString(@StringRes int stringResId)
    {
        return getResources().getString(stringResId);
    }

    public static @NonNull String getString(@StringRes int stringResId, Object... args)
    {
        return getResources().getString(stringResId, args);
    }
}
