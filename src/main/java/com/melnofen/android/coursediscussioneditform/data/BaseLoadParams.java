/*
 * Adds a single allowsAnonymous flag to the shared course parameters and serves as the base for
 * load parameter objects such as AddReplyLoadParams. Parceling, equality and hashing each run the
 * base part first, then handle the flag.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseLoadParams extends BaseParams {
    public boolean allowsAnonymous;

    public boolean isAllowsAnonymous() {
        return allowsAnonymous;
    }

    public void setAllowsAnonymous(boolean allowsAnonymous) {
        this.allowsAnonymous = allowsAnonymous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as one byte, 1 or 0, after the three base fields; subclasses append their own
        // fields after it.
        dest.writeByte(this.allowsAnonymous ? (byte) 1 : (byte) 0);
    }

    public BaseLoadParams(Parcel in) {
        super(in);
        // Any non-zero byte reads as true.
        this.allowsAnonymous = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseLoadParams> CREATOR = new Parcelable.Creator<BaseLoadParams>() {
        @Override
        public BaseLoadParams createFromParcel(Parcel source) {
            return new BaseLoadParams(source);
        }

        @Override
        public BaseLoadParams[] newArray(int size) {
            return new BaseLoadParams[size];
        }
    };

    public BaseLoadParams() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseLoadParams)) return false;
        if (!super.equals(o)) return false;

        BaseLoadParams baseLoadParams = (BaseLoadParams) o;

        // Reached only after super.equals has matched the course id, organization and group id.
        return isAllowsAnonymous() == baseLoadParams.isAllowsAnonymous();

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a base hash of 31 with allowsAnonymous false gives 31*31+0 = 961.
        result = 31 * result + (isAllowsAnonymous() ? 1 : 0);
        return result;
    }
}
