package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data model that represet a grading criteria item, with a name and various evaluation levels for the criteria item
 */
public class GradingCriteriaItem implements Parcelable {
    /**
     * The identifier of item.
     */
    public String itemId;

    /**
     * The name of criteria item.
     */
    public String name;

    /**
     * The percentage weight of the item
     */
    public String percent;

    /**
     * The selected item level, when the grader grade a item, the selected level will be assigned to this field
     */
    public GradingCriteriaLevel selectedCriteriaLevel;

    /**
     * The list of grading criteria level for this criteria item
     */
    public List<GradingCriteriaLevel> criteriaLevels;

    /**
     * The type of this grading criteria, which can be no point, points, point range, percentage, percentage range.
     */
    public GradingCriteriaType type;

    /**
     * Create a grading criteria item with input parameters
     * @param type the type of the grading criteria item
     * @param name the name of the grading criteria item
     * @param criteriaLevels List of grading criteria levels
     */
    public GradingCriteriaItem(GradingCriteriaType type, String name, List<GradingCriteriaLevel> criteriaLevels)
    {
        // itemId, percent and selectedCriteriaLevel stay null here. Callers must set them before
        // relying on them.
        this.type = type;
        this.name = name;
        this.criteriaLevels = criteriaLevels;
    }

    public GradingCriteriaItem() {

    }

    public List<GradingCriteriaLevel> getCriteriaLevels() {
        return criteriaLevels;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public GradingCriteriaLevel getSelectedCriteriaLevel() {
        return selectedCriteriaLevel;
    }

    public GradingCriteriaType getType() {
        return type;
    }

    public void setCriteriaLevels(List<GradingCriteriaLevel> criteriaLevels) {
        this.criteriaLevels = criteriaLevels;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setSelectedCriteriaLevel(GradingCriteriaLevel selectedCriteriaLevel) {
        this.selectedCriteriaLevel = selectedCriteriaLevel;
    }

    public void setType(GradingCriteriaType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        // Here type comes before selectedCriteriaLevel, which is unlike GradingCriteria.
        dest.writeString(this.itemId);
        dest.writeString(this.name);
        dest.writeString(this.percent);
        // A null type is written as -1. Otherwise the ordinal is written, not value(), so only the
        // declaration order matters here.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // The selected level is parcelled separately from criteriaLevels. After reading, it is a
        // new object and is no longer the same instance as any list element.
        dest.writeParcelable(this.selectedCriteriaLevel, flags);
        dest.writeTypedList(this.criteriaLevels);
    }

    public GradingCriteriaItem(Parcel in) {
        this.itemId = in.readString();
        this.name = in.readString();
        this.percent = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : GradingCriteriaType.values()[tmpType];
        // The class loader is needed to resolve GradingCriteriaLevel. A null selection written
        // above is read back as null.
        this.selectedCriteriaLevel = in.readParcelable(GradingCriteriaLevel.class.getClassLoader());
        // Returns null, not an empty list, when the list was written as null.
        this.criteriaLevels = in.createTypedArrayList(GradingCriteriaLevel.CREATOR);
    }

    public static final Parcelable.Creator<GradingCriteriaItem> CREATOR = new Parcelable.Creator<GradingCriteriaItem>() {
        @Override
        public GradingCriteriaItem createFromParcel(Parcel source) {
            return new GradingCriteriaItem(source);
        }

        @Override
        public GradingCriteriaItem[] newArray(int size) {
            return new GradingCriteriaItem[size];
        }
    };
}
