/*
 * Bean for Announcements that adds no fields of its own. Both directions of conversion are handled
 * by CourseOutlineObjectBean, and this class only fixes the native type to Announcements.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Announcements;

public class  AnnouncementsBean extends CourseOutlineObjectBean{
    

    public AnnouncementsBean() { }

    public void convertToNativeObject(Announcements nativeObject){
        super.convertToNativeObject(nativeObject);
    }
    

    @Override
    public Announcements toNativeObject(){
        Announcements result = new Announcements();
        convertToNativeObject(result);
        return result;
    }

    public AnnouncementsBean(Announcements nativeObject){
        super(nativeObject);
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
    }
}
