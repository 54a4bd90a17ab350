/*
 * Carries only the base outline properties for a discussion board; converting back creates a new
 * DiscussionBoard and fills it through the base-class conversion.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.DiscussionBoard;

public class DiscussionBoardBean extends CourseOutlineObjectBean {	
    public DiscussionBoardBean() {
    }
	  
    public DiscussionBoardBean(DiscussionBoard obj) {
       super(obj);
       if(obj != null && obj.isNull())
       {
       }

    }
    
    public void convertToNativeObject(DiscussionBoard toReturn){    	
      super.convertToNativeObject(toReturn);
    }
    
    /**
     * The covariant return lets callers get a DiscussionBoard without casting.
     */
    @Override
    public DiscussionBoard toNativeObject() {
        DiscussionBoard toReturn = new DiscussionBoard();
        convertToNativeObject(toReturn);
        return toReturn;
    }
}
