/*
 * Builds the two-layer icon that the discussion list converter uses for hidden or unavailable
 * items. The requested resource is the bottom layer, and the bbkit slash selector is layered above
 * it.
 */
package com.melnofen.android.coursediscussions.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.melnofen.mobile.android.bbkit.R;

public class LayerDrawableUtil {

    // Stacks the slash overlay on top of the given drawable.
    public static Drawable getLayerDrawableUtil(Context context, int layerResId){
        Drawable layerDrawable = context.getResources().getDrawable(layerResId);
        Drawable slashDrawable = context.getResources().getDrawable(R.drawable.bbkit_slash_default_selector);


        // LayerDrawable draws the array in order, so the slash is drawn last and appears on top.
        return new LayerDrawable(new Drawable[]{layerDrawable,slashDrawable});
    }

}
