package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.Location;

/**
 * A bean class associated with m_Location field of m_BasicCourse rest API
 *
 */
public class LocationBean {
	private String id;
	private String building;
	private String roomNo;
	
	public LocationBean()
	{
		
	}
	
	/**
	 * Get building of current course location
	 * @return building of current course
	 */
	public String getBuilding() {
		return building;
	}
	
	/**
	 * Get ID of current course location
	 * @return ID of current course
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * Get room number current course location
	 * @return Room number of current course
	 */
	public String getRoomNo() {
		return roomNo;
	}
	
	/**
	 * @see #getBuilding
	 */
	public void setBuilding(String building) {
		this.building = building;
	}
	
	/**
	 * @see #getId
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @see #getRoomNo
	 */
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	
	/**
	 * All three fields are passed through even when null; unlike other beans here, nothing is
	 * skipped.
	 */
	public Location toNativeObject(){
		Location location = new Location();
		
		location.SetId(this.getId());
		
		location.SetBuilding(this.getBuilding());
		
		location.SetRoomNo(this.getRoomNo());
		
		return location;
	}
	
	public LocationBean(Location location)
	{
		// A null or isNull location leaves id, building and roomNo all null.
		if(location != null && !location.isNull()) {
			this.id = location.GetId();
			this.building = location.GetBuilding();
			this.roomNo = location.GetRoomNo();
		}
	}
	
}
