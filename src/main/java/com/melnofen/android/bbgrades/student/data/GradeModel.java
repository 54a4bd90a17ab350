/*
 * Carries one grade together with its course's id, name and validity flag, an organization flag
 * and a comment, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR sends all
 * unparcelling to that constructor.
 */
package com.melnofen.android.bbgrades.student.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class GradeModel implements Parcelable {

    public boolean organization;
    public String courseId;
    public String comment;
    public String courseName;
    public boolean courseValid;
    public Grade grade;

    public GradeModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: organization byte, courseId, comment,
     * courseName, courseValid byte, then grade. Reordering either side shifts every later field.
     * Any nonzero byte reads as true.
     */
    public GradeModel(Parcel in) {
        organization = in.readByte() != 0;
        courseId = in.readString();
        comment = in.readString();
        courseName = in.readString();
        courseValid = in.readByte() != 0;
        // Grade's class loader lets the nested Parcelable be found when reading, and a grade
        // written as null comes back as null.
        grade = in.readParcelable(Grade.class.getClassLoader());
    }

    public static final Creator<GradeModel> CREATOR = new Creator<GradeModel>() {
        @Override
        public GradeModel createFromParcel(Parcel in) {
            return new GradeModel(in);
        }

        @Override
        public GradeModel[] newArray(int size) {
            return new GradeModel[size];
        }
    };

    public CharSequence getComment() {
        return comment;
    }

    public String getCourseId() {
        return courseId;
    }

    public CharSequence getCourseName() {
        return courseName;
    }

    public Grade getGrade() {
        return grade;
    }

    public boolean isCourseValid() {
        return courseValid;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseValid(boolean courseValid) {
        this.courseValid = courseValid;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, which matches the != 0
        // checks on reading.
        dest.writeByte((byte) (organization ? 1 : 0));
        dest.writeString(courseId);
        dest.writeString(comment);
        dest.writeString(courseName);
        dest.writeByte((byte) (courseValid ? 1 : 0));
        dest.writeParcelable(grade, flags);
    }
}
