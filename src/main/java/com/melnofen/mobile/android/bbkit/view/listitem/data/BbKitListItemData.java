package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data layer that configures overall list item layout.
 * Layout includes three sections,
 *
 * <table border="1">
 * <tr>
 * <td><center>Left layout</center></td>
 * <td><center>Middle layout</center></td>
 * <td><center>Right layout</center></td>
 * </tr>
 * <tr height="50px">
 * <td valign="center" style="padding-left: 6px; padding-right: 6px"><center>Primary avatar container</center></td>
 * <td valign="center" style="padding-left: 6px; padding-right: 6px">
 * Primary Info
 * <br>
 * Secondary Info
 * </td>
 * <td valign="center" style="padding-left: 6px; padding-right: 6px"><center>Secondary avatar container</center></td></tr>
 * </table>
 * <br>
 */
public class BbKitListItemData<P extends GraphicalData, S extends GraphicalData> implements Parcelable {

    // region fields

    public boolean enable;
    public boolean interactive;
    public String axClickAction;
    public ContentInfoData primaryInfo;
    public ContentInfoData secondaryInfo;
    public AdditionalInfoData additionalContentInfo;
    public P primaryGraphicalData;
    public S secondaryGraphicalData;

    // endregion

    // region public functions

    /**
     * Gets {@link AdditionalInfoData}.
     */
    @Nullable
    public AdditionalInfoData getAdditionalContentInfo() {
        return additionalContentInfo;
    }

    /**
     * Gets accessibility string for clicking.
     */
    @Nullable
    public String getAxClickAction() {
        return axClickAction;
    }

    /**
     * Gets generic left {@link GraphicalData}.
     */
    @Nullable
    public P getPrimaryGraphicalData() {
        return primaryGraphicalData;
    }

    /**
     * Gets primary {@link ContentInfoData}.
     */
    @Nullable
    public ContentInfoData getPrimaryInfo() {
        return primaryInfo;
    }

    /**
     * Gets generic right {@link GraphicalData}.
     */
    @Nullable
    public S getSecondaryGraphicalData() {
        return secondaryGraphicalData;
    }

    /**
     * Gets {@link ContentInfoData}.
     */
    @Nullable
    public ContentInfoData getSecondaryInfo() {
        return secondaryInfo;
    }

    /**
     * If enabled this item.
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * If interactive of this item
     */
    public boolean isInteractive() {
        return interactive;
    }

    /**
     * Sets {@link AdditionalInfoData}.
     */
    public void setAdditionalContentInfo(@NonNull AdditionalInfoData additionalContentInfo) {
        this.additionalContentInfo = additionalContentInfo;
    }

    /**
     * Sets accessibility string for clicking.
     */
    public void setAxClickAction(@NonNull String axClickAction) {
        this.axClickAction = axClickAction;
    }

    /**
     * Sets enable state.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Sets state of interactive.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Sets {@link GraphicalData} for left generic layout.
     */
    public void setPrimaryGraphicalData(@NonNull P primaryGraphicalData) {
        this.primaryGraphicalData = primaryGraphicalData;
    }

    /**
     * Sets {@link ContentInfoData}.
     */
    public void setPrimaryInfo(@NonNull ContentInfoData primaryInfo) {
        this.primaryInfo = primaryInfo;
    }

    /**
     * Sets {@link GraphicalData} for right generic layout.
     */
    public void setSecondaryGraphicalData(@NonNull S secondaryGraphicalData) {
        this.secondaryGraphicalData = secondaryGraphicalData;
    }

    /**
     * Sets {@link ContentInfoData}
     */
    public void setSecondaryInfo(@NonNull ContentInfoData secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    // endregion

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.primaryInfo, flags);
        dest.writeParcelable(this.secondaryInfo, flags);
        dest.writeParcelable(this.additionalContentInfo, flags);
        // Booleans are stored as bytes, and only the value 1 reads back as true.
        dest.writeByte(enable ? (byte) 1 : 0);
        dest.writeByte(interactive ? (byte) 1 : 0);

        dest.writeString(axClickAction);
        // Class names go ahead of the objects so the reader can pick a class loader for each
        // generic type.
        dest.writeString(primaryGraphicalData != null ? primaryGraphicalData.getClass().getName() : null);
        dest.writeString(secondaryGraphicalData != null ? secondaryGraphicalData.getClass().getName() : null);
        dest.writeParcelable(primaryGraphicalData, flags);
        dest.writeParcelable(secondaryGraphicalData, flags);
    }

    public BbKitListItemData() {
    }

    public BbKitListItemData(Parcel in) {
        this.primaryInfo = in.readParcelable(ContentInfoData.class.getClassLoader());
        this.secondaryInfo = in.readParcelable(ContentInfoData.class.getClassLoader());
        this.additionalContentInfo = in.readParcelable(AdditionalInfoData.class.getClassLoader());
        this.enable = in.readByte() == 1;
        this.interactive = in.readByte() == 1;

        this.axClickAction = in.readString();
        String primaryGraphicalClassName = in.readString();
        String secondaryGraphicalClassName = in.readString();
        // If a class is not found, both graphical fields may be left null instead of the read
        // failing.
        try {
            //noinspection unchecked
            primaryGraphicalData = in.readParcelable(primaryGraphicalClassName == null ? null : Class.forName(primaryGraphicalClassName).getClassLoader());
            //noinspection unchecked
            secondaryGraphicalData = in.readParcelable(secondaryGraphicalClassName == null ? null : Class.forName(secondaryGraphicalClassName).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<BbKitListItemData> CREATOR = new Creator<BbKitListItemData>() {
        @Override
        public BbKitListItemData createFromParcel(Parcel source) {
            return new BbKitListItemData(source);
        }

        @Override
        public BbKitListItemData[] newArray(int size) {
            return new BbKitListItemData[size];
        }
    };

    // endregion
}
