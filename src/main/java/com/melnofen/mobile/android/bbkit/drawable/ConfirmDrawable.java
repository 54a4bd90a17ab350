/*
 * Plays seven confirm frames once, at 42 ms each, for about 294 ms in all; as a
 * BbAnimationDrawable it tells its finished listener when the last frame is selected.
 */
package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.mobile.android.bbkit.R;

public class ConfirmDrawable extends BbAnimationDrawable {

    public ConfirmDrawable(Context context) {
        super();
        Resources res = context.getResources();
        // 42 ms per frame gives close to 24 frames per second.
        int duration = 42;
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0062 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0063 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0064 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0065 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0066 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0067 ), duration);
        addFrame(res.getDrawable(R.drawable.bbkit_formfield_confirm_0068 ), duration);
        // One-shot playback stops on the final frame instead of looping.
        setOneShot(true);
    }

}
