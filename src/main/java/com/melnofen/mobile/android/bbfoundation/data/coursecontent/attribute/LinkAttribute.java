/*
 * Records a link's view state plus its creation and last-viewed times on top of the base
 * ContentAttribute. It moves them through an Android Parcel in a fixed order: base fields, state,
 * createdAt, then lastViewedAt.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkAttribute extends ContentAttribute {

    public LinkState linkState;
    public Long createdAt;
    public Long lastViewedAt;

    public LinkAttribute() {
        super();
    }

    /**
     * Retrieve the state for LinkAttribute.
     */
    public LinkState getLinkState() {
        return linkState;
    }

    public void setLinkState(LinkState value) {
        linkState = value;
    }

    /**
     * Set/Retrieve field createdAt attribute.
     */
    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long value) {
        createdAt = value;
    }

    /**
     * Set/Retrieve field lastViewedAt attribute.
     */
    public Long getLastViewedAt() {
        return lastViewedAt;
    }

    public void setLastViewedAt(Long value) {
        lastViewedAt = value;
    }

    /**
     * Each state carries a numeric code in mValue; NEW, DEFAULT and VIEWED use 0, 1 and 2.
     */
    public enum LinkState {
        NEW(0),
        DEFAULT(1),
        VIEWED(2);


        public int mValue;
        LinkState(int value) {
            mValue = value;
        }

        /**
         * Returns the first constant whose code equals value, so 2 gives VIEWED; an unmatched code
         * gives null.
         */
        public static LinkState fromValue(int value) {
            for (LinkState linkState : LinkState.values()) {
                if (value == linkState.mValue) {
                    return linkState;
                }
            }

            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // -1 marks a missing state so the reader can restore null.
        dest.writeInt(linkState == null ? -1 : linkState.ordinal());

        // writeValue keeps null timestamps null when they are read back.
        dest.writeValue(createdAt);
        dest.writeValue(lastViewedAt);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LinkAttribute> CREATOR = new Parcelable.Creator<LinkAttribute>() {
        @Override
        public LinkAttribute createFromParcel(Parcel source) {
            return new LinkAttribute(source);
        }

        @Override
        public LinkAttribute[] newArray(int size) {
            return new LinkAttribute[size];
        }
    };

    public LinkAttribute(Parcel in) {
        super(in);

        int tmpLinkState = in.readInt();
        // The -1 check restores null before fromValue is consulted. Any other integer goes through
        // fromValue, which also returns null for a code it does not know.
        linkState = tmpLinkState == -1 ? null : LinkState.fromValue(tmpLinkState);

        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        lastViewedAt = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
