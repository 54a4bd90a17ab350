/*
 * Base RecyclerView adapter that builds, measures and caches sticky header views, keyed by a tag
 * that subclasses compute for each position. getHeader reuses a cached header for the tag or
 * builds a new one. A negative tag gets an invisible placeholder layout, and any other tag gets a
 * header created and bound by the subclass. Each new view is measured against the parent's width
 * minus padding and laid out at the origin before it is cached. Positions that share a tag share
 * one header, bound for whichever position first requested it.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;

import java.util.HashMap;
import java.util.Random;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class StickyHeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * bounds starts as an empty Rect and the content description as an empty string; randomSeed is
     * drawn from a Random seeded with System.nanoTime.
     */
    public class StickyHeader {
        public View mItemView;
        public Rect bounds;
        public int randomSeed;
        public String mContentDescription;

        public StickyHeader(View shv) {
            this.mItemView = shv;
            this.mContentDescription = "";
            this.bounds = new Rect();
            this.randomSeed = Math.abs(new Random(System.nanoTime()).nextInt());
        }
    }

    public final HashMap<Long, StickyHeader> mStickyHeaders;

    public StickyHeaderBaseAdapter() {
        mStickyHeaders = new HashMap<>();
    }

    public void clearHeader() {
        mStickyHeaders.clear();
    }

    /**
     * With clear set, every cached header is dropped first, so this position's header is rebuilt
     * and bound again.
     */
    public StickyHeader getHeader(RecyclerView parent, int position, boolean clear) {
        if (clear) {
            this.clearHeader();
        }
        return this.getHeader(parent, position);
    }

    public StickyHeader getHeader(RecyclerView parent, int position) {
        final long key = getStickyHeaderTag(position);
        StickyHeader result = mStickyHeaders.get(key);
        if (result == null) {
            // A negative tag marks positions whose header is only the invisible placeholder;
            // onCreateStickyHeader and onBindStickyHeader are skipped for them.
            if (key < 0) {
                View shv = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false);
                result = new StickyHeader(shv);
            } else {
                result = this.onCreateStickyHeader(parent);
                // Binding happens only on creation; later positions with the same tag get the
                // cached view without rebinding.
                this.onBindStickyHeader(result, position);
            }

            View itemView = result.mItemView;
            // Gives the view wrap-content params when it has none, since the measure specs below
            // read its width and height from them.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Example: a parent 1080 wide with 24 padding on each side and a wrap-content header
            // gives an AT_MOST width spec of 1032, while the unspecified height lets the header
            // take its natural height.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), itemView.getLayoutParams().width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), itemView.getLayoutParams().height);
            itemView.measure(childWidthSpec, childHeightSpec);
            // Lays the view out at the origin with its measured size, so it has real dimensions
            // even though it is not added to the parent here.
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

            // Cached only after measuring, so a header taken from the map already has its size.
            mStickyHeaders.put(key, result);
        }
        return result;
    }

    public abstract long getStickyHeaderTag(int position);

    public abstract StickyHeader onCreateStickyHeader(ViewGroup parent);

    public abstract void onBindStickyHeader(StickyHeader StickyHeader, int position);
}
