/*
 * Converts between TextbookBean and the native Textbook, adding an author name to the fields
 * inherited from CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Textbook;

public class TextbookBean extends CourseOutlineObjectBean {
       
    /**
     * Null after the no-arg constructor, or when the native was null or isNull(). toNativeObject
     * then leaves the native author name unset.
     */
    private String authorName;
    

    /**
    * Constructor
    * @public
    **/
    public TextbookBean(){

    }

    /**
     * Copies the inherited fields itself, then the author name. Null strings and a null course are
     * skipped, while createdDate and course outline type are always set.
     */
    @Override
    public Textbook toNativeObject(){
        Textbook tempTextbook = new Textbook();
        if(null != this.getId()) {
            tempTextbook.SetId(this.getId());
        }
        if(null != this.getTitle()) {
            tempTextbook.SetTitle(this.getTitle());
        }
        tempTextbook.SetCreatedDate(this.getCreatedDate());
        tempTextbook.SetCourseOutLineType(this.getCourseOutLineType());
        if(null != this.getViewUrl()) {
            tempTextbook.SetViewUrl(this.getViewUrl());
        }
        if(null != this.getCourse()) {
            tempTextbook.SetCourse(this.getCourse().toNativeObject());
        }
        if(null != this.getAuthorName()) {
            tempTextbook.SetAuthorName(this.getAuthorName());
        }
        return tempTextbook;
    }

    /**
    * Construct an TextbookBean with native object
    * @param native JAVA Textbook object
    * @public
    **/
    public TextbookBean(Textbook tempTextbook)  {
        super(tempTextbook);
        if (tempTextbook != null && !tempTextbook.isNull()) {
            // Read only when the native is present, after the superclass has filled the shared
            // fields.
            authorName = tempTextbook.GetAuthorName();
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
