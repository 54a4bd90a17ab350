/*
 * Holds a plain Java copy of a native GradeCategory and its title and type. The constructor reads
 * them, and convertToNativeObject and toNativeObject write them back.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCategory;

public class GradeCategoryBean {
    public GradeCategoryBean() {

    }

    public GradeCategoryBean(GradeCategory gradeCategory) {
        if (gradeCategory != null && !gradeCategory.isNull()) {
            this.title = gradeCategory.GetTitle();
            this.type = gradeCategory.GetType();
        }
    }

    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public void convertToNativeObject(GradeCategory nativeObject) {
        // A null title is skipped so no null String is passed to the native setter. The type is
        // written unconditionally.
        if (this.getTitle() != null) {
            nativeObject.SetTitle(this.getTitle());
        }

        nativeObject.SetType(this.getType());
    }

    public GradeCategory toNativeObject() {
        com.melnofen.mobile.shared.model.grade.GradeCategory nativeObject =
                new com.melnofen.mobile.shared.model.grade.GradeCategory();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
