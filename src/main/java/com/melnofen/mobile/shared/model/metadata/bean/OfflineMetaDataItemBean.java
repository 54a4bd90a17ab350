/*
 * Mirrors a native OfflineMetaDataItem in Java, including its nested child items, which form a
 * tree. The native-record constructor copies each scalar field and then builds a bean for every
 * child, recursing down to items with no children. toNativeObject walks the same tree the other
 * way: it creates a new native item per bean and attaches children through
 * OfflineMetaDataItem.setItems. The getters and setters touch only Java fields, so edits take
 * effect natively only after conversion.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataItem;

import java.util.ArrayList;

public class OfflineMetaDataItemBean {
    
    
    
    
    private String id;
    private String courseId;
    private int courseOutLineType;
    private long modifiedDate;
    private long itemFileSize;
    private int updateType;
    private String position;
    /**
     * Child beans; the list starts empty so that leaf items and beans built from missing records
     * return an empty list rather than null.
     */
    private ArrayList<OfflineMetaDataItemBean> items = new ArrayList<>();

    /**
     * Recursive: each child goes through this same constructor, so a native tree three levels deep
     * yields three nested levels of beans. Nothing is copied when data is null or wraps a zero
     * address.
     */
    public OfflineMetaDataItemBean(OfflineMetaDataItem data) {
        if (data != null && !data.isNull()) {
            this.id = data.GetId();
            this.courseId = data.GetCourseId();
            this.courseOutLineType = data.GetCourseOutLineType();
            this.modifiedDate = data.GetModifiedDate();
            this.itemFileSize = data.GetItemFileSize();
            this.updateType = data.GetUpdateType();
            this.position = data.GetPosition();
            // Children are read only when the native vector pointer is non-null and non-zero.
            if (data.GetItems() != null && !data.GetItems().isNull()) {
                for(OfflineMetaDataItem item : data.getItems()){
                    OfflineMetaDataItemBean itemBean = new OfflineMetaDataItemBean(item);
                    this.items.add(itemBean);
                }
            }
        }
    }
    
    public OfflineMetaDataItemBean() {
        
    }

    /**
     * Null strings are skipped, which leaves the native item's own values in place; the four
     * numeric fields are always written.
     */
    public void convertToNativeObject(OfflineMetaDataItem offlineMetaDataItem) {

        if (getId() != null) {

            offlineMetaDataItem.SetId(getId());

        }

        if (getCourseId() != null) {

            offlineMetaDataItem.SetCourseId(getCourseId());

        }

        offlineMetaDataItem.SetCourseOutLineType(getCourseOutLineType());

        offlineMetaDataItem.SetModifiedDate(getModifiedDate());

        offlineMetaDataItem.SetItemFileSize(getItemFileSize());

        offlineMetaDataItem.SetUpdateType(getUpdateType());

        if (getPosition() != null) {

            offlineMetaDataItem.SetPosition(getPosition());

        }
        
        // Children are converted depth-first, each by its own toNativeObject, and attached only
        // when at least one exists, so an empty list leaves the native children untouched. Null
        // entries are dropped, so [a, null, b] attaches two.
        if (getItems() != null) {
            if (getItems().size() > 0) {
                ArrayList<OfflineMetaDataItem> cabObj = new ArrayList<OfflineMetaDataItem>();
                for (int i = 0; i < getItems().size(); i++) {
                    if(getItems().get(i) != null){
                        cabObj.add(getItems().get(i).toNativeObject());
                    }
                }
                offlineMetaDataItem.setItems(cabObj);
            }
        }
    }

    /**
     * Each call allocates a fresh native item and, through convertToNativeObject, fresh native
     * children for the whole subtree.
     */
    public OfflineMetaDataItem toNativeObject() {
        OfflineMetaDataItem _offlineMetaDataItem = new OfflineMetaDataItem();
        convertToNativeObject(_offlineMetaDataItem);
        return _offlineMetaDataItem;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseOutLineType() {
        return courseOutLineType;
    }

    public String getId() {
        return id;
    }

    public long getItemFileSize() {
        return itemFileSize;
    }
    public ArrayList<OfflineMetaDataItemBean> getItems() {
        return items;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getPosition() {
        return position;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseOutLineType(int courseOutLineType) {
        this.courseOutLineType = courseOutLineType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemFileSize(long itemFileSize) {
        this.itemFileSize = itemFileSize;
    }

    public void setItems(ArrayList<OfflineMetaDataItemBean> items) {
        this.items = items;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
