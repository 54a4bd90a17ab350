/*
 * A group of two option rows, instructor-only and everyone, that reports taps and shows which
 * option is selected. Every constructor inflates the options layout into this view and wires both
 * rows to this class's onClick. onClick forwards the tapped row's view id to the registered change
 * listener. updateOptionsSelectedState rebuilds the data for both rows and puts the check mark on
 * exactly one of them. A tap does not move the check mark by itself, so the caller must call
 * updateOptionsSelectedState after handling a change.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NewDiscussionResponseOptionsLayout extends LinearLayout implements View.OnClickListener {

    public NewDiscussionResponseOptionsLayout(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Assigned by initViews. findViewById infers this type, so the layout must declare these ids
     * as NewDiscussionResponseOptionView, or the assignment throws ClassCastException.
     */
    public NewDiscussionResponseOptionView instructorOnlyOption;
    public NewDiscussionResponseOptionView everyoneOption;

    /**
     * Optional. While it is null, taps on either row are dropped.
     */
    public NewDiscussionResponseOptionChangeListener changeListener;

    public NewDiscussionResponseOptionsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewDiscussionResponseOptionsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NewDiscussionResponseOptionsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated rows become children of this layout, which lets
        // the findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.push_notification_setting_new_discussion_options_layout, this, true);

        instructorOnlyOption = findViewById(R.id.push_notification_setting_for_instructor_only);
        instructorOnlyOption.setOnClickListener(this);
        everyoneOption = findViewById(R.id.push_notification_setting_for_everyone);
        everyoneOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(changeListener != null){
            // The listener gets the row's view id and tells the choices apart by comparing it with
            // R.id.push_notification_setting_for_instructor_only or
            // R.id.push_notification_setting_for_everyone.
            changeListener.onOptionChanged(v.getId());
        }
    }

    public void setOnOptionChangeListener(NewDiscussionResponseOptionChangeListener listener){
        changeListener = listener;
    }

    public interface NewDiscussionResponseOptionChangeListener{
        void onOptionChanged(int id);
    }

    /**
     * Builds fresh item data for both rows on every call, so no earlier check mark survives. For
     * true, item1 (instructor only) gets the tick icon and item2 gets no secondary graphic; for
     * false, it is the reverse. The labels go into the secondary info slot, and both rows stay
     * enabled. One IconGraphicalData instance is created, and only one item ever holds it.
     */
    public void updateOptionsSelectedState(boolean isReceiveFromInstructorOnly){
        BbKitListItemData item1 = new BbKitListItemData();
        ContentInfoData contentInfo1 = new ContentInfoData();
        String text1 = getContext().getString(R.string.bbpush_notification_setting_from_instructor_only);
        contentInfo1.setDisplayString(text1);
        item1.setSecondaryInfo(contentInfo1);
        item1.setEnable(true);

        BbKitListItemData item2 = new BbKitListItemData();
        ContentInfoData contentInfo2 = new ContentInfoData();
        String text2 = getContext().getString(R.string.bbpush_notification_setting_from_everyone);
        contentInfo2.setDisplayString(text2);
        item2.setSecondaryInfo(contentInfo2);
        item2.setEnable(true);

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.push_notification_setting_checkmark_tick);
        if(isReceiveFromInstructorOnly){
            item1.setSecondaryGraphicalData(iconGraphicalData);
        } else {
            item2.setSecondaryGraphicalData(iconGraphicalData);
        }

        instructorOnlyOption.fillData(item1);
        everyoneOption.fillData(item2);
    }
}
