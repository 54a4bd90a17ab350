/*
 * Plays twenty error frames once at 15 ms each, 300 ms in all, calling BbAnimationDrawable's
 * started listener on start and its finished listener when the last frame is selected.
 */
package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.mobile.android.bbkit.R;

public class ErrorDrawable extends BbAnimationDrawable {

    public ErrorDrawable(Context context) {
        super();
        Resources res = context.getResources();
        // 15 ms per frame is about 67 frames per second; 20 frames times 15 ms gives 300 ms, the
        // same as ANIMATION_DURATION_SHORT in the base class.
        int duration = 15;
        // Frames are added in order, so each resource's place in this sequence is the index
        // selectDrawable receives; the last one added, at index 19, is the one that ends the run.
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0058), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0059), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0060), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0061), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0062), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0063), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0064), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0065), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0066), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0067), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0068), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0069), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0070), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0071), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0072), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0073), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0074), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0075), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0076), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0077), duration);
        // One-shot playback holds the last frame after a single pass instead of looping back to
        // the first.
        setOneShot(true);
    }

}
