/*
 * Mirrors page order for right-to-left containers: a requested position p becomes getCount() - p -
 * 1 before it is passed to getItem, so with 3 pages position 0 asks for item 2.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public abstract class BbKitPagerAdapter extends PagerAdapter
{

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        return getItem(container, BbRtlUtil.isRtl(container) ? (getCount() - position - 1) : position);
    }

    @Deprecated
    @Override
    public Object instantiateItem(View container, final int position)
    {
        return getItem((ViewGroup)container, BbRtlUtil.isRtl(container) ? (getCount() - position - 1) : position);
    }

    /**
     * Receives the already mirrored position, so subclasses index their data the same way in both
     * directions.
     */
    public abstract Object getItem(ViewGroup container, final int position);
}
