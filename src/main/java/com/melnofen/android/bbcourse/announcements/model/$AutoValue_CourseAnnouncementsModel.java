/*
 * Holds the eight announcement properties as final fields and gives CourseAnnouncementsModel its
 * accessors, toString, equals and hashCode, all computed from those fields. The constructor stores
 * each argument unchanged; announcement, title and content may be null, and their accessors then
 * return null. Parceling is left to the concrete subclass, which reads and writes through these
 * accessors.
 */
package com.melnofen.android.bbcourse.announcements.model;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

/**
 * @see CourseAnnouncementsModel
 */
@SuppressWarnings("all")
public abstract class $AutoValue_CourseAnnouncementsModel extends CourseAnnouncementsModel {

  /**
   * Final and set only by the constructor, so an instance never changes which announcement, title
   * or content it refers to.
   */
  public final Announcement announcement;
  public final String announceTitleValue;
  public final String announceContentValue;
  public final boolean outGoing;
  public final long postTime;
  public final boolean expired;
  public final long expireTime;
  public final boolean draft;

  public $AutoValue_CourseAnnouncementsModel(
      @Nullable Announcement announcement,
      @Nullable String announceTitleValue,
      @Nullable String announceContentValue,
      boolean outGoing,
      long postTime,
      boolean expired,
      long expireTime,
      boolean draft) {
    this.announcement = announcement;
    this.announceTitleValue = announceTitleValue;
    this.announceContentValue = announceContentValue;
    this.outGoing = outGoing;
    this.postTime = postTime;
    this.expired = expired;
    this.expireTime = expireTime;
    this.draft = draft;
  }

  @Nullable
  @Override
  public Announcement announcement() {
    return announcement;
  }

  @Nullable
  @Override
  public String announceTitle() {
    return announceTitleValue;
  }

  @Nullable
  @Override
  public String announceContent() {
    return announceContentValue;
  }

  @Override
  public boolean isOutGoing() {
    return outGoing;
  }

  @Override
  public long getPostTime() {
    return postTime;
  }

  @Override
  public boolean isExpired() {
    return expired;
  }

  @Override
  public long getExpireTime() {
    return expireTime;
  }

  @Override
  public boolean getIsDraft() {
    return draft;
  }

  @Override
  public String toString() {
    return "CourseAnnouncementsModel{"
        + "announcement=" + announcement + ", "
        + "announceTitle=" + announceTitleValue + ", "
        + "announceContent=" + announceContentValue + ", "
        + "isOutGoing=" + outGoing + ", "
        + "getPostTime=" + postTime + ", "
        + "isExpired=" + expired + ", "
        + "getExpireTime=" + expireTime + ", "
        + "getIsDraft=" + draft
        + "}";
  }

  /**
   * Accepts any CourseAnnouncementsModel and reads the other side through its accessors; the three
   * references compare null-safely with equals, the announcement through Announcement.equals, and
   * the five primitives by value, so all eight must match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseAnnouncementsModel) {
      CourseAnnouncementsModel that = (CourseAnnouncementsModel) o;
      return ((this.announcement == null) ? (that.announcement() == null) : this.announcement.equals(that.announcement()))
           && ((this.announceTitleValue == null) ? (that.announceTitle() == null) : this.announceTitleValue.equals(that.announceTitle()))
           && ((this.announceContentValue == null) ? (that.announceContent() == null) : this.announceContentValue.equals(that.announceContent()))
           && (this.outGoing == that.isOutGoing())
           && (this.postTime == that.getPostTime())
           && (this.expired == that.isExpired())
           && (this.expireTime == that.getExpireTime())
           && (this.draft == that.getIsDraft());
    }
    return false;
  }

  /**
   * Mixes fields in the same order as equals: multiply by 1000003, then xor in the next field's
   * hash, with null as 0 and booleans as 1231 for true or 1237 for false, so models that are equal
   * hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (announcement == null) ? 0 : this.announcement.hashCode();
    h *= 1000003;
    h ^= (announceTitleValue == null) ? 0 : this.announceTitleValue.hashCode();
    h *= 1000003;
    h ^= (announceContentValue == null) ? 0 : this.announceContentValue.hashCode();
    h *= 1000003;
    h ^= outGoing ? 1231 : 1237;
    h *= 1000003;
    // The long is folded by xoring its high half into its low half, and the compound xor keeps
    // only the low 32 bits; for postTime 0x100000002 the shift gives 1, the xor gives 0x100000003,
    // and 3 is mixed in.
    h ^= (postTime >>> 32) ^ postTime;
    h *= 1000003;
    h ^= expired ? 1231 : 1237;
    h *= 1000003;
    h ^= (expireTime >>> 32) ^ expireTime;
    h *= 1000003;
    h ^= draft ? 1231 : 1237;
    return h;
  }

}
