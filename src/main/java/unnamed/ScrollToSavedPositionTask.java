/*
 * Runnable that returns a course list to the position saved in handler.fragment.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnofen.android.bbcourse.list.CourseListBaseFragment;
import com.melnofen.android.feature.scrollable.ObservableRecyclerView;

public class ScrollToSavedPositionTask implements Runnable {
    public final CourseListBaseFragment.ScrollHandler handler;

    public ScrollToSavedPositionTask(CourseListBaseFragment.ScrollHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Scrolls only when getContentViewFirst is non-null and the view from getContentViewSecond
        // uses a LinearLayoutManager. The saved position is then placed at the list's start with
        // offset 0.
        if (CourseListBaseFragment.getContentViewFirst(handler.fragment) != null && ((ObservableRecyclerView)CourseListBaseFragment.getContentViewSecond(handler.fragment)).getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager)((ObservableRecyclerView)CourseListBaseFragment.getContentViewThird(handler.fragment)).getLayoutManager()).scrollToPositionWithOffset(CourseListBaseFragment.getSavedPosition(handler.fragment), 0);
        }

    }
}
