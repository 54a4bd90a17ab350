/*
 * Concrete header model whose Parcel form is just its title resource id as one int, written by
 * writeToParcel and read back by CREATOR into a new instance equal to the original.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_DecorationModel extends $AutoValue_DecorationModel {

  public AutoValue_DecorationModel(
      int title) {
    super(
        title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getTitle());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_DecorationModel> CREATOR = new Parcelable.Creator<AutoValue_DecorationModel>() {
    @Override
    public AutoValue_DecorationModel createFromParcel(Parcel in) {
      return new AutoValue_DecorationModel(
        in.readInt());
    }

    @Override
    public AutoValue_DecorationModel[] newArray(int size) {
      return new AutoValue_DecorationModel[size];
    }
  };

}
