/*
 * Converts a KalturaMedia outline item to and from its bean form. The bean adds no fields, so each
 * conversion carries only what the CourseOutlineObjectBean part maps.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.KalturaMedia;

/**
 * Model object for Kaltura Media
 *
 */
public class KalturaMediaBean extends CourseOutlineObjectBean
{

    public void convertToNativeObject(KalturaMedia inNativeObject)
    {
        super.convertToNativeObject(inNativeObject);
    }
    
    public KalturaMediaBean()
    {
    
    }
    
    public KalturaMediaBean(KalturaMedia nativeObject)
    {
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }
    
    }
    
    /**
     * Builds a fresh KalturaMedia on every call and fills it through convertToNativeObject.
     */
    public KalturaMedia toNativeObject()
    {
        KalturaMedia nativeObject = new KalturaMedia();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
