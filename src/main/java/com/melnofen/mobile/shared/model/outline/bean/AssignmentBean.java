/*
 * Extends CourseWorkBean with a nested conversation held as a DiscussionThreadBean, and converts
 * it alongside the inherited fields. convertToNativeObject writes the superclass fields first and
 * then, if present, the conversation in its native form. The constructor mirrors this by reading
 * the conversation only when the native one is present and not empty.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Assignment;

public class  AssignmentBean extends CourseWorkBean{

    private  DiscussionThreadBean conversation ;
    
    
    public AssignmentBean() { }

    public void convertToNativeObject(Assignment nativeObject){
        super.convertToNativeObject(nativeObject);
        if(getConversation() != null){
            nativeObject.SetConversation(getConversation().toNativeObject());
        }
    }
    public DiscussionThreadBean getConversation(){
        return conversation;
    }
        
            
        
    public void setConversation(DiscussionThreadBean conversation){
        this.conversation=conversation;
    }
                
        

    @Override
    public Assignment toNativeObject(){
        Assignment result = new Assignment();
        convertToNativeObject(result);
        return result;
    }

    public AssignmentBean(Assignment nativeObject){
        super(nativeObject);
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        // If this check fails the field stays null, so a later toNativeObject skips
        // SetConversation.
        if(nativeObject.GetConversation() != null && !nativeObject.GetConversation().isNull()){
            this.conversation = new DiscussionThreadBean(nativeObject.GetConversation());
        }
    }
}
