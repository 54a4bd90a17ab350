/*
 * Immutable holder for an instructor's username, title and highlight flag, with value equality and
 * hashing. Its display string comes from Instructor's own toString.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import androidx.annotation.Nullable;

public abstract class $AutoValue_Instructor extends Instructor {

  public final String username;

  public final String title;

  public final boolean highlight;

  public $AutoValue_Instructor(
      @Nullable String username,
      @Nullable String title,
      boolean highlight) {
    this.username = username;
    this.title = title;
    this.highlight = highlight;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Override
  public boolean highlight() {
    return highlight;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Instructor) {
      Instructor that = (Instructor) o;
      // Matches any Instructor by its accessor values. A null username or title equals only null.
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.highlight == that.highlight());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    // true hashes to 1231 and false to 1237, the same values Boolean.hashCode uses.
    h ^= this.highlight ? 1231 : 1237;
    return h;
  }

}
