/*
 * Converts a Flicker outline item to and from its bean form. The bean adds no fields of its own,
 * so both directions carry only what CourseOutlineObjectBean copies.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Flicker;

/**
 * 
 * Model object for flicker
 *
 */
public class FlickerBean extends CourseOutlineObjectBean
{

    public void convertToNativeObject(Flicker inNativeObject)
    {
        super.convertToNativeObject(inNativeObject);
    }
    
    public FlickerBean()
    {
    
    }
    
    public FlickerBean(Flicker nativeObject)
    {
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }
    
    }
    
    /**
     * Each call creates an empty Flicker and fills it through convertToNativeObject.
     */
    public Flicker toNativeObject()
    {
        Flicker nativeObject = new Flicker();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
