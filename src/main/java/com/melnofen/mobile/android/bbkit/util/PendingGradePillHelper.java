/*
 * Styles a grade pill for a grade that is still pending. It keeps the base helper's appearance,
 * then sets a light gray rounded background, clears the background tint, and uses semi-bold italic
 * dark text. The text and the accessibility label are fixed pending strings.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;

public class PendingGradePillHelper extends BbKitGradePillHelper {

	public PendingGradePillHelper(@NonNull Context context) {
		super(context);
	}

    @Override
    public void applyAppearance(BbKitGradePillView pillView) {

        super.applyAppearance(pillView);

        // The same light gray is passed for both color arguments, and the corner radius comes from
        // the shared pill dimension.
        pillView.setBackground(createRectangleGradientDrawable(
               0xFFE5E5E5, mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_corner_radius),
                    0, 0xFFE5E5E5));

        // A transparent tint list stops a tint from the base appearance from recoloring the gray
        // background.
        pillView.setSupportBackgroundTintList(ContextCompat.getColorStateList(mAppContext, android.R.color.transparent));
        pillView.setTypeface(BbKitFontFamily.OPEN_SANS, BbKitFontStyle.SEMI_BOLD_ITALIC);
        pillView.setTextColor(0xFF262626);
    }

    @Nullable
    @Override
    public CharSequence getText(int requestedPointsRound) {
        // Ignores requestedPointsRound, since a pending grade shows no points.
        return mAppContext.getString(R.string.bbkit_grade_pill_text_pending);
    }


    @Nullable
    @Override
    public CharSequence getContentDescription() {
        return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_pending);
    }
}
