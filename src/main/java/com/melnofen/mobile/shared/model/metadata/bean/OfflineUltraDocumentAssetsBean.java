package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineUltraDocumentAssets;

/**
 * Plain Java holder for an offline document asset; every field is a String and starts null until
 * set or copied from a native object.
 */
public class OfflineUltraDocumentAssetsBean {
    /** Constructor */
    public OfflineUltraDocumentAssetsBean () {
    }
    
    /** fill native object from bean wrapper, skipping unset values */
    public void convertToNativeObject(OfflineUltraDocumentAssets nativeObject) {
        // Null fields are skipped, so converting into an existing native object leaves its current
        // values in place for anything never set here.
        if (getName() != null) {
            nativeObject.SetName(getName());
        }
        if (getPath() != null) {
            nativeObject.SetPath(getPath());
        }
        if (getResourcePath() != null) {
            nativeObject.SetResourcePath(getResourcePath());
        }
        if (getType() != null) {
            nativeObject.SetType(getType());
        }
    }

	/**
	 * Get - name of the asset
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Get - full path of the asset
	 */
	public String getPath() {
		return this.path;
	}

	/**
	 * Get - resource path of the asset
	 */
	public String getResourcePath() {
		return this.resourcePath;
	}

	/**
	 * Get - type of the asset
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Set - name of the asset
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Set - full path of the asset
	 */
	public void setPath(String value) {
		this.path = value;
	}

	/**
	 * Set - resource path of the asset
	 */
	public void setResourcePath(String value) {
		this.resourcePath = value;
	}

	/**
	 * Set - type of the asset
	 */
	public void setType(String value) {
		this.type = value;
	}

    /**
     * Convert from bean to native object
     */
    public OfflineUltraDocumentAssets toNativeObject() {
        // A fresh native object is allocated each call, so every call returns a distinct native
        // instance.
        OfflineUltraDocumentAssets nativeObject = new OfflineUltraDocumentAssets();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Constructor
     */
    public OfflineUltraDocumentAssetsBean(OfflineUltraDocumentAssets nativeObject) {
        // A null or null-pointer native object leaves all four fields null rather than throwing.
        if (nativeObject == null || nativeObject.isNull()) {
           return;   
        }
        this.name = nativeObject.GetName();
        this.path = nativeObject.GetPath();
        this.resourcePath = nativeObject.GetResourcePath();
        this.type = nativeObject.GetType();
    }

    private String name;
    private String path;
    private String resourcePath;
    private String type;
}
