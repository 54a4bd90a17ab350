/*
 * Bean counterpart of ISharedSerializableObject that carries no fields: its source constructor
 * only checks for a null or isNull source, and toNativeObject returns a new, empty native object.
 */
package com.melnofen.mobile.shared.model.bean;

import com.melnofen.mobile.shared.model.ISharedSerializableObject;

/**
 * This class represents the data bean object for ISharedSerializableObject.
 */
public class ISharedSerializableObjectBean {

    public ISharedSerializableObjectBean() { }

    public ISharedSerializableObjectBean(ISharedSerializableObject source) {
        if (source == null || source.isNull()) {
            return;
        }

    }

    public ISharedSerializableObject toNativeObject() {
        return new ISharedSerializableObject();
    }
}
