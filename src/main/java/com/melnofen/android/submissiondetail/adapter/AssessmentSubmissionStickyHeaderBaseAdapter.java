/*
 * Base for a RecyclerView adapter that supplies sticky section headers. Subclasses map each
 * position to a header tag and create and bind the header view. getHeader keeps one view per tag
 * in headerViews and rebinds it for the requested position on every call. It then measures and
 * lays the view out against the RecyclerView's size. clearHeader empties the cache, so the next
 * call builds each header anew.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;

import java.util.HashMap;

public abstract class AssessmentSubmissionStickyHeaderBaseAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract long getStickyHeaderTag(int position);

    public abstract View onCreateStickyHeaderViewHolder(ViewGroup parent);

    public abstract void onBindStickyHeaderViewHolder(View headerView, int position);

    public final HashMap<Long, View> headerViews = new HashMap<>();

    public void clearHeader() {
        headerViews.clear();
    }

    public View getHeader(RecyclerView parent, int position) {
        long headerTag = getStickyHeaderTag(position);
        View header = headerViews.get(headerTag);
        if (header == null) {
            // A negative tag gets an invisible placeholder header
            if (headerTag < 0) {
                header = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false);
            } else {
                header = onCreateStickyHeaderViewHolder(parent);
            }
            // getChildMeasureSpec below reads these layout params, so a header without them is
            // given WRAP_CONTENT both ways.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headerViews.put(headerTag, header);
        }

        // Always bind data again.
        onBindStickyHeaderViewHolder(header, position);

        // Width is fixed to the list width less its horizontal padding, and height is left
        // unconstrained so a WRAP_CONTENT header takes its content height. Example: for a
        // 1080-pixel list with 16 pixels of padding on each side, a MATCH_PARENT header measures
        // exactly 1048.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        final int childWidth =
                ViewGroup.getChildMeasureSpec(widthSpec,
                        parent.getPaddingLeft() + parent.getPaddingRight(),
                        header.getLayoutParams().width);
        final int childHeight =
                ViewGroup.getChildMeasureSpec(heightSpec,
                        parent.getPaddingTop() + parent.getPaddingBottom(),
                        header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
