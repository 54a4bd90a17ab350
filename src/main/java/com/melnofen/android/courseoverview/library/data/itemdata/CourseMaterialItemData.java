/*
 * Builds the display data for one course-material row: a title resource chosen by material type
 * and a list of subtitle entries whose count drives the inherited mShowHideMark bits.
 * getSubTitleList calls parserSubTitleFromCourseMaterial, which rebuilds mSubTitleList on every
 * call. Count-based types go through getSubTitleNum and parserSubTitleFromNumber, and course
 * details go through generateCourseDetailTimeLocation using the material's scheduled times. Those
 * builders set or clear the subtitle bits as they go, so the mark read after getSubTitleList
 * matches the list just returned.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMaterialItemData extends CourseOverviewBaseItemData<CourseMaterial.Type, CourseMaterial> {
    public static final String TAG = CourseMaterialItemData.class.getCanonicalName();

    /**
     * Chosen row kind; it decides both the title in getTitleRes and which subtitle builder runs.
     */
    public CourseMaterial.Type mItemType;
    public CourseMaterial mCourseMaterial;
    public boolean lastMaterial;

    /**
     * With a null material both fields stay null, so subtitle parsing yields an empty list and the
     * count getters return 0.
     */
    public CourseMaterialItemData(CourseMaterial courseMaterial) {
        if (courseMaterial != null) {
            mCourseMaterial = courseMaterial;
            mItemType = courseMaterial.getType();
        }
    }

    /**
     * Lets the caller give a type that differs from courseMaterial.getType(); neither argument is
     * checked for null.
     */
    public CourseMaterialItemData(CourseMaterial courseMaterial, CourseMaterial.Type itemType) {
        mCourseMaterial = courseMaterial;
        mItemType = itemType;
    }

    /**
     * 该函数生成课程的上课时间或者是 详情的地址
     * 最多显示3行，至少1行
     *
     * @param context
     * @param course
     * @return 上课时间或者是详情地址的字符串
     */
    public List<ItemInfo> generateCourseDetailTimeLocation(Context context, CourseMaterial course) {
        // The first subtitle bit is always set here; the second and third bits follow the number
        // of schedule lines kept.
        List<ItemInfo> itemInfos = new ArrayList<>();

        mShowHideMark |= FIRST_SUB_TITLE_MARK;

        // No material or no times gives a single placeholder entry that uses the same "none"
        // string for display and accessibility text, with only the first subtitle line visible.
        if (course == null || CollectionUtil.isEmpty(course.getTimes())) {
            //上课详情为空
            mShowHideMark &= ~SECOND_SUB_TITLE_MARK;
            mShowHideMark &= ~THIRD_SUB_TITLE_MARK;

            itemInfos.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_detail_none_detail_subtitle)
                    , context.getResources().getString(R.string.bb_courseoverview_detail_none_detail_subtitle)));
        } else {
            // Each AxStringResource supplies both a display string and an accessibility string for
            // one schedule line.
            List<AxStringResource> timeStrings = CourseScheduleUtil.generateCourseScheduleTimeText(context, course.getTimes(), true);
            int timeStringSize = CollectionUtil.size(timeStrings);
            // 对于timeString 的数据，我们做异常处理
            if (timeStringSize > 3 || timeStringSize < 1) {
                // A count outside 1..3 is only logged; the steps below still handle it by using a
                // blank entry or by clamping.
                Logr.error(TAG, "The Course Location And Time should not  bigger more than 3 lines and less than 1, size = {" + timeStringSize + "}");
            }
            // An empty result adds one blank entry and leaves the second and third bits as they
            // were.
            if (timeStringSize == 0) {
                itemInfos.add(new ItemInfo("", ""));
            } else {

                // Example: 5 lines are logged, cut to 3, and all three subtitle bits end up set; 2
                // lines set the second bit and clear the third, giving two entries.
                timeStringSize = timeStringSize > 3 ? 3 : timeStringSize;
                // These bits are cleared first and then set to match the number of lines shown.
                mShowHideMark &= ~(SECOND_SUB_TITLE_MARK | THIRD_SUB_TITLE_MARK);
                mShowHideMark |= timeStringSize >= 2 ? SECOND_SUB_TITLE_MARK : 0;
                mShowHideMark |= timeStringSize >= 3 ? THIRD_SUB_TITLE_MARK : 0;

                for (int i = 0; i < timeStringSize; i++) {
                    itemInfos.add(new ItemInfo(timeStrings.get(i).getDisplayString(), timeStrings.get(i).getAxString()));
                }
            }
        }
        return itemInfos;
    }

    /**
     * Both count getters return 0 when there is no material.
     */
    public long getNewAnnouncementCount() {
        return mCourseMaterial != null ? mCourseMaterial.getNewAnnouncementCount() : 0;
    }

    public long getNewMessageCount() {
        return mCourseMaterial != null ? mCourseMaterial.getNewMessageCount() : 0;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // The list is refilled in place, so the returned reference is the same list instance on
        // every call.
        parserSubTitleFromCourseMaterial(context);
        return mSubTitleList;
    }

    public long[] getSubTitleNum(CourseMaterial courseMaterial) {
        // Returns null for a null material, otherwise a two-slot array: slot 0 holds
        // getTotalNumber and slot 1 holds getNewNumber, each forced to 0 when not positive or
        // equal to Integer.MAX_VALUE. Example: total 7 and new Integer.MAX_VALUE give {7, 0}.
        if (courseMaterial == null) return null;
        long newNumber = 0;
        long totalNumber = 0;
        newNumber = courseMaterial.getTotalNumber() > 0 && !(courseMaterial.getTotalNumber() == Integer.MAX_VALUE) ? courseMaterial.getTotalNumber() : 0;
        totalNumber = courseMaterial.getNewNumber() > 0 && !(courseMaterial.getNewNumber() == Integer.MAX_VALUE) ? courseMaterial.getNewNumber() : 0;
        return new long[]{newNumber, totalNumber};
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.COURSE_MATERIAL;
    }

    @Override
    public CourseMaterial.Type getItemDataType() {
        return mItemType;
    }

    @Override
    public CourseOverviewBaseItemData<CourseMaterial.Type, CourseMaterial> CourseOverviewBaseItemData(CourseMaterial d) {
        // Factory used through the base type; the new item takes its type from d, or stays
        // typeless when d is null.
        return new CourseMaterialItemData(d);
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        return new ItemInfo(context.getResources().getString(getTitleRes(isOrganization)), null);
    }

    public int getTitleRes(boolean isOrganization) {
        // Types without a title here, such as ASSESSMENTS, give -1.
        switch (mItemType) {
            case GRADES:
                return R.string.bb_courseoverview_material_grades;
            case ANNOUNCEMENTS:
                return R.string.bb_courseoverview_material_announcements;
            case COURSE_CONTENT:
                return isOrganization ? R.string.bb_courseoverview_material_organization_content : R.string.bb_courseoverview_material_course_content;
            case DISCUSSIONS:
                return R.string.bb_courseoverview_material_discussions;
            case COURSE_COLLAB:
                return R.string.bb_courseoverview_material_collab;
            case COURSE_DETAILS:
                return isOrganization ? R.string.bb_courseoverview_material_organization_details : R.string.bb_courseoverview_material_course_details;
            case MESSAGES:
                return R.string.bb_courseoverview_messages;
            default:
                return -1;
        }
    }

    public boolean isLastMaterial() {
        return lastMaterial;
    }

    public boolean isNeedHideBottomLine() {
        return false;
    }

    public void parserSubTitleFromCourseMaterial(Context context) {

        // Clearing instead of replacing keeps the list reference handed out by earlier
        // getSubTitleList calls in step.
        if (mSubTitleList == null) {
            mSubTitleList = new ArrayList<>();
        } else {
            //先清空列表里的所有数据
            mSubTitleList.clear();
        }
        if (mCourseMaterial == null) {
            return;
        }
        // MESSAGES and any other unlisted type leave the list empty.
        switch (mItemType) {
            case GRADES:
            case ANNOUNCEMENTS:
            case ASSESSMENTS:
            case COURSE_CONTENT:
            case DISCUSSIONS:
            case COURSE_COLLAB:
                // The plural string is formatted from slot 0 of getSubTitleNum and passed down as
                // the first subtitle text.
                String format = context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item, (int) getSubTitleNum(mCourseMaterial)[0], (int) getSubTitleNum(mCourseMaterial)[0]);
                mSubTitleList.addAll(parserSubTitleFromNumber(context,mCourseMaterial, format));
                break;
            case COURSE_DETAILS:
                mSubTitleList.addAll(generateCourseDetailTimeLocation(context, mCourseMaterial));
                break;
            default:
                break;
        }
    }

    /**
     * 根据数量生成副标题，两个数量都有时分两项显示
     * @param context
     * @param courseMaterial
     * @param axString
     * @return
     */
    public List<ItemInfo> parserSubTitleFromNumber(Context context, CourseMaterial courseMaterial,String axString) {
        List<ItemInfo> itemInfos = new ArrayList<>();
        // Reads the same two slots used to format axString; a null material yields an empty list.
        long[] unReadAndTotalNumber = getSubTitleNum(courseMaterial);
        if (unReadAndTotalNumber == null) return itemInfos;

        long newNumber = unReadAndTotalNumber[0];
        long totalNumber = unReadAndTotalNumber[1];
        // 1.两个数量都大于0
        if (newNumber > 0 && totalNumber > 0) {
            mShowHideMark |= FIRST_SUB_TITLE_MARK;
            mShowHideMark |= SECOND_SUB_TITLE_MARK;

            itemInfos.add(new ItemInfo(axString + " | ", null));
            itemInfos.add(new ItemInfo(context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item, (int) totalNumber, (int) totalNumber), null));
        }
        // 2.第二个数量为0
        else if (newNumber >= 0 && totalNumber == 0) {
            mShowHideMark |= FIRST_SUB_TITLE_MARK;
            mShowHideMark &= ~SECOND_SUB_TITLE_MARK;
            itemInfos.add(new ItemInfo(axString, null));
        }
        // 3.第一个数量为0，第二个数量大于0
        // 显示格式为：M 个条目
        else if (newNumber == 0 && totalNumber > 0) {
            mShowHideMark &= ~FIRST_SUB_TITLE_MARK;
            mShowHideMark |= SECOND_SUB_TITLE_MARK;
            itemInfos.add(new ItemInfo("", ""));
            itemInfos.add(new ItemInfo(context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item, (int) totalNumber, (int) totalNumber), null));

        }

        return itemInfos;
    }
    public void setLastMaterial(boolean lastMaterial) {
        this.lastMaterial = lastMaterial;
    }
}
