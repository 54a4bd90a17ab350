/*
 * A parcelable holder for the address lines of a course meeting place, written to and read from a
 * Parcel as one string list.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a course meets: one or more address lines; toString gives them as one line.
 */
public class Location implements Parcelable {
    /**
     * Public and mutable, and may be null. Both toString and the parcel code accept null.
     */
    public List<String> address;

    public Location(List<String> address) {
        this.address = address;
    }

    public List<String> address() {
        return address;
    }

    /**
     * The non-empty address lines joined by ", ".
     */
    @Override
    public String toString() {
        List<String> lines = new ArrayList<>();
        if (address != null) {
            for (String line : address) {
                if (!TextUtils.isEmpty(line)) {
                    lines.add(line);
                }
            }
        }
        // Example: the lines "Room 4", "" and "Main Hall" give "Room 4, Main Hall". Null lines are
        // skipped too. A null or all-empty list gives an empty string.
        return TextUtils.join(", ", lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(address);
    }

    protected Location(Parcel in) {
        // Reads back the one list that writeToParcel wrote, so a null list comes back as null.
        address = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
