/*
 * Parcelable term holding its course cards and display flags. clone(Parcel) builds a Term from
 * parcel data, and TermUtil.cloneTerm uses it to copy a term through a Parcel.
 */
package com.melnofen.android.bbcourse.timeline.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;

import java.util.List;

public interface Term extends Parcelable {
    List<CourseCard> getCards();

    String getTitle();

    String getTermId();

    boolean isNeedDisplayAvatar();

    boolean isDefault();

    boolean isPast();

    boolean isUltraEnabledInstance();

    boolean isShowHideEditable();

    Term clone(Parcel parcel);

    ReviewPromptType getReviewPromptType();

    void setReviewPromptType(ReviewPromptType type);
}
