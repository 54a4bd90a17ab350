/*
 * Forwards each RecyclerView scroll event to the tracker as absolute horizontal and vertical
 * offsets, recomputed from the view rather than summed from dx and dy.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    public final ScrollOffsetTracker tracker;

    public ScrollOffsetListener(ScrollOffsetTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.tracker.updateScrollOffset(recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());
    }
}
