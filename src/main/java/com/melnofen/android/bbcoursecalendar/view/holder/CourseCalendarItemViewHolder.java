/*
 * Holds a course calendar content row built around a CourseCalendarListItemView. After initialize
 * looks up that view, each bind fills it with BbKitListItemData and then restyles its text views.
 * The title gets the regular font and a fixed top padding, the subtitle gets the regular font and
 * a selector colour list, and the optional additional text gets its own colour list.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.content.Context;
import android.view.View;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.view.widget.CourseCalendarListItemView;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class CourseCalendarItemViewHolder extends CourseCalendarBaseViewHolder {

    @ViewHolderLayoutRes
    public static int RES_LAYOUT = R.layout.bb_course_calendar_item_content;

    public CourseCalendarListItemView listItemView;

    public BbKitTextView primaryTextView       ;
    public BbKitTextView secondaryTextView     ;
    public BbKitTextView additionalTextView;

    public Context context;

    public CourseCalendarItemViewHolder(View itemView) {
        super(itemView);
        // The context is cached from the item view for the resource lookups in applyTextStyles and
        // for callers that build item data.
        context = itemView.getContext();
    }

    @Override
    public void initialize() {
        listItemView = (CourseCalendarListItemView) itemView.findViewById(R.id.list_item);
    }

    public void setListItemData(BbKitListItemData listItemData) {
        listItemView.fillData(listItemData);
        // Styling runs after fillData on every bind, so it applies to the text views that the list
        // item view returns once the data is in place.
        applyTextStyles();
    }

    public final void applyTextStyles() {
        primaryTextView         = listItemView.getPrimaryTextView();
        secondaryTextView       = listItemView.getSecondaryTextView();

        primaryTextView.setFontStyle(BbKitFontStyle.REGULAR);
        // Only the top padding is replaced with the dimension, and left, right and bottom keep
        // their current values.
        primaryTextView.setPadding(primaryTextView.getPaddingLeft(),
                context.getResources().getDimensionPixelOffset(R.dimen.course_calendar_item_title_padding_top),
                primaryTextView.getPaddingRight(), primaryTextView.getPaddingBottom());

        secondaryTextView.setFontStyle(BbKitFontStyle.REGULAR);
        secondaryTextView.setTextColor(context.getResources().getColorStateList(R.color.item_selector_subtitle_text_color));

        additionalTextView = listItemView.getAddtionalTextView();
        // The list item view may return no additional text view, in which case no colour is
        // applied.
        if(additionalTextView != null){
            additionalTextView.setTextColor(context.getResources().getColorStateList(R.color.item_selector_additional_info_foreground_color));
        }

    }

    public Context getContext() {
        return context;
    }

    /**
     * Requires initialize to have run, and the listener goes on listItemView rather than on the
     * whole item view.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        listItemView.setOnClickListener(onClickListener);
    }
}
