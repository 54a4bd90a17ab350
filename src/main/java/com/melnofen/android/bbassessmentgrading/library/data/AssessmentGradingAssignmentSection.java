/*
 * Describes one row of the grading list. Its SectionType picks which view shows the row, and the
 * remaining fields carry the title, instruction, submit date, response blocks or attachment that
 * row needs. It travels as a Parcelable, with the Parcel constructor reading fields in the order
 * writeToParcel writes them and the enum stored as its ordinal. toString leaves out
 * mShouldHidePromptLayout.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import java.util.List;

public class AssessmentGradingAssignmentSection implements Parcelable {
    /**
     * Parcelled as a plain int, so it reads back as 0 when never set.
     */
    public int mAttachmentIndex;

    public boolean isShouldHidePromptLayout() {
        return mShouldHidePromptLayout;
    }

    public void setShouldHidePromptLayout(boolean shouldHidePromptLayout) {
        this.mShouldHidePromptLayout = shouldHidePromptLayout;
    }

    /**
     * Defaults to false and is parcelled as a single byte at the very end.
     */
    public boolean mShouldHidePromptLayout = false;


    /**
     * The parcel stores ordinals, so reordering these constants changes what a stored number
     * decodes to.
     */
    public enum SectionType {
        TITLE, INSTRUCTION, RESPONSE, ATTACHMENT
    }

    /**
     * May be null; that case is parcelled as -1.
     */
    public SectionType mSectionType;
    public String mTitle;
    public String mInstruction;
    public Long mSubmitDate;
    public List<SubmissionBlock> mResponseList;
    public SubmissionAttachment mAttachment;
    public ContentAttribute mContentAttribute;

    public AssessmentGradingAssignmentSection() {
    }

    public AssessmentGradingAssignmentSection(Parcel in) {
        this.mAttachmentIndex = in.readInt();
        int tmpMSectionType = in.readInt();
        // -1 restores a null type, while any other number indexes the enum, e.g. 2 decodes to
        // RESPONSE.
        this.mSectionType = tmpMSectionType == -1 ? null : SectionType.values()[tmpMSectionType];
        this.mTitle = in.readString();
        this.mInstruction = in.readString();
        this.mSubmitDate = (Long) in.readValue(Long.class.getClassLoader());
        // When writeTypedList was given a null list, this reads back null rather than an empty
        // list.
        this.mResponseList = in.createTypedArrayList(SubmissionBlock.CREATOR);
        this.mAttachment = in.readParcelable(SubmissionAttachment.class.getClassLoader());
        this.mContentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.mShouldHidePromptLayout = in.readByte() != 0;
    }

    public static final Creator<AssessmentGradingAssignmentSection> CREATOR = new Creator<AssessmentGradingAssignmentSection>() {
        @Override
        public AssessmentGradingAssignmentSection createFromParcel(Parcel source) {
            return new AssessmentGradingAssignmentSection(source);
        }

        @Override
        public AssessmentGradingAssignmentSection[] newArray(int size) {
            return new AssessmentGradingAssignmentSection[size];
        }
    };

    public SubmissionAttachment getAttachment() {
        return mAttachment;
    }

    public void setAttachment(SubmissionAttachment attachment) {
        mAttachment = attachment;
    }

    public int getAttachmentIndex() {
        return mAttachmentIndex;
    }

    public void setAttachmentIndex(int attachmentIndex) {
        mAttachmentIndex = attachmentIndex;
    }

    public ContentAttribute getContentAttribute() {
        return mContentAttribute;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        mContentAttribute = contentAttribute;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public void setInstruction(String instruction) {
        mInstruction = instruction;
    }

    public List<SubmissionBlock> getResponseList() {
        return mResponseList;
    }

    public void setResponseList(List<SubmissionBlock> responseList) {
        mResponseList = responseList;
    }

    public SectionType getSectionType() {
        return mSectionType;
    }

    public void setSectionType(SectionType sectionType) {
        mSectionType = sectionType;
    }

    public Long getSubmitDate() {
        return mSubmitDate;
    }

    public void setSubmitDate(Long submitDate) {
        mSubmitDate = submitDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return "AssessmentGradingAssignmentSection{" +
                "mAttachmentIndex=" + mAttachmentIndex +
                ", mSectionType=" + mSectionType +
                ", mTitle='" + mTitle + '\'' +
                ", mInstruction='" + mInstruction + '\'' +
                ", mSubmitDate=" + mSubmitDate +
                ", mResponseList=" + mResponseList +
                ", mAttachment=" + mAttachment +
                ", mContentAttribute=" + mContentAttribute +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAttachmentIndex);
        // Null becomes -1 and anything else its ordinal, e.g. ATTACHMENT is written as 3.
        dest.writeInt(this.mSectionType == null ? -1 : this.mSectionType.ordinal());
        dest.writeString(this.mTitle);
        dest.writeString(this.mInstruction);
        dest.writeValue(this.mSubmitDate);
        dest.writeTypedList(this.mResponseList);
        dest.writeParcelable(this.mAttachment, flags);
        dest.writeParcelable(this.mContentAttribute, flags);
        // Written last because the Parcel constructor reads it last.
        dest.writeByte(this.mShouldHidePromptLayout ? (byte) 1 : (byte) 0);
    }
}
