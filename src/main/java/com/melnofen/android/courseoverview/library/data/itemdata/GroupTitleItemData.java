/*
 * Section header row that wraps another item and shows that item's group header string as its
 * title. The accessibility text formats the same header into a section-title resource. The row has
 * no subtitles, and showDividerShadow is carried into items made by the factory method.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;

import java.util.List;

public class GroupTitleItemData extends CourseOverviewBaseItemData<GroupTitleItemData.Type, CourseOverviewBaseItemData> {

    public enum Type {
        NORMAL,
    }

    public CourseOverviewBaseItemData itemData;

    public boolean showDividerShadow;

    public GroupTitleItemData(CourseOverviewBaseItemData itemData, boolean showDividerShadow) {
        this.itemData = itemData;
        this.showDividerShadow = showDividerShadow;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.TITLE;
    }

    @Override
    public Type getItemDataType() {
        return Type.NORMAL;
    }

    public CourseOverviewBaseItemData getItemData() {
        return itemData;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        // Without a wrapped item both the display and accessibility texts are empty.
        if(itemData != null){
            String content = itemData.getHeaderString(context, isOrganization);
            return new ItemInfo(content, context.getResources().getString(R.string.bb_courseoverview_section_title_ax, content));
        }else{
            return new ItemInfo("", "");
        }
    }
    public boolean isShowDividerShadow() {
        return showDividerShadow;
    }
    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        return null;
    }

    @Override
    public CourseOverviewBaseItemData<Type, CourseOverviewBaseItemData> CourseOverviewBaseItemData(CourseOverviewBaseItemData d) {
        // The new header wraps d and copies this header's shadow setting.
        return new GroupTitleItemData(d,showDividerShadow);
    }

}
