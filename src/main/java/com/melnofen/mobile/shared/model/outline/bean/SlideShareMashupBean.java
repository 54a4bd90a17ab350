/*
 * Wraps the native SlideShareMashup with no fields of its own. Construction and conversion both
 * defer entirely to CourseOutlineObjectBean, and toNativeObject creates the native object and lets
 * the superclass fill it.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.SlideShareMashup;

public class SlideShareMashupBean extends CourseOutlineObjectBean {
    public SlideShareMashupBean() {
    }

    public void convertToNativeObject(SlideShareMashup obj) {
        super.convertToNativeObject(obj);
    }

    public SlideShareMashupBean(SlideShareMashup studyModule) {
        super(studyModule);
        if(studyModule != null && studyModule.isNull()) {
        }
    }

    @Override
    public SlideShareMashup toNativeObject() {
        SlideShareMashup obj = new SlideShareMashup();
        convertToNativeObject(obj);
        return obj;
    }
}
