/*
 * Records which course overview features are available, as eight boolean flags. The six set
 * through the boolean constructor are final. supportCourseCollab and supportCourseMessages stay
 * mutable and are false until their setters run. writeToParcel writes all eight flags as bytes,
 * and the Parcel constructor that CREATOR calls reads them back in the same order. equals,
 * hashCode and toString cover all eight flags.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The feature list of course
 */
public class FeatureList implements Parcelable {
    public final boolean needAttentionGradeSummary;
    public final boolean supportNextDue;
    public final boolean supportCourseDetail;
    public final boolean supportDiscussion;
    public final boolean supportGrades;
    public final boolean supportAnnouncement;
    /**
     * The boolean constructor does not set these two. An instance built that way has both false
     * until setSupportCourseCollab or setIsSupportCourseMessages is called.
     */
    public boolean supportCourseCollab;
    public boolean supportCourseMessages;

    /**
     * The parameter order differs from the field order: needAttentionGradeSummary, declared first,
     * is the last argument.
     */
    public FeatureList(boolean isSupportNextDue, boolean isSupportCourseDetail, boolean isSupportDiscussion,
            boolean isSupportGrades, boolean isSupportAnnouncement, boolean isNeedAttentionGradeSummary) {

        this.supportNextDue = isSupportNextDue;
        this.supportCourseDetail = isSupportCourseDetail;
        this.supportDiscussion = isSupportDiscussion;
        this.supportGrades = isSupportGrades;
        this.supportAnnouncement = isSupportAnnouncement;
        this.needAttentionGradeSummary = isNeedAttentionGradeSummary;
    }


    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        // Compares all eight flags, including the two mutable ones, so calling either setter after
        // construction can change whether two instances are equal.
        final FeatureList mObj = (FeatureList) o;
        if(needAttentionGradeSummary != mObj.needAttentionGradeSummary) return false;
        if(supportNextDue != mObj.supportNextDue) return false;
        if(supportCourseDetail != mObj.supportCourseDetail) return false;
        if(supportDiscussion != mObj.supportDiscussion) return false;
        if(supportGrades != mObj.supportGrades) return false;
        if(supportAnnouncement != mObj.supportAnnouncement) return false;
        if (supportCourseMessages != mObj.supportCourseMessages ) return false;
        if (supportCourseCollab != mObj.supportCourseCollab) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Treats each flag as 0 or 1 and combines them with the factor 31, with
        // supportCourseMessages as the last term. For example, only supportCourseMessages true
        // gives 1, only supportCourseCollab true gives 31, and all flags false gives 0. Larger
        // combinations exceed the int range and wrap around.
        int result = (needAttentionGradeSummary ? 1 : 0);
        result = 31 * result + (supportNextDue ? 1 : 0);
        result = 31 * result + (supportCourseDetail ? 1 : 0);
        result = 31 * result + (supportDiscussion ? 1 : 0);
        result = 31 * result + (supportGrades ? 1 : 0);
        result = 31 * result + (supportAnnouncement ? 1 : 0);
        result = 31 * result + (supportCourseCollab ? 1 : 0);
        result = 31 * result + (supportCourseMessages ? 1 : 0);
        return result;
    }

    public boolean isNeedAttentionGradeSummary() {
        return needAttentionGradeSummary;
    }

    public boolean isSupportAnnouncement() {
        return supportAnnouncement;
    }

    public boolean isSupportCourseCollab() {
        return supportCourseCollab;
    }

    public boolean isSupportCourseDetail() {
        return supportCourseDetail;
    }

    public boolean isSupportCourseMessages() {
        return supportCourseMessages;
    }

    public boolean isSupportDiscussion() {
        return supportDiscussion;
    }

    public boolean isSupportGrades() {
        return supportGrades;
    }

    public boolean isSupportNextDue() {
        return supportNextDue;
    }

    public void setIsSupportCourseMessages(boolean isSupportCourseMessages) {
        this.supportCourseMessages = isSupportCourseMessages;
    }

    public void setSupportCourseCollab(boolean supportCourseCollab) {
        this.supportCourseCollab = supportCourseCollab;
    }

    @Override
    public String toString() {
        return "FeatureList{" +
                "mIsNeedAttentionGradeSummary=" + needAttentionGradeSummary +
                ", mIsSupportNextDue=" + supportNextDue +
                ", mIsSupportCourseDetail=" + supportCourseDetail +
                ", mIsSupportDiscussion=" + supportDiscussion +
                ", mIsSupportGrades=" + supportGrades +
                ", isSupportAnnouncement=" + supportAnnouncement +
                ", mIsSupportCourseCollab=" + supportCourseCollab +
                ", mIsSupportCourseMessages=" + supportCourseMessages +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This byte order is the contract with the Parcel constructor: needAttentionGradeSummary
        // first, then next due, course detail, discussion, grades, announcement, collab and
        // messages.
        dest.writeByte(this.needAttentionGradeSummary ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportNextDue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCourseDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportDiscussion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportGrades ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportAnnouncement ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCourseCollab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCourseMessages ? (byte) 1 : (byte) 0);
    }

    /**
     * Unlike the boolean constructor, this one also restores supportCourseCollab and
     * supportCourseMessages. A parcelled instance therefore keeps the values its setters gave.
     */
    public FeatureList(Parcel in) {
        this.needAttentionGradeSummary = in.readByte() != 0;
        this.supportNextDue = in.readByte() != 0;
        this.supportCourseDetail = in.readByte() != 0;
        this.supportDiscussion = in.readByte() != 0;
        this.supportGrades = in.readByte() != 0;
        this.supportAnnouncement = in.readByte() != 0;
        this.supportCourseCollab = in.readByte() != 0;
        this.supportCourseMessages = in.readByte() != 0;
    }

    public static final Creator<FeatureList> CREATOR = new Creator<FeatureList>() {
        @Override
        public FeatureList createFromParcel(Parcel source) {
            return new FeatureList(source);
        }

        @Override
        public FeatureList[] newArray(int size) {
            return new FeatureList[size];
        }
    };
}
