/*
 * Wraps the message status counts of a FolderCount in a MessageCountsBean and converts them back.
 * toNativeObject creates a FolderCount and fills it through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.FolderCount;

public class FolderCountBean
{
	private MessageCountsBean messageStatusCounts;
	
	public FolderCountBean()
	{
		
	}

	public FolderCountBean( FolderCount nativeobj ) {
        if (nativeobj == null || nativeobj.isNull()) {
            return;
        }
        // The counts stay null when the source counts are absent or isNull().
        if(nativeobj.GetMessageStatusCounts() != null && !nativeobj.GetMessageStatusCounts().isNull())
        	messageStatusCounts = new MessageCountsBean( nativeobj.GetMessageStatusCounts());
    }
	
	public void convertToNativeObject(FolderCount nativeObj) {
		// Null counts are not written, so the target's counts are left as they were.
		if (getMessageStatusCounts() != null)
			nativeObj.SetMessageStatusCounts(getMessageStatusCounts().toNativeObject());
	}

	/**
	 * @return the messageStatusCounts
	 */
	public MessageCountsBean getMessageStatusCounts() {
		return messageStatusCounts;
	}
	/**
	 * @param messageStatusCounts the messageStatusCounts to set
	 */
	public void setMessageStatusCounts(MessageCountsBean messageStatusCounts) {
		this.messageStatusCounts = messageStatusCounts;
	}

	public FolderCount toNativeObject() {
    	FolderCount nativeObj = new FolderCount();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
