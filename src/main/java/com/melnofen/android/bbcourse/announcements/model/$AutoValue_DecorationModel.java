/*
 * Stores a header's string resource id and bases toString, equals and hashCode on it alone, so any
 * two headers with the same id are equal; the hash works out to 1000003 xor the id.
 */
package com.melnofen.android.bbcourse.announcements.model;

import androidx.annotation.StringRes;

/**
 * @see DecorationModel
 */
@SuppressWarnings("all")
public abstract class $AutoValue_DecorationModel extends DecorationModel {

  public final int titleResId;

  public $AutoValue_DecorationModel(
      @StringRes int titleResId) {
    this.titleResId = titleResId;
  }

  @StringRes
  @Override
  public int getTitle() {
    return titleResId;
  }

  @Override
  public String toString() {
    return "DecorationModel{"
        + "title=" + titleResId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DecorationModel) {
      DecorationModel that = (DecorationModel) o;
      return (this.titleResId == that.getTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= titleResId;
    return h;
  }

}
