/*
 * Holds one course or organization card for the course list and carries it across Android Parcels.
 * The id, title and catalog id default to empty strings, and the instructor and schedule lists
 * default to empty lists, while color and image URLs stay null until set. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so any new field has to be
 * added to both at the same position. isCourseTermAccessible and isDueDateAccommodation return
 * false whatever the fields hold.
 */
package com.melnofen.android.bbinstructor.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseCardImpl implements CourseCard {
    /**
     * This list is owned by the card. setInstructors clears and refills it in place, so later
     * changes to the caller's list do not show here.
     */
    public List<Instructor> instructors = new ArrayList<>();
    public String courseId = "";    // 课程ID
    public String title = "";       // 课程名称
    public String catalogId = "";   // 课程编号
    public String color;       // 课程颜色
    /**
     * setCourseSchedules clears and copies into this list, but the Parcel constructor replaces it
     * with a newly created list.
     */
    public List<CourseSchedule> times = new ArrayList<>();
    public boolean organization;

    /**
     * The timeline provider sends the inverse of this flag as the course's visibility when
     * updating it.
     */
    public boolean hidden = false;     // 课程显示隐藏状态
    public boolean displayHiddenFromStudents = false;
    /**
     * Has no getter here; it is only set through setCourseViewType and carried through the Parcel.
     */
    public int courseViewType;
    public boolean available = false;
    public boolean closed;

    public boolean favorite;
    public boolean coursePrivate;
    public boolean privateAccessible = false;

    public String imageUrl;
    public String thumbImageUrl;

    public CourseCardImpl() {
    }

    @Override
    public String getCatalogId() {
        return catalogId;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    @Override
    public List<Instructor> getInstructors() {
        return instructors;
    }

    @Override
    public List<CourseSchedule> getTimes() {
        return times;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    /**
     * Always false, independent of the card's state.
     */
    @Override
    public boolean isCourseTermAccessible() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public boolean isDisplayHiddenFromStudents() {
        return displayHiddenFromStudents;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isCoursePrivate() {
        return coursePrivate;
    }

    @Override
    public boolean isPrivateAccessible() {
        return privateAccessible;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setCourseSchedules(List<CourseSchedule> schedules) {
        // Clearing first means a null or empty argument leaves an empty list rather than the old
        // entries.
        this.times.clear();
        if (CollectionUtil.isNotEmpty(schedules)) {
            this.times.addAll(schedules);
        }
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors.clear();
        // Copies the given entries into the existing list instead of keeping a reference to the
        // caller's list.
        this.instructors.addAll(instructors);
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public void setIsCoursePrivate(boolean coursePrivate) {
        this.coursePrivate = coursePrivate;
    }

    public void setDisplayHiddenFromStudents(boolean displayHiddenFromStudents) {
        this.displayHiddenFromStudents = displayHiddenFromStudents;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setPrivateAccessible(boolean privateAccessible) {
        this.privateAccessible = privateAccessible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isDueDateAccommodation() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boolean takes one byte, written as 1 or 0. The order of writes here is the layout
        // the Parcel constructor reads back.
        out.writeByte((byte)(organization ? 1 : 0));
        out.writeString(color);
        // Written as an untyped list; reading it back uses InstructorImpl's class loader.
        out.writeList(instructors);
        out.writeString(courseId);
        out.writeString(title);
        out.writeString(catalogId);
        out.writeInt(courseViewType);
        // The typed write pairs with createTypedArrayList(CourseSchedule.CREATOR) on read.
        out.writeTypedList(times);
        out.writeByte((byte)(hidden ? 1 : 0));
        out.writeByte((byte)(displayHiddenFromStudents ? 1 : 0));
        out.writeByte((byte)(available ? 1 : 0));
        out.writeByte((byte) (privateAccessible ? 1 : 0));
        out.writeByte((byte) (closed ? 1 : 0));
        out.writeByte((byte) (favorite ? 1 : 0));
        out.writeString(imageUrl);
        out.writeString(thumbImageUrl);
        // coursePrivate is written last even though it is declared earlier, and the reader also
        // takes it last.
        out.writeByte((byte) (coursePrivate ? 1 : 0));
    }

    /**
     * Used by Parcel to rebuild cards, including when TermImpl reads its card list.
     */
    public static final Parcelable.Creator<CourseCardImpl> CREATOR
            = new Parcelable.Creator<CourseCardImpl>() {
        @Override
        public CourseCardImpl createFromParcel(Parcel in) {
            return new CourseCardImpl(in);
        }

        @Override
        public CourseCardImpl[] newArray(int size) {
            return new CourseCardImpl[size];
        }
    };

    /**
     * Reads in write order: the organization byte, color, instructors, course id, title, catalog
     * id, view type, schedules, six flag bytes, the two image URLs, then coursePrivate.
     */
    public CourseCardImpl(Parcel in) {
        // Any nonzero byte reads as true.
        organization = in.readByte() != 0;
        color = in.readString();
        // Appends into the instructors list created by the field initializer.
        in.readList(instructors, InstructorImpl.class.getClassLoader());
        courseId = in.readString();
        title = in.readString();
        catalogId = in.readString();
        courseViewType = in.readInt();
        times = in.createTypedArrayList(CourseSchedule.CREATOR);
        hidden = in.readByte() != 0;
        displayHiddenFromStudents = in.readByte() != 0;
        available = in.readByte() != 0;
        privateAccessible = in.readByte() != 0;
        closed = in.readByte() != 0;
        favorite = in.readByte() != 0;
        imageUrl = in.readString();
        thumbImageUrl = in.readString();
        coursePrivate = in.readByte() != 0;
    }
}
