/*
 * Gathers what the course overview screen shows for one course. That means the need-attention,
 * grade, next-due, collab and feature-list parts, the instructor and course material lists, the
 * name, column id and color, and two flags. The Parcel constructor and writeToParcel must handle
 * all twelve fields in the same order, because a Parcel carries no field names; CREATOR delegates
 * to that constructor. equals and hashCode compare the ten reference fields with null-safe checks.
 * Two overviews that differ only in favorite or ultraEnabledInstance are therefore equal and hash
 * alike.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data model of course overview.
 *
 */
public class CourseOverview implements Parcelable {

    public NeedAttention needAttention;
    public GradeInfo gradeInfo;
    public NextDue nextDue;
    public List<Instructor> instructors;
    public List<CourseMaterial> courseMaterialList;
    public CollabInfo collabInfo;
    public FeatureList featureList;
    public String courseName;
    public String columnId;
    public String courseColor;
    public boolean favorite;
    public boolean ultraEnabledInstance;

    public CourseOverview() {
    }

    /**
     * Each readParcelable is given the class loader of the expected type so the nested object's
     * class can be resolved. A null written by writeParcelable reads back as null. The two flags
     * come last as single bytes, where any nonzero value means true.
     */
    public CourseOverview(Parcel in) {
        needAttention = in.readParcelable(NeedAttention.class.getClassLoader());
        gradeInfo = in.readParcelable(GradeInfo.class.getClassLoader());
        nextDue = in.readParcelable(NextDue.class.getClassLoader());
        // createTypedArrayList rebuilds each element through that element type's CREATOR. A list
        // written as null comes back as null, and any other list comes back as a new ArrayList.
        instructors = in.createTypedArrayList(Instructor.CREATOR);
        courseMaterialList = in.createTypedArrayList(CourseMaterial.CREATOR);
        collabInfo = in.readParcelable(CollabInfo.class.getClassLoader());
        featureList = in.readParcelable(FeatureList.class.getClassLoader());
        courseName = in.readString();
        columnId = in.readString();
        courseColor = in.readString();
        favorite = (in.readByte()!=0);
        ultraEnabledInstance = (in.readByte()!=0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseOverview that = (CourseOverview) o;

        // Each field check treats two nulls as equal and a null against a non-null value as
        // unequal, and otherwise delegates to the field's own equals.
        if (needAttention != null ? !needAttention.equals(that.needAttention) : that.needAttention != null)
            return false;
        if (gradeInfo != null ? !gradeInfo.equals(that.gradeInfo) : that.gradeInfo != null)
            return false;
        if (nextDue != null ? !nextDue.equals(that.nextDue) : that.nextDue != null) return false;
        if (instructors != null ? !instructors.equals(that.instructors) : that.instructors != null)
            return false;
        // List equality goes element by element in order, so the same materials in a different
        // order make two overviews unequal.
        if (courseMaterialList != null ? !courseMaterialList.equals(that.courseMaterialList) : that.courseMaterialList != null)
            return false;
        if (collabInfo != null ? !collabInfo.equals(that.collabInfo) : that.collabInfo != null)
            return false;
        if (featureList != null ? !featureList.equals(that.featureList) : that.featureList != null)
            return false;
        if (courseName != null ? !courseName.equals(that.courseName) : that.courseName != null)
            return false;
        if (columnId != null ? !columnId.equals(that.columnId) : that.columnId != null)
            return false;
        return courseColor != null ? courseColor.equals(that.courseColor) : that.courseColor == null;

    }

    @Override
    public int hashCode() {
        // Folds the same ten fields as equals, in the same order, multiplying by 31 at each step.
        // A null field counts as 0, so an overview whose fields are all null hashes to 0.
        int result = needAttention != null ? needAttention.hashCode() : 0;
        result = 31 * result + (gradeInfo != null ? gradeInfo.hashCode() : 0);
        result = 31 * result + (nextDue != null ? nextDue.hashCode() : 0);
        result = 31 * result + (instructors != null ? instructors.hashCode() : 0);
        result = 31 * result + (courseMaterialList != null ? courseMaterialList.hashCode() : 0);
        result = 31 * result + (collabInfo != null ? collabInfo.hashCode() : 0);
        result = 31 * result + (featureList != null ? featureList.hashCode() : 0);
        result = 31 * result + (courseName != null ? courseName.hashCode() : 0);
        result = 31 * result + (columnId != null ? columnId.hashCode() : 0);
        result = 31 * result + (courseColor != null ? courseColor.hashCode() : 0);
        return result;
    }

    public CollabInfo getCollabInfo() {
        return collabInfo;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getCourseColor() {
        return courseColor;
    }

    public List<CourseMaterial> getCourseMaterialList() {
        return courseMaterialList;
    }

    public String getCourseName() {
        return courseName;
    }

    public FeatureList getFeatureList() {
        return featureList;
    }

    public GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    public List<Instructor> getInstructors() {
        return instructors;
    }

    public NeedAttention getNeedAttention() {
        return needAttention;
    }

    public NextDue getNextDue() {
        return nextDue;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isUltraEnabledInstance() {
        return ultraEnabledInstance;
    }

    public void setCollabInfo(CollabInfo collabInfo) {
        this.collabInfo = collabInfo;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public void setCourseMaterialList(List<CourseMaterial> courseMaterialList) {
        this.courseMaterialList = courseMaterialList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setFeatureList(FeatureList featureList) {
        this.featureList = featureList;
    }

    public void setGradeInfo(GradeInfo gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.favorite = isFavorite;
    }

    public void setIsUltraEnabledInstance(boolean isUltraEnabledInstance) {
        this.ultraEnabledInstance = isUltraEnabledInstance;
    }

    public void setNeedAttention(NeedAttention needAttention) {
        this.needAttention = needAttention;
    }

    public void setNextDue(NextDue nextDue) {
        this.nextDue = nextDue;
    }

    /**
     * Lists the ten fields used by equals and leaves out both flags.
     */
    @Override
    public String toString() {
        return "CourseOverview{" +
                "mNeedAttention=" + needAttention +
                ", mGradeInfo=" + gradeInfo +
                ", mNextDue=" + nextDue +
                ", mInstructors=" + instructors +
                ", mCourseMaterialList=" + courseMaterialList +
                ", mCollabInfo=" + collabInfo +
                ", mFeatureList=" + featureList +
                ", mCourseName='" + courseName + '\'' +
                ", mColumnId='" + columnId + '\'' +
                ", mCourseColor='" + courseColor + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly. Adding a field needs a
        // matching read at the same position there.
        dest.writeParcelable(needAttention, flags);
        dest.writeParcelable(gradeInfo, flags);
        dest.writeParcelable(nextDue, flags);
        // writeTypedList writes each element's fields but not its class, so the reader must know
        // the element type. The constructor supplies it through Instructor.CREATOR and
        // CourseMaterial.CREATOR.
        dest.writeTypedList(instructors);
        dest.writeTypedList(courseMaterialList);
        dest.writeParcelable(collabInfo, flags);
        dest.writeParcelable(featureList, flags);
        dest.writeString(courseName);
        dest.writeString(columnId);
        dest.writeString(courseColor);
        // Each boolean takes one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (ultraEnabledInstance ? 1 : 0));
    }

    public static final Creator<CourseOverview> CREATOR = new Creator<CourseOverview>() {
        @Override
        public CourseOverview createFromParcel(Parcel in) {
            return new CourseOverview(in);
        }

        @Override
        public CourseOverview[] newArray(int size) {
            return new CourseOverview[size];
        }
    };
}
