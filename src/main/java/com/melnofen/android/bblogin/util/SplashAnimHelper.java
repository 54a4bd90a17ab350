/*
 * Sizes and starts the login splash animation from the layout of the user-id field and the legacy
 * image below it. startIntroAnim sets the animation view's height to the field's height plus its
 * top margin, plus the image's height plus its bottom margin. It then attaches the listener and
 * starts the intro with the field's width and that height less the field background's bottom
 * inset.
 */
package com.melnofen.android.bblogin.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;

public class SplashAnimHelper {

    public final int getHeightWithTopMargin(EditText view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Uses the declared layout height, not the measured one. For example, a height of 48
            // and a top margin of 16 give 64.
            return layoutParams.height + marginLayoutParams.topMargin;
        }
        return layoutParams.height;
    }

    public final int getHeightWithBottomMargin(ImageView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            return layoutParams.height + marginLayoutParams.bottomMargin;
        }
        return layoutParams.height;
    }

    // this value is bottom inset from background of EditText, not viewport of EditText
    public final int getBackgroundInsetBottom(EditText view) {
        Drawable background = view.getBackground();
        // Only an InsetDrawable background reports its inset through getPadding; any other
        // background counts as an inset of 0.
        if (background instanceof InsetDrawable) {
            InsetDrawable insetDrawable = (InsetDrawable) background;
            Rect rect = new Rect();
            insetDrawable.getPadding(rect);
            return rect.bottom;
        } else {
            return 0;
        }
    }
    public void startIntroAnim(@NonNull BbLoginSplashAnimationView view, @NonNull ImageView etLegacyImage, @NonNull EditText etUserId, @Nullable BbLoginSplashAnimationView.OnSplashAnimationListenerAdapter listener) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height must be set before startIntroAnimation reads it. For example, a field of
        // 48+16 and an image of 100+24 give 188.
        layoutParams.height = getHeightWithTopMargin(etUserId) + getHeightWithBottomMargin(etLegacyImage);
        view.setLayoutParams(layoutParams);
        view.setOnSplashAnimationListener(listener);
        // With a bottom inset of 8, the example height of 188 starts the animation at 180.
        view.startIntroAnimation(etUserId.getLayoutParams().width, layoutParams.height - getBackgroundInsetBottom(etUserId));
    }
}
