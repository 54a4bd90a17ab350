/*
 * Builds course content icons as drawables. The base is the icon chosen by
 * BbKitCourseContentIconUtil, optionally with a slash overlay for hidden, unavailable or warning
 * states, and a shortcut badge in the bottom-right corner for course link items. The public
 * overloads all funnel into the five-argument getCourseContentDrawable, which treats -1 as "no
 * overlay resource". addOverlayDrawable stacks the layers and addShortcutBadge positions the badge
 * layer.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Course content drawable utility.
 */
public class BbKitCourseContentDrawableUtil {

    /**
     * Overlay used for the hidden and not-available states.
     */
    @DrawableRes
    public static final int slashDefaultRes = R.drawable.bbkit_slash_default_selector;

    /**
     * Overlay used for items whose attribute reports a warning.
     */
    @DrawableRes
    public static final int slashWarningRes = R.drawable.bbkit_slash_warning_selector;

    @DrawableRes
    public static final int shortcutRes = R.drawable.bbkit_shortcut_selector;

    /**
     * Get course content drawable (= base drawable + overlay drawable) for the given item and overlay resources.
     *
     * @param context BbKit Context
     * @param contentType ContentType of the item
     * @param contentAttribute ContentAttribute of the item
     * @param showOverlay true to show overlay, false otherwise
     * @return Drawable
     */
    public static Drawable getCourseContentDrawable(@NonNull Context context,
                                                    ContentType contentType,
                                                    ContentAttribute contentAttribute, boolean showOverlay) {
        // Passing -1 for both resources makes the five-argument overload skip the state overlays
        // and add only the shortcut badge.
        return getCourseContentDrawable(context, contentType, contentAttribute,
                showOverlay ? slashDefaultRes : -1,
                showOverlay ? slashWarningRes : -1);
    }

    public static Drawable getCourseContentDrawable(@NonNull Context context,
                                                    ContentType contentType,
                                                    ContentAttribute contentAttribute) {
        // A warning flag alone does not enable the overlay here, so this path never adds
        // slashWarningRes; a null attribute gives no overlay.
        boolean showOverlay = contentAttribute != null
                && (StateType.HIDDEN == contentAttribute.getStateType()
                || StateType.NOT_AVAILABLE_TOO_LATE == contentAttribute.getStateType()
                || StateType.NOT_AVAILABLE_TOO_EARLY == contentAttribute.getStateType()
                || StateType.CONDITIONAL_AVAILABILITY_HIDDEN == contentAttribute.getStateType());
        return getCourseContentDrawable(context, contentType, contentAttribute, showOverlay);
    }

    public static Drawable getHiddenCourseContentDrawable(@NonNull Context context,
                                                          ContentType contentType,
                                                          ContentAttribute contentAttribute) {
        // Always passes both overlay resources, so here a warning item also gets slashWarningRes
        // when it is not in one of the hidden states.
        return getCourseContentDrawable(context, contentType, contentAttribute, slashDefaultRes, slashWarningRes);
    }

    public static Drawable getCourseContentDrawable(@NonNull Context context,
                                                    ContentType contentType,
                                                    ContentAttribute contentAttribute,
                                                    @DrawableRes int baseRes, @DrawableRes int overlayRes) {

        int icon = BbKitCourseContentIconUtil.getCourseContentIcon(contentType, contentAttribute);
        Drawable contentDrawable = context.getResources().getDrawable(icon);
        // With no icon drawable there is nothing to layer, so null is returned before any overlay
        // or badge is added.
        if (contentDrawable == null) {
            return null;
        }

        // Only both being -1 skips the state overlays; if just one is -1, addOverlayDrawable
        // returns the icon unchanged for that case.
        if (baseRes == -1 && overlayRes == -1) {
            return addShortcutBadge(context, contentAttribute, contentDrawable);
        }

        if (contentAttribute != null) {
            // The hidden-type states take precedence over the warning flag, so at most one of the
            // two overlays is applied.
            if (contentAttribute.getStateType() == StateType.HIDDEN
                    || contentAttribute.getStateType() == StateType.NOT_AVAILABLE_TOO_EARLY
                    || contentAttribute.getStateType() == StateType.NOT_AVAILABLE_TOO_LATE
                    || contentAttribute.getStateType() == StateType.CONDITIONAL_AVAILABILITY_HIDDEN) {
                contentDrawable = addOverlayDrawable(context, baseRes, contentDrawable);
            } else if (contentAttribute.isWarning()) {
                contentDrawable = addOverlayDrawable(context, overlayRes, contentDrawable);
            }
        }

        return addShortcutBadge(context, contentAttribute, contentDrawable);
    }

    /**
     * Add overlay drawable to base drawable
     *
     * @param context Android context
     * @param overlayRes Overlay drawable res
     * @param base Base drawable
     * @return LayerDrawable
     */
    public static Drawable addOverlayDrawable(@NonNull Context context,
                                               @DrawableRes int overlayRes,
                                               @NonNull Drawable base) {
        Drawable drawable = base;
        // -1 means no overlay and returns the base itself, as does an overlay resource that yields
        // no drawable.
        if (overlayRes != -1) {
            Drawable overlay = context.getResources().getDrawable(overlayRes);
            if (overlay != null) {
                // Layers draw in array order, so the overlay sits on top of the base.
                drawable = new LayerDrawable(new Drawable[]{base, overlay});
            }
        }
        return drawable;
    }

    public static Drawable addShortcutBadge(@NonNull Context context, ContentAttribute contentAttribute, @NonNull Drawable base) {
        // add shortcut badge to bottom right corner of the base drawable
        if (contentAttribute == null ||
                !(contentAttribute instanceof CourseLinkAttribute)) {
            return base;
        }

        Drawable shortcutDrawable = ContextCompat.getDrawable(context, shortcutRes);
        // The base may already be a two-layer drawable from an earlier overlay; it is wrapped
        // again, so the badge is always the last layer.
        Drawable drawable = addOverlayDrawable(context, shortcutRes, base);

        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int index = layerDrawable.getNumberOfLayers() - 1;

            int shortcutWidth = shortcutDrawable.getIntrinsicWidth();
            int shortcutHeight = shortcutDrawable.getIntrinsicHeight();
            // From API 23 the layer is sized to the badge and pinned by gravity. Older versions
            // lack these setters, so insets push the layer into the corner instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layerDrawable.setLayerWidth(index, shortcutWidth);
                layerDrawable.setLayerHeight(index, shortcutHeight);
                layerDrawable.setLayerGravity(index, Gravity.RIGHT | Gravity.BOTTOM);
            } else {
                // Example: a 48 by 48 base and a 16 by 16 badge give left and top insets of 32;
                // the max keeps an inset at 0 when the badge is larger than the base.
                int start = Math.max(base.getIntrinsicWidth() - shortcutWidth, 0);
                int top = Math.max(base.getIntrinsicHeight() - shortcutHeight, 0);
                layerDrawable.setLayerInset(index, start, top, 0, 0);
            }
        }

        return drawable;
    }
}
