package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.bean.MessageFolderBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

// Targeting BBMobileSDK.MessageFoldersResponse (shared/model/messages/MessageFoldersResponse.h)

/**
 * <p>This class is the JavaCpp adapter class to access C++ MessageFoldersResponse class.</p>
 */
@Name("MessageFoldersResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/messages/MessageFolder.h", "shared/model/messages/MessageFoldersResponse.h"}, link="BlackboardMobile")
public class MessageFoldersResponse extends SharedBaseResponse {
    
    /** <p>Default constructor.</p> */
    public MessageFoldersResponse() { allocate(); }
    
    /**
     * <p>Implements the conversion from JavaCPP vector to ArrayList.</p>
     * @return the corresponding ArrayList object
     */
    public ArrayList<MessageFolder> getFolder() {
        // JavaCPP vector
        Pointer vp = GetFolder();
        
        // Java vector
        ArrayList<MessageFolder> vec = new ArrayList<MessageFolder>();
        
        // GetFolder is mapped through a vector adapter, so a null result means no native vector
        // came back; an empty list is returned rather than null, and callers can always iterate
        // the result.
        if (vp == null) {
            return vec;
        }
        
        // Dereference each of the vector's element as a MessageFolder object
        for (int i = 0; i < vp.capacity(); i++) {
            // position(i) moves this same Pointer and returns it, and the MessageFolder
            // constructor takes its address and position, so each element wraps the i-th slot of
            // the native vector. The loop runs to capacity(), which the adapter sets to the
            // element count; for three folders it yields wrappers at positions 0, 1 and 2.
            vec.add(new MessageFolder(vp.position(i)));
        }
        
        // The wrappers point into memory held by the native response; they stay meaningful only
        // while that vector is not replaced through SetFolder.
        return vec;
    }
    
    /**
     * <p>Getter for Java MessageFolderBean objects.</p>
     * @return the corresponding MessageFolderBeans
     */
    public ArrayList<MessageFolderBean> getFolderBeans() {
        // Java vector
        ArrayList<MessageFolderBean> vec = new ArrayList<MessageFolderBean>();
        
        // Convert each MessageFolder element to MessageFolderBean
        ArrayList<MessageFolder> vp = getFolder();
        // getFolder never returns null, so this guard never fires; it only mirrors the null check
        // in the other converters.
        if(vp == null) { return vec; }
        // Each bean is built from a wrapper that points into native memory, so the bean captures
        // its values while the response is still alive.
        for(int i = 0; i < vp.size(); i++) {
            vec.add(new MessageFolderBean(vp.get(i)));
        }
        
        return vec;
    }
    
    /**
     * <p>Setter for JavaCPP MessageFolder objects.</p>
     * @param vec the ArrayList of MessageFolder objects
     */
    public void setFolder(ArrayList<MessageFolder> vec) {
        // JavaCPP vector
        MessageFolder vp = new MessageFolder(vec.size());
        
        // Add each of the MessageFolder objects to the vector
        vp.AddList(vec);
        
        // Set value
        SetFolder(vp);
    }
    
    /**
     * <p>Setter for Java MessageFolderBean objects.</p>
     * @param beans the ArrayList of MessageFolderBeans
     */
    public void setFolderBeans(ArrayList<MessageFolderBean> beans) {
        // Temporary JavaCPP vector
        ArrayList<MessageFolder> vec = new ArrayList<MessageFolder>();
        
        // Adds each element
        if (beans != null) {
            // Null beans are skipped, so the native vector can be shorter than the list passed in.
            // For example, a list of [a, null, b] gives two folders.
            for (int i = 0; i < beans.size(); i++) {
                MessageFolderBean bean = beans.get(i);
                if (bean != null) {
                    // toNativeObject produces a JavaCPP MessageFolder that setFolder copies into a
                    // contiguous native array.
                    vec.add(bean.toNativeObject());
                }
            }
        }
        
        // A null or empty list still calls setFolder with an empty list, which clears the native
        // folder vector.
        setFolder(vec);
    }
    
    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param p a Pointer object
     */
    public MessageFoldersResponse(Pointer p) { super(p); }
    
    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param capacity an integer indicating the size of the vector
     */
    public MessageFoldersResponse(int capacity) { allocateArray(capacity); }
    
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
     * <p>A wrapper of the C++ MessageFoldersResponse::GetCacheUpdateTime() function.</p>
     */
    @Override
    public native long GetCacheUpdateTime();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetCode() function.</p>
     */
    @Override
    public native int GetCode();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetErrorCode() function.</p>
     */
    @Override
    public native int GetErrorCode();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetErrorMessage() function.</p>
     */
    @Override
    public native @StdString String GetErrorMessage();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetFolder() function.</p>
     * @return a JavaCpp vector of MessageFolder
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::MessageFolder>") MessageFolder GetFolder();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetIsCacheValid() function.</p>
     */
    @Override
    public native boolean GetIsCacheValid();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetIsUseErrorMessageFromServer() function.</p>
     */
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::GetOriginalHttpStatusCode() function.</p>
     */
    @Override
    public native int GetOriginalHttpStatusCode();
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetCacheUpdateTime() function.</p>
     */
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetCode() function.</p>
     */
    @Override
    public native void SetCode(int code);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetErrorCode() function.</p>
     */
    @Override
    public native void SetErrorCode(int errorCode);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetErrorMessage() function.</p>
     */
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetFolder() function.</p>
     * @param pFolder a JavaCpp vector of MessageFolder
     */
    public native void SetFolder(@Adapter("VectorAdapter<BBMobileSDK::MessageFolder>") MessageFolder pFolder);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetIsCacheValid() function.</p>
     */
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetIsUseErrorMessageFromServer() function.</p>
     */
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    
    /**
     * <p>A wrapper of the C++ MessageFoldersResponse::SetOriginalHttpStatusCode() function.</p>
     */
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

}
