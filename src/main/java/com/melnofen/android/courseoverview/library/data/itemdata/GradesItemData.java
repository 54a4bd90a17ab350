/*
 * Represents one grade row (current, average, median or passing) built from a GradeInfo. The
 * constructor records the kind and converts the grade payload into a Grade. When the payload is
 * missing, emptyType instead records whether nothing was submitted or a submission has no grade
 * yet. The title comes from the kind, and the subtitle is a single fixed format string.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.ArrayList;
import java.util.List;

public class GradesItemData extends CourseOverviewBaseItemData<GradeInfo.GradeKind, GradeInfo> {

    /**
     * Why the row has no grade: NONE for no submissions, NA for submitted but ungraded; value is
     * the numeric code for each.
     */
    public enum EmptyType {
        NA(0),
        NONE(1);

        public int value;

        private EmptyType(int value) {
            this.value = value;
        }

        /**
         * Linear lookup by code; an unknown code gives null. It is an instance method, so an
         * existing constant is needed to call it.
         */
        public EmptyType generateByValue(int value) {
            for (EmptyType type : EmptyType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public GradeInfo.GradeKind gradeKind;
    public GradeInfo gradeInfo;

    /**
     * The default NONE also covers a null GradeInfo, where buildGrade never runs.
     */
    public EmptyType emptyType = EmptyType.NONE;
    public Grade grade;

    public GradesItemData(GradeInfo gradeInfo) {
        if (gradeInfo != null) {
            this.gradeInfo = gradeInfo;
            gradeKind = gradeInfo.getGradeKind();
            // gradeInfo must be assigned before this call because buildGrade reads
            // getSubmissionCount from it.
            grade = buildGrade(gradeInfo.getGrade());
        }
    }

    public final Grade buildGrade(GradeInfo.GradeImpl gradeImpl) {
        if (gradeImpl == null) {
            // Example: a submission count of 0 gives NONE and 3 gives NA; either way grade stays
            // null.
            if (gradeInfo.getSubmissionCount() == 0) {
                // 1.先判断是否有提交过作业
                emptyType = EmptyType.NONE;
            } else {
                // 2.提交过作业，但是没有成绩
                emptyType = EmptyType.NA;
            }
            return null;
        }


        // The format type is used as an index into Grade.GradeType.values(), so its range must
        // match that enum's order; absent scores become null.
        return new Grade(
                Grade.GradeType.values()[gradeImpl.getGradeFormatType()],
                toDoubleOrNull(gradeImpl.getScore()),
                toDoubleOrNull(gradeImpl.getTotalScore()),
                gradeImpl.getDisplayColor(),
                gradeImpl.getDisplayText()
        );

    }

    public static Double toDoubleOrNull(double value) {
        // Double.MAX_VALUE marks an absent value: 87.5 gives 87.5, and Double.MAX_VALUE gives
        // null.
        return value == Double.MAX_VALUE ? null : Double.valueOf(value);
    }

    public EmptyType getEmptyType() {
        return emptyType;
    }

    public Grade getGrade() {
        return grade;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.COURSE_GRADES;
    }

    @Override
    public GradeInfo.GradeKind getItemDataType() {
        return gradeKind;
    }

    @Override
    public CourseOverviewBaseItemData<GradeInfo.GradeKind,GradeInfo> CourseOverviewBaseItemData(GradeInfo gradeInfo) {
        return new GradesItemData(gradeInfo);
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Without GradeInfo the single entry is blank.
        ItemInfo newScoreInfo = gradeInfo == null ? new ItemInfo("", "")
                : new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_grades_item_subtitle_format),null);

        if (mSubTitleList == null) {
            mSubTitleList = new ArrayList<>();
        } else {
            mSubTitleList.clear();
        }
        mSubTitleList.add(newScoreInfo);
        return mSubTitleList;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        // -1 stays for any kind not listed below, giving an entry with null text.
        int resId = -1;
        switch (gradeInfo.getGradeKind()) {
            case CURRENT:
                resId = R.string.bb_courseoverview_grades_item_title_current_grade;
                break;
            case AVERAGE:
                resId = isOrganization ?
                        R.string.bb_courseoverview_grades_item_title_organization_average :
                        R.string.bb_courseoverview_grades_item_title_class_average;
                break;
            case MEDIAN:
                resId = isOrganization ? R.string.bb_courseoverview_grades_item_title_median_organization_grade :
                        R.string.bb_courseoverview_grades_item_title_median_class_grade;
                break;
            case PASSING:
                resId = R.string.bb_courseoverview_grades_item_title_currently_passing;
                break;
        }

        return resId == -1 ?
                new ItemInfo(null, null) :
                new ItemInfo( context.getResources().getString(resId), null);
    }
}
