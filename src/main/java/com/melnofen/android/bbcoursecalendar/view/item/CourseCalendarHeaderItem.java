/*
 * Header row item that carries a due-event state and the number of events listed under it, and
 * pushes both into its holder on bind.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarHeaderItemViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;

public class CourseCalendarHeaderItem extends Item<CourseCalendarHeaderItemViewHolder>{

    public final DueEvent.Type state;

    public final int count;

    public CourseCalendarHeaderItem(DueEvent.Type state, int count) {
        this.state = state;
        this.count = count;
    }

    @Override
    public int getLayout() {
        // Matches CourseCalendarHeaderItemViewHolder.RES_LAYOUT.
        return R.layout.bb_course_calendar_item_header;
    }

    /**
     * Exposed for tests to check which state the header represents.
     */
    @VisibleForTesting
    public DueEvent.Type getState(){
        return state;
    }


    @Override
    public void bind(CourseCalendarHeaderItemViewHolder vh, int position) {
        // The extras are written before setState because setState builds the accessibility count
        // from them. The count is stored boxed as an Integer, which the holder unboxes.
        vh.getExtras().put(CourseCalendarHeaderItemViewHolder.EXTRA_KEY_STATE, state);
        vh.getExtras().put(CourseCalendarHeaderItemViewHolder.EXTRA_KEY_COUNT, count);
        vh.setState(state);
    }
}
