/*
 * Carries two preformatted display strings, the to-grade and to-post counts.
 * BbKitCompositeListItemView.bindCompositeData places them in its count views and shows "- -" for
 * a null or empty value.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Provide information for ToGrade/ToPost composition
 */

public class CompositeGraphicalData extends GraphicalData{
    /**
     * Both values are plain strings, so callers format the numbers themselves; the view places
     * them as given.
     */
    public String toGrade;
    public String toPost;


    public String getToGrade() {
        return toGrade;
    }

    public String getToPost() {
        return toPost;
    }

    public void setToGrade(String toGrade) {
        this.toGrade = toGrade;
    }

    public void setToPost(String toPost) {
        this.toPost = toPost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toGrade is written before toPost, and the Parcel constructor reads them in the same
        // order. writeString also accepts null, so null fields round-trip as null.
        dest.writeString(toGrade);
        dest.writeString(toPost);
    }

    public CompositeGraphicalData(String toGrade, String toPost) {
        this.toGrade = toGrade;
        this.toPost = toPost;
    }

    public CompositeGraphicalData() {
    }

    public CompositeGraphicalData(Parcel in) {
        this.toGrade = in.readString();
        this.toPost = in.readString();
    }

    public static final Parcelable.Creator<CompositeGraphicalData> CREATOR = new Parcelable.Creator<CompositeGraphicalData>() {
        @Override
        public CompositeGraphicalData createFromParcel(Parcel source) {
            return new CompositeGraphicalData(source);
        }

        @Override
        public CompositeGraphicalData[] newArray(int size) {
            return new CompositeGraphicalData[size];
        }
    };
}
