/*
 * Holds the course id, organization flag and group id that every form parameter object shares, and
 * makes them Parcelable. Subclasses build on it in three ways: they write their own fields after
 * these three, read them back in the same order by calling this Parcel constructor first, and
 * chain equals and hashCode through super.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseParams implements Parcelable {
    public String courseId;
    public boolean organization;
    public String groupId;

    public BaseParams() {
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is courseId, organization as one byte, then groupId. Every subclass's
        // Parcel constructor relies on this exact order.
        dest.writeString(courseId);
        dest.writeByte(organization ? (byte) 1 : (byte) 0);
        dest.writeString(groupId);
    }

    public BaseParams(Parcel in) {
        courseId = in.readString();
        // Any non-zero byte reads as true.
        organization = in.readByte() != 0;
        groupId = in.readString();
    }

    public static final Parcelable.Creator<BaseParams> CREATOR = new Parcelable.Creator<BaseParams>() {
        @Override
        public BaseParams createFromParcel(Parcel source) {
            return new BaseParams(source);
        }

        @Override
        public BaseParams[] newArray(int size) {
            return new BaseParams[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so a null argument is never equal. It is true for
        // subclasses, so only these three fields are compared at this level.
        if (!(o instanceof BaseParams)) return false;

        BaseParams that = (BaseParams) o;

        if (isOrganization() != that.isOrganization()) return false;
        if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null)
            return false;
        return getGroupId() != null ? getGroupId().equals(that.getGroupId()) : that.getGroupId() == null;

    }

    @Override
    public int hashCode() {
        // Null ids hash as 0. Example: courseId null, organization true and groupId null give 0,
        // then 31*0+1 = 1, then 31*1+0 = 31.
        int result = getCourseId() != null ? getCourseId().hashCode() : 0;
        result = 31 * result + (isOrganization() ? 1 : 0);
        result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
        return result;
    }
}
