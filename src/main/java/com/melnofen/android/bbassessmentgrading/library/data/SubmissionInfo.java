/*
 * Gathers the data needed to grade one submission: its id, user name and submit time, content
 * blocks and attachments, grade rules, current and override grades with their statuses, and the
 * rubric and feedback flags. It is a mutable holder used through getters and setters and sent
 * between Android components as a Parcel. writeToParcel and the Parcel constructor handle every
 * field in the same order, so a new field must go into both at the same position. Blocks and
 * attachments are parceled through their own CREATORs, and grade statuses as ordinals with -1 for
 * null.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

public class SubmissionInfo implements Parcelable {

    public static final Creator<SubmissionInfo> CREATOR = new Creator<SubmissionInfo>() {
        @Override
        public SubmissionInfo createFromParcel(Parcel in) {
            return new SubmissionInfo(in);
        }

        @Override
        public SubmissionInfo[] newArray(int size) {
            return new SubmissionInfo[size];
        }
    };

    public String mSubmissionId;
    public String mUserName;
    /**
     * Stored as a raw long and parceled with writeLong; hashCode folds its two 32-bit halves into
     * one int.
     */
    public long mSubmitDate;
    /**
     * The lists may be null. writeTypedList writes a null list as -1 and createTypedArrayList
     * turns that back into null, so null and empty stay different after a round trip.
     */
    public List<SubmissionBlock> mBlocks;
    public List<SubmissionAttachment> mAttachments;
    public List<GradeRule> mGradeRules;
    public Grade mCurrentGrade;
    public GradingCriteria mCurrentGradingCriteria;

    /**
     * Gets Java's default false. It is parceled and printed but is left out of equals and
     * hashCode, so two instances that differ only here compare equal.
     */
    public boolean mIsAccommodation;
    public boolean mIsMultipleCriteria = false;
    public boolean mIsRubricGrading = false;
    public boolean mAllowRubricGrading = false;
    public boolean mCanOverrideRubric = false;

    /**
     * Either status may be null; each is parceled as its ordinal, with -1 for null.
     */
    public GradeStatus mCurrentGradeStatus;
    public GradeStatus mOverrideGradeStatus;
    public Grade mOverrideGrade;
    public boolean mFeedbackCompleted = false;

    public SubmissionInfo() {
    }

    public List<SubmissionAttachment> getAttachments() {
        return mAttachments;
    }

    public List<SubmissionBlock> getBlocks() {
        return mBlocks;
    }

    public Grade getCurrentGrade() {
        return mCurrentGrade;
    }

    public GradingCriteria getCurrentGradingCriteria() {
        return mCurrentGradingCriteria;
    }

    public List<GradeRule> getGradeRules() {
        return mGradeRules;
    }

    public String getSubmissionId() {
        return mSubmissionId;
    }

    public long getSubmitDate() {
        return mSubmitDate;
    }

    public String getUserName() {
        return mUserName;
    }

    public boolean isAccommodation() {
        return mIsAccommodation;
    }

    public boolean isMultipleCriteria() {
        return mIsMultipleCriteria;
    }

    public boolean isRubricGrading() {
        return mIsRubricGrading;
    }

    public void setAccommodation(boolean mIsAccommodation) {
        this.mIsAccommodation = mIsAccommodation;
    }

    public void setAttachments(List<SubmissionAttachment> mAttachments) {
        this.mAttachments = mAttachments;
    }

    public void setBlocks(List<SubmissionBlock> mBlocks) {
        this.mBlocks = mBlocks;
    }

    public void setCurrentGrade(Grade mCurrentGrade) {
        this.mCurrentGrade = mCurrentGrade;
    }

    public void setCurrentGradingCriteria(GradingCriteria mCurrentGradingCriteria) {
        this.mCurrentGradingCriteria = mCurrentGradingCriteria;
    }

    public void setGradeRules(List<GradeRule> mGradeRules) {
        this.mGradeRules = mGradeRules;
    }

    public void setMultipleCriteria(boolean mIsMultipleCriteria) {
        this.mIsMultipleCriteria = mIsMultipleCriteria;
    }

    public void setRubricGrading(boolean mIsRubricGrading) {
        this.mIsRubricGrading = mIsRubricGrading;
    }

    public void setSubmissionId(String mSubmissionId) {
        this.mSubmissionId = mSubmissionId;
    }

    public void setSubmitDate(long mSubmitDate) {
        this.mSubmitDate = mSubmitDate;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public boolean isAllowRubricGrading() {
        return mAllowRubricGrading;
    }

    public void setAllowRubricGrading(boolean allowRubricGrading) {
        mAllowRubricGrading = allowRubricGrading;
    }

    public boolean isCanOverrideRubric() {
        return mCanOverrideRubric;
    }

    public void setCanOverrideRubric(boolean canOverrideRubric) {
        mCanOverrideRubric = canOverrideRubric;
    }

    public GradeStatus getCurrentGradeStatus() {
        return mCurrentGradeStatus;
    }

    public void setCurrentGradeStatus(GradeStatus currentGradeStatus) {
        mCurrentGradeStatus = currentGradeStatus;
    }

    public GradeStatus getOverrideGradeStatus() {
        return mOverrideGradeStatus;
    }

    public void setOverrideGradeStatus(GradeStatus overrideGradeStatus) {
        mOverrideGradeStatus = overrideGradeStatus;
    }

    public Grade getOverrideGrade() {
        return mOverrideGrade;
    }

    public void setOverrideGrade(Grade overrideGrade) {
        mOverrideGrade = overrideGrade;
    }

    public boolean isFeedbackCompleted() {
        return mFeedbackCompleted;
    }

    public void setFeedbackCompleted(boolean feedbackCompleted) {
        mFeedbackCompleted = feedbackCompleted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a subclass instance never equals a SubmissionInfo.
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionInfo that = (SubmissionInfo) o;

        // The primitive fields are compared first, so a mismatch there returns before any list is
        // walked.
        if (mSubmitDate != that.mSubmitDate) return false;
        if (mIsRubricGrading != that.mIsRubricGrading) return false;
        if (mAllowRubricGrading != that.mAllowRubricGrading) return false;
        if (mIsMultipleCriteria != that.mIsMultipleCriteria) return false;
        if (mCanOverrideRubric != that.mCanOverrideRubric) return false;
        if (mFeedbackCompleted != that.mFeedbackCompleted) return false;
        if (mSubmissionId != null ? !mSubmissionId.equals(that.mSubmissionId) : that.mSubmissionId != null)
            return false;
        if (mUserName != null ? !mUserName.equals(that.mUserName) : that.mUserName != null)
            return false;
        // List equality checks elements in order, so the same blocks in a different order make two
        // infos unequal. Each pair of blocks is compared with SubmissionBlock.equals, which
        // includes the block ids.
        if (mBlocks != null ? !mBlocks.equals(that.mBlocks) : that.mBlocks != null) return false;
        if (mAttachments != null ? !mAttachments.equals(that.mAttachments) : that.mAttachments != null)
            return false;
        if (mGradeRules != null ? !mGradeRules.equals(that.mGradeRules) : that.mGradeRules != null)
            return false;
        if (mCurrentGrade != null ? !mCurrentGrade.equals(that.mCurrentGrade) : that.mCurrentGrade != null)
            return false;
        if (mCurrentGradingCriteria != null ? !mCurrentGradingCriteria.equals(that.mCurrentGradingCriteria) : that.mCurrentGradingCriteria != null)
            return false;
        // Enum constants are singletons, so the reference comparison is exact, and two nulls
        // match.
        if (mCurrentGradeStatus != that.mCurrentGradeStatus) return false;
        if (mOverrideGradeStatus != that.mOverrideGradeStatus) return false;
        return mOverrideGrade != null ? mOverrideGrade.equals(that.mOverrideGrade) : that.mOverrideGrade == null;

    }

    @Override
    public int hashCode() {
        int result = mSubmissionId != null ? mSubmissionId.hashCode() : 0;
        result = 31 * result + (mUserName != null ? mUserName.hashCode() : 0);
        // Folds the 64-bit date into 32 bits by XORing its high and low halves. For example,
        // 0x100000001 gives 1 XOR 1 = 0, the same as a date of 0.
        result = 31 * result + (int) (mSubmitDate ^ (mSubmitDate >>> 32));
        result = 31 * result + (mBlocks != null ? mBlocks.hashCode() : 0);
        result = 31 * result + (mAttachments != null ? mAttachments.hashCode() : 0);
        result = 31 * result + (mGradeRules != null ? mGradeRules.hashCode() : 0);
        result = 31 * result + (mCurrentGrade != null ? mCurrentGrade.hashCode() : 0);
        result = 31 * result + (mCurrentGradingCriteria != null ? mCurrentGradingCriteria.hashCode() : 0);
        // Each boolean adds 1 or 0. mIsAccommodation is not included, matching its absence from
        // equals.
        result = 31 * result + (mIsRubricGrading ? 1 : 0);
        result = 31 * result + (mAllowRubricGrading ? 1 : 0);
        result = 31 * result + (mIsMultipleCriteria ? 1 : 0);
        result = 31 * result + (mCanOverrideRubric ? 1 : 0);
        result = 31 * result + (mCurrentGradeStatus != null ? mCurrentGradeStatus.hashCode() : 0);
        result = 31 * result + (mOverrideGradeStatus != null ? mOverrideGradeStatus.hashCode() : 0);
        result = 31 * result + (mOverrideGrade != null ? mOverrideGrade.hashCode() : 0);
        result = 31 * result + (mFeedbackCompleted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The lists print through their elements' toString, so every block and attachment is shown
        // in full.
        return "SubmissionInfo{" +
                "mSubmissionId='" + mSubmissionId + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mSubmitDate=" + mSubmitDate +
                ", mBlocks=" + mBlocks +
                ", mAttachments=" + mAttachments +
                ", mGradeRules=" + mGradeRules +
                ", mCurrentGrade=" + mCurrentGrade +
                ", mCurrentGradingCriteria=" + mCurrentGradingCriteria +
                ", mIsAccommodation=" + mIsAccommodation +
                ", mIsMultipleCriteria=" + mIsMultipleCriteria +
                ", mIsRubricGrading=" + mIsRubricGrading +
                ", mCanOverrideRubric=" + mCanOverrideRubric +
                ", mCurrentGradeStatus=" + mCurrentGradeStatus +
                ", mOverrideGradeStatus=" + mOverrideGradeStatus +
                ", mOverrideGrade=" + mOverrideGrade +
                ", mFeedbackCompleted=" + mFeedbackCompleted +
                '}';
    }

    public SubmissionInfo(Parcel in) {
        mSubmissionId = in.readString();
        mUserName = in.readString();
        mSubmitDate = in.readLong();
        // Reads a count, then builds each element through SubmissionBlock.CREATOR; a count of -1
        // gives null.
        mBlocks = in.createTypedArrayList(SubmissionBlock.CREATOR);
        mAttachments = in.createTypedArrayList(SubmissionAttachment.CREATOR);
        mGradeRules = in.createTypedArrayList(GradeRule.CREATOR);
        // Grade and GradingCriteria are found through their own class loaders, and a null written
        // by writeParcelable reads back as null.
        mCurrentGrade = in.readParcelable(Grade.class.getClassLoader());
        mCurrentGradingCriteria = in.readParcelable(GradingCriteria.class.getClassLoader());
        // The five flags were each written as a single byte, in this same order. Any non-zero byte
        // reads as true.
        mIsAccommodation = in.readByte() != 0;
        mIsMultipleCriteria = in.readByte() != 0;
        mIsRubricGrading = in.readByte() != 0;
        mAllowRubricGrading = in.readByte() != 0;
        mCanOverrideRubric = in.readByte() != 0;
        int enumIndex = in.readInt();
        // -1 becomes null; any other value indexes GradeStatus.values(). Reordering that enum's
        // constants would shift what a stored ordinal means.
        mCurrentGradeStatus = (enumIndex == -1) ? null : GradeStatus.values()[enumIndex];
        int enumIndex2 = in.readInt();
        mOverrideGradeStatus = (enumIndex2 == -1) ? null : GradeStatus.values()[enumIndex2];
        // The override grade and the feedback flag are read last, after both status ints, matching
        // the end of writeToParcel.
        mOverrideGrade = in.readParcelable(Grade.class.getClassLoader());
        mFeedbackCompleted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the read order in the Parcel constructor. Inserting a field
        // between mUserName and mSubmitDate on only one side would make readLong consume the wrong
        // bytes.
        parcel.writeString(mSubmissionId);
        parcel.writeString(mUserName);
        parcel.writeLong(mSubmitDate);
        // writeTypedList writes each element's fields without its class name, so the reader must
        // name the matching CREATOR itself.
        parcel.writeTypedList(mBlocks);
        parcel.writeTypedList(mAttachments);
        parcel.writeTypedList(mGradeRules);
        parcel.writeParcelable(mCurrentGrade, i);
        parcel.writeParcelable(mCurrentGradingCriteria, i);
        // Each boolean goes out as one byte, 1 or 0, which the constructor reads back with != 0.
        parcel.writeByte((byte) (mIsAccommodation ? 1 : 0));
        parcel.writeByte((byte) (mIsMultipleCriteria ? 1 : 0));
        parcel.writeByte((byte) (mIsRubricGrading ? 1 : 0));
        parcel.writeByte((byte) (mAllowRubricGrading ? 1 : 0));
        parcel.writeByte((byte) (mCanOverrideRubric ? 1 : 0));
        // Statuses go out as ordinals, or -1 when null, which the constructor maps back to null.
        parcel.writeInt(mCurrentGradeStatus == null ? -1 : mCurrentGradeStatus.ordinal());
        parcel.writeInt(mOverrideGradeStatus == null ? -1 : mOverrideGradeStatus.ordinal());
        parcel.writeParcelable(mOverrideGrade, i);
        parcel.writeByte((byte) (mFeedbackCompleted ? 1 : 0));
    }

}
