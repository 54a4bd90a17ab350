/*
 * Mirrors a MessageFolder as an id, a name, a type and a nested FolderCountBean. The native
 * constructor copies the strings and wraps the counts. convertToNativeObject copies them back and
 * turns the counts into a FolderCount through its toNativeObject. toNativeObject applies
 * convertToNativeObject to a new MessageFolder.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.MessageFolder;

public class MessageFolderBean
{
	private String id;
	private String folderName;
	private String folderType;
	private FolderCountBean counts;
	
	public MessageFolderBean()
	{
		
	}
	
	public MessageFolderBean(MessageFolder nativeobj) {
        // Null or isNull() input returns early and leaves every field null.
        if (nativeobj == null || nativeobj.isNull()) {
            return;
        }
        
        id = nativeobj.GetId();
        folderName = nativeobj.GetFolderName();
        folderType = nativeobj.GetFolderType();
        // The counts are wrapped only when they are present and not isNull(); otherwise they stay
        // null.
        if(nativeobj.GetCounts() != null && !nativeobj.GetCounts().isNull())
        	counts = new FolderCountBean( nativeobj.GetCounts());
        
    }
	
	/**
	 * Every field here is an object, so each one is written only when it is non-null. A null field
	 * leaves the target's existing value untouched.
	 */
	public void convertToNativeObject(MessageFolder nativeObj) {
		if (getId() != null) {
            nativeObj.SetId(getId());
        }
        if (getFolderName() != null) {
            nativeObj.SetFolderName(getFolderName());
        }
        if (getFolderType() != null) {
            nativeObj.SetFolderType(getFolderType());
        }
        if (getCounts() != null) {
            nativeObj.SetCounts(getCounts().toNativeObject());
        }
	}

	/**
	 * @return the counts
	 */
	public FolderCountBean getCounts() {
		return counts;
	}

	/**
	 * @return the folderName
	 */
	public String getFolderName() {
		return folderName;
	}

	/**
	 * @return the folderType
	 */
	public String getFolderType() {
		return folderType;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param counts the counts to set
	 */
	public void setCounts(FolderCountBean counts) {
		this.counts = counts;
	}

	/**
	 * @param folderName the folderName to set
	 */
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * @param folderType the folderType to set
	 */
	public void setFolderType(String folderType) {
		this.folderType = folderType;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	public MessageFolder toNativeObject() {
    	MessageFolder nativeObj = new MessageFolder();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
