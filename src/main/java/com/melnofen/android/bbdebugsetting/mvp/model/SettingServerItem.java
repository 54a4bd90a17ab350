/*
 * Represents one server choice: a display alias, a host, an mBaaS name and whether the choice is
 * checked. equals and hashCode use only alias, host and mBaaS, so two items that differ only in
 * checked count as equal. All three of those fields must be non-null when either method runs. The
 * class is Parcelable, and the write and read orders are kept identical.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingServerItem implements Parcelable {
    public String alias;
    public String host;
    public String mBaaS;

    public boolean checked;

    public SettingServerItem() {
    }

    /**
     * Shorthand for an unchecked item whose mBaaS name is
     * DebugSettingConstants.DEFAULT_MBAAS_NAME.
     */
    public SettingServerItem(String alias, String host) {
        this(alias, host, DebugSettingConstants.DEFAULT_MBAAS_NAME, false);
    }


    public SettingServerItem(String alias, String host, String mBaaS, boolean isChecked) {
        this.checked = isChecked;
        this.alias = alias;
        this.host = host;
        this.mBaaS = mBaaS;
    }

    public String getAlias() {
        return alias;
    }

    public String getHost() {
        return host;
    }

    public String getMBaaS() {
        return mBaaS;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMBaaS(String mBaaS) {
        this.mBaaS = mBaaS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingServerItem that = (SettingServerItem) o;

        if (!alias.equals(that.alias)) return false;
        if (!host.equals(that.host)) return false;
        return mBaaS.equals(that.mBaaS);

    }

    @Override
    public int hashCode() {
        // Built with multiplier 31 from the same three fields that equals checks, so equal items
        // always get equal hashes.
        int result = alias.hashCode();
        result = 31 * result + host.hashCode();
        result = 31 * result + mBaaS.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as checked, alias, host, then mBaaS, and the Parcel constructor reads
        // the same sequence. checked is stored as a byte, and any nonzero value reads back as
        // true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.alias);
        dest.writeString(this.host);
        dest.writeString(this.mBaaS);
    }

    public SettingServerItem(Parcel in) {
        this.checked = in.readByte() != 0;
        this.alias = in.readString();
        this.host = in.readString();
        this.mBaaS = in.readString();
    }

    public static final Creator<SettingServerItem> CREATOR = new Creator<SettingServerItem>() {
        @Override
        public SettingServerItem createFromParcel(Parcel source) {
            return new SettingServerItem(source);
        }

        @Override
        public SettingServerItem[] newArray(int size) {
            return new SettingServerItem[size];
        }
    };
}
