/*
 * Reads the sr_style integer from a view's XML attributes within the IRefreshView styleable,
 * resolving through the given default style attribute and resource.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.R;

public class RefreshViewStyle {

    /**
     * Stays 0 when attrs is null or the attribute is unset, since that value is also the fallback
     * passed to getInt.
     */
    public int mStyle = 0;

    public RefreshViewStyle(Context mContext, AttributeSet attrs, int defStyle, int resValue) {
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.IRefreshView, defStyle,
                    resValue);
            mStyle = a.getInt(R.styleable.IRefreshView_sr_style, mStyle);
            // Releases the TypedArray after its one value is read.
            a.recycle();
        }
    }

}
