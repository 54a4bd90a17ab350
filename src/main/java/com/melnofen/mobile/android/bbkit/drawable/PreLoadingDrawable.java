/*
 * Builds a fixed 16-frame loading animation from the numbered bbkit_formfield_loading drawables,
 * giving each frame a duration of 31. With every frame the same length, the whole sequence lasts
 * 16 × 31 = 496 in the duration units addFrame uses.
 */
package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.mobile.android.bbkit.R;

public class PreLoadingDrawable extends BbAnimationDrawable {
    public PreLoadingDrawable(Context context) {
        Resources resources = context.getResources();
        // Frames are added in the numeric order of their resource names, and that order is the
        // play order. Changing a frame's duration here changes only that frame, not the total
        // length of the others.
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0001), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0002), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0003), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0004), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0005), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0006), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0007), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0008), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0009), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0010), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0011), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0012), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0013), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0014), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0015), 31);
        addFrame(resources.getDrawable(R.drawable.bbkit_formfield_loading_0016), 31);
        // Called only after every frame is added, so the one-shot setting covers the whole
        // 16-frame sequence.
        setOneShot(true);
    }
}
