/*
 * JavaCPP binding of a native offline metadata entry made of a string id, an organization flag and
 * a list of OfflineMetaDataItem outline objects. The list is a native vector reached through a
 * VectorAdapter as a pointer to its first element whose capacity is the element count.
 * getOutlineObjects and setOutlineObjects convert between that pointer and an ArrayList of item
 * wrappers; the other accessors map straight to native fields.
 */
package com.melnofen.mobile.shared.model.metadata;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineMetaData")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineMetaDataItem.h", "shared/model/metadata/OfflineMetaData.h"}, link = {"BlackboardMobile"})
public class OfflineMetaData extends Pointer{

    private native void allocate();

    private native void allocateArray(int size);

    public OfflineMetaData(int size) {
        allocateArray(size);
    }

    public OfflineMetaData() {
        allocate();
    }

    public OfflineMetaData(Pointer p) {
        super(p);
    }

    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    // The adapter returns the vector's items as one pointer whose capacity is the item count, or
    // null, which getOutlineObjects turns into an empty list.
    public native @Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>") OfflineMetaDataItem GetOutlineObjects();

    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")
                                              OfflineMetaDataItem outlineObjects);

    // For a vector of three items, positions 0, 1 and 2 give three wrappers in vector order.
    public ArrayList<OfflineMetaDataItem> getOutlineObjects() {
        ArrayList<OfflineMetaDataItem> outlineObjectList = new ArrayList<>();
        OfflineMetaDataItem p = GetOutlineObjects();
        if (p == null) {
            return outlineObjectList;
        }
        for (int i = 0; i < p.capacity(); i++) {
            // position(i) moves p and returns it; the new wrapper keeps position i, so each entry
            // stays on its own item after p moves on.
            OfflineMetaDataItem p1 = new OfflineMetaDataItem(p.position(i));
            outlineObjectList.add(p1);
        }
        return outlineObjectList;
    }

    // The list must not be null, since size() is called on it; an empty list gives a zero-length
    // native array that AddList receives before the native setter is called.
    public void setOutlineObjects(ArrayList<OfflineMetaDataItem> outlineObjects) {
        OfflineMetaDataItem p = new OfflineMetaDataItem(outlineObjects.size());
        p.AddList(outlineObjects);
        SetOutlineObjects(p);
    }

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean isOrganization);
    ;
}
