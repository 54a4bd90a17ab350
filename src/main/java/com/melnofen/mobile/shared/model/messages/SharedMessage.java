package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

// Targeting BBMobileSDK.SharedMessage (shared/model/messages/SharedMessage.h)

/**
 * <p>This class is the JavaCpp adapter class to access C++ SharedMessage class.</p>
 */
@Name("SharedMessage")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/outline/Attachment.h", "shared/model/profile/Profile.h", "shared/model/messages/SharedMessage.h"}, link="BlackboardMobile")
public class SharedMessage extends Pointer {
	
	// Allocates a native SharedMessage. This class exposes three separate Profile vectors:
	// participants, cc and bcc. Each one has its own adapter-based getter and setter and its own
	// ArrayList helper. Attachment and Sender pass through shared pointers.
	public SharedMessage() { allocate(); }
	
    /**
     * <p>A wrapper of the C++ SharedMessage::GetAttachment() function.</p>
     * @return an Attachment object
     */
    public native @SmartPtr(retType = "BBMobileSDK::Attachment") Attachment GetAttachment();

    /**
     * <p>A wrapper of the C++ SharedMessage::GetBccParticipants() function.</p>
     * @return a JavaCpp vector of BccParticipants
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetBccParticipants();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetCcParticipants() function.</p>
     * @return a JavaCpp vector of CcParticipants
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetCcParticipants();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetConversationId() function.</p>
     * @return a string
     */
    public native @StdString String GetConversationId();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetId() function.</p>
     * @return a string
     */
    public native @StdString String GetId();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetIsExistingAttachment() function.</p>
     * @return a boolean value
     */
    public native boolean GetIsExistingAttachment();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetIsRead() function.</p>
     * @return a boolean value
     */
    public native boolean GetIsRead();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetIsReply() function.</p>
     * @return a boolean value
     */
    public native boolean GetIsReply();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetMessageDescription() function.</p>
     * @return a string
     */
    public native @StdString String GetMessageDescription();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetParticipants() function.</p>
     * @return a JavaCpp vector of Participants
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetPostDate() function.</p>
     * @return a long value representing the time
     */
    public native long GetPostDate();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetSender() function.</p>
     * @return a Profile object
     */
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetSender();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::GetSubject() function.</p>
     * @return a string
     */
    public native @StdString String GetSubject();
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetAttachment() function.</p>
     * @param pAttachment an Attachment object
     */
    public native void SetAttachment(@SmartPtr(paramType = "BBMobileSDK::Attachment") Attachment pAttachment);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetBccParticipants() function.</p>
     * @param pBccParticipants a JavaCpp vector of BccParticipants
     */
    public native void SetBccParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile pBccParticipants);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetCcParticipants() function.</p>
     * @param pCcParticipants a JavaCpp vector of CcParticipants
     */
    public native void SetCcParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile pCcParticipants);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetConversationId() function.</p>
     * @param pConversationId a string
     */
    public native void SetConversationId(@StdString String pConversationId);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetId() function.</p>
     * @param pId a string
     */
    public native void SetId(@StdString String pId);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetIsExistingAttachment() function.</p>
     * @param pIsExistingAttachment a boolean value
     */
    public native void SetIsExistingAttachment(boolean pIsExistingAttachment);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetIsRead() function.</p>
     * @param pIsRead a boolean value
     */
    public native void SetIsRead(boolean pIsRead);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetIsReply() function.</p>
     * @param pIsReply a boolean value
     */
    public native void SetIsReply(boolean pIsReply);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetMessageDescription() function.</p>
     * @param pMessageDescription a string
     */
    public native void SetMessageDescription(@StdString String pMessageDescription);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetParticipants() function.</p>
     * @param pParticipants a JavaCpp vector of Participants
     */
    public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile pParticipants);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetPostDate() function.</p>
     * @param pPostDate a long representing the time
     */
    public native void SetPostDate(long pPostDate);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetSender() function.</p>
     * @param pSender a Profile object
     */
    public native void SetSender(@SmartPtr(paramType = "BBMobileSDK::Profile") Profile pSender);
    
    /**
     * <p>A wrapper of the C++ SharedMessage::SetSubject() function.</p>
     * @param pSubject a string
     */
    public native void SetSubject(@StdString String pSubject);
	
	/**
     * <p>A wrapper of the native allocate() function.</p>
     */
    private native void allocate();
    
    /**
     * <p>A wrapper of the native allocateArray() function.</p>
     * @param capacity an integer indicating the size of the vector
     */
    private native void allocateArray(int capacity);
    
    /**
     * <p>Constructor method typecasting.</p>
     */
    public SharedMessage(Pointer p) { super(p); }

    /**
     * <p>Constructor method for array creation.</p>
     */
    public SharedMessage(int capacity) { allocateArray(capacity); }
    
    /**
     * <p>Getter for Java ArrayList<Profile> objects.</p>
     * @return the corresponding ArrayList<Profile> 
     */
    public ArrayList<Profile> getBccParticipants() {
        // JavaCpp vector
        Pointer vp = GetBccParticipants();

        // Java vector
        ArrayList<Profile> vec = new ArrayList<Profile>();

        // A null result from GetBccParticipants gives an empty list, so callers need no null
        // check.
        if (vp == null) {
            return vec;
        }

        // Dereference each of the vector's element as a Profile object
        for (int i = 0; i < vp.capacity(); i++) {
            // position(i) repositions the single Pointer, and each Profile wraps the i-th native
            // element. These wrappers point into the message's bcc vector and are invalid once
            // SetBccParticipants replaces it.
            vec.add(new Profile(vp.position(i)));
        }

        // Returns a new ArrayList on each call; changing it does not change the native message.
        return vec;
    }
    
    /**
     * <p>Setter for JavaCPP vector.</p>
     * @param vec the ArrayList of Profile objects
     */
    public void setBccParticipants(ArrayList<Profile> vec) {
        // JavaCPP vector
        Profile vp = new Profile(vec.size());

        // Add each of the Profile objects to the vector
        vp.AddList(vec);

        // Set value
        SetBccParticipants(vp);
    }
    
    /**
     * <p>Getter for Java ArrayList<Profile> objects.</p>
     * @return the corresponding ArrayList<Profile> 
     */
    public ArrayList<Profile> getCcParticipants() {
        // JavaCpp vector
        Pointer vp = GetCcParticipants();

        // Java vector
        ArrayList<Profile> vec = new ArrayList<Profile>();

        // A missing cc vector gives an empty list rather than null.
        if (vp == null) {
            return vec;
        }

        // Dereference each of the vector's element as a Profile object
        for (int i = 0; i < vp.capacity(); i++) {
            // The wrappers point into the message's cc vector and are valid only until
            // SetCcParticipants replaces it.
            vec.add(new Profile(vp.position(i)));
        }

        // Changes to this list are not written back; use setCcParticipants to change the native
        // side.
        return vec;
    }
    
    /**
     * <p>Setter for JavaCPP vector.</p>
     * @param vec the ArrayList of Profile objects
     */
    public void setCcParticipants(ArrayList<Profile> vec) {
        // JavaCPP vector
        Profile vp = new Profile(vec.size());

        // Add each of the Profile objects to the vector
        vp.AddList(vec);

        // Set value
        SetCcParticipants(vp);
    }
    
    /**
     * <p>Getter for Java ArrayList<Profile> objects.</p>
     * @return the corresponding ArrayList<Profile> 
     */
    public ArrayList<Profile> getParticipants() {
        // JavaCpp vector
        Pointer vp = GetParticipants();

        // Java vector
        ArrayList<Profile> vec = new ArrayList<Profile>();

        // A missing participants vector gives an empty list rather than null.
        if (vp == null) {
            return vec;
        }

        // Dereference each of the vector's element as a Profile object
        for (int i = 0; i < vp.capacity(); i++) {
            // The wrappers point into the message's participants vector; for two participants,
            // positions 0 and 1 are wrapped.
            vec.add(new Profile(vp.position(i)));
        }

        // Changes to this list are not written back; use setParticipants to change the native
        // side.
        return vec;
    }
    
    /**
     * <p>Setter for JavaCPP vector.</p>
     * @param vec the ArrayList of Profile objects
     */
    public void setParticipants(ArrayList<Profile> vec) {
        // JavaCPP vector
        Profile vp = new Profile(vec.size());

        // Add each of the Profile objects to the vector
        vp.AddList(vec);

        // Set value
        SetParticipants(vp);
    }
}
