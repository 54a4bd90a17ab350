/*
 * Holds an offline course summary as plain fields (id, user info id, size, file count, time stamp)
 * and converts it to and from the native OfflineCourseSummary. toNativeObject creates a fresh
 * native object and fills it through convertToNativeObject, which can also fill an object the
 * caller already has. The constructor that takes a native object reads every field back.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.OfflineCourseSummary;

/**
 * A bean class associated with m_OfflineCourseSummary field of m_OfflineCourseSummary rest API
 *
 */
public class OfflineCourseSummaryBean {
	
	private String id;
	private String userInfoId;
	private long size;
	private long fileCount;
	private long timeStamp;

    public OfflineCourseSummaryBean() {}
	
    /**
     * Null id or user info id is skipped, so the target keeps whatever value it already held;
     * size, file count and time stamp are always written, zero included.
     */
    public void convertToNativeObject(OfflineCourseSummary course) {
    	
        if (getId() != null) {
            course.SetId(getId());
        }
        if (getUserInfoId() != null) {
            course.SetUserInfoId(getUserInfoId());
        }
        
        course.SetSize(getSize());
        course.SetFileCount(getFileCount());
        course.SetTimeStamp(getTimeStamp());
    }
	
	public long getFileCount() {
		return fileCount;
	}

	public String getId() {
		return id;
	}

	public long getSize() {
		return size;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getUserInfoId() {
		return userInfoId;
	}
	
	public void setFileCount(long fileCount) {
		this.fileCount = fileCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public OfflineCourseSummary toNativeObject() {
		OfflineCourseSummary courseSummary = new OfflineCourseSummary();
		
		convertToNativeObject(courseSummary);
	        
        return courseSummary;
    }

	public OfflineCourseSummaryBean(OfflineCourseSummary courseSummary)
	{
		// A null or isNull summary leaves the bean empty, with null strings and zero longs, and
		// toNativeObject would then write those zeros out.
		if(courseSummary != null && ! courseSummary.isNull()) {
			this.id = courseSummary.GetId();
			this.userInfoId = courseSummary.GetUserInfoId();
			this.size = courseSummary.GetSize();
			this.fileCount = courseSummary.GetFileCount();
			this.timeStamp = courseSummary.GetTimeStamp();
		}
	}
}
