package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Group;

/**
 * Holds only an id and a name; unlike the role beans it does not extend ProfileBean.
 */
public class GroupBean {

    private String id;
    private String name;

    public GroupBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(Group nativeObject) {
        // Null strings are skipped, so the native object keeps whatever value it already had for
        // that field.
        if(this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        if(this.getName() != null) {
            nativeObject.SetName(this.getName());
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Group toNativeObject(){
        Group nativeObject = new Group();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public GroupBean(Group nativeObject){
        // A null or null-backed native object yields a bean with both id and name null.
        if(nativeObject != null && !nativeObject.isNull()) {
            this.id = nativeObject.GetId();
            this.name = nativeObject.GetName();
        }
    }
}
