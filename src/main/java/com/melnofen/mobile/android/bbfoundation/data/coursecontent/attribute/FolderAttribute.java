/*
 * Holds a folder's content attribute (an optional due time, an item count and a detail-loading
 * state) on top of the shared ContentAttribute fields, and flattens it into an Android Parcel and
 * back. writeToParcel and the Parcel constructor must handle these fields in the same order after
 * the superclass has handled its own, or every later read shifts.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

public class FolderAttribute extends ContentAttribute {

    public Long dueTime;

    public Integer itemCount;

    public NeedLoadDetailState needLoadDetailState;

    public FolderAttribute() {
        super();
    }

    /**
     * Set/Retrieve dueTime attribute.
     */
    public Long getDueTime() {
        return dueTime;
    }

    public void setDueTime(Long value) {
        dueTime = value;
    }

    /**
     * Set/Retrieve itemCount attribute.
     */
    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer value) {
        itemCount = value;
    }

    /**
     * Set/Retrieve needLoadDetailState attribute.
     * Refer to the definition {@link com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState NeedLoadDetailState}
     */
    public NeedLoadDetailState getNeedLoadDetailState() {
        return needLoadDetailState;
    }

    public void setNeedLoadDetailState(NeedLoadDetailState value) {
        needLoadDetailState = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeValue tags each boxed value with its type, so a null itemCount or dueTime comes
        // back as null rather than zero. The constructor reads itemCount first, then dueTime,
        // matching this order.
        dest.writeValue(itemCount);
        dest.writeValue(dueTime);

        // The enum travels as its ordinal, with -1 standing for null. Reordering
        // NeedLoadDetailState constants therefore changes what already parcelled data decodes to.
        dest.writeInt(needLoadDetailState == null ? -1 : needLoadDetailState.ordinal());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<FolderAttribute> CREATOR = new Parcelable.Creator<FolderAttribute>() {
        @Override
        public FolderAttribute createFromParcel(Parcel source) {
            return new FolderAttribute(source);
        }

        @Override
        public FolderAttribute[] newArray(int size) {
            return new FolderAttribute[size];
        }
    };

    public FolderAttribute(Parcel in) {
        super(in);

        itemCount = (Integer)in.readValue(Integer.class.getClassLoader());
        dueTime = (Long)in.readValue(Long.class.getClassLoader());

        int tmpNeedLoadDetailState = in.readInt();
        // An ordinal of 2 selects the third constant of values(); -1 restores null.
        needLoadDetailState = tmpNeedLoadDetailState == -1 ? null : NeedLoadDetailState.values()[tmpNeedLoadDetailState];
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
