/*
 * Builds ten int lookup tables once, when the class is initialized. Each table turns an enum
 * constant into a small case number through the constant's ordinal, so a switch can branch on
 * table[value.ordinal()] rather than on the ordinal itself. Each table has one slot per constant
 * and is filled with numbers counting up from 1 in the order written. Slots left unfilled keep
 * Java's default of 0, which matches no listed case and leads to a switch's default branch. Every
 * fill is guarded, so a constant missing from the enum loaded at run time leaves only its own slot
 * at 0.
 */
package com.melnofen.android.bbinstructor.util;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal lookup tables for the enum switches in CourseSDKUtil
public abstract class EnumSwitchMaps {
    /**
     * ProfileType table, allocated in its declaration rather than in the static block. Field
     * initializers and static blocks run in textual order, so this array exists before the first
     * fill below writes to it. It ends with DEFAULT as 1, STUDENT as 2, INSTRUCTOR as 3 and
     * TEACHING_ASSISTANT as 4, and any other ProfileType constant reads 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType =
            new int[SharedConst.ProfileType.values().length];
    /**
     * DayOfWeek table. This field and the ones after it are blank finals, so Java requires the
     * static block to assign each exactly once before initialization ends. The block does this
     * with the allocation placed just before each group of fills.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek;
    /**
     * ArrangementRepeatType table: DAILY, WEEKLY and MONTHLY become cases 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType;
    /**
     * GradeCategoryType table with nine numbered constants, from GRADE_CATEGORY_TEST as 1 to
     * GRADE_CATEGORY_CUSTOM_ASSESSMENT as 9.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType;
    /**
     * InstCourseOutlineObjectState table. It is the only table whose enum comes from InstConstants
     * instead of SharedConst or the foundation data classes.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState;
    /**
     * CourseOutlineType table, with 39 numbered constants. Related spellings are separate
     * constants with separate numbers, so WIKI is 7 while WIKIS is 26.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType;
    /**
     * CourseOutlineObjectVisibleState table, with six entries running from VISIBLE as 1 to
     * CONDITIONAL_AVAILABILITY_HIDDEN as 6.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState;
    /**
     * ContentType table with 40 numbered constants. Its numbers are unrelated to the
     * CourseOutlineType table's, even for constants with the same name: ASSIGNMENT is 1 here but 3
     * there.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;
    /**
     * GradeFormatType table: SCORE, PERCENT, TEXT, COMPLETE and TABULAR become 1 to 5.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType;
    /**
     * Grade.GradeType table: POINTS, PERCENTAGE, TEXT, COMPLETION and LETTER become 1 to 5. TEXT
     * is 3 both here and in the GradeFormatType table, but the two tables are indexed by different
     * enums and are read independently.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType;

    static {
        // Every fill has this shape. Reading the enum constant is the step that raises
        // NoSuchFieldError when the loaded enum has no such constant. The empty catch swallows
        // that error, so only the one slot stays 0 and the remaining fills still run. Only
        // NoSuchFieldError is caught, so any other error thrown here propagates and fails class
        // initialization.
        try {
            // The value stored is a case number, not the ordinal. Wherever DEFAULT sits in
            // ProfileType, the slot at DEFAULT.ordinal() holds 1. Switch cases therefore depend on
            // these fixed numbers rather than on the enum's declaration order.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // A null ProfileType cannot be looked up. Calling ordinal() on null throws
            // NullPointerException before any table slot is read, so callers must handle null
            // before indexing.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.STUDENT.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.INSTRUCTOR.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.TEACHING_ASSISTANT.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        // Each table is allocated immediately before its own fills. A fill placed above its
        // allocation would index a null array and throw NullPointerException, which the catch
        // clauses do not handle, so class initialization would fail. values() is used only for its
        // length, which gives exactly one slot per constant, so every ordinal is a valid index.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek = new int[SharedConst.DayOfWeek.values().length];
        try {
            // For example, if SUNDAY is the first DayOfWeek constant, its ordinal is 0 and slot 0
            // becomes 1. A later switch on SATURDAY reads the slot at SATURDAY's ordinal and gets
            // 7.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.MONDAY.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.TUESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.WEDNESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.THURSDAY.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.FRIDAY.ordinal()] = 6;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.SATURDAY.ordinal()] = 7;
        } catch (NoSuchFieldError _ex) {
        }
        // ArrangementRepeatType table. Any constant of this enum besides DAILY, WEEKLY and MONTHLY
        // keeps 0 and can reach only a switch's default branch.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType = new int[SharedConst.ArrangementRepeatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        // GradeCategoryType table. Its nine fills hand out consecutive numbers in the order
        // written below. Each number appears once, so a case label here picks out a single
        // constant.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType = new int[SharedConst.GradeCategoryType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_TEST.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_SURVEY.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_EXAM.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_HOMEWORK.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_PRESENTATION.ordinal()] = 6;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_QUIZ.ordinal()] = 7;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_DISCUSSION.ordinal()] = 8;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_CUSTOM_ASSESSMENT.ordinal()] = 9;
        } catch (NoSuchFieldError _ex) {
        }
        // InstCourseOutlineObjectState table. LINK_STATE_DEFAULT and DOCUMENT_STATE_VIEWED become
        // 1 and 2, and the two discussion states become 3 and 4. Any other state keeps 0.
        $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState = new int[InstConstants.InstCourseOutlineObjectState.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState[InstConstants.InstCourseOutlineObjectState.LINK_STATE_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState[InstConstants.InstCourseOutlineObjectState.DOCUMENT_STATE_VIEWED.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState[InstConstants.InstCourseOutlineObjectState.DISCUSSION_STATE_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$inst$consts$InstConstants$InstCourseOutlineObjectState[InstConstants.InstCourseOutlineObjectState.DISCUSSION_STATE_COMMENTED.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        // CourseOutlineType table, numbered 1 through 39 below. A switch over it sees 0 both for a
        // constant left out and for one missing at run time, so both reach the same default
        // branch.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType = new int[SharedConst.CourseOutlineType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ASSIGNMENT.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEST.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOG.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNAL.ordinal()] = 6;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKI.ordinal()] = 7;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // LTI_CONNECTION is 8 here but 18 in the ContentType table. Code that maps between the
            // two enums must go through the constants themselves, not through these numbers.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LTI_CONNECTION.ordinal()] = 8;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SURVEY.ordinal()] = 9;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SCORM.ordinal()] = 10;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DOCUMENT.ordinal()] = 11;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LINK.ordinal()] = 12;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LEARNINGMODULE.ordinal()] = 13;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.FOLDER.ordinal()] = 14;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 15;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.OTHER.ordinal()] = 16;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SELF_AND_PEER.ordinal()] = 17;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 18;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COURSE_LINK.ordinal()] = 19;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION.ordinal()] = 20;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK.ordinal()] = 21;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK_MANUAL.ordinal()] = 22;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SYLLABUS.ordinal()] = 23;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CONTENT_ITEM.ordinal()] = 24;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WEB_LINK.ordinal()] = 25;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKIS.ordinal()] = 26;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOGS.ordinal()] = 27;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNALS.ordinal()] = 28;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // This enum spells the constant DISCUSSIONBOARD and gives it 29, while ContentType
            // spells it DISCUSSION_BOARD and gives it 20. Likewise MYGRADES here is MY_GRADES
            // there.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSIONBOARD.ordinal()] = 29;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CALCULATED_GRADE.ordinal()] = 30;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA.ordinal()] = 31;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUP.ordinal()] = 32;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUPS.ordinal()] = 33;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ANNOUNCEMENTS.ordinal()] = 34;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.MYGRADES.ordinal()] = 35;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.FLICKER_MASHUP.ordinal()] = 36;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SLIDERSHARE_MASHUP.ordinal()] = 37;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.YOUTUBE_MASHUP.ordinal()] = 38;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // KALTURA_MEDIA is the last CourseOutlineType fill, so 39 is this table's highest
            // number.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.KALTURA_MEDIA.ordinal()] = 39;
        } catch (NoSuchFieldError _ex) {
        }
        // CourseOutlineObjectVisibleState table, with six visibility states numbered 1 to 6. Slots
        // for any other state stay 0.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState = new int[SharedConst.CourseOutlineObjectVisibleState.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.VISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.INVISIBLE_SINCE_TOO_EARLY.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.INVISIBLE_SINCE_TOO_LATE.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.HIDDEN.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_VISIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_HIDDEN.ordinal()] = 6;
        } catch (NoSuchFieldError _ex) {
        }
        // ContentType table. Its slots are indexed by ContentType ordinals only. Indexing it with
        // a CourseOutlineType ordinal would return an unrelated number, or go past the end if that
        // ordinal is at least this array's length.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // QUIZ gets 4 here and has no fill in the CourseOutlineType table above.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.QUIZ.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 6;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 7;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 8;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 9;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 10;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 11;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 12;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 13;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 14;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 16;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COURSE_LINK.ordinal()] = 17;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 18;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 19;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 20;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.MY_GRADES.ordinal()] = 21;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ANNOUNCEMENTS.ordinal()] = 22;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.OTHER.ordinal()] = 23;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SELF_AND_PEER.ordinal()] = 24;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 25;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOG.ordinal()] = 26;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKI.ordinal()] = 27;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION.ordinal()] = 28;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK.ordinal()] = 29;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK_MANUAL.ordinal()] = 30;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SYLLABUS.ordinal()] = 31;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CONTENT_ITEM.ordinal()] = 32;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WEB_LINK.ordinal()] = 33;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKIS.ordinal()] = 34;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOGS.ordinal()] = 35;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNALS.ordinal()] = 36;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CALCULATED_GRADE.ordinal()] = 37;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION_ULTRA.ordinal()] = 38;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUP.ordinal()] = 39;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // GROUPS is the last ContentType fill. Its 40 is the highest number in any table in
            // this class.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUPS.ordinal()] = 40;
        } catch (NoSuchFieldError _ex) {
        }
        // GradeFormatType table, holding five format constants numbered 1 to 5.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType = new int[SharedConst.GradeFormatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.SCORE.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TABULAR.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
        // Grade.GradeType table, the last one built. Once the fills below finish, every field in
        // the class refers to a filled array.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType = new int[Grade.GradeType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.POINTS.ordinal()] = 1;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.PERCENTAGE.ordinal()] = 2;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.COMPLETION.ordinal()] = 4;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            // This is the final fill, after which the static block and class initialization
            // complete. The JVM runs this initialization once, on first use of the class. Other
            // threads that touch the class during that time wait until it finishes.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.LETTER.ordinal()] = 5;
        } catch (NoSuchFieldError _ex) {
        }
    }
}
