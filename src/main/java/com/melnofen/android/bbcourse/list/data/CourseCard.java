/*
 * Parcelable model of one course card as the list adapters read it. It covers display data (title,
 * colour, images, instructors, times), access and visibility flags, and two flags callers change
 * in place: hidden and favorite.
 */
package com.melnofen.android.bbcourse.list.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.List;

public interface CourseCard extends Parcelable {
    String getTitle();

    String getCourseId();

    String getColor();

    String getImageUrl();

    String getThumbImageUrl();

    boolean isHidden();

    boolean isPrivateAccessible();

    List<Instructor> getInstructors();

    List<CourseSchedule> getTimes();

    boolean isAvailable();

    boolean isClosed();

    /**
     * The edit adapter flips this on the card object itself and then rebinds the row.
     */
    void setHidden(boolean hidden);

    boolean isCoursePrivate();

    boolean isCourseTermAccessible();

    boolean isFavorite();

    void setIsFavorite(boolean favorite);

    String getCatalogId();

    boolean isOrganization();

    boolean isDisplayHiddenFromStudents();

    boolean isDueDateAccommodation();
}
