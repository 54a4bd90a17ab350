/*
 * Holds total and unread message counts copied from a MessageCounts and writes them back through
 * convertToNativeObject. toNativeObject runs convertToNativeObject on a new MessageCounts.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.MessageCounts;

public class MessageCountsBean
{
	private int totalCount;
	private int unreadCount;
	
	public MessageCountsBean()
	{
		
	}

	public MessageCountsBean( MessageCounts nativeobj ) {
	     // A null or isNull() source leaves both counts at zero.
	     if (nativeobj == null || nativeobj.isNull()) {
	            return;
	        }
	        
	 		totalCount = nativeobj.GetTotalCount();
	 		unreadCount = nativeobj.GetUnreadCount();
	}
	
	/**
	 * Both counts are always written, so a bean built from a null source writes zero for each.
	 */
	public void convertToNativeObject(MessageCounts nativeObj) {
		nativeObj.SetTotalCount(getTotalCount());
		nativeObj.SetUnreadCount(getUnreadCount());
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @return the unreadCount
	 */
	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @param unreadCount the unreadCount to set
	 */
	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public MessageCounts toNativeObject() {
    	MessageCounts nativeObj = new MessageCounts();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
