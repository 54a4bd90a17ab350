/*
 * Base for every course-overview row: it holds the id, icon URL, title, subtitle list, state and a
 * bit mask telling the view which parts to show. Subclasses supply the group type, item type,
 * title and subtitles, plus a factory that makes a new item of the same kind from a data object.
 * getHeaderString maps the group type to the section header text.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

abstract public class CourseOverviewBaseItemData<T,D> {
    public static final int INVALAD = -1;

    /**
     * Bits of mShowHideMark, one per view part; subclasses set or clear them while building
     * subtitles.
     */
    public static final int LEFT_ICON_MARK = 1<<0;
    public static final int RIGHT_ICON_MARK = 1<<1;
    public static final int TITLE_MARK = 1<<2;
    public static final int FIRST_SUB_TITLE_MARK = 1<<3;
    public static final int SECOND_SUB_TITLE_MARK = 1<<4;
    public static final int THIRD_SUB_TITLE_MARK = 1<<5;

    public enum GroupDataType{
        NEED_ATTENTION,
        COURSE_GRADES,
        NEXT_DUE,
        COURSE_MATERIAL,
        INSTRUCTOR,
        TITLE
    }
    public enum ItemDataState{
        ALREADY,
        UP_COMING
    }
    public String mLeftIconUrl;
    public String mId;
    public ItemInfo mTitle;
    public List<ItemInfo> mSubTitleList;
    public ItemDataState mState = ItemDataState.UP_COMING;
    /**
     * Starts with every bit set, so every part shows until a subclass clears its bit.
     */
    public int mShowHideMark = Integer.MAX_VALUE;
    public CourseOverviewBaseItemData(){
        // Starts non-null so addSubTitle and subclasses that call clear() work without a null
        // check.
        mSubTitleList = new ArrayList<>();
    }
    abstract public GroupDataType getGroupDataType();
    abstract public T getItemDataType();
    /**
     * Factory: given a data object, returns a new item of the implementing kind.
     */
    abstract public CourseOverviewBaseItemData<T,D> CourseOverviewBaseItemData(D d);
    abstract public ItemInfo getTitle(Context context, boolean isOrganization);
    abstract public List<ItemInfo> getSubTitleList(Context context);
    public void addSubTitle(ItemInfo subTitle){
        if(subTitle != null){
            mSubTitleList.add(subTitle);
        }
    }

    public String getHeaderString(Context context, boolean isOrganization) {
        if (context == null) return "";
        // 0 stands for no header; COURSE_GRADES and TITLE map to it and give "".
        int res = 0;
        switch (getGroupDataType()) {
            case NEED_ATTENTION:
                res = R.string.bb_courseoverview_needs_attention;
                break;
            case COURSE_MATERIAL:
                res = isOrganization ? R.string.bb_courseoverview_organization_materials : R.string.bb_courseoverview_course_materials;
                break;
            case INSTRUCTOR:
                res = isOrganization ? R.string.bb_courseoverview_leaders : R.string.bb_courseoverview_instructors;
                break;
            case NEXT_DUE:
                res = R.string.bb_courseoverview_next_due;
                break;
            default:
                break;
        }
        return res == 0 ? "" : context.getResources().getString(res);
    }
    public String getId() {
        return mId;
    }
    public String getLeftIconUrl() {
        return mLeftIconUrl;
    }
    public int getShowHideMark (){
        return mShowHideMark;
    }
    public ItemDataState getState() {
        return mState;
    }

    public void setId(String id) {
        mId = id;
    }
    public void setLeftIconUrl(String leftIconUrl) {
        mLeftIconUrl = leftIconUrl;
    }
    public void setState(ItemDataState state) {
        mState = state;
    }
    public void setSubTitleList(List<ItemInfo> subTitleList) {
        // Null or empty lists are ignored, keeping the current list.
        if(CollectionUtil.isNotEmpty(subTitleList)){
            mSubTitleList = subTitleList;
        }
    }
    public void setTitle(ItemInfo title) {
        mTitle = title;
    }
}
