/*
 * Binds Java to the native BBMobileSDK::Course object through JavaCPP: each native Get/Set pair
 * reads or writes one field of the C++ object that this Pointer addresses, so a value set here is
 * seen by any other wrapper of the same address. Numbers, flags and strings cross directly, single
 * sub-objects cross as shared pointers, and list fields cross as std::vector through
 * VectorAdapter, which arrives in Java as one Pointer whose capacity is the element count. The
 * lowercase helpers turn those vector pointers into ArrayLists of per-element wrappers and back. A
 * Course must hold a native address before any accessor is called, taken from allocate(),
 * allocateArray() or an existing Pointer.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.collab.CollabSession;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("Course") @Namespace("BBMobileSDK") @Platform(include="shared/model/course/Course.h", link="BlackboardMobile")
public class Course extends Pointer {

	/* default native constructor */
    public Course() { 
    	// allocate() creates a new native Course for this wrapper; without it the wrapper's
    	// address stays null.
    	allocate();
    }
    
	@StdString public native String  GetId();                             
	public native void  SetId(String  Parameter);                             

	@StdString public native String  GetName();                                            
	public native void  SetName(@StdString String  Name);                                           

	@StdString public native String  GetDescription();                                            
	public native void  SetDescription(@StdString String  Description);                                           

	// An adapter array is needed for std::vector types
	@Adapter("VectorAdapter<BBMobileSDK::CourseArrangement>") public native CourseArrangement  GetCourseArrangements();               
	public native void  SetCourseArrangements(@StdVector("BBMobileSDK::CourseArrangement") CourseArrangement  CourseArrangements);              

	/**
	 * Dates cross as plain long values with no conversion here; their unit and epoch are set on
	 * the native side.
	 */
	public native long  GetStartDate();                                          
	public native void  SetStartDate(long  StartDate);                                          

	public native long  GetEndDate();                                            
	public native void  SetEndDate(long  EndDate);                                           

	public native boolean  GetIsClosed();                                             
	public native void  SetIsClosed(boolean  IsClosed);                                            

	public native boolean  GetIsAvailable();                                          
	public native void  SetIsAvailable(boolean  IsAvailable);                                         

	public native boolean  GetIsVisible();                                            
	public native void  SetIsVisible(boolean  IsVisible);                                           

	public native boolean  GetIsOrganization();                                       
	public native void  SetIsOrganization(boolean  IsOrganization);                                      

	@SmartPtr(retType = "BBMobileSDK::SharedInstitution") public native SharedInstitution  GetInstitution();             
	@SmartPtr(paramType = "BBMobileSDK::SharedInstitution") public native void  SetInstitution(SharedInstitution  Institution);            

	@SmartPtr(retType = "BBMobileSDK::CourseDetail") public native CourseDetail  GetDetail();                  
	@SmartPtr(paramType = "BBMobileSDK::CourseDetail") public native void  SetDetail(CourseDetail  Detail);                 

	@SmartPtr(retType = "BBMobileSDK::Term") public native Term  GetTerm();                    
	@SmartPtr(paramType = "BBMobileSDK::Term") public native void  SetTerm(Term  Term);                   

	@SmartPtr(retType = "BBMobileSDK::Grade") public native Grade  GetGrade();                   
	@SmartPtr(paramType = "BBMobileSDK::Grade") public native void  SetGrade(Grade  Grade);                  

	@SmartPtr(retType = "BBMobileSDK::Roster") public native Roster  GetRoster();                  
	@SmartPtr(paramType = "BBMobileSDK::Roster") public native void  SetRoster(Roster  Roster);                 

	/**
	 * Duration type is an int code passed through without any range check here.
	 */
	public native int  GetDurationType();                                         
	public native void  SetDurationType(int  DurationType);                                        

	@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") public native CourseAnnouncement  GetAnnouncements();                 
	public native void  SetAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement  Announcement);                

	@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") public native CalendarEvent  GetEvents();                       
	public native void  SetEvents(@Adapter("VectorAdapter<BBMobileSDK::CalendarEvent>") CalendarEvent  Events);                      

	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper  GetOutlineObjectWrappers();          

	/**
	 * Outline objects can be read through two native vectors: GetOutlineObjectWrappers, which
	 * getCourseOutlineObjects uses, and this plain one. Writing uses only SetOutlineObjects.
	 */
	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") public native CourseOutlineObject  GetOutlineObjects();                
	public native void  SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject  OutlineObjects);                

	@SmartPtr(retType = "BBMobileSDK::CollabSession") public native CollabSession  GetVirtualClassroom();            
	@SmartPtr(paramType = "BBMobileSDK::CollabSession") public native void  SetVirtualClassroom(CollabSession  VirtualClassroom);           

	@StdString public native String  GetCourseId();                                 
	public native void  SetCourseId(@StdString String  CourseID);                                

	@StdString public native String  GetImageUrl();                                       
	public native void  SetImageUrl(@StdString String  ImageUrl);                                      

	public native int  GetTotalSeats();                                             
	public native void  SetTotalSeats(int  TotalSeats);                                             

	public native boolean  GetOutlineTypesWithConditionalAvailability();              
	public native void  SetOutlineTypesWithConditionalAvailability(boolean  Bool);             

	public native boolean  GetAccelerated();                                          
	public native void  SetAccelerated(boolean  Accelerated);                                         

	public native boolean  GetEnableDueDateAccommodation();                           
	public native void  SetEnableDueDateAccommodation(boolean  Accommodation);                    

	@StdString public native String  GetColor();                                           
	public native void  SetColor(String  ColorCode);                                           

	public native boolean  GetIsFavorite();                                           
	public native void  SetIsFavorite(boolean  IsFavorite);                                          

	public native boolean  GetIsGraded();                                             
	public native void  SetIsGraded(boolean  IsGraded);                                            

	public native int  GetCourseViewType();                                       
	public native void  SetCourseViewType(int  View);                                          

	/**
	 * Like the dates, this time value is a raw long passed through unchanged.
	 */
	public native long  GetBypassCourseAvailabilityUntil();                           
	public native void  SetBypassCourseAvailabilityUntil(long  AvailUntil);                          

	@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale  GetGradeScales();                  
	public native void  SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale  GradeScales);                 

	@StdString public native String  GetThumbImageUrl();                                  
	public native void  SetThumbImageUrl(@StdString String  ThumbImageUrl);                                 

	public native boolean  GetIsSupportOffline();                                     
	public native void  SetIsSupportOffline(boolean  IsSupportOffline);                              

	@Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") public native DiscussionThread  GetDiscussionThreads();                
	public native void  SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread  Threads);               

	@Adapter("VectorAdapter<BBMobileSDK::DiscussionGroup>") public native DiscussionGroup  GetDiscussionGroups();                
	public native void  SetDiscussionGroups(@Adapter("VectorAdapter<BBMobileSDK::DiscussionGroup>") DiscussionGroup  Groups);               

	public native boolean  GetCustomScheduleCreated();                                
	public native void  SetCustomScheduleCreated(boolean  Created);                               

	public native boolean  GetIsPrivateAccessible();                                  
	public native void  SetIsPrivateAccessible(boolean  IsPrivateAccessible);                         

	public native boolean  GetIsNew();                                                
	public native void  SetIsNew(boolean  New);                                               

	@StdString public native String  GetCourseColor();                                    
	public native void  SetCourseColor(@StdString String  CourseColor);                                   

	public native boolean  GetWaitlistAvailable();                                    
	public native void  SetWaitlistAvailable(boolean  WaitlistAvailable);                             

	/*
	 * 
	 * Courses Helpers
	 * 
	 */
	private native void allocate();
	
	/**
	 * allocateArray reserves a native array of size Course objects and sets this wrapper's
	 * capacity to size; the Course(int) constructor relies on it.
	 */
	private native void allocateArray(int size);
	
	// Constructor with given address
    public Course(Pointer p) { 
   		// Wraps existing native memory without allocating; the new wrapper takes over p's address
   		// and position, which is how the list helpers point one wrapper at each vector element.
   		super(p);
   	}

    // Constructor allocating an array of the given size
   	public Course(int size) { 
   		allocateArray(size);
   	}
	
	/**
	 * Reads the native discussion-group vector and returns one wrapper per element, in vector
	 * order. A null pointer or a capacity of zero gives an empty list, never null.
	 */
	public ArrayList<DiscussionGroup> getDiscussionGroups() {
		Pointer p = GetDiscussionGroups();
		ArrayList<DiscussionGroup> ret = new ArrayList<DiscussionGroup>();
		if(p == null) {
			return ret;
		}
		// capacity() is the element count set by VectorAdapter. position(i) moves p to element i
		// and returns p itself, and the new wrapper copies that position, so each item addresses
		// its own element. For a vector of 3 groups, i runs 0, 1, 2 and the list holds 3 wrappers
		// at those offsets, all within the memory p points to.
		for(int i = 0; i < p.capacity(); i++) {
			DiscussionGroup item = new DiscussionGroup(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Same walk as getDiscussionGroups, over the discussion-thread vector.
	 */
	public ArrayList<DiscussionThread> getDiscussionThreads() {
		Pointer p = GetDiscussionThreads();
		ArrayList<DiscussionThread> ret = new ArrayList<DiscussionThread>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			DiscussionThread item = new DiscussionThread(p.position(i));
			ret.add(item);
		}

		return ret;
	}

	/**
	 * Same walk over the announcement vector; the items address the native elements and are not
	 * copies.
	 */
	public ArrayList<CourseAnnouncement> getAnnouncements() {
		Pointer p = GetAnnouncements();
		ArrayList<CourseAnnouncement> ret = new ArrayList<CourseAnnouncement>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			CourseAnnouncement item = new CourseAnnouncement(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Allocates a native array with one slot per list entry before AddList runs, so every entry
	 * has a slot, hands the Java entries to AddList to fill it, then passes the array to the
	 * native setter as a std::vector. A null list throws NullPointerException at List.size(); an
	 * empty list sends a zero-length array.
	 */
	public void setAnnouncements(ArrayList<CourseAnnouncement> List) {
		CourseAnnouncement newList = new CourseAnnouncement(List.size());
        newList.AddList(List);
        SetAnnouncements(newList);
    }
	
	/**
	 * Same walk over the arrangement vector; it is the read side for SetCourseArrangements.
	 */
	public ArrayList<CourseArrangement> getCourseArrangements() {
		Pointer p = GetCourseArrangements();
		ArrayList<CourseArrangement> ret = new ArrayList<CourseArrangement>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			CourseArrangement item = new CourseArrangement(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Same walk over the grade-scale vector.
	 */
	public ArrayList<GradeScale> getGradeScales() {
		Pointer p = GetGradeScales();
		ArrayList<GradeScale> ret = new ArrayList<GradeScale>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			GradeScale item = new GradeScale(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Reads the vector returned by GetEvents; only the helper's name differs from the native
	 * accessor.
	 */
	public ArrayList<CalendarEvent> getCalendarEvents() {
		Pointer p = GetEvents();
		ArrayList<CalendarEvent> ret = new ArrayList<CalendarEvent>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			CalendarEvent item = new CalendarEvent(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Unlike the other readers, this walks the wrapper vector and lets
	 * ObjectWrapperUtil.getCourseOutlineObject turn each positioned element into a
	 * CourseOutlineObject, so what each list entry is depends on that utility.
	 */
	public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
		Pointer p = GetOutlineObjectWrappers();
		ArrayList<CourseOutlineObject> ret = new ArrayList<CourseOutlineObject>();
		if(p == null) {
			return ret;
		}
		for(int i = 0; i < p.capacity(); i++) {
			CourseOutlineObject item = ObjectWrapperUtil.getCourseOutlineObject(p.position(i));
			ret.add(item);
		}

		return ret;
	}
	
	/**
	 * Writes the plain object vector through SetOutlineObjects, while getCourseOutlineObjects
	 * reads the wrapper vector, so these two helpers go through different native accessors. The
	 * array is sized to the list before AddList fills it; a null list throws at List.size().
	 */
	public void setOutlineObjects(ArrayList<CourseOutlineObject> List) {
		CourseOutlineObject newList = new CourseOutlineObject(List.size());
        newList.AddList(List);
        SetOutlineObjects(newList);
    }
}
