/*
 * Converts a Turnitin outline item between its native form and a Java bean: the Turnitin
 * constructor fills the course-work fields through the superclass and wraps a present conversation
 * thread, and toNativeObject allocates a fresh Turnitin and fills it through
 * convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Turnitin;

public class TurnitinBean extends CourseWorkBean{

	private DiscussionThreadBean conversation;
	
	public TurnitinBean() {
	}
	
	public void convertToNativeObject(Turnitin turnitin){
		super.convertToNativeObject(turnitin);
		if (getConversation() != null){
			turnitin.SetConversation(getConversation().toNativeObject());
		}
	}
	
	public DiscussionThreadBean getConversation() {
		return conversation;
	}

	public void setConversation(DiscussionThreadBean threadBean){
		conversation = threadBean;
	}

	public TurnitinBean(Turnitin objt) {
		super(objt);
		// A null source, a zero native address or an absent conversation leaves conversation null.
		if (objt != null && !objt.isNull()){
			if (objt.GetConversation() != null && !objt.GetConversation().isNull()){
				conversation = new DiscussionThreadBean(objt.GetConversation());
			}
		}
	}

	@Override
	public Turnitin toNativeObject() {
		Turnitin result = new Turnitin();
		convertToNativeObject(result);
		return result;
	}

}
