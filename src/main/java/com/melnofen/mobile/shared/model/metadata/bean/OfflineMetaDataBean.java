/*
 * Mirrors a native OfflineMetaData record in Java: an id, an organization flag and a list of
 * outline items, each held as an OfflineMetaDataItemBean. The constructor copies the native record
 * and turns each native outline object into a bean, which in turn copies its own nested items.
 * convertToNativeObject reverses this by converting every non-null bean back and handing the list
 * to the native record.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineMetaData;
import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataItem;

import java.util.ArrayList;

public class OfflineMetaDataBean {
    
    
    
    
    private String id;
    private boolean isOrganization;
    /**
     * Starts empty rather than null, so a bean built from a missing record still returns a usable
     * list. setOutlineObjects may replace it with null, and conversion tolerates that.
     */
    private ArrayList<OfflineMetaDataItemBean> outlineObjects = new ArrayList<>();
    
    public OfflineMetaDataBean(OfflineMetaData data) {
        if (data != null && !data.isNull()) {
            this.id = data.GetId();
            this.isOrganization = data.GetIsOrganization();

            // Outline objects are read only when the native side returns a non-null, non-zero
            // pointer; otherwise the list stays empty.
            if (data.GetOutlineObjects() != null && !data.GetOutlineObjects().isNull()) {
                for(OfflineMetaDataItem item : data.getOutlineObjects()){
                    OfflineMetaDataItemBean itemBean = new OfflineMetaDataItemBean(item);
                    this.outlineObjects.add(itemBean);
                }
            }
        }
    }
    
    public OfflineMetaDataBean() {
        
    }

    public void convertToNativeObject(OfflineMetaData offlineMetaData) {


        if (getId() != null) {

            offlineMetaData.SetId(getId());

        }
        
        offlineMetaData.SetIsOrganization(isOrganization());

        
        // A null or empty list writes nothing, so the native record keeps whatever outline objects
        // it already had. Null entries are dropped, so a list of three with one null sends two.
        if (getOutlineObjects() != null) {
            if (getOutlineObjects().size() > 0) {
                ArrayList<OfflineMetaDataItem> cabObj = new ArrayList<OfflineMetaDataItem>();
                for (int i = 0; i < getOutlineObjects().size(); i++) {
                    if(getOutlineObjects().get(i) != null){
                        cabObj.add(getOutlineObjects().get(i).toNativeObject());
                    }
                }
                offlineMetaData.setOutlineObjects(cabObj);
            }
        }

    }

    public OfflineMetaData toNativeObject() {
        OfflineMetaData _offlineMetaData = new OfflineMetaData();
        convertToNativeObject(_offlineMetaData);
        return _offlineMetaData;
    }

    public String getId() {
        return id;
    }

    public ArrayList<OfflineMetaDataItemBean> getOutlineObjects() {
        return outlineObjects;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
    }

    public void setOutlineObjects(ArrayList<OfflineMetaDataItemBean> outlineObjects) {
        this.outlineObjects = outlineObjects;
    }

}
