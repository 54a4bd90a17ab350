/*
 * Pairs a CourseBean with a MessageCountsBean as the bean form of a Messages object. Each nested
 * part is converted on its own. The constructor wraps the native parts into beans, and
 * convertToNativeObject calls each bean's toNativeObject. toNativeObject runs
 * convertToNativeObject on a new Messages.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.Messages;

public class MessagesBean
{
	private CourseBean course;
	private MessageCountsBean messageStatusCounts;
	
	public MessagesBean()
	{
		
	}

	public MessagesBean( Messages nativeobj ) {
        if (nativeobj == null || nativeobj.isNull()) {
            return;
        }
        
        // Each nested part is wrapped only when it is present and not isNull(), so either one can
        // stay null without affecting the other.
        if( nativeobj.GetCourse() != null && !nativeobj.GetCourse().isNull())
        	course = new CourseBean( nativeobj.GetCourse());
        if( nativeobj.GetMessageStatusCounts() != null && !nativeobj.GetMessageStatusCounts().isNull())
        	messageStatusCounts = new MessageCountsBean( nativeobj.GetMessageStatusCounts());
    }
	
	public void convertToNativeObject(Messages nativeObj) {
		// Null parts are skipped, so the target keeps its existing course or counts.
		if (getCourse() != null)
			nativeObj.SetCourse(getCourse().toNativeObject());
		if( getMessageStatusCounts() != null )
			nativeObj.SetMessageStatusCounts(getMessageStatusCounts().toNativeObject());

	}

	/**
	 * @return the course
	 */
	public CourseBean getCourse() {
		return course;
	}

	/**
	 * @return the messageStatusCounts
	 */
	public MessageCountsBean getMessageStatusCounts() {
		return messageStatusCounts;
	}

	/**
	 * @param course the course to set
	 */
	public void setCourse(CourseBean course) {
		this.course = course;
	}

	/**
	 * @param messageStatusCounts the messageStatusCounts to set
	 */
	public void setMessageStatusCounts(MessageCountsBean messageStatusCounts) {
		this.messageStatusCounts = messageStatusCounts;
	}

	public Messages toNativeObject() {
    	Messages nativeObj = new Messages();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
