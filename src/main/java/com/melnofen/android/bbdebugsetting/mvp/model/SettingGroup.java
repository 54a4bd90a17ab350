/*
 * Bundles a title, a description and a list of SettingItem objects so that a group can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the three fields in the same order. CREATOR is what the framework uses to rebuild instances.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettingGroup implements Parcelable {
    public String title;
    public String description;
    public List<SettingItem> items;

    public SettingGroup() {
    }

    public SettingGroup(String title, String description, List<SettingItem> items) {
        this.title = title;
        this.description = description;
        this.items = items;
    }

    public String getDescription() {
        return description;
    }

    public List<SettingItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItems(List<SettingItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as title, description, then items; the Parcel constructor reads them
        // back in exactly this order, so changing one side requires changing the other.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(this.items);
    }

    public SettingGroup(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.items = in.createTypedArrayList(SettingItem.CREATOR);
    }

    public static final Creator<SettingGroup> CREATOR = new Creator<SettingGroup>() {
        @Override
        public SettingGroup createFromParcel(Parcel source) {
            return new SettingGroup(source);
        }

        @Override
        public SettingGroup[] newArray(int size) {
            return new SettingGroup[size];
        }
    };
}
