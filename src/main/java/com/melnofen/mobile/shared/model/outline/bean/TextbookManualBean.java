/*
 * Converts between TextbookManualBean and the native TextbookManual. It carries an author name on
 * top of the fields from CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.TextbookManual;

public class TextbookManualBean extends CourseOutlineObjectBean {
       
    /**
     * Stays null unless the native supplied one or setAuthorName was called. A null value is never
     * written to the native.
     */
    private String authorName;
    

    /**
    * Constructor
    * @public
    **/
    public TextbookManualBean(){

    }

    /**
     * Builds the native field by field rather than through the superclass. id, title, viewUrl,
     * course and authorName are guarded against null, while the date and outline type are copied
     * unconditionally.
     */
    @Override
    public TextbookManual toNativeObject(){
        TextbookManual tempTextbookManual = new TextbookManual();
        if(null != this.getId()) {
            tempTextbookManual.SetId(this.getId());
        }
        if(null != this.getTitle()) {
            tempTextbookManual.SetTitle(this.getTitle());
        }
        tempTextbookManual.SetCreatedDate(this.getCreatedDate());
        tempTextbookManual.SetCourseOutLineType(this.getCourseOutLineType());
        if(null != this.getViewUrl()) {
            tempTextbookManual.SetViewUrl(this.getViewUrl());
        }
        if(null != this.getCourse()) {
            tempTextbookManual.SetCourse(this.getCourse().toNativeObject());
        }
        if(null != this.getAuthorName()) {
            tempTextbookManual.SetAuthorName(this.getAuthorName());
        }
        return tempTextbookManual;
    }

    /**
    * Construct an TextbookManualBean with native object
    * @param native JAVA TextbookManual object
    * @public
    **/
    public TextbookManualBean(TextbookManual tempTextbookManual)  {
        super(tempTextbookManual);
        if (tempTextbookManual != null && !tempTextbookManual.isNull()) {
            // The superclass constructor has already read the shared fields, so only the author
            // name is taken here, and only from a non-null, non-isNull() native.
            authorName = tempTextbookManual.GetAuthorName();
        }
    }
    
    /**
    * set authorName
    * @param string authorName
    * @public
    **/
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
    /**
    * get authorName
    * @return string
    * @public
    **/
    public String getAuthorName() {
        return this.authorName;
    }
}
