/*
 * Holds one assessment's grading inputs: grade, due date, column and course work ids, instruction
 * text, submission and content attribute. It crosses Android component and process boundaries as a
 * Parcelable, where the Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together. equals and hashCode compare every field except
 * mContentAttribute, while toString prints all of them.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.Objects;

public class AssessmentGrading implements Parcelable, Cloneable {
    public Grade mGrade;
    public Long mDueDate;
    public String mColumnId;
    public String mCourseWorkId;
    public String mInstruction;
    public SubmissionInfo mSubmission;
    public ContentAttribute mContentAttribute;

    public AssessmentGrading() {

    }

    /**
     * Read order mirrors writeToParcel: grade, due date, column id, course work id, instruction,
     * submission, content attribute.
     */
    public AssessmentGrading(Parcel in) {
        this.mGrade = in.readParcelable(Grade.class.getClassLoader());
        // readValue paired with writeValue keeps a null due date null instead of turning it into
        // 0.
        this.mDueDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mColumnId = in.readString();
        this.mCourseWorkId = in.readString();
        this.mInstruction = in.readString();
        this.mSubmission = in.readParcelable(SubmissionInfo.class.getClassLoader());
        this.mContentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild instances and arrays when the object is unparcelled.
     */
    public static final Creator<AssessmentGrading> CREATOR = new Creator<AssessmentGrading>() {
        @Override
        public AssessmentGrading createFromParcel(Parcel source) {
            return new AssessmentGrading(source);
        }

        @Override
        public AssessmentGrading[] newArray(int size) {
            return new AssessmentGrading[size];
        }
    };

    public ContentAttribute getContentAttribute() {
        return mContentAttribute;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        mContentAttribute = contentAttribute;
    }

    public Grade getGrade() {
        return mGrade;
    }

    public void setGrade(Grade grade) {
        mGrade = grade;
    }

    public Long getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Long dueDate) {
        mDueDate = dueDate;
    }

    public String getColumnId() {
        return mColumnId;
    }

    public void setColumnId(String columnId) {
        mColumnId = columnId;
    }

    public String getCourseWorkId() {
        return mCourseWorkId;
    }

    public void setCourseWorkId(String courseWorkId) {
        mCourseWorkId = courseWorkId;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public void setInstruction(String instruction) {
        mInstruction = instruction;
    }

    public SubmissionInfo getSubmission() {
        return mSubmission;
    }

    public void setSubmission(SubmissionInfo submission) {
        mSubmission = submission;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker, so null grade, submission or attribute values
        // come back as null on read.
        dest.writeParcelable(this.mGrade, flags);
        // writeValue tags the type, which lets the boxed Long stay nullable.
        dest.writeValue(this.mDueDate);
        dest.writeString(this.mColumnId);
        dest.writeString(this.mCourseWorkId);
        dest.writeString(this.mInstruction);
        dest.writeParcelable(this.mSubmission, flags);
        dest.writeParcelable(this.mContentAttribute, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssessmentGrading entity = (AssessmentGrading) o;
        // mContentAttribute is left out, so two gradings that differ only there are equal;
        // hashCode leaves it out as well, keeping the two methods consistent.
        return Objects.equals(mGrade, entity.mGrade) &&
                Objects.equals(mDueDate, entity.mDueDate) &&
                Objects.equals(mColumnId, entity.mColumnId) &&
                Objects.equals(mCourseWorkId, entity.mCourseWorkId) &&
                Objects.equals(mInstruction, entity.mInstruction) &&
                Objects.equals(mSubmission, entity.mSubmission);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mGrade, mDueDate, mColumnId, mCourseWorkId, mInstruction, mSubmission);
    }

    @Override
    public String toString() {
        return "AssessmentGrading{" +
                "mGrade=" + mGrade +
                ", mDueDate=" + mDueDate +
                ", mColumnId='" + mColumnId + '\'' +
                ", mCourseWorkId='" + mCourseWorkId + '\'' +
                ", mInstruction='" + mInstruction + '\'' +
                ", mSubmission=" + mSubmission +
                ", mContentAttribute=" + mContentAttribute +
                '}';
    }
}
