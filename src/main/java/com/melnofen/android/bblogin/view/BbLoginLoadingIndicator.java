/*
 * A loading indicator whose onLayout is overridden with an empty body, so the base class's layout
 * step never runs and child positions are left unchanged.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

public class BbLoginLoadingIndicator extends BbKitLoadingIndicator {

    public BbLoginLoadingIndicator(Context context) {
        super(context);
    }

    public BbLoginLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
