/*
 * Holds one course content page: its items, title, course name, description, and flags for offline
 * support, downloads, grading and display state. Parcelling carries the item list, title, course
 * name and seven flags, and each item goes through ContentItem's own parcelling. writeToParcel and
 * the Parcel constructor must keep the same order. totalItemsCount, description, autoSyncOn,
 * descriptionExpanded, instSettingsSupported, the conditional availability fields and allyDetails
 * are not parcelled and come back at their defaults.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;

import java.util.List;

public class CourseContent implements Parcelable {
    public int totalItemsCount;
    /**
     * setContentItemList stores the given list itself, not a copy, so holders of the same list see
     * each other's changes.
     */
    public List<ContentItem> contentItemList;
    public String title;
    public String description;
    public String courseName;

    public boolean supportOffline;
    public boolean fullDownload;
    public boolean removable;
    public boolean downloadError;
    public boolean root;

    /**
     * In this group, only gradingSupported and gradingPermitted are parcelled.
     */
    public boolean autoSyncOn;
    public boolean descriptionExpanded;
    public boolean gradingSupported;
    public boolean gradingPermitted;
    public boolean instSettingsSupported;
    public ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    public boolean outlineTypesWithConditionalAvailability;
    public AllyDetails allyDetails;

    /**
     * Leaves contentItemList null until it is set.
     */
    public CourseContent() {
    }

    public CourseContent(Parcel in) {
        // createTypedArrayList rebuilds each item with ContentItem.CREATOR, matching
        // writeTypedList; a null list that was written comes back null.
        contentItemList = in.createTypedArrayList(ContentItem.CREATOR);
        title = in.readString();
        supportOffline = in.readByte() != 0;
        fullDownload = in.readByte() != 0;
        // root is read before removable, matching the write order rather than the order the fields
        // are declared.
        root = in.readByte() != 0;
        removable = in.readByte() != 0;
        downloadError = in.readByte() != 0;
        courseName = in.readString();
        // gradingPermitted comes before gradingSupported in the stream, in both directions.
        gradingPermitted = in.readByte() != 0;
        gradingSupported = in.readByte() != 0;
    }

    public static final Creator<CourseContent> CREATOR = new Creator<CourseContent>() {
        @Override
        public CourseContent createFromParcel(Parcel in) {
            return new CourseContent(in);
        }

        @Override
        public CourseContent[] newArray(int size) {
            return new CourseContent[size];
        }
    };

    /**
     * AllyDetails instance
     *
     * @return Ally details value
     */
    public AllyDetails getAllyDetails() {
        return allyDetails;
    }
    /**
     * Conditional availability settings
     *
     * @return ConditionalAvailabilitySettings instance
     */

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return conditionalAvailabilitySettings;
    }

    public List<ContentItem> getContentItemList() {
        return contentItemList;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public boolean isAutoSyncOn() {
        return autoSyncOn;
    }

    public boolean isDescriptionExpanded() {
        return descriptionExpanded;
    }

    public boolean isDownloadError() {
        return downloadError;
    }

    public boolean isFullDownload() {
        return fullDownload;
    }

    public boolean isGradingPermitted() {
        return gradingPermitted;
    }

    public boolean isGradingSupported() {
        return gradingSupported;
    }

    public boolean isInstSettingsSupported() {
        return instSettingsSupported;
    }

    public boolean isOutlineTypesWithConditionalAvailability() {
        return outlineTypesWithConditionalAvailability;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isRoot() {
        return root;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void seAllyDetails(AllyDetails alliDetails) {
        this.allyDetails = alliDetails;
    }

    public void setAutoSyncOn(boolean autoSyncOn) {
        this.autoSyncOn = autoSyncOn;
    }

    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public void setContentItemList(List<ContentItem> contentItemList) {
        this.contentItemList = contentItemList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionExpanded(boolean descriptionExpandable) {
        this.descriptionExpanded = descriptionExpandable;
    }

    public void setDownloadError(boolean downloadError) {
        this.downloadError = downloadError;
    }

    public void setFullDownload(boolean fullDownload) {
        this.fullDownload = fullDownload;
    }

    public void setGradingPermitted(boolean gradingPermitted) {
        this.gradingPermitted = gradingPermitted;
    }

    public void setGradingSupported(boolean gradingSupported) {
        this.gradingSupported = gradingSupported;
    }

    public void setIsInstSettingsSupported(boolean instSettingsSupported) {
        this.instSettingsSupported = instSettingsSupported;
    }

    public void setOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability) {
        this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the contract for the Parcel constructor. A new parcelled field
        // needs the same position in both methods.
        parcel.writeTypedList(contentItemList);
        parcel.writeString(title);
        parcel.writeByte((byte) (supportOffline ? 1 : 0));
        parcel.writeByte((byte) (fullDownload ? 1 : 0));
        parcel.writeByte((byte) (root ? 1 : 0));
        parcel.writeByte((byte) (removable ? 1 : 0));
        parcel.writeByte((byte) (downloadError ? 1 : 0));
        parcel.writeString(courseName);
        parcel.writeByte((byte) (gradingPermitted ? 1 : 0));
        parcel.writeByte((byte) (gradingSupported ? 1 : 0));
    }
}
