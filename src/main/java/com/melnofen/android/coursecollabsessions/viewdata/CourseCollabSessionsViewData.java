/*
 * Row data for one entry in the session list. It extends the bbkit list item data with the row
 * kind, the source session item, whether the settings icon is shown and whether the row reacts to
 * clicks. The fields are public and are also exposed through plain getters and setters.
 */
package com.melnofen.android.coursecollabsessions.viewdata;

import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class CourseCollabSessionsViewData extends BbKitListItemData {
    public boolean showSettingOptions;
    public ItemViewType viewType;
    /**
     * Left null on section header rows built by the util class.
     */
    public CourseCollabSessionItem courseCollabSessionItem;
    public boolean clickable;

    public boolean isShowSettingOptions() {
        return showSettingOptions;
    }

    public void setShowSettingOptions(boolean showSettingOptions) {
        this.showSettingOptions = showSettingOptions;
    }

    public ItemViewType getViewType() {
        return viewType;
    }

    public void setViewType(ItemViewType viewType) {
        this.viewType = viewType;
    }

    public CourseCollabSessionItem getCourseCollabSessionItem() {
        return courseCollabSessionItem;
    }

    public void setCourseCollabSessionItem(CourseCollabSessionItem courseCollabSessionItem) {
        this.courseCollabSessionItem = courseCollabSessionItem;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
