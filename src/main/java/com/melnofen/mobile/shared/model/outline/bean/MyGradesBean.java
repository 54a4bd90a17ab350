/*
 * Represents a grades entry in a course outline and adds no fields of its own. Both conversion
 * directions only delegate to CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.MyGrades;

public class MyGradesBean extends CourseOutlineObjectBean {

    public MyGradesBean() {
        super();
    }

    public void convertToNativeObject(MyGrades nativeObject) {
        super.convertToNativeObject(nativeObject);
    }

    public MyGradesBean(MyGrades nativeObject)
    {
        super(nativeObject);

        if (nativeObject != null && !nativeObject.isNull())
        {
        }
    }
    /**
     * Creates a new MyGrades and fills only the shared outline fields through
     * convertToNativeObject.
     */
    public MyGrades toNativeObject()
    {
        MyGrades nativeObject = new MyGrades();

        this.convertToNativeObject(nativeObject);

        return nativeObject;
    }
}
