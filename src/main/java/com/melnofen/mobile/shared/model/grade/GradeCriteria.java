package com.melnofen.mobile.shared.model.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class represents a grade criteria with its items and attached grade
 *
 */
@Namespace("BBMobileSDK")
@Name("GradeCriteria")
@Platform(include = {"shared/model/grade/Grade.h", // Order matters

        "shared/model/grade/GradeCriteriaItem.h",
        "shared/model/grade/GradeCriteria.h"},
        link = "BlackboardMobile")
public class GradeCriteria extends Pointer{
    // Allocates a new native criteria owned by this pointer.
    public GradeCriteria() {
        allocate();
    }

    public GradeCriteria(int size) {
        allocateArray(size);
    }

    // Wraps an existing native pointer without allocating.
    public GradeCriteria(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Get criteria ID
     *
     * @return a string representing ID for this criteria
     */
    @StdString
    public native String GetId();
    public native void SetId(@StdString String id);

    /**
     * Get criteria title
     *
     * @return a string representing title of this criteria
     */
    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    /**
     * Get criteria description
     *
     * @return a string representing description of this criteria
     */
    @StdString
    public native String GetDescription();

    public native void SetDescription(@StdString String description);

    /**
     * Get criteria type
     *
     * @return an int representing criteria type
     */
    public native int GetCriteriaType();

    public native void SetCriteriaType(int type);

    /**
     * Get list of criteria items
     *
     * @return a pointer of criteria items
     */
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>")
    public native GradeCriteriaItem GetCriteriaItems();

    // Returns an empty list when there is no native array. Otherwise it holds one item per
    // capacity() element, each wrapping that position.
    public ArrayList<GradeCriteriaItem> getCriteriaItems() {
        GradeCriteriaItem array = GetCriteriaItems();
        ArrayList<GradeCriteriaItem> items = new ArrayList<>();

        if(array == null) {
            return items;
        }

        for(int i = 0; i < array.capacity(); i++) {
            GradeCriteriaItem item = new GradeCriteriaItem(array.position(i));
            items.add(item);
        }
        return items;
    }

    // Copies the items into a native array sized to the list; a null list throws.
    public void setCriteriaItems(ArrayList<GradeCriteriaItem> criteriaItems) {
        GradeCriteriaItem array = new GradeCriteriaItem(criteriaItems.size());
        array.AddList(criteriaItems);
        SetCriteriaItems(array);
    }

    public native void SetCriteriaItems(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteriaItem>") GradeCriteriaItem items);

    /**
     * Check if this grade criteria is the default grade criteria.
     *
     * @return a boolean indicating if this criteria is default
     */
    public native boolean GetDefaultGradeCriteria();

    public native void SetDefaultGradeCriteria(boolean value);

    /**
     * Check if this grade criteria is used for grading.
     *
     * @return a boolean indicating if this criteria is used for grading
     */
    public native boolean GetUsedForGrading();

    public native void SetUsedForGrading(boolean value);

    /**
     * Get grade object attached to this grade criteria
     *
     * @return grade object
     */
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    // The grade is passed as a native shared pointer, so the native criteria shares ownership of
    // it.
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
}
