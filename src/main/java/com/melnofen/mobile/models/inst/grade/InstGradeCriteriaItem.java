/*
 * Maps one native rubric criterion: its name and the vector of levels it can be scored at. The
 * levels pass through VectorAdapter, so getCriteriaLevels and setCriteriaLevels convert between
 * that native vector and an ArrayList of InstGradeCriteriaLevel wrappers.
 */
package com.melnofen.mobile.models.inst.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstGradeCriteriaItem")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGradeCriteriaItem.h",
        link="BlackboardMobile")
public class InstGradeCriteriaItem extends Pointer {

    public InstGradeCriteriaItem() { allocate(); }

    private native void allocate();

    public InstGradeCriteriaItem(Pointer p) {
        super(p);
    }

    public InstGradeCriteriaItem(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Name of the criteria item
    @StdString
    public native String GetName();
    public native void SetName(@StdString final String value);

    /// Criteria levels
    @Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteriaLevel>")
    public native InstGradeCriteriaLevel  GetCriteriaLevels();

    /**
     * Runs i from 0 to capacity minus one, wrapping the pointer at each position; a vector of
     * three levels yields wrappers at indexes 0, 1 and 2, and a null pointer yields an empty list.
     */
    public ArrayList<InstGradeCriteriaLevel> getCriteriaLevels() {
        Pointer pointer = GetCriteriaLevels();
        ArrayList<InstGradeCriteriaLevel> list = new ArrayList<InstGradeCriteriaLevel>();
        if(pointer == null) return list;
        for(int i = 0; i < pointer.capacity(); i++) {
            list.add(new InstGradeCriteriaLevel(pointer.position(i)));
        }
        return list;
    }

    public native void SetCriteriaLevels(@Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteriaLevel>") InstGradeCriteriaLevel value);

    /**
     * Allocates a level array of list.size() elements before handing it to the native setter; list
     * must not be null.
     */
    public void setCriteriaLevels(ArrayList<InstGradeCriteriaLevel> list) {
        InstGradeCriteriaLevel instGradeCriteriaLevel = new InstGradeCriteriaLevel(list.size());
        instGradeCriteriaLevel.AddList(list);
        SetCriteriaLevels(instGradeCriteriaLevel);
    }
}
