/*
 * Extends the assessment attribute with a SCO launch type string and a gradable flag, both
 * appended to the Parcel after everything AssessmentAttribute writes.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class ScormAttribute extends AssessmentAttribute {

	public String scoLaunchType;

	public boolean gradable;

	public ScormAttribute() {
		super();
	}

    /**
     * Set/Retrieve field scoLaunchType attribute.
     */
	public String getScoLaunchType() {
		return scoLaunchType;
	}

	public void setScoLaunchType(String value) {
		scoLaunchType = value;
	}

    /**
     * Set/Retrieve field gradable attribute.
     */
	public boolean isGradable() {
		return gradable;
	}

	public void setIsGradable(boolean value) {
		gradable = value;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.scoLaunchType);
        // The flag is stored as one byte, 1 or 0, and the constructor turns it back into a boolean
        // with a nonzero test.
        dest.writeByte(gradable ? (byte)1 : 0);
    }

	@SuppressWarnings("unused")
    public static final Parcelable.Creator<ScormAttribute> CREATOR = new Parcelable.Creator<ScormAttribute>() {
        @Override
        public ScormAttribute createFromParcel(Parcel source) {
            return new ScormAttribute(source);
        }

        @Override
        public ScormAttribute[] newArray(int size) {
            return new ScormAttribute[size];
        }
    };

    public ScormAttribute(Parcel in) {
        super(in);

        this.scoLaunchType = in.readString();
        // This read must stay after readString, because the fields come back in the order
        // writeToParcel wrote them.
        this.gradable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
