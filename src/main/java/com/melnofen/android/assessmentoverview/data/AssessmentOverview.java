/*
 * Bundles one assessment's grade summary, its submission groups, a content id, a posting strategy
 * and a status into one Parcelable. The nested AssessmentGrade and SubmissionGroup objects are
 * parceled through their own CREATORs, while the two enums travel as ordinals. The writer and the
 * reader must therefore agree both on field order and on enum declaration order.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssessmentOverview implements Parcelable {
  public AssessmentGrade assessmentGrade;
  public List<SubmissionGroup> submissionGroups;
  public String contentId;
  public PostGradeStrategy postStrategy;
  public AssessmentStatus assessmentStatus;

  public AssessmentOverview() {
  }

  public AssessmentGrade getAssessmentGrade() {
    return assessmentGrade;
  }

  public AssessmentStatus getAssessmentStatus() {
    return assessmentStatus;
  }

  public String getContentId() {
    return contentId;
  }

  public PostGradeStrategy getPostStrategy() {
    return postStrategy;
  }

  public List<SubmissionGroup> getSubmissionGroups() {
    return submissionGroups;
  }

  public void setAssessmentGrade(AssessmentGrade assessmentGrade) {
    this.assessmentGrade = assessmentGrade;
  }

  public void setAssessmentStatus(AssessmentStatus assessmentStatus) {
    this.assessmentStatus = assessmentStatus;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public void setPostStrategy(PostGradeStrategy postStrategy) {
    this.postStrategy = postStrategy;
  }

  public void setSubmissionGroups(List<SubmissionGroup> submissionGroups) {
    this.submissionGroups = submissionGroups;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.assessmentGrade, flags);
    dest.writeTypedList(this.submissionGroups);
    dest.writeString(this.contentId);
    // Each enum is sent as its ordinal, with -1 standing for null; for example, BASE_ON_USER is
    // written as 1 and a null strategy as -1.
    dest.writeInt(this.postStrategy == null ? -1 : this.postStrategy.ordinal());
    dest.writeInt(this.assessmentStatus == null ? -1 : this.assessmentStatus.ordinal());
  }

  public AssessmentOverview(Parcel in) {
    // Reads follow the exact write order of writeToParcel: grade, groups, content id, strategy
    // ordinal, then status ordinal.
    this.assessmentGrade = in.readParcelable(AssessmentGrade.class.getClassLoader());
    this.submissionGroups = in.createTypedArrayList(SubmissionGroup.CREATOR);
    this.contentId = in.readString();
    int tmpPostStrategy = in.readInt();
    // The ordinal is mapped back through values(), so -1 restores null and any other number must
    // be a valid index, or the array access throws.
    this.postStrategy = tmpPostStrategy == -1 ? null : PostGradeStrategy.values()[tmpPostStrategy];
    int tmpAssessmentStatus = in.readInt();
    this.assessmentStatus = tmpAssessmentStatus == -1 ? null : AssessmentStatus.values()[tmpAssessmentStatus];
  }

  public static final Parcelable.Creator<AssessmentOverview> CREATOR = new Parcelable.Creator<AssessmentOverview>() {
    @Override
    public AssessmentOverview createFromParcel(Parcel source) {
      return new AssessmentOverview(source);
    }

    @Override
    public AssessmentOverview[] newArray(int size) {
      return new AssessmentOverview[size];
    }
  };
}
