/*
 * Carries two lists of SubmissionItem, one for successful items and one for failed items, as a
 * Parcelable. Each list is written with writeTypedList and rebuilt through SubmissionItem.CREATOR,
 * so the items inside must parcel consistently as well.
 */
package com.melnofen.android.assessmentoverview.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GradePostingResult implements Parcelable {
  public List<SubmissionItem> successItems;
  public List<SubmissionItem> failedItems;

  /**
   * Both lists stay null until they are set, so callers need to check them before iterating.
   */
  public GradePostingResult() {
  }

  public List<SubmissionItem> getFailedItems() {
    return failedItems;
  }

  public List<SubmissionItem> getSuccessItems() {
    return successItems;
  }

  public void setFailedItems(List<SubmissionItem> failedItems) {
    this.failedItems = failedItems;
  }

  public void setSuccessItems(List<SubmissionItem> successItems) {
    this.successItems = successItems;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The success list goes first and the failed list second, and the constructor reads them back
    // in that order; a null list round-trips as null.
    dest.writeTypedList(this.successItems);
    dest.writeTypedList(this.failedItems);
  }

  public GradePostingResult(Parcel in) {
    this.successItems = in.createTypedArrayList(SubmissionItem.CREATOR);
    this.failedItems = in.createTypedArrayList(SubmissionItem.CREATOR);
  }

  public static final Parcelable.Creator<GradePostingResult> CREATOR = new Parcelable.Creator<GradePostingResult>() {
    @Override
    public GradePostingResult createFromParcel(Parcel source) {
      return new GradePostingResult(source);
    }

    @Override
    public GradePostingResult[] newArray(int size) {
      return new GradePostingResult[size];
    }
  };
}
