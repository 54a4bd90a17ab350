/*
 * Adapts an Instructor into row data for the course overview list. The constructor copies the user
 * name into the title, the role into the first subtitle, the avatar URL into the left icon, and
 * the inverse of the closed flag into availability. getTitle and getSubTitleList write the current
 * name and role into the accessibility strings on every call, so they read the instructor each
 * time. The row reports the INSTRUCTOR item and group types.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class InstructorItemData extends CourseOverviewBaseItemData<Instructor.Type,Instructor>{
    public boolean needShowBottomLine = true;
    public Instructor instructor;
    public boolean available;
    public InstructorItemData(Instructor ins){
        // With a null instructor no field is filled here and available stays false.
        if (ins != null){
            instructor = ins;
            mTitle = new ItemInfo(ins.getUserName(),null);
            mSubTitleList.add(new ItemInfo(ins.getRole(),null));
            mLeftIconUrl = ins.getAvatarUrl();
            available = !ins.getIsClosed();
        }
    }

    public String getInitialString(){
        return instructor.getInitial();
    }

    @Override
    public CourseOverviewBaseItemData<Instructor.Type, Instructor> CourseOverviewBaseItemData(Instructor instructor) {
        return new InstructorItemData(instructor);
    }

    @Override
    public Instructor.Type getItemDataType() {
        return Instructor.Type.INSTRUCTOR;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Only the first subtitle gets the role as its accessibility text. An empty list is
        // returned unchanged.
        if (CollectionUtil.isNotEmpty(mSubTitleList)){
            mSubTitleList.get(0).setAxString(instructor.getRole());
        }
        return mSubTitleList;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        // The title's shown text keeps the name captured at construction, while its accessibility
        // text is refreshed here.
        mTitle.setAxString(instructor.getUserName());
        return mTitle;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.INSTRUCTOR;
    }

    public boolean isAvailable(){
        return available;
    }

    public boolean isNeedShowBottomLine() {
        return needShowBottomLine;
    }

    public void setNeedShowBottomLine(boolean needShowBottomLine) {
        this.needShowBottomLine = needShowBottomLine;
    }

    public Instructor getInstructor() {
        return instructor;
    }
}
