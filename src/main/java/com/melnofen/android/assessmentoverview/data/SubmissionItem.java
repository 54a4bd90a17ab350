/*
 * Describes one user's submission: the user's profile, the submission and grade ids, an attempt
 * number out of a total, a modification timestamp, an int state, the grade, and whether a comment
 * exists. It is parceled field by field so that it can travel inside the SubmissionGroup and
 * GradePostingResult lists.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

public class SubmissionItem implements Parcelable {
  public UserProfile userProfile;
  public String submissionId;
  public int attemptNumber;
  public int totalAttemptCount;
  public long modifyTimestamp;
  /**
   * Stored and parceled as a raw int with no validation, so any value round-trips unchanged.
   */
  public int state;
  public Grade grade;
  public String gradeId;
  public boolean hasComment;

  /**
   * Leaves references null, numbers zero and hasComment false until the setters fill them.
   */
  public SubmissionItem() {
  }

  public int getAttemptNumber() {
    return attemptNumber;
  }

  public Grade getGrade() {
    return grade;
  }

  public String getGradeId() {
    return gradeId;
  }

  public long getModifyTimestamp() {
    return modifyTimestamp;
  }

  public int getState() {
    return state;
  }

  public String getSubmissionId() {
    return submissionId;
  }

  public int getTotalAttemptCount() {
    return totalAttemptCount;
  }

  public UserProfile getUserProfile() {
    return userProfile;
  }

  public boolean isHasComment() {
    return hasComment;
  }

  public void setAttemptNumber(int attemptNumber) {
    this.attemptNumber = attemptNumber;
  }

  public void setGrade(Grade grade) {
    this.grade = grade;
  }

  public void setGradeId(String gradeId) {
    this.gradeId = gradeId;
  }

  public void setHasComment(boolean hasComment) {
    this.hasComment = hasComment;
  }

  public void setModifyTimestamp(long modifyTimestamp) {
    this.modifyTimestamp = modifyTimestamp;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setSubmissionId(String submissionId) {
    this.submissionId = submissionId;
  }

  public void setTotalAttemptCount(int totalAttemptCount) {
    this.totalAttemptCount = totalAttemptCount;
  }

  public void setUserProfile(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order defines the format: profile, submission id, two ints, the long timestamp,
    // state, grade, grade id, then the flag. The constructor must read the fields in exactly this
    // order.
    dest.writeParcelable(this.userProfile, flags);
    dest.writeString(this.submissionId);
    dest.writeInt(this.attemptNumber);
    dest.writeInt(this.totalAttemptCount);
    dest.writeLong(this.modifyTimestamp);
    dest.writeInt(this.state);
    dest.writeParcelable(this.grade, flags);
    dest.writeString(this.gradeId);
    // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
    // nonzero byte as true.
    dest.writeByte(this.hasComment ? (byte) 1 : (byte) 0);
  }

  public SubmissionItem(Parcel in) {
    // Nested Parcelables are read with their own class loader so that their classes resolve, and a
    // null written by writeParcelable comes back as null.
    this.userProfile = in.readParcelable(UserProfile.class.getClassLoader());
    this.submissionId = in.readString();
    this.attemptNumber = in.readInt();
    this.totalAttemptCount = in.readInt();
    this.modifyTimestamp = in.readLong();
    this.state = in.readInt();
    this.grade = in.readParcelable(Grade.class.getClassLoader());
    this.gradeId = in.readString();
    this.hasComment = in.readByte() != 0;
  }

  public static final Parcelable.Creator<SubmissionItem> CREATOR = new Parcelable.Creator<SubmissionItem>() {
    @Override
    public SubmissionItem createFromParcel(Parcel source) {
      return new SubmissionItem(source);
    }

    @Override
    public SubmissionItem[] newArray(int size) {
      return new SubmissionItem[size];
    }
  };
}
