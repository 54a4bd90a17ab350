package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCpp implementation of BBMobileSDK::Paging class.
 */
@Name("Paging")
@Namespace("BBMobileSDK")
@Platform(include="shared/model/messages/Paging.h", link="BlackboardMobile")
public class Paging extends Pointer {
    
    /**
     * Allocates a native BBMobileSDK::Paging owned by this wrapper.
     */
    public Paging() {
        allocate();
    }
    
    /**
     * An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.
     *
     * @param p a Pointer object
     */
    public Paging(Pointer p) {
        // Wraps an existing native Paging without taking ownership of a new allocation.
        super(p);
    }
    
    /**
     * An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.
     *
     * @param capacity an integer indicating the size of the vector
     */
    public Paging(int capacity) {
        // Allocates a native array of Paging so it can back a vector of this type.
        allocateArray(capacity);
    }
    
    private native void allocate();
    
    private native void allocateArray(int capacity);
    
    /**
     * The page limit is the page size requested per call.
     */
    public native int GetLimit();
    
    public native void SetLimit(int limit);
    
    /**
     * The offset is the index of the first item in this page.
     */
    public native int GetOffset();
    
    public native void SetOffset(int offset);
    
    /**
     * Holds the reference to the next page exactly as the native layer stores it.
     */
    public native @StdString String GetNextPage();
    
    public native void SetNextPage(@StdString String nextPage);
    
    /**
     * Count is the number of items the native layer reports.
     */
    public native int GetCount();
    
    public native void SetCount(int count);
}
