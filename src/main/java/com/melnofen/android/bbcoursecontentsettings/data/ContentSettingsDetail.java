/*
 * Describes one course content item for the settings screens: ids, title and description, grade
 * and due data, visibility type, discussion links and nested setting objects. These are filled
 * through the long constructor or through the setters. The nested enums give the item's
 * visibility, delete case and discussion update choice, with numeric codes taken from their
 * positions, while the unsupported reasons carry fixed codes. As a Parcelable it writes and reads
 * fourteen of its fields in one shared order, and the rest come back at their defaults after a
 * parcel round trip.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.List;

public class ContentSettingsDetail implements Parcelable {
    /**
     * A three-state choice, where UNCHANGED is distinct from both TRUE and FALSE.
     */
    public enum ContentDiscussionUpdateType {
        UNCHANGED,
        TRUE,
        FALSE;
        /**
         * The code is the position, so UNCHANGED gives 0, TRUE 1 and FALSE 2; inserting or
         * reordering constants changes every later code.
         */
        public int value() {
            return ordinal();
        }
    }

    /**
     * Lists delete cases split by course view style, grading, submissions and what a folder or LM
     * item holds.
     */
    public enum ContentDeleteCriteria {
        ORIGINAL_WITH_SUBMISSION,
        ORIGINAL_WITH_OUT_SUBMISSION,
        ULTRA_WITH_SUBMISSION,
        ULTRA_WITH_OUT_SUBMISSION,
        NON_GRADABLE_CONTENT_TYPE,
        ULTRA_GRADED_DISCUSSION,
        ULTRA_NON_GRADED_DISCUSSION,
        ULTRA_GRADABLE_SCORM_WITH_SUBMISSION,
        ULTRA_GRADABLE_SCORM_WITHOUT_SUBMISSION,
        ULTRA_NON_GRADABLE_SCORM,
        EMPTY_LM,
        LM_WITH_GRADED_ITEMS,
        LM_WITH_NON_GRADED_ITEMS,
        LM_WITH_DISCUSSION,
        LM_WITH_SINGLE_DISCUSSION,
        EMPTY_FOLDER,
        FOLDER_WITH_GRADED_ITEMS_ORIGINAL,
        FOLDER_WITH_NON_GRADED_ITEMS_ORIGINAL,
        FOLDER_WITH_DISCUSSION_ORIGINAL,
        FOLDER_WITH_GRADED_ITEMS_ULTRA,
        FOLDER_WITH_NON_GRADED_ITEMS_ULTRA,
        FOLDER_WITH_DISCUSSION_ULTRA;
        /**
         * Positional codes run from 0 for ORIGINAL_WITH_SUBMISSION to 21 for
         * FOLDER_WITH_DISCUSSION_ULTRA, so new constants belong at the end if existing codes must
         * stay.
         */
        public int value() {
            return ordinal();
        }
    }

    /**
     * Visibility of the item to students; ContentSettingValues.getRemoveCAOptionStatus tests it
     * for NOT_AVAILABLE_TO_STUDENTS.
     */
    public enum DetailItemType {
        VISIBLE_TO_STUDENTS,
        NOT_AVAILABLE_TO_STUDENTS,
        HIDDEN_FROM_STUDENTS;
        /**
         * Positional codes: VISIBLE_TO_STUDENTS is 0, NOT_AVAILABLE_TO_STUDENTS 1 and
         * HIDDEN_FROM_STUDENTS 2.
         */
        public int value() {
            return ordinal();
        }
    }

    /**
     * Reasons why a content item is unsupported, each with its numeric value.
     */
    public enum UnSupportReason {
        /**
         * Codes are given explicitly, so they stay fixed even if constants are reordered; at
         * present they match positions 0 to 8.
         */
        NONE(0),
        UNSUPPORTED_QUESTION_TYPE(1),
        TIME_TEST_AUTO_SUBMISSION_OFF(2),
        ONE_AT_A_TIME_ON(3),
        OFFLINE_ASSIGNMENT(4),
        ASSIGNED_TO_GROUP(5),
        SHOW_SCORE_PER_QUESTION_OFF(6),
        SHOW_INCORRECT_QUESTIONS_OFF(7),
        UNSUPPORTED_OLD_B2VERSION(8);

        /**
         * Numeric code set once by the constructor and read through getValue.
         */
        private int mValue;

        UnSupportReason(int v) {
            mValue = v;
        }

        /**
         * Searches all constants in order for a matching code, and any unmatched code maps to
         * NONE. So fromValue(4) gives OFFLINE_ASSIGNMENT, while fromValue(9) or fromValue(-1)
         * gives NONE, and the result is never null.
         */
        public static UnSupportReason fromValue(int value) {
            for (UnSupportReason type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Fields are package-private, so classes in this package can set them without the setters.
     */
    String courseId;
    String courseworkId;
    String title;
    String courseContentDesc;
    int attemptCount;
    double grade;
    boolean available;
    long dueDate;
    String discussionId;
    String discussionGroupId;
    /**
     * Null until set, when the no-argument constructor or the Parcel constructor is used.
     */
    DetailItemType detailItemType;
    CourseViewType courseViewType;
    String id;
    int courseOutlineTypeId;
    /**
     * Stored by reference, so later changes to the passed object show through this field.
     */
    ContentSettingValues contentSettingValues;
    ContentDeleteCriteria contentDeleteCriteria;
    boolean needToPostFirstDisc;
    boolean hasAnswerableQuestions;
    boolean displayDiscInCourseContent;
    boolean settingsOptionSupported;
    String settingsWebUrl;
    int discussionGroupOutlineType;
    boolean gradable;
    boolean bbPage;
    ConditionalAvailability conditionalAvailability;
    /**
     * The setter stores the given list itself, so the caller and this object share it.
     */
    List<ConfigureContentSettings> contentSettingsConfigList;

    /**
     * Sets eighteen fields. contentDeleteCriteria, needToPostFirstDisc, hasAnswerableQuestions,
     * displayDiscInCourseContent, settingsOptionSupported, settingsWebUrl, conditionalAvailability
     * and contentSettingsConfigList stay null or false until their setters run.
     */
    public ContentSettingsDetail(String courseId, String courseworkId, String title, String courseContentDesc, int attemptCount, double grade, boolean available, long dueDate, String id, int courseOutlineTypeId, DetailItemType detailItemType, CourseViewType courseViewType, ContentSettingValues values, boolean gradable, boolean bbPage, String discussionId, String discussionGroupId, int discussionGroupOutlineType) {
        this.courseId = courseId;
        this.courseworkId = courseworkId;
        this.title = title;
        this.courseContentDesc = courseContentDesc;
        this.attemptCount = attemptCount;
        this.grade = grade;
        this.available = available;
        this.dueDate = dueDate;
        this.detailItemType = detailItemType;
        this.courseViewType = courseViewType;
        this.id = id;
        this.courseOutlineTypeId = courseOutlineTypeId;
        this.contentSettingValues = values;
        this.gradable = gradable;
        this.bbPage = bbPage;
        this.discussionId = discussionId;
        this.discussionGroupId = discussionGroupId;
        this.discussionGroupOutlineType = discussionGroupOutlineType;
    }

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false) for filling through setters.
     */
    public ContentSettingsDetail() {
    }


    public int getAttemptCount() {
        return attemptCount;
    }

    public ConditionalAvailability getConditionalAvailability() {
        return conditionalAvailability;
    }

    public ContentDeleteCriteria getContentDeleteCriteria() {
        return contentDeleteCriteria;
    }

    public ContentSettingValues getContentSettingValues() {
        return contentSettingValues;
    }

    public List<ConfigureContentSettings> getContentSettingsConfigList() {
        return contentSettingsConfigList;
    }

    public String getCourseContentDesc() {
        return courseContentDesc;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseOutlineTypeId() {
        return courseOutlineTypeId;
    }

    public CourseViewType getCourseViewType() {
        return courseViewType;
    }

    public String getCourseworkId() {
        return courseworkId;
    }

    public DetailItemType getDetailItemType() {
        return detailItemType;
    }

    public String getDiscussionGroupId() {
        return discussionGroupId;
    }

    public int getDiscussionGroupOutlineType() {
        return discussionGroupOutlineType;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public long getDueDate() {
        return dueDate;
    }

    public double getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getSettingsWebUrl() {
        return settingsWebUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBbPage() {
        return bbPage;
    }

    public boolean isDisplayDiscInCourseContent() {
        return displayDiscInCourseContent;
    }

    public boolean isGradable() {
        return gradable;
    }

    public boolean isHasAnswerableQuestions() {
        return hasAnswerableQuestions;
    }

    public boolean isIsNeedToPostFirstDisc() {
        return needToPostFirstDisc;
    }

    public boolean isSettingsOptionSupported() {
        return settingsOptionSupported;
    }

    /**
     * No range check: any int, negative included, is stored as given.
     */
    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setConditionalAvailability(ConditionalAvailability conditionalAvailability) {
        this.conditionalAvailability = conditionalAvailability;
    }

    public void setContentDeleteCriteria(ContentDeleteCriteria contentDeleteCriteria) {
        this.contentDeleteCriteria = contentDeleteCriteria;
    }

    public void setContentSettingValues(ContentSettingValues contentSettingValues) {
        this.contentSettingValues = contentSettingValues;
    }

    public void setContentSettingsConfigList(List<ConfigureContentSettings> contentSettingsConfigList) {
        this.contentSettingsConfigList = contentSettingsConfigList;
    }

    public void setCourseContentDesc(String courseContentDesc) {
        this.courseContentDesc = courseContentDesc;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseOutlineTypeId(int courseOutlineTypeId) {
        this.courseOutlineTypeId = courseOutlineTypeId;
    }

    public void setCourseViewType(CourseViewType courseViewType) {
        this.courseViewType = courseViewType;
    }

    public void setCourseworkId(String courseworkId) {
        this.courseworkId = courseworkId;
    }

    public void setDetailItemType(DetailItemType detailItemType) {
        this.detailItemType = detailItemType;
    }

    public void setDiscussionGroupId(String discussionGroupId) {
        this.discussionGroupId = discussionGroupId;
    }

    public void setDiscussionGroupOutlineType(int discussionGroupOutlineType) {
        this.discussionGroupOutlineType = discussionGroupOutlineType;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setHasAnswerableQuestions(boolean hasAnswerableQuestions) {
        this.hasAnswerableQuestions = hasAnswerableQuestions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void setIsBbPage(boolean bbPage) {
        this.bbPage = bbPage;
    }

    public void setIsDisplayDiscInCourseContent(boolean displayDiscInCourseContent) {
        this.displayDiscInCourseContent = displayDiscInCourseContent;
    }

    public void setIsGradable(boolean gradable) {
        this.gradable = gradable;
    }

    public void setIsNeedToPostFirstDisc(boolean needToPostFirstDisc) {
        this.needToPostFirstDisc = needToPostFirstDisc;
    }

    public void setIsSettingsOptionSupported(boolean settingsOptionSupported) {
        this.settingsOptionSupported = settingsOptionSupported;
    }

    public void setSettingsWebUrl(String settingsWebUrl) {
        this.settingsWebUrl = settingsWebUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads must follow exactly the order writeToParcel writes, or each later value lands in the
     * wrong field. Fields never written, such as detailItemType, courseViewType,
     * contentSettingValues and the discussion ids, keep their defaults.
     */
    public ContentSettingsDetail(Parcel in) {
        // Strings may be null, and Parcel.writeString and readString carry null through.
        courseId = in.readString();
        courseworkId = in.readString();
        title = in.readString();
        courseContentDesc = in.readString();
        attemptCount = in.readInt();
        grade = in.readDouble();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        this.available = in.readByte() != 0;
        dueDate = in.readLong();
        courseOutlineTypeId = in.readInt();
        id = in.readString() ;
        hasAnswerableQuestions = in.readByte() != 0;
        settingsOptionSupported = in.readByte() != 0;
        settingsWebUrl = in.readString();
        gradable = in.readByte() != 0;
    };

    @Override
    public int describeContents() {
        // Zero means none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; a new parceled field must
        // go at the same position in both.
        dest.writeString(courseId);
        dest.writeString(courseworkId);
        dest.writeString(title);
        dest.writeString(courseContentDesc);
        dest.writeInt(attemptCount);
        dest.writeDouble(grade);
        // true is written as byte 1 and false as 0, matching the nonzero test on read.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeLong(dueDate);
        dest.writeInt(courseOutlineTypeId);
        dest.writeString(id);
        dest.writeByte((byte) (hasAnswerableQuestions ? 1 : 0));
        dest.writeByte((byte) (settingsOptionSupported ? 1 : 0));
        dest.writeString(settingsWebUrl);
        dest.writeByte((byte) (gradable ? 1 : 0));
    }

    /**
     * Android uses this to rebuild objects from a parcel; createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Creator<ContentSettingsDetail> CREATOR = new Creator<ContentSettingsDetail>() {
        @Override
        public ContentSettingsDetail createFromParcel(Parcel in) {
            return new ContentSettingsDetail(in);
        }

        @Override
        public ContentSettingsDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new ContentSettingsDetail[size];
        }
    };

}
