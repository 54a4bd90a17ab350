/*
 * Base RecyclerView adapter that places an optional header and an optional header divider before
 * the subclass's items, and an optional blank footer after them. Adapter positions map to subclass
 * positions by subtracting getHeaderCount. Subclasses therefore implement only the count, view
 * type, creation and binding of their own items. The has-flags, set through the setter methods,
 * decide which extra rows exist, and three view types reserved near Integer.MIN_VALUE tell those
 * rows apart. onCreateMockViewHolder builds and binds a holder outside RecyclerView's own flow,
 * using the same mapping.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.base.adapter.stickyheader.StickyHeaderBaseAdapter;

/**
 * Define adapter for the recycler view base in the vertical scenario
 * 
 */
public abstract class VerticalRecyclerViewBaseAdapter<V extends RecyclerView.ViewHolder>
        extends StickyHeaderBaseAdapter {
    /**
     * These reserved types sit at the bottom of the int range. A subclass view type equal to one
     * of them would be created as a header, divider or footer row.
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_HEADER_DIVIDER = Integer.MIN_VALUE + 1;
    public static final int TYPE_DUMMY_FOOTER = Integer.MIN_VALUE + 2;

    public View headerView;
    public View headerDividerView;
    public View dummyFooterView;
    /**
     * Applied to the footer row on bind. removeDummyFooterView keeps this object but sets its
     * height to 0.
     */
    public RecyclerView.LayoutParams dummyFooterLayoutParams;

    public boolean hasHeader = false; // haven't set header view so far
    public boolean hasHeaderDivider = false;
    public boolean hasDummyFooter = false;

    @Override
    public final int getItemCount() {
        // Example: with a header and a divider set, 5 basic items and a footer, the count is 2 + 5
        // + 1 = 8.
        return getHeaderCount() + getBasicItemCount() + (hasDummyFooter ? 1 : 0);
    }

    public abstract int getBasicItemCount();

    @Override
    public final int getItemViewType(int position) {
        // The header can only be at position 0. The divider is at 1 when there is a header,
        // otherwise at 0, and the footer is at the last position. Example: a header, no divider, 3
        // items and a footer give a count of 5; position 4 is the footer and position 2 maps to
        // basic position 1.
        int index = 0;
        if (position == index && hasHeader) {
            return TYPE_HEADER;
        }
        index += hasHeader ? 1 : 0;
        if (position == index && hasHeaderDivider) {
            return TYPE_HEADER_DIVIDER;
        }
        // The footer is checked after the header rows, so with a header, no items and a footer
        // (count 2), position 0 is the header and position 1 is the footer.
        if (position == getItemCount()-1 && hasDummyFooter) {
            return TYPE_DUMMY_FOOTER;
        }
        return getBasicItemViewType(position - getHeaderCount());
    }

    public abstract int getBasicItemViewType(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SimpleViewHolder(this.headerView);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            return new SimpleViewHolder(this.headerDividerView);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            // The footer is one plain View, created lazily and reused, so each footer holder wraps
            // the same instance.
            return new SimpleViewHolder(getDummyFooterView(parent.getContext()));
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A reserved branch is taken only when both the position and the holder's type match.
        // Everything else is bound as a subclass item at the position minus the header count.
        if (position == 0 && holder.getItemViewType() == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
        } else if (position == (hasHeader ? 1 : 0) && holder.getItemViewType() == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(holder, position);
        } else if (position == getItemCount() - 1 && holder.getItemViewType() == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(holder, position);
        } else {
            // The unchecked cast holds because every non-reserved view type is created by
            // onCreateBasicItemViewHolder, which returns V.
            @SuppressWarnings("unchecked")
            V vh = (V) holder;
            onBindBasicItemViewHolder(vh, position - getHeaderCount());
        }
    }

    //region Header
    public void setHeaderView(View headerView) {
        // Passing null removes the header row. Unlike the footer methods, this setter does not
        // notify the adapter.
        this.headerView = headerView;
        if (null != headerView) {
            hasHeader = true;
        } else {
            hasHeader = false;
        }
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public StickyHeader onCreateStickyHeader( ViewGroup parent) {
        // No sticky header is created, and getStickyHeaderTag returns -1 for every position.
        return null;
    }

    @Override
    public void onBindStickyHeader(StickyHeader headerHolder, int position) {

    }

    @Override
    public long getStickyHeaderTag(int position) {
        return -1L;
    }

    abstract public V onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    abstract public void onBindBasicItemViewHolder(V holder, int position);

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * Counts the rows before the first basic item: 0, 1 or 2.
     */
    public int getHeaderCount() {
        int count = 0;
        if (hasHeader) {
            ++count;
        }
        if (hasHeaderDivider) {
            ++count;
        }
        return count;
    }

    public int getItemDecorInsets(int position){ return 0; }
    //endregion

    //region Header divider
    public void onBindHeaderDividerViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void setHeaderDividerView(View headerDividerView){
        // Passing null removes the divider row. The adapter is not notified here.
        this.headerDividerView = headerDividerView;
        if (null != headerDividerView) {
            hasHeaderDivider = true;
        } else {
            hasHeaderDivider = false;
        }
    }
    //endregion

    //region Dummy Footer
    public void onBindDummyFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The params are applied only when they were supplied; otherwise the footer view keeps
        // whatever params it already has.
        if (null != dummyFooterLayoutParams) {
            holder.itemView.setLayoutParams(dummyFooterLayoutParams);
        }
    }

    /**
     * Set footer view layout param, true for last item need add layout param.
     * @param dummyFooterLayoutParams
     */
    public void setDummyFooterViewLayoutParams(RecyclerView.LayoutParams dummyFooterLayoutParams){
        this.dummyFooterLayoutParams = dummyFooterLayoutParams;
        // Supplying params is what turns the footer on. The adapter is then notified, so the extra
        // last row appears.
        hasDummyFooter = true;
        notifyDataSetChanged();
    }

    public boolean isUseDummyFooter(){
        return hasDummyFooter;
    }

    /**
     * Remove footer view.
     */
    public void removeDummyFooterView(){
        hasDummyFooter = false;
        if (null != dummyFooterLayoutParams) {
            // This object was handed to the footer view on bind, so setting its height to 0 also
            // changes the params that view holds.
            dummyFooterLayoutParams.height = 0;
        }
        notifyDataSetChanged();
    }

    public final View getDummyFooterView(Context context){
        // Created once with the first context passed in, and reused after that.
        if (null == dummyFooterView) {
            dummyFooterView = new View(context);
        }
        return dummyFooterView;
    }
    //endregion

    public final RecyclerView.ViewHolder onCreateMockViewHolder(ViewGroup parent, int viewType, int position) {
        // Creates a holder for the given type and binds it at once for the given adapter position,
        // without a RecyclerView.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new SimpleViewHolder(this.headerView);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            holder = new SimpleViewHolder(this.headerDividerView);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            holder = new SimpleViewHolder(getDummyFooterView(parent.getContext()));
        } else {
            holder = onCreateBasicItemViewHolder(parent, viewType);
        }
        // Binding goes by the viewType argument, because a holder created outside RecyclerView
        // does not carry its type yet.
        dispatchBindViewHolder(holder, viewType, position);
        return holder;
    }

    public final void dispatchBindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position) {
        int index = 0;
        // Uses the same position-and-type mapping as onBindViewHolder, but takes the type from the
        // argument instead of the holder.
        if (position == index && viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
        } else if (position == (hasHeader ? 1 : 0) && viewType == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(holder, position);
        } else if (position == getItemCount() - 1 && viewType == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(holder, position);
        } else {
            @SuppressWarnings("unchecked")
            V vh = (V) holder;
            onBindBasicItemViewHolder(vh, position - getHeaderCount());
        }
    }

}
