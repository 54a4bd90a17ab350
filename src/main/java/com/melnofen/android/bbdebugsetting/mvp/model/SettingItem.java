/*
 * Describes one debug setting: its kind, display text, current value, selectable server options,
 * selected options and switch state. Instances travel as Parcelables, and writeToParcel and the
 * Parcel constructor mirror each other field for field. equals and hashCode both cover the same
 * eight fields.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class SettingItem implements Parcelable {
    /**
     * The order of the constants matters. Parcels store a type as its ordinal and decode it by
     * indexing values(), so reordering or inserting constants changes what parcel data maps to.
     */
    public enum SettingItemType {
        READ_ONLY, TEXT, URL, EMAIL, NUMBER, SWITCH, SINGLE_SELECTOR, MULTIPLE_SELECTOR, BUTTON
    }

    public @Nullable
    String key;

    public @NonNull
    SettingItemType type;

    /**
     * title of the setting item
     */
    public @Nullable
    String title;

    /**
     * description of the setting item
     */
    public @Nullable
    String desc;

    /**
     * Choices offered by selector items; each option carries its own checked flag.
     */
    public @Nullable
    SettingServerItem[] options;

    /**
     * Expected to be non-null, because equals and hashCode call methods on it directly.
     */
    public
    @NonNull
    String value;

    public
    @Nullable
    String[] selectedOptions;

    public @Nullable
    boolean on;

    public SettingItem() {

    }

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public SettingServerItem[] getOptions() {
        return options;
    }

    public String[] getSelectedOptions() {
        return selectedOptions;
    }

    public String getTitle() {
        return title;
    }

    public SettingItemType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isOn() {
        return on;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setOptions(SettingServerItem[] options) {
        this.options = options;
    }

    public void setSelectedOptions(String[] selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SettingItemType toggleType) {
        this.type = toggleType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // A null type is written as -1, so the reader can tell it apart from ordinal 0
        // (READ_ONLY).
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // writeTypedArray runs each option's own writeToParcel, and the reader rebuilds the
        // options with SettingServerItem.CREATOR.
        dest.writeTypedArray(this.options, flags);
        dest.writeString(this.value);
        dest.writeStringArray(this.selectedOptions);
        // on is stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(on ? (byte) 1 : (byte) 0);
    }

    public SettingItem(Parcel in) {
        this.key = in.readString();
        int tmpType = in.readInt();
        // A stored -1 restores null. Any other value indexes values(), so a stored 5 becomes
        // SWITCH.
        this.type = tmpType == -1 ? null : SettingItemType.values()[tmpType];
        this.title = in.readString();
        this.desc = in.readString();
        this.options = in.createTypedArray(SettingServerItem.CREATOR);
        this.value = in.readString();
        this.selectedOptions = in.createStringArray();
        this.on = in.readByte() != 0;
    }

    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel source) {
            return new SettingItem(source);
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };

    @Override
    public String toString() {
        return "SettingItem{" +
                "key='" + key + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", options=" + Arrays.toString(options) +
                ", value='" + value + '\'' +
                ", selectedOptions=" + Arrays.toString(selectedOptions) +
                ", isOn=" + on +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingItem that = (SettingItem) o;

        if (on != that.on) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (type != that.type) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        if (!Arrays.equals(options, that.options)) return false;
        if (!value.equals(that.value)) return false;
        return Arrays.equals(selectedOptions, that.selectedOptions);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + type.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(options);
        result = 31 * result + value.hashCode();
        result = 31 * result + Arrays.hashCode(selectedOptions);
        result = 31 * result + (on ? 1 : 0);
        return result;
    }
}
