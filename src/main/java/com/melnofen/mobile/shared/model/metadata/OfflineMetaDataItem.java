/*
 * Wraps a native offline metadata item through JavaCPP. Its scalar fields are exposed as native
 * getters and setters, and its nested child items as a native vector. The lowercase getItems and
 * setItems convert between that vector and a Java ArrayList, so callers can handle children as
 * ordinary lists. An instance comes from allocate, from allocateArray for a contiguous block, or
 * from wrapping an existing Pointer.
 */
package com.melnofen.mobile.shared.model.metadata;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineMetaDataItem")
@Namespace("BBMobileSDK")
@Platform( include = {"shared/model/metadata/OfflineMetaDataItem.h"},link = "BlackboardMobile")
public class OfflineMetaDataItem extends Pointer {
    
    public OfflineMetaDataItem() {
        allocate();
    }
    
    @StdString
    public native String GetCourseId();
    public native int GetCourseOutLineType();
    @StdString
    public native String GetId();
    public native long GetItemFileSize();
    // Child items cross as a vector through VectorAdapter and come back as one pointer over all
    // elements, which getItems then splits.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")
    public native OfflineMetaDataItem GetItems();
    public native long GetModifiedDate();
    @StdString
    public native String GetPosition();
    public native int GetUpdateType();
    public native void SetCourseId(@StdString String courseId);
    public native void SetCourseOutLineType(int outLineType);
    public native void SetId(@StdString String id);
    public native void SetItemFileSize(long size);
    public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>") OfflineMetaDataItem items);
    public native void SetModifiedDate(long modifiedDate);
    public native void SetPosition(@StdString String position);
    public native void SetUpdateType(int updateType);

    // Returns an empty list, never null, when the native side gives no vector. Otherwise
    // capacity() serves as the element count, and each wrapper is built from the pointer moved to
    // index i, so it addresses element i of the native block.
    public ArrayList<OfflineMetaDataItem> getItems() {
        Pointer pointer = GetItems();
        ArrayList<OfflineMetaDataItem> list = new ArrayList<>();
        if (pointer == null) {
            return list;
        }
        for (int i = 0; i < pointer.capacity(); i++) {
            OfflineMetaDataItem item = new OfflineMetaDataItem(pointer.position(i));
            list.add(item);
        }
        return list;
    }

    public void setItems(ArrayList<OfflineMetaDataItem> items) {
        // Allocates a native array sized to the list, passes the list to AddList, then hands the
        // array over as the child vector. The list must be non-null because its size is read
        // directly.
        OfflineMetaDataItem pointer = new OfflineMetaDataItem(items.size());
        pointer.AddList(items);

        SetItems(pointer);
    }

    /**
     * Pass-through constructors.
     */
    public OfflineMetaDataItem(Pointer p) {
        super(p);
    }

    public OfflineMetaDataItem(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
