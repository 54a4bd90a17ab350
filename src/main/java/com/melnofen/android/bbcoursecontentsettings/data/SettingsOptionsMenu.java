/*
 * One selectable option in a settings list. It holds a title, a checked flag and a disabled flag,
 * plus either a detail item type or an attempt count. It is Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same five fields in
 * the same order (title, type, checked, disabled, attempt), or values land in the wrong fields
 * when the object is rebuilt.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsOptionsMenu implements Parcelable {

    public String mTitle;
    public ContentSettingsDetail.DetailItemType mDetailItemType;
    public boolean mIsChecked;
    public boolean mIsDisabled;
    /**
     * Stays -1 unless the attempt constructor sets it, so options built with a detail item type
     * report -1 from getAttempt.
     */
    public int mAttempt=-1;

    public SettingsOptionsMenu(String itemName, boolean isChecked, ContentSettingsDetail.DetailItemType detailItemType){
        mTitle=itemName;
        mIsChecked=isChecked;
        mDetailItemType=detailItemType;
    }
    /**
     * Leaves the detail item type null and the disabled flag false.
     */
    public SettingsOptionsMenu(String itemName, boolean isChecked, int attemptValue) {
        mTitle = itemName;
        mIsChecked = isChecked;
        mAttempt = attemptValue;
    }

    public SettingsOptionsMenu(String itemName, boolean isChecked, ContentSettingsDetail.DetailItemType detailItemType, boolean isDisabled){
        mTitle=itemName;
        mIsChecked=isChecked;
        mDetailItemType=detailItemType;
        mIsDisabled = isDisabled;
    }

    public int getAttempt(){
        return mAttempt;
    }

    public ContentSettingsDetail.DetailItemType getDetailItemType() {
        return mDetailItemType;
    }

    public String getTitle(){
        return mTitle;
    }

    public boolean isChecked(){
        return mIsChecked;
    }

    public boolean isIsDisabled() {
        return mIsDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        mIsDisabled = isDisabled;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mTitle);
        dest.writeSerializable(mDetailItemType);
        // Booleans are written as one byte each, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (mIsChecked ? 1 : 0));
        dest.writeByte((byte) (mIsDisabled ? 1 : 0));
        dest.writeInt(mAttempt);
    }

    public SettingsOptionsMenu(Parcel in)
    {
        mTitle = in.readString();
        mDetailItemType = (ContentSettingsDetail.DetailItemType) in.readSerializable();
        mIsChecked = in.readByte() != 0;
        mIsDisabled = in.readByte() != 0;
        mAttempt = in.readInt();

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * returns an array of the requested size with every entry null.
     */
    public static final Creator<SettingsOptionsMenu> CREATOR = new Creator<SettingsOptionsMenu>() {
        @Override
        public SettingsOptionsMenu createFromParcel(Parcel source) {
            return new SettingsOptionsMenu(source);
        }

        public SettingsOptionsMenu[] newArray(int size) {
            return new SettingsOptionsMenu[size];
        }
    };



}
