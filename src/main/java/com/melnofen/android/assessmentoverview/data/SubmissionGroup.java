/*
 * Groups SubmissionItem objects under one GradeStatus and parcels the pair: the status as an
 * ordinal and the items as a typed list. Its list handling mirrors the other data classes in this
 * package.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

public class SubmissionGroup implements Parcelable {
  public GradeStatus gradeStatus;
  public List<SubmissionItem> items;

  /**
   * Sets only the status; items stays null until setItems is called.
   */
  public SubmissionGroup(GradeStatus gradeStatus) {
    this.gradeStatus = gradeStatus;
  }

  public GradeStatus getGradeStatus() {
    return gradeStatus;
  }

  public List<SubmissionItem> getItems() {
    return items;
  }

  public void setGradeStatus(GradeStatus gradeStatus) {
    this.gradeStatus = gradeStatus;
  }

  public void setItems(List<SubmissionItem> items) {
    this.items = items;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null status is written as -1 and any other status as its ordinal. The Parcel constructor
    // maps that number back through GradeStatus.values(), so both sides need the same GradeStatus
    // declaration order.
    dest.writeInt(this.gradeStatus == null ? -1 : this.gradeStatus.ordinal());
    dest.writeTypedList(this.items);
  }

  public SubmissionGroup() {
  }

  public SubmissionGroup(Parcel in) {
    int tmpGradeStatus = in.readInt();
    this.gradeStatus = tmpGradeStatus == -1 ? null : GradeStatus.values()[tmpGradeStatus];
    this.items = in.createTypedArrayList(SubmissionItem.CREATOR);
  }

  public static final Parcelable.Creator<SubmissionGroup> CREATOR = new Parcelable.Creator<SubmissionGroup>() {
    @Override
    public SubmissionGroup createFromParcel(Parcel source) {
      return new SubmissionGroup(source);
    }

    @Override
    public SubmissionGroup[] newArray(int size) {
      return new SubmissionGroup[size];
    }
  };
}
