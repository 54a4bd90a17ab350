/*
 * Plain mutable holder for an anchor position and offset, a last position, a dirty flag and a
 * RecyclerView reference.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class AnchorState {
    public boolean dirty;

    public int anchorOffset;

    public int anchorPosition;

    public RecyclerView recyclerView;

    public int lastPosition;

    /**
     * Sets every field back to its default, and also drops the RecyclerView reference.
     */
    public void reset() {
        dirty = false;
        anchorOffset = 0;
        anchorPosition = 0;
        recyclerView = null;
        lastPosition = 0;
    }
}
