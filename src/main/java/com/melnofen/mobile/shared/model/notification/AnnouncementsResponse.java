/*
 * Binds the native BBMobileSDK::AnnouncementsResponse and converts its five announcement
 * collections (all, draft, current, pending, expired) between native arrays and Java lists. Each
 * collection takes the same path: the native getter returns a CourseAnnouncement array through
 * VectorAdapter, the lowercase getter splits it into one wrapper per element, and the Beans getter
 * turns those wrappers into CourseAnnouncementBean objects. Setting runs the other way: beans
 * become native objects, which fill a newly allocated array handed to the native setter. The
 * status and cache accessors inherited from SharedBaseResponse are redeclared here as native calls
 * on this class.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Announcement description
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("AnnouncementsResponse") @Platform(include={"shared/model/notification/CourseAnnouncement.h","shared/model/SharedBaseResponse.h","shared/model/notification/AnnouncementsResponse.h"}, link="BlackboardMobile")
public class AnnouncementsResponse extends SharedBaseResponse {
    public AnnouncementsResponse() { allocate(); }
    private native void allocate();
    
    // Wraps a response that already exists natively; the native object is not copied.
    public AnnouncementsResponse(Pointer p) { super(p); }
    public AnnouncementsResponse(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);
    
    
    // VectorAdapter turns the C++ std::vector of CourseAnnouncement into a Pointer array whose
    // capacity equals the vector's size, and the setter turns such an array back into a vector;
    // all five collections use this adapter.
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetAnnouncements();
    public native void SetAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement value);
    
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetDraftAnnouncements();
    public native void SetDraftAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement value);
    
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetCurrentAnnouncements();
    public native void SetCurrentAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement value);
    
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetPendingAnnouncements();
    public native void SetPendingAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement value);
    
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement GetExpiredAnnouncements();
    public native void SetExpiredAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement value);
    
    public native boolean  GetIsSupportPushNotify();
    public native void SetIsSupportPushNotify(boolean value);
    
    public native boolean  GetIsSupportCreateAnnoucement();
    public native void SetIsSupportCreateAnnoucement(boolean value);
    
    // Redeclared so the generated native code calls these SharedBaseResponse accessors through
    // this class's C++ type.
    @Override public native long    GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long value);
    
    @Override public native int         GetCode();
    @Override public native void SetCode(int value);
    
    @Override public native int         GetErrorCode();
    @Override public native void SetErrorCode(int value);
    
    @Override public native @StdString         String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String value);
    
    @Override public native boolean  GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean value);
    
    @Override public native boolean  GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean value);
    
    @Override public native int         GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int value);
    
    /**
     * Announcements
     */
    public ArrayList<CourseAnnouncement> getAnnouncements()
    {
        // One native call fetches the whole collection as a single array; a null result gives an
        // empty list.
        CourseAnnouncement native_list = GetAnnouncements();
        ArrayList<CourseAnnouncement> beans = new ArrayList<CourseAnnouncement>();
        if(native_list == null)
            return beans;
        
        // capacity() is the element count set by the adapter: for a vector of 3 the loop runs i =
        // 0, 1, 2, and an empty vector yields an empty list.
        for(int i = 0; i < native_list.capacity(); ++i)
        {
            // position(i) moves native_list to element i and returns it, and the Pointer copy
            // constructor captures that address and position, so each wrapper views a different
            // element of the same native array.
            CourseAnnouncement native_link = new CourseAnnouncement(native_list.position(i));
            beans.add(native_link);
        }
        return beans;
    }
    
    public ArrayList<CourseAnnouncementBean> getAnnouncementsBeans()
    {
        // Built on getAnnouncements, so each bean is constructed from a wrapper of one native
        // element, in native order.
        ArrayList<CourseAnnouncementBean> beans = new ArrayList<CourseAnnouncementBean>();
        ArrayList<CourseAnnouncement> native_list = getAnnouncements();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.size(); ++i)
        {
            CourseAnnouncement link = native_list.get(i);
            beans.add(new CourseAnnouncementBean(link));
        }
        return beans;
    }
    
    public void setAnnouncements(ArrayList<CourseAnnouncement> value)
    {
        // Allocates a native array with exactly value.size() slots; value must not be null, since
        // size() is called on it first and a null list throws NullPointerException.
        CourseAnnouncement annc = new CourseAnnouncement(value.size());
        // AddList receives the Java list for this array; the array is then passed through
        // VectorAdapter to the native setter.
        annc.AddList(value);
        SetAnnouncements(annc);
    }
    
    public void setAnnouncementsBeans(ArrayList<CourseAnnouncementBean> value)
    {
        // A null bean list becomes an empty native list, so the collection is set to empty rather
        // than left as it was.
        ArrayList<CourseAnnouncement> native_list = new ArrayList<CourseAnnouncement>();
        if(value != null)
        {
            for(int i = 0; i < value.size(); ++i)
            {
                CourseAnnouncementBean  annc = value.get(i);
                // Null beans are skipped, so [a, null, b] yields a native array of 2 elements;
                // each remaining bean builds a new native object through toNativeObject.
                if(annc != null)
                    native_list.add(annc.toNativeObject());
            }
        }
        // Delegates to setAnnouncements, which sizes the native array from this filtered list.
        setAnnouncements(native_list);
    }
    
    /**
     * Pending Announcements
     */
    public ArrayList<CourseAnnouncement> getPendingAnnouncements()
    {
        // Same conversion as getAnnouncements, applied to the pending collection: one element-view
        // wrapper for each index from 0 to capacity() - 1.
        CourseAnnouncement native_list = GetPendingAnnouncements();
        ArrayList<CourseAnnouncement> beans = new ArrayList<CourseAnnouncement>();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.capacity(); ++i)
        {
            CourseAnnouncement native_link = new CourseAnnouncement(native_list.position(i));
            beans.add(native_link);
        }
        return beans;
    }
    
    // Turns the pending wrappers into beans, keeping native order.
    public ArrayList<CourseAnnouncementBean> getPendingAnnouncementsBeans()
    {
        ArrayList<CourseAnnouncementBean> beans = new ArrayList<CourseAnnouncementBean>();
        ArrayList<CourseAnnouncement> native_list = getPendingAnnouncements();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.size(); ++i)
        {
            CourseAnnouncement link = native_list.get(i);
            beans.add(new CourseAnnouncementBean(link));
        }
        return beans;
    }
    
    // Needs a non-null list; allocates value.size() slots and passes them to the native pending
    // setter.
    public void setPendingAnnouncements(ArrayList<CourseAnnouncement> value)
    {
        CourseAnnouncement annc = new CourseAnnouncement(value.size());
        annc.AddList(value);
        SetPendingAnnouncements(annc);
    }
    
    // A null list counts as empty, and null entries are dropped before setPendingAnnouncements
    // sizes the array.
    public void setPendingAnnouncementsBeans(ArrayList<CourseAnnouncementBean> value)
    {
        ArrayList<CourseAnnouncement> native_list = new ArrayList<CourseAnnouncement>();
        if(value != null)
        {
            for(int i = 0; i < value.size(); ++i)
            {
                CourseAnnouncementBean  annc = value.get(i);
                if(annc != null)
                    native_list.add(annc.toNativeObject());
            }
        }
        setPendingAnnouncements(native_list);
    }
    
    /**
     * Draft Announcements
     */
    public ArrayList<CourseAnnouncement> getDraftAnnouncements()
    {
        // Splits the native draft array into per-element wrappers, with the same position-and-copy
        // step as getAnnouncements.
        CourseAnnouncement native_list = GetDraftAnnouncements();
        ArrayList<CourseAnnouncement> beans = new ArrayList<CourseAnnouncement>();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.capacity(); ++i)
        {
            CourseAnnouncement native_link = new CourseAnnouncement(native_list.position(i));
            beans.add(native_link);
        }
        return beans;
    }
    
    // Draft beans are built from getDraftAnnouncements, so an empty or null native draft
    // collection gives an empty list.
    public ArrayList<CourseAnnouncementBean> getDraftAnnouncementsBeans()
    {
        ArrayList<CourseAnnouncementBean> beans = new ArrayList<CourseAnnouncementBean>();
        ArrayList<CourseAnnouncement> native_list = getDraftAnnouncements();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.size(); ++i)
        {
            CourseAnnouncement link = native_list.get(i);
            beans.add(new CourseAnnouncementBean(link));
        }
        return beans;
    }
    
    // Needs a non-null list; the native draft array gets exactly value.size() slots.
    public void setDraftAnnouncements(ArrayList<CourseAnnouncement> value)
    {
        CourseAnnouncement annc = new CourseAnnouncement(value.size());
        annc.AddList(value);
        SetDraftAnnouncements(annc);
    }
    
    // Nulls are filtered as in setAnnouncementsBeans: for example, three beans with one null
    // produce a draft array of 2.
    public void setDraftAnnouncementsBeans(ArrayList<CourseAnnouncementBean> value)
    {
        ArrayList<CourseAnnouncement> native_list = new ArrayList<CourseAnnouncement>();
        if(value != null)
        {
            for(int i = 0; i < value.size(); ++i)
            {
                CourseAnnouncementBean  annc = value.get(i);
                if(annc != null)
                    native_list.add(annc.toNativeObject());
            }
        }
        setDraftAnnouncements(native_list);
    }
    
    /**
     * Current Announcements
     */
    public ArrayList<CourseAnnouncement> getCurrentAnnouncements()
    {
        // Splits the native current array into one wrapper per element; a null result from the
        // native call gives an empty list.
        CourseAnnouncement native_list = GetCurrentAnnouncements();
        ArrayList<CourseAnnouncement> beans = new ArrayList<CourseAnnouncement>();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.capacity(); ++i)
        {
            CourseAnnouncement native_link = new CourseAnnouncement(native_list.position(i));
            beans.add(native_link);
        }
        return beans;
    }
    
    // Converts the current wrappers to beans in native order.
    public ArrayList<CourseAnnouncementBean> getCurrentAnnouncementsBeans()
    {
        ArrayList<CourseAnnouncementBean> beans = new ArrayList<CourseAnnouncementBean>();
        ArrayList<CourseAnnouncement> native_list = getCurrentAnnouncements();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.size(); ++i)
        {
            CourseAnnouncement link = native_list.get(i);
            beans.add(new CourseAnnouncementBean(link));
        }
        return beans;
    }
    
    // Needs a non-null list; allocates value.size() slots for the native current setter.
    public void setCurrentAnnouncements(ArrayList<CourseAnnouncement> value)
    {
        CourseAnnouncement annc = new CourseAnnouncement(value.size());
        annc.AddList(value);
        SetCurrentAnnouncements(annc);
    }
    
    // A null list or null entries never reach native code; only non-null beans are converted.
    public void setCurrentAnnouncementsBeans(ArrayList<CourseAnnouncementBean> value)
    {
        ArrayList<CourseAnnouncement> native_list = new ArrayList<CourseAnnouncement>();
        if(value != null)
        {
            for(int i = 0; i < value.size(); ++i)
            {
                CourseAnnouncementBean  annc = value.get(i);
                if(annc != null)
                    native_list.add(annc.toNativeObject());
            }
        }
        setCurrentAnnouncements(native_list);
    }
    
    /**
     * Expired Announcements
     */
    public ArrayList<CourseAnnouncement> getExpiredAnnouncements()
    {
        // Splits the native expired array into per-element wrappers, in the same way as the other
        // four collections.
        CourseAnnouncement native_list = GetExpiredAnnouncements();
        ArrayList<CourseAnnouncement> beans = new ArrayList<CourseAnnouncement>();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.capacity(); ++i)
        {
            CourseAnnouncement native_link = new CourseAnnouncement(native_list.position(i));
            beans.add(native_link);
        }
        return beans;
    }
    
    // Converts the expired wrappers to beans in native order.
    public ArrayList<CourseAnnouncementBean> getExpiredAnnouncementsBeans()
    {
        ArrayList<CourseAnnouncementBean> beans = new ArrayList<CourseAnnouncementBean>();
        ArrayList<CourseAnnouncement> native_list = getExpiredAnnouncements();
        if(native_list == null)
            return beans;
        
        for(int i = 0; i < native_list.size(); ++i)
        {
            CourseAnnouncement link = native_list.get(i);
            beans.add(new CourseAnnouncementBean(link));
        }
        return beans;
    }
    
    // Needs a non-null list; allocates value.size() slots for the native expired setter.
    public void setExpiredAnnouncements(ArrayList<CourseAnnouncement> value)
    {
        CourseAnnouncement annc = new CourseAnnouncement(value.size());
        annc.AddList(value);
        SetExpiredAnnouncements(annc);
    }
    
    // A null list counts as empty and null beans are skipped, so the native array never holds an
    // entry for a null bean.
    public void setExpiredAnnouncementsBeans(ArrayList<CourseAnnouncementBean> value)
    {
        ArrayList<CourseAnnouncement> native_list = new ArrayList<CourseAnnouncement>();
        if(value != null)
        {
            for(int i = 0; i < value.size(); ++i)
            {
                CourseAnnouncementBean  annc = value.get(i);
                if(annc != null)
                    native_list.add(annc.toNativeObject());
            }
        }
        // Hands the filtered list to setExpiredAnnouncements, which passes an array of exactly
        // that many elements to native code.
        setExpiredAnnouncements(native_list);
    }
}
