/*
 * Plays ten error frames once at 50 ms each, 500 ms in all, matching ANIMATION_DURATION_LONG; its
 * resources are numbered 0048 to 0057, and ErrorDrawable's continue from 0058.
 */
package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.mobile.android.bbkit.R;

public class PreErrorDrawable extends BbAnimationDrawable {

    public PreErrorDrawable(Context context) {
        super();
        Resources res = context.getResources();
        // 1000 / 20 is 50.0, so the cast yields exactly 50 ms per frame, which is 20 frames per
        // second.
        int duration = ((int) (1000.f / 20.f));
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0048), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0049), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0050), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0051), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0052), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0053), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0054), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0055), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0056), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_error_0057), duration);
        // Playing once leaves the last frame, index 9, on screen.
        setOneShot(true);
    }

}
