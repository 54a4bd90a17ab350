/*
 * Immutable holder for a course's details. It supplies the accessors, equality, hashing and string
 * form that CourseDetail declares abstractly. Every field is final and set once in the
 * constructor; durationType is required, and each of the other six fields may be null. The
 * concrete subclass AutoValue_CourseDetail adds Parcel support on top of this storage.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.List;

public abstract class $AutoValue_CourseDetail extends CourseDetail {

  public final String dividerColor;

  public final List<Instructor> instructors;

  public final List<CourseSchedule> courseSchedules;

  public final Long startDate;

  public final Long endDate;

  public final CourseDetail.DurationType durationType;

  public final String courseDescription;

  public $AutoValue_CourseDetail(
      @Nullable String dividerColor,
      @Nullable List<Instructor> instructors,
      @Nullable List<CourseSchedule> courseSchedules,
      @Nullable Long startDate,
      @Nullable Long endDate,
      CourseDetail.DurationType durationType,
      @Nullable String courseDescription) {
    this.dividerColor = dividerColor;
    this.instructors = instructors;
    this.courseSchedules = courseSchedules;
    this.startDate = startDate;
    this.endDate = endDate;
    // durationType is the only field checked for null. Rejecting null here lets equals and
    // hashCode use it without checks.
    if (durationType == null) {
      throw new NullPointerException("Null durationType");
    }
    this.durationType = durationType;
    this.courseDescription = courseDescription;
  }

  @Nullable
  @Override
  public String dividerColor() {
    return dividerColor;
  }

  @Nullable
  @Override
  public List<Instructor> instructors() {
    return instructors;
  }

  @Nullable
  @Override
  public List<CourseSchedule> courseSchedules() {
    return courseSchedules;
  }

  @Nullable
  @Override
  public Long startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public Long endDate() {
    return endDate;
  }

  @Override
  public CourseDetail.DurationType durationType() {
    return durationType;
  }

  @Nullable
  @Override
  public String courseDescription() {
    return courseDescription;
  }

  @Override
  public String toString() {
    // Every field is printed by name, with absent values shown as null, e.g. dividerColor=null.
    return "CourseDetail{"
        + "dividerColor=" + dividerColor + ", "
        + "instructors=" + instructors + ", "
        + "courseSchedules=" + courseSchedules + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "durationType=" + durationType + ", "
        + "courseDescription=" + courseDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any CourseDetail through its accessors, not only this class, so two
    // implementations with equal values are equal.
    if (o instanceof CourseDetail) {
      CourseDetail that = (CourseDetail) o;
      // Each nullable field matches when both sides are null or when equals holds. The lists
      // compare element by element in order, as List.equals does.
      return ((this.dividerColor == null) ? (that.dividerColor() == null) : this.dividerColor.equals(that.dividerColor()))
           && ((this.instructors == null) ? (that.instructors() == null) : this.instructors.equals(that.instructors()))
           && ((this.courseSchedules == null) ? (that.courseSchedules() == null) : this.courseSchedules.equals(that.courseSchedules()))
           && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
           && (this.durationType.equals(that.durationType()))
           && ((this.courseDescription == null) ? (that.courseDescription() == null) : this.courseDescription.equals(that.courseDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting
    // as 0; int overflow wraps. The result depends on field order. After the first step, h is
    // 1000003 XOR the divider color's hash, or 1000003 when the color is null. Equal objects under
    // equals give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (dividerColor == null) ? 0 : this.dividerColor.hashCode();
    h *= 1000003;
    h ^= (instructors == null) ? 0 : this.instructors.hashCode();
    h *= 1000003;
    h ^= (courseSchedules == null) ? 0 : this.courseSchedules.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : this.startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : this.endDate.hashCode();
    h *= 1000003;
    h ^= this.durationType.hashCode();
    h *= 1000003;
    h ^= (courseDescription == null) ? 0 : this.courseDescription.hashCode();
    return h;
  }

}
