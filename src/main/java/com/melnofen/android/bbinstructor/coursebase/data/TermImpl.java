/*
 * Represents one timeline term: its id, title, display flags, the course cards shown under it and
 * its review prompt type. It is Parcelable, and writeToParcel and the Parcel constructor share one
 * field order. clone(Parcel) rebuilds a term through that same constructor. isPast always returns
 * false.
 */
package com.melnofen.android.bbinstructor.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TermImpl implements Term {
    public String termId;
    public String title;
    public boolean defaultTerm;
    public boolean needDisplayAvatar;
    /**
     * Null on a new instance until setCards is called; after reading from a Parcel it is always a
     * non-null list.
     */
    public List<CourseCard> cards;
    /**
     * May be null; in the Parcel it is stored as -1.
     */
    public ReviewPromptType reviewPromptType;
    public boolean ultraEnabledInstance;
    public boolean showHideEditable;

    public TermImpl() {
    }

    @Override
    public List<CourseCard> getCards() {
        return cards;
    }

    @Override
    public ReviewPromptType getReviewPromptType() {
        return reviewPromptType;
    }

    @Override
    public String getTermId() {
        return termId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isPast() {
        return false;
    }

    @Override
    public boolean isDefault() {
        return defaultTerm;
    }

    @Override
    public boolean isNeedDisplayAvatar() {
        return needDisplayAvatar;
    }

    @Override
    public boolean isShowHideEditable() {
        return showHideEditable;
    }

    /**
     * Builds a new term from the parcel via the Parcel constructor, so the parcel must hold data
     * laid out by writeToParcel.
     */
    @Override
    public Term clone(Parcel in) {
        return new TermImpl(in);
    }

    @Override
    public boolean isUltraEnabledInstance() {
        return this.ultraEnabledInstance;
    }

    @Override
    public void setReviewPromptType(ReviewPromptType type) {
        this.reviewPromptType = type;
    }

    public void setCards(List<CourseCard> cards) {
        this.cards = cards;
    }

    public void setDefault(boolean defaultTerm) {
        this.defaultTerm = defaultTerm;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedDisplayAvatar(boolean needDisplayAvatar) {
        this.needDisplayAvatar = needDisplayAvatar;
    }

    public void setShowHideEditable(boolean showHideEditable) {
        this.showHideEditable = showHideEditable;
    }

    public void setIsUltraEnabledInstance(boolean ultraEnabledInstance) {
        this.ultraEnabledInstance = ultraEnabledInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(termId);
        out.writeString(title);
        out.writeByte((byte) (defaultTerm ? 1 : 0));
        out.writeByte((byte) (needDisplayAvatar ? 1 : 0));
        out.writeByte((byte) (showHideEditable ? 1 : 0));
        // Cards are written through their own writeToParcel, but reading always uses
        // CourseCardImpl.CREATOR, so every card must use CourseCardImpl's layout.
        out.writeTypedList(cards);
        // The enum is stored by its ordinal, with -1 for null; for example, the third constant is
        // written as 2, so reordering ReviewPromptType changes what existing parcels decode to.
        out.writeInt(reviewPromptType == null ? -1: reviewPromptType.ordinal());
        out.writeByte((byte) (ultraEnabledInstance ? 1 : 0));
    }

    public static final Parcelable.Creator<TermImpl> CREATOR
            = new Parcelable.Creator<TermImpl>() {
        @Override
        public TermImpl createFromParcel(Parcel in) {
            return new TermImpl(in);
        }

        @Override
        public TermImpl[] newArray(int size) {
            return new TermImpl[size];
        }
    };

    public TermImpl(Parcel in) {
        termId = in.readString();
        title = in.readString();
        // These flags read true only for byte 1, while ultraEnabledInstance accepts any nonzero
        // byte; writeToParcel only writes 0 or 1, so both readings agree.
        defaultTerm = in.readByte() == 1;
        needDisplayAvatar = in.readByte() == 1;
        // Starting with an empty list means a parcel with no cards yields an empty list rather
        // than null.
        cards = new ArrayList<>();
        // showHideEditable is read before the cards to match the write order.
        showHideEditable = in.readByte() == 1;
        List<CourseCardImpl> tempCards = in.createTypedArrayList(CourseCardImpl.CREATOR);
        if (CollectionUtil.isNotEmpty(tempCards)) {
            // Copies each CourseCardImpl into the List<CourseCard>, because the typed list cannot
            // be assigned to that field directly.
            for (CourseCardImpl card : tempCards) {
                cards.add(card);
            }
        }
        int ordinal = in.readInt();
        // -1 maps back to null; any other value is used as an index into values().
        this.reviewPromptType = ordinal == -1 ? null :
                ReviewPromptType.values()[ordinal];
        this.ultraEnabledInstance = in.readByte() != 0;
    }
}
