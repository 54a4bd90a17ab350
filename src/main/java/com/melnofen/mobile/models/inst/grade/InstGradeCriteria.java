/*
 * Maps a native rubric criteria object holding a criteria type code and a vector of criteria
 * items. The item vector reaches Java through VectorAdapter as a pointer over the elements.
 * getCriteriaItems unpacks it into an ArrayList, and setCriteriaItems packs one back.
 */
package com.melnofen.mobile.models.inst.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("InstGradeCriteria")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGradeCriteria.h",
link="BlackboardMobile")
public class InstGradeCriteria extends Pointer {

    public InstGradeCriteria() { allocate(); }

    private native void allocate();

    public InstGradeCriteria(Pointer p) {
        super(p);
    }

    public InstGradeCriteria(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Criteria Items
    @Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteriaItem>")
    public native InstGradeCriteriaItem GetCriteriaItems();

    /**
     * Returns an empty list when the native side gives null; otherwise it returns one wrapper per
     * element up to capacity, each fixed at its own index.
     */
    public ArrayList<InstGradeCriteriaItem> getCriteriaItems() {
        Pointer pointer = GetCriteriaItems();
        ArrayList<InstGradeCriteriaItem> list = new ArrayList<InstGradeCriteriaItem>();
        if(pointer == null) return list;
        for(int i = 0; i < pointer.capacity(); i++) {
            list.add(new InstGradeCriteriaItem(pointer.position(i)));
        }
        return list;
    }

    public native void SetCriteriaItems(@Adapter("VectorAdapter<BBMobileSDK::InstGradeCriteriaItem>") InstGradeCriteriaItem value);

    /**
     * The list must be non-null; its size sets the length of the native array passed to
     * SetCriteriaItems.
     */
    public void setCriteriaItems(ArrayList<InstGradeCriteriaItem> list) {
        InstGradeCriteriaItem instGradeCriteriaItem = new InstGradeCriteriaItem(list.size());
        instGradeCriteriaItem.AddList(list);
        SetCriteriaItems(instGradeCriteriaItem);
    }

    /// Criteria type
    public native int GetCriteriaType();
    public native void SetCriteriaType(final int value);

}
