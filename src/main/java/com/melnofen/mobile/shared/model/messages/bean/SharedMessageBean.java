/*
 * Holds one message in bean form: ids, a post date, text, a subject, flags, a sender, an
 * attachment and three participant lists of ProfileBean. The native constructor copies the scalar
 * fields and wraps each nested native Profile or attachment in its bean. convertToNativeObject
 * goes the other way, calling toNativeObject on the sender, the attachment and every non-null list
 * entry. toNativeObject creates a new SharedMessage and fills it through convertToNativeObject.
 * CourseMessagesBean converts each message in its list through these same paths.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.SharedMessage;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class SharedMessageBean
{
	private String id;
	private long postDate;
	private String conversationId;
	private String messageDescription;
	private ProfileBean sender;
	/**
	 * The three participant lists start empty so the constructor can append to them. Their setters
	 * may replace them with null, which convertToNativeObject checks before using them.
	 */
	private ArrayList<ProfileBean> bccParticipants = new ArrayList<ProfileBean>();
	private ArrayList<ProfileBean> ccParticipants = new ArrayList<ProfileBean>();
	private ArrayList<ProfileBean> participants = new ArrayList<ProfileBean>();
	private AttachmentBean attachment;
	private boolean isRead;
	private String subject;
	private boolean isReply;
	private boolean isExistingAttachment;
	
	public SharedMessageBean()
	{
		
	}
	
	public SharedMessageBean(SharedMessage nativeobj) {
        // Null or isNull() input returns early: the strings, sender and attachment stay null, the
        // flags stay false, the post date stays zero and the lists stay empty.
        if (nativeobj == null || nativeobj.isNull()) {
            return;
        }
        
        id = nativeobj.GetId();
        postDate = nativeobj.GetPostDate();
        conversationId = nativeobj.GetConversationId();
        messageDescription = nativeobj.GetMessageDescription();
        // The sender is wrapped only when it is present and not isNull(); otherwise it stays null.
        if(nativeobj.GetSender() != null && !nativeobj.GetSender().isNull() )
        	sender = new ProfileBean( nativeobj.GetSender() );
        
        // All three participant lists follow the same rule. Entries are copied in order, one
        // ProfileBean per Profile, only when the native list is present and not isNull();
        // otherwise the bean list stays empty.
        if( nativeobj.GetBccParticipants() != null && !nativeobj.GetBccParticipants().isNull() )
        {
        	for( Profile lstObj: nativeobj.getBccParticipants() )
        	{
        		ProfileBean beanObj = new ProfileBean( lstObj );
        		bccParticipants.add( beanObj );
        	}
        }
        if( nativeobj.GetCcParticipants() != null && !nativeobj.GetCcParticipants().isNull() )
        {
        	for( Profile lstObj: nativeobj.getCcParticipants() )
        	{
        		ProfileBean beanObj = new ProfileBean( lstObj );
        		ccParticipants.add( beanObj );
        	}
        }
        if( nativeobj.GetParticipants() != null && !nativeobj.GetParticipants().isNull() )
        {
        	for( Profile lstObj: nativeobj.getParticipants() )
        	{
        		ProfileBean beanObj = new ProfileBean( lstObj );
        		participants.add( beanObj );
        	}
        }
        
        // The attachment gets the same present-and-not-isNull() check as the sender.
        if( nativeobj.GetAttachment() != null && !nativeobj.GetAttachment().isNull() )
        {
        	attachment = new AttachmentBean( nativeobj.GetAttachment() );
        }
        isRead = nativeobj.GetIsRead();
        subject = nativeobj.GetSubject();
        isReply = nativeobj.GetIsReply();
        isExistingAttachment = nativeobj.GetIsExistingAttachment();
    }
	
	/**
	 * Writes bean values onto an existing SharedMessage. Strings, the sender and the attachment
	 * are written only when non-null, while the flags and post date are always written. A target
	 * reused across calls therefore keeps its old string values wherever this bean's values are
	 * null.
	 */
	public void convertToNativeObject(SharedMessage nativeObj) {
		if (getId() != null) {
			nativeObj.SetId(getId());
      }
		nativeObj.SetPostDate( getPostDate() );
		if( getConversationId() != null )
			nativeObj.SetConversationId(getConversationId());
		if( getMessageDescription() != null )
			nativeObj.SetMessageDescription(getMessageDescription());
		if( getSender() != null )
			nativeObj.SetSender(getSender().toNativeObject());
		
		// A list is written only when it is non-null and has entries. An empty list leaves the
		// target's list alone rather than clearing it.
		if( getBccParticipants() != null)
		{
			if(getBccParticipants().size() > 0)
			{
				ArrayList<Profile> tmpArrayList = new ArrayList<Profile>();
				for(int i = 0; i < getBccParticipants().size(); i++) {
		            // Null entries are skipped, so a bcc list [p, null, q] becomes two Profile
		            // objects.
		            if( getBccParticipants().get(i) != null)
		            	tmpArrayList.add(getBccParticipants().get(i).toNativeObject());
				}
				nativeObj.setBccParticipants(tmpArrayList);
			}
		}
		
		if( getCcParticipants() != null)
		{
			if(getCcParticipants().size() > 0)
			{
				ArrayList<Profile> tmpArrayList = new ArrayList<Profile>();
				for(int i = 0; i < getCcParticipants().size(); i++) {
		            // Uses the same null-skipping rule as the bcc list.
		            if( getCcParticipants().get(i) != null)
		            	tmpArrayList.add(getCcParticipants().get(i).toNativeObject());
				}
				nativeObj.setCcParticipants(tmpArrayList);
			}
		}
		
		if( getParticipants() != null)
		{
			if(getParticipants().size() > 0)
			{
				ArrayList<Profile> tmpArrayList = new ArrayList<Profile>();
				for(int i = 0; i < getParticipants().size(); i++) {
					if( getParticipants().get(i) != null)
						tmpArrayList.add(getParticipants().get(i).toNativeObject());
				}
				nativeObj.setParticipants(tmpArrayList);
			}
		}

		// The attachment is converted through its bean's toNativeObject only when it is set.
		if( getAttachment() != null )
			nativeObj.SetAttachment(getAttachment().toNativeObject());
		// isRead, isReply and isExistingAttachment are always written, so a false value in the
		// bean overwrites a true value in the target.
		nativeObj.SetIsRead( isRead() );
		if( getSubject() != null )
			nativeObj.SetSubject( getSubject() );
		nativeObj.SetIsReply( isReply() );
		nativeObj.SetIsExistingAttachment(isExistingAttachment());
	}

	/**
	 * @return the attachment
	 */
	public AttachmentBean getAttachment() {
		return attachment;
	}

	/**
	 * @return the bccParticipants
	 */
	public ArrayList<ProfileBean> getBccParticipants() {
		// Returns the live list, so adding to it changes what convertToNativeObject writes.
		return bccParticipants;
	}

	/**
	 * @return the ccParticipants
	 */
	public ArrayList<ProfileBean> getCcParticipants() {
		return ccParticipants;
	}

	/**
	 * @return the conversationId
	 */
	public String getConversationId() {
		return conversationId;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the messageDescription
	 */
	public String getMessageDescription() {
		return messageDescription;
	}

	/**
	 * @return the participants
	 */
	public ArrayList<ProfileBean> getParticipants() {
		return participants;
	}

	/**
	 * @return the postDate
	 */
	public long getPostDate() {
		return postDate;
	}

	/**
	 * @return the sender
	 */
	public ProfileBean getSender() {
		return sender;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @return the isExistingAttachment
	 */
	public boolean isExistingAttachment() {
		return isExistingAttachment;
	}

	/**
	 * @return the isRead
	 */
	public boolean isRead() {
		return isRead;
	}

	/**
	 * @return the isReply
	 */
	public boolean isReply() {
		return isReply;
	}

	/**
	 * @param attachment the attachment to set
	 */
	public void setAttachment(AttachmentBean attachment) {
		this.attachment = attachment;
	}

	/**
	 * @param bccParticipants the bccParticipants to set
	 */
	public void setBccParticipants(ArrayList<ProfileBean> bccParticipants) {
		// Accepts null, in which case convertToNativeObject skips the bcc list.
		this.bccParticipants = bccParticipants;
	}

	/**
	 * @param ccParticipants the ccParticipants to set
	 */
	public void setCcParticipants(ArrayList<ProfileBean> ccParticipants) {
		this.ccParticipants = ccParticipants;
	}

	/**
	 * @param conversationId the conversationId to set
	 */
	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param isExistingAttachment the isExistingAttachment to set
	 */
	public void setIsExistingAttachment(boolean isExistingAttachment) {
		this.isExistingAttachment = isExistingAttachment;
	}

	/**
	 * @param isRead the isRead to set
	 */
	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * @param isReply the isReply to set
	 */
	public void setIsReply(boolean isReply) {
		this.isReply = isReply;
	}

	/**
	 * @param messageDescription the messageDescription to set
	 */
	public void setMessageDescription(String messageDescription) {
		this.messageDescription = messageDescription;
	}

	/**
	 * @param participants the participants to set
	 */
	public void setParticipants(ArrayList<ProfileBean> participants) {
		this.participants = participants;
	}

	/**
	 * @param postDate the postDate to set
	 */
	public void setPostDate(long postDate) {
		this.postDate = postDate;
	}

	/**
	 * @param sender the sender to set
	 */
	public void setSender(ProfileBean sender) {
		this.sender = sender;
	}

	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

   /**
    * Each call starts from a new SharedMessage, so no field values carry over from earlier
    * conversions.
    */
   public SharedMessage toNativeObject() {
    	SharedMessage nativeObj = new SharedMessage();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
