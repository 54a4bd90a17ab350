package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model for a course card item on Course Timeline.
 */
public class CourseCard implements Parcelable{

    public boolean organization;

    public String color;

    public List<Instructor> instructors;

    public String courseId;

    public String title;

    public String catalogId;

    public List<CourseSchedule> schedules;

    public boolean hidden;

    public boolean displayHiddenFromStudents;

    public boolean available;

    public boolean privateAccessible;

    public List<GradableContent> mAssessmentItems;

    public CourseCard() { }

    /**
     * returns courseCard possible due assessments.
     * @return a List of {@link GradableContent due assessments}
     */
    public List<GradableContent> getAssessmentItems() {
        return mAssessmentItems;
    }

    /**
     * Sets due assessments for a course card.
     * @param assessmentItems a List of {@link GradableContent due assessments}
     */
    public void setAssessmentItems(List<GradableContent> assessmentItems) {
        this.mAssessmentItems = assessmentItems;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<Instructor> getInstructors() {
        return instructors;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    /**
     * Available course id to fetch detailed content.
     * @return Course's id.
     */
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Original course id if exist.
     * @return Catalog Id of a course.
     */
    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public List<CourseSchedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<CourseSchedule> schedules) {
        this.schedules = schedules;
    }

    /**
     * If current user hide this card.
     * @return Hidden status of course's card.
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * If course is shown as hidden from students.
     * @return Course's status of display hidden from students.
     */
    public boolean isDisplayHiddenFromStudents() {
        return displayHiddenFromStudents;
    }

    public void setDisplayHiddenFromStudents(boolean displayHiddenFromStudents) {
        this.displayHiddenFromStudents = displayHiddenFromStudents;
    }

    /**
     * If current course is 'available'.
     * @return Availability status of course.
     */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * If course is private accessible.
     * @return Private accessible status of course.
     */
    public boolean isPrivateAccessible() {
        return privateAccessible;
    }

    public void setPrivateAccessible(boolean privateAccessible) {
        this.privateAccessible = privateAccessible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match CourseCard(Parcel) exactly. Strings and bytes carry no tags,
        // so a mismatch silently shifts every later field.
        parcel.writeByte(this.organization ? (byte) 1 : (byte) 0);
        parcel.writeString(this.color);
        // writeList tags each element with its type. The constructor reads the elements into a
        // fresh list using Instructor's class loader.
        parcel.writeList(instructors);
        parcel.writeString(courseId);
        parcel.writeString(title);
        parcel.writeString(catalogId);
        // writeTypedList stores no per-element class name. createTypedArrayList rebuilds every
        // element through CourseSchedule.CREATOR, so each comes back as a plain CourseSchedule.
        parcel.writeTypedList(schedules);
        parcel.writeByte(hidden ? (byte) 1 : (byte) 0);
        parcel.writeByte(displayHiddenFromStudents ? (byte) 1 : (byte) 0);
        parcel.writeByte(available ? (byte) 1 : (byte) 0);
        parcel.writeByte(privateAccessible ? (byte) 1 : (byte) 0);

        // Assessment items go last. A null list is written as a -1 count.
        parcel.writeTypedList(mAssessmentItems);
    }

    @SuppressWarnings("unused")
    public static final Creator<CourseCard> CREATOR = new Creator<CourseCard>() {
        @Override
        public CourseCard createFromParcel(Parcel source) {
            return new CourseCard(source);
        }

        @Override
        public CourseCard[] newArray(int size) {
            return new CourseCard[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote. Adding a field means inserting it at the same
     * position on both sides.
     */
    public CourseCard(Parcel in) {
        this.organization = in.readByte() != 0;
        this.color = in.readString();
        // instructors is never null after unparceling, because readList fills this new list even
        // when nothing was written.
        this.instructors = new ArrayList<>();
        in.readList(instructors, Instructor.class.getClassLoader());
        this.courseId = in.readString();
        this.title = in.readString();
        this.catalogId = in.readString();
        // Unlike instructors, schedules and mAssessmentItems come back null when they were written
        // as null.
        this.schedules = in.createTypedArrayList(CourseSchedule.CREATOR);
        this.hidden = in.readByte() != 0;
        this.displayHiddenFromStudents = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.privateAccessible = in.readByte() != 0;

        this.mAssessmentItems = in.createTypedArrayList(GradableContent.CREATOR);
    }
}
