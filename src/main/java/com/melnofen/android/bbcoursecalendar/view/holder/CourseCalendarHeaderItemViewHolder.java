/*
 * Header row that shows a due-event state as its title and builds a spoken event count for
 * accessibility. setState depends on the holder's extras already holding the state and count under
 * EXTRA_KEY_STATE and EXTRA_KEY_COUNT, which the header item writes just before calling it.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Map;

public class CourseCalendarHeaderItemViewHolder extends CourseCalendarBaseViewHolder {

    @ViewHolderLayoutRes
    public static int RES_LAYOUT = R.layout.bb_course_calendar_item_header;

    public BbKitTextView titleView;
    public LinearLayout headerLayout;

    public static final String EXTRA_KEY_COUNT = "count";
    public static final String EXTRA_KEY_STATE = "state";

    public CourseCalendarHeaderItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        titleView = (BbKitTextView) itemView.findViewById(R.id.tv_title);
        headerLayout = (LinearLayout) itemView.findViewById(R.id.item_header_ll);
        headerLayout.setEnabled(false);
    }

    public void setState(DueEvent.Type state) {
        titleView.setText(CourseCalendarModel.getStateString(state));
        String description = getQuantityDescription();
        // The content description is replaced only when StringUtil.isEmpty rejects the text,
        // otherwise the view keeps whatever description it already had.
        if (!StringUtil.isEmpty(description))
            itemView.setContentDescription(description);
    }

    public final String getQuantityDescription() {
        Map<String, Object> map = getExtras();
        // Both keys must be present, otherwise, and for any state other than DUE_SOON or
        // COMING_UP, the result is null. The count must be stored as an Integer for the unboxing
        // cast.
        if(map.containsKey(EXTRA_KEY_STATE) && map.containsKey(EXTRA_KEY_COUNT)){
            DueEvent.Type state = (DueEvent.Type) map.get(EXTRA_KEY_STATE);
            int count = (int) map.get(EXTRA_KEY_COUNT);
            if(state == DueEvent.Type.DUE_SOON){
                // The count is passed twice, once to pick the plural form and once as the format
                // argument, so a count of 3 selects the plural form and fills in 3.
                return itemView.getResources().getQuantityString(R.plurals.bbcourse_calendar_due_soon_list_ax, count, count);
            }
            if(state == DueEvent.Type.COMING_UP){
                return itemView.getResources().getQuantityString(R.plurals.bbcourse_calendar_coming_up_list_ax, count, count);
            }
        }
        return null;
    }
}
