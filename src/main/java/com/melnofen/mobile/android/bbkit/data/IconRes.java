package com.melnofen.mobile.android.bbkit.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Pairs a drawable with the string resource describing it for accessibility.
 */
public class IconRes {
    @DrawableRes
    public int drawableId;
    @StringRes
    public int contentDescriptionId;

    /**
     * Creates an icon resource instance with given {@code drawableId} and {@code contentDescriptionId}.
     *
     * @param drawableId An integer value that indicates a drawable resource.
     * @param contentDescriptionId An integer that indicates a string resource used as the content description.
     */
    public IconRes(@DrawableRes int drawableId, @StringRes int contentDescriptionId) {
        this.drawableId = drawableId;
        this.contentDescriptionId = contentDescriptionId;
    }

    /**
     * Returns the value of a member variable.
     *
     * @return {@code contentDescriptionId}
     */
    @StringRes
    public int getContentDescriptionId() {
        return contentDescriptionId;
    }

    /**
     * Returns the value of a member variable.
     *
     * @return {@code drawableId}
     */
    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }
}
