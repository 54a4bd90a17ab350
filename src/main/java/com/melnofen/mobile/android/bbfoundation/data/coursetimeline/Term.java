/*
 * Groups course cards under a term with its id, title and three display flags, and passes the
 * whole group through an Android Parcel. writeToParcel writes the two strings, then the card list,
 * then the flags, and the Parcel constructor reads them back in exactly that order. Each card is
 * written through its own writeToParcel and rebuilt through CourseCard.CREATOR. The term's
 * parcelled form therefore nests every card's fields, including each card's assessment list.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data model for term which contains cards.
 */
public class Term implements Parcelable {
    public String termId;
    public String title;
    public List<CourseCard> cards;
    public boolean defaultTerm;
    public boolean needDisplayAvatar;
    public boolean allowChangeVisibility;

    public Term() {}

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CourseCard> getCards() {
        return cards;
    }

    public void setCards(List<CourseCard> cards) {
        this.cards = cards;
    }

    /**
     * If current term is default term.
     * @return Default status of a term.
     */
    public boolean isDefault() {
        return defaultTerm;
    }

    public void setDefault(boolean defaultTerm) {
        this.defaultTerm = defaultTerm;
    }

    /**
     * If we need display avatar in timeline.
     * @return If we need display avatar in timeline.
     */
    public boolean isNeedDisplayAvatar() {
        return needDisplayAvatar;
    }

    public void setNeedDisplayAvatar(boolean needDisplayAvatar) {
        this.needDisplayAvatar = needDisplayAvatar;
    }

    /**
     * If the visibility of current term may be changed.
     */
    public boolean isAllowChangeVisibility() {
        return allowChangeVisibility;
    }

    public void setAllowChangeVisibility(boolean allowChangeVisibility) {
        this.allowChangeVisibility = allowChangeVisibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.termId);
        parcel.writeString(this.title);
        // writeTypedList writes the list size and then each card without class names, which is why
        // the reader must name CourseCard.CREATOR. A null list is written as a size of -1.
        parcel.writeTypedList(cards);
        parcel.writeByte(defaultTerm ? (byte) 1 : (byte) 0);
        parcel.writeByte(needDisplayAvatar ? (byte) 1 : (byte) 0);
        parcel.writeByte(allowChangeVisibility ? (byte) 1 : (byte) 0);
    }

    @SuppressWarnings("unused")
    public static final Creator<Term> CREATOR = new Creator<Term>() {
        @Override
        public Term createFromParcel(Parcel source) {
            return new Term(source);
        }

        @Override
        public Term[] newArray(int size) {
            return new Term[size];
        }
    };

    public Term(Parcel in) {
        this.termId = in.readString();
        this.title = in.readString();
        // createTypedArrayList returns null for a size of -1, so a term written with no card list
        // reads back with null cards rather than an empty list.
        this.cards = in.createTypedArrayList(CourseCard.CREATOR);
        this.defaultTerm = in.readByte() != 0;
        this.needDisplayAvatar = in.readByte() != 0;
        // These three flag bytes must be read in the order they were written; any nonzero byte
        // means true.
        this.allowChangeVisibility = in.readByte() != 0;
    }
}
