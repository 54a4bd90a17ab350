/*
 * Holds one assessment's grading figures and moves them between Android components as a
 * Parcelable: five counters, a due timestamp, an average grade, a grade list and grade rules.
 * writeToParcel and the Parcel constructor are a matched pair that must visit the fields in the
 * same order. CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import java.util.List;

public class AssessmentGrade implements Parcelable {
  public int totalCount;
  public int submittedCount;
  public int gradedCount;
  public int totalSubmissionCount;
  public int gradedSubmissionCount;
  public long dueTimestamp;
  public Grade averageGrade;
  public List<Grade> gradeList;
  public List<GradeRule> gradeRules;

  /**
   * Leaves every count and the timestamp at zero and all three references null until the setters
   * fill them.
   */
  public AssessmentGrade() {
  }

  public Grade getAverageGrade() {
    return averageGrade;
  }

  public long getDueTimestamp() {
    return dueTimestamp;
  }

  public List<Grade> getGradeList() {
    return gradeList;
  }

  public List<GradeRule> getGradeRules() {
    return gradeRules;
  }

  public int getGradedCount() {
    return gradedCount;
  }

  public int getGradedSubmissionCount() {
    return gradedSubmissionCount;
  }

  public int getSubmittedCount() {
    return submittedCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public int getTotalSubmissionCount() {
    return totalSubmissionCount;
  }

  public void setAverageGrade(Grade averageGrade) {
    this.averageGrade = averageGrade;
  }

  public void setDueTimestamp(long dueTimestamp) {
    this.dueTimestamp = dueTimestamp;
  }

  public void setGradeList(List<Grade> gradeList) {
    this.gradeList = gradeList;
  }

  public void setGradeRules(List<GradeRule> gradeRules) {
    this.gradeRules = gradeRules;
  }

  public void setGradedCount(int gradedCount) {
    this.gradedCount = gradedCount;
  }

  public void setGradedSubmissionCount(int gradedSubmissionCount) {
    this.gradedSubmissionCount = gradedSubmissionCount;
  }

  public void setSubmittedCount(int submittedCount) {
    this.submittedCount = submittedCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public void setTotalSubmissionCount(int totalSubmissionCount) {
    this.totalSubmissionCount = totalSubmissionCount;
  }

  @Override
  public int describeContents() {
    // Zero means the parceled data holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order here is the wire format: the constructor reads the same five ints, then the
    // long, then the grade and the two lists. Swapping any two writes shifts every later read, so
    // for example an int would be read where the long was written.
    dest.writeInt(this.totalCount);
    dest.writeInt(this.submittedCount);
    dest.writeInt(this.gradedCount);
    dest.writeInt(this.totalSubmissionCount);
    dest.writeInt(this.gradedSubmissionCount);
    dest.writeLong(this.dueTimestamp);
    // A null averageGrade is written as a null marker and read back as null, and a null list
    // likewise comes back as null rather than empty.
    dest.writeParcelable(this.averageGrade, flags);
    dest.writeTypedList(this.gradeList);
    dest.writeTypedList(this.gradeRules);
  }

  public AssessmentGrade(Parcel in) {
    this.totalCount = in.readInt();
    this.submittedCount = in.readInt();
    this.gradedCount = in.readInt();
    this.totalSubmissionCount = in.readInt();
    this.gradedSubmissionCount = in.readInt();
    this.dueTimestamp = in.readLong();
    // Grade's class loader is passed so the nested Parcelable's class can be resolved while
    // unmarshalling.
    this.averageGrade = in.readParcelable(Grade.class.getClassLoader());
    this.gradeList = in.createTypedArrayList(Grade.CREATOR);
    this.gradeRules = in.createTypedArrayList(GradeRule.CREATOR);
  }

  public static final Parcelable.Creator<AssessmentGrade> CREATOR = new Parcelable.Creator<AssessmentGrade>() {
    @Override
    public AssessmentGrade createFromParcel(Parcel source) {
      return new AssessmentGrade(source);
    }

    @Override
    public AssessmentGrade[] newArray(int size) {
      return new AssessmentGrade[size];
    }
  };
}
