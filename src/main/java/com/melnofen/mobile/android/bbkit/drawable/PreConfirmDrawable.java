/*
 * Plays fourteen confirm frames once at 35 ms each, about 490 ms in all; its resources are
 * numbered 0048 to 0061, and ConfirmDrawable's continue from 0062.
 */
package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.mobile.android.bbkit.R;

public class PreConfirmDrawable extends BbAnimationDrawable {

    public PreConfirmDrawable(Context context) {
        super();
        Resources res = context.getResources();
        // 14 frames times 35 ms gives 490 ms, close to ANIMATION_DURATION_LONG (500 ms) in the
        // base class, at about 29 frames per second.
        int duration = 35;
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0048), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0049), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0050), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0051), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0052), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0053), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0054), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0055), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0056), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0057), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0058), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0059), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0060), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0061), duration);
        // One-shot playback holds the last frame, index 13, and selecting it is what clears
        // running and calls the finished listener.
        setOneShot(true);
    }

}
