package com.melnofen.android.bbcoursecalendar.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * List item of one due event in the course calendar. Besides the primary and secondary text views
 * it hands out the text view of its additional info line ("hidden from students", ...), which
 * exists only once an additional info has been filled.
 */
public class CourseCalendarListItemView extends BbKitListItemView {

    public CourseCalendarListItemView(Context context) {
        super(context);
    }

    public CourseCalendarListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCalendarListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null while the row has no additional info line yet.
     */
    public BbKitTextView getAddtionalTextView() {
        return (BbKitTextView) mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_text_view);
    }
}
