/*
 * Handles a tap on the delete button revealed by swiping a message row. The same position fetches
 * the row's item from the list adapter and tells the fragment which row to remove.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.util.SwipeHelper;

/**
 * The delete button under a swiped message row: queues that row's message for deletion (with the
 * list's undo snack bar).
 */
public class SwipeDeleteListener implements SwipeHelper.UnderlayButtonClickListener {
    public final CourseMessagesListFragment fragment;

    public SwipeDeleteListener(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int pos) {
        fragment.deleteMessageWithUndo(pos, fragment.mAdapter.getSwipeDeleteObject(pos));
    }
}
