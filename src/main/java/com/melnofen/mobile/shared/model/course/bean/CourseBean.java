package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseArrangement;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;

import java.util.ArrayList;

/**
 * Course model copied from the native Course; the m-prefixed fields are public and can be set
 * directly without going through the setters.
 */
public class CourseBean {
	public String mId;
	public String mCourseId;
	public String mDescription;
	public String mName;
	public boolean mIsAvailable;
	public long mStartDate;
	public long mEndDate;
	public int mDurationType;
	public String mColor;
	public TermBean mTerm;
	public RosterBean mRoster;
	public SharedInstitutionBean mInstitution;
	public GradeBean mFinalGrade;
	public ArrayList<CourseArrangementBean> mCourseArrangements;
	public ArrayList<CalendarEventBean> mEvents;
	public ArrayList<CourseOutlineObjectBean> mOutlineObjects;
	public ArrayList<DiscussionThreadBean> mDiscussionThreads;
	public ArrayList<DiscussionGroupBean> mDiscussionGroupBeans;
	private CollabSessionBean virtualClassroom;
	private int totalSeats;
	private boolean waitlistAvailable;
	private boolean accelerated;
	private boolean customScheduleCreated;
	/**
	 * Initialised here so the native constructor can append to it and so getGradeScales never
	 * returns null unless setGradeScales is passed null.
	 */
	private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();
	/**
	 * Initialised here for the same reason as gradeScales: the native constructor appends to it
	 * without creating it.
	 */
	private ArrayList<CourseAnnouncementBean> announcements = new ArrayList<CourseAnnouncementBean>();
	private CourseDetailBean detail;
	private boolean isVisible;
	private boolean isGraded;
	private boolean enableDueDateAccommodation;
	private boolean isSupportOffline;
	private boolean isOrganization;
	private boolean isPrivateAccessible;
	private int courseViewType;
	private boolean isClosed;
	private boolean isFavorite;
	private String imageUrl;
	private String thumbImageUrl;
	private String courseColor;
	private boolean outlineTypesWithConditionalAvailability;
	private boolean isNew;
	private long bypassCourseAvailabilityUntil;

	public CourseBean() {
	}

	/**
	 * Returns the live list, so callers that add to it change this bean.
	 */
	public ArrayList<CourseAnnouncementBean> getAnnouncements() {
		return announcements;
	}

    /**
     * @return bypass course availability until.
     */
	public long getBypassCourseAvailabilityUntil() {
		return bypassCourseAvailabilityUntil;
	}

    /**
     * @return information for this course's calendar events.
     */
	public ArrayList<CalendarEventBean> getCalendarEvents() {
		return mEvents;
	}

    /**
     * @return information for this course's collab sessions.
     */
	public CollabSessionBean getCollabSession() {
		return virtualClassroom;
	}

    /**
     * @return color of course.
     */
	public String getColor() {
		return mColor;
	}

    /**
     * @return information for this course's course arrangements.
     */
	public ArrayList<CourseArrangementBean> getCourseArrangements() {
		return mCourseArrangements;
	}

    /**
     * @return course's color.
     */
	public String getCourseColor() {
		return courseColor;
	}

    /**
     * @return ID of course.
     */
	public String getCourseId() {
		return mCourseId;
	}

    /**
     * @return course's view type.
     */
	public int getCourseViewType() {
		return courseViewType;
	}

    /**
     * @return description of course.
     */
	public String getDescription() {
		return mDescription;
	}

    /**
     * @return Detailed information for this course.
     */
	public CourseDetailBean getDetail() {
		return detail;
	}

    /**
     * @return discussion boards in this course.
     */
	public ArrayList<DiscussionGroupBean> getDiscussionBeans() {
		return mDiscussionGroupBeans;
	}

    /**
     * @return discussion threads in this course.
     */
	public ArrayList<DiscussionThreadBean> getDiscussionThreads() {
		return mDiscussionThreads;
	}

    /**
     * @return duration type for this course.
     */
	public int getDurationType() {
		return mDurationType;
	}

    /**
     * @return end date of course.
     */
	public long getEndDate() {
		return mEndDate;
	}

    /**
     * @return course's final grade.
     */
	public GradeBean getGrade() {
		return mFinalGrade;
	}

    /**
     * @return Grade scales in this course.
     */
	public ArrayList<GradeScaleBean> getGradeScales() {
		return gradeScales;
	}

    /**
     * @return ID for this course's bean.
     */
	public String getId() {
		return mId;
	}

    /**
     * @return course's image URL.
     */
	public String getImageUrl() {
		return imageUrl;
	}

    /**
     * @return institution for this course.
     */
	public SharedInstitutionBean getInstitution() {
		return mInstitution;
	}

    /**
     * @return whether this course is closed.
     */
	public boolean getIsClosed() {
		return isClosed;
	}

    /**
     * @return whether this course is a favorite.
     */
	public boolean getIsFavorite() {
		return isFavorite;
	}

    /**
     * @return whether this course is new.
     */
	public boolean getIsNew() {
		return isNew;
	}

    /**
     * @return name of course.
     */
	public String getName() {
		return mName;
	}

    /**
     * @return outline objects for this course.
     */
	public ArrayList<CourseOutlineObjectBean> getOutlineObjects() {
		return mOutlineObjects;
	}

    /**
     * @return whether course's outline types have conditional availability.
     */
	public boolean getOutlineTypesWithConditionalAvailability() {
		return outlineTypesWithConditionalAvailability;
	}

    /**
     * @return roster for this course.
     */
	public RosterBean getRoster() {
		return mRoster;
	}

    /**
     * @return start date of course.
     */
	public long getStartDate() {
		return mStartDate;
	}

    /**
     * @return term for this course
     */
	public TermBean getTerm() {
		return mTerm;
	}

    /**
     * @return course's image URL for the thumbnail.
     */
	public String getThumbImageUrl() {
		return thumbImageUrl;
	}

    /**
     * @return total number of seats in this course.
     */
	public int getTotalSeats() {
		return totalSeats;
	}

    /**
     * @return whether this course is accelerated.
     */
	public boolean isAccelerated() {
		return accelerated;
	}

    /**
     * @return whether this course is available.
     */
	public boolean isAvailable() {
		return mIsAvailable;
	}

    /**
     * @return whether this course has a custom schedule.
     */
	public boolean isCustomScheduleCreated() {
		return customScheduleCreated;
	}

    /**
     * @return whether this course enables Due Date Accommodation.
     */
	public boolean isEnableDueDateAccommodation() {
		return enableDueDateAccommodation;
	}

    /**
     * @return whether this course is graded.
     */
	public boolean isGraded() {
		return isGraded;
	}

    /**
     * @return whether this course is an organization.
     */
	public boolean isOrganization() {
		return isOrganization;
	}

    /**
     * @return whether this course is private accessible.
     */
	public boolean isPrivateAccessible() {
		return isPrivateAccessible;
	}

    /**
     * @return whether this course supports offline.
     */
	public boolean isSupportOffline() {
		return isSupportOffline;
	}

    /**
     * @return whether this course is visible.
     */
	public boolean isVisible() {
		return isVisible;
	}

    /**
     * @return whether the waitlist is available in this course.
     */
	public boolean isWaitlistAvailable() {
		return waitlistAvailable;
	}

    /** Sets whether this course is accelerated.
     *
     * @param accelerated whether course is accelerated.
     */
	public void setAccelerated(boolean accelerated) {
		this.accelerated = accelerated;
	}

    /** Sets the value of the announcements.
     *
     * @param announcements contained in the course.
     */
	public void setAnnouncements(ArrayList<CourseAnnouncementBean> announcements) {
		this.announcements = announcements;
	}

    /**
     * @param isAvailable whether course is available.
     */
	public void setAvailable(boolean isAvailable) {
		mIsAvailable = isAvailable;
	}

    /**
     * @param bypassCourseAvailabilityUntil value of course availability until.
     */
	public void setBypassCourseAvailabilityUntil(long bypassCourseAvailabilityUntil) {
		this.bypassCourseAvailabilityUntil = bypassCourseAvailabilityUntil;
	}

	/**
	 * @param eventArray Array of calendar events to be set.
	 */
	public void setCalendarEvents(ArrayList<CalendarEventBean> eventArray) {
		mEvents = eventArray;
	}

    /**
     * @param isClosed whether course is closed.
     */
	public void setClosed(boolean isClosed) {
		this.isClosed = isClosed;
	}

    /**
     * @param virtualClassroom Collab Session.
     */
	public void setCollabSession(CollabSessionBean virtualClassroom) {
		this.virtualClassroom = virtualClassroom;
	}

    /**
     * @param color of course to be set.
     */
	public void setColor(String color) {
		mColor = color;
	}

	/**
	 * @param courseArrangementArray Array of courseArrangements to be set.
	 */
	public void setCourseArrangements(ArrayList<CourseArrangementBean> courseArrangementArray) {
		mCourseArrangements = courseArrangementArray;
	}

    /**
     * @param courseColor color of course.
     */
	public void setCourseColor(String courseColor) {
		this.courseColor = courseColor;
	}
    /**
     * @param courseId ID of course.
     */
	public void setCourseId(String courseId) {
		mCourseId = courseId;
	}

    /**
     * @param courseViewType view type of course.
     */
	public void setCourseViewType(int courseViewType) {
		this.courseViewType = courseViewType;
	}

    /**
     * @param customScheduleCreated whether this course has a custom schedule.
     */
	public void setCustomScheduleCreated(boolean customScheduleCreated) {
		this.customScheduleCreated = customScheduleCreated;
	}

    /**
     * @param description description of the course.
     */
	public void setDescription(String description) {
		mDescription = description;
	}

	/**
	 * @param detail Details for the course.
	 */
	public void setDetail(CourseDetailBean detail) {
		this.detail = detail;
	}

    /**
     * @param discussionGroups Array of Discussion Groups for course.
     */
	public void setDiscussionBeans(ArrayList<DiscussionGroupBean> discussionGroups) {
		mDiscussionGroupBeans = discussionGroups;
	}

    /**
     * @param discussionThreadArray Array of Discussion Threads for course.
     */
	public void setDiscussionThreads(ArrayList<DiscussionThreadBean> discussionThreadArray) {
		mDiscussionThreads = discussionThreadArray;
	}

    /**
     * @param durationType Duration Type of course.
     */
	public void setDurationType(int durationType) {
		mDurationType = durationType;
	}

    /**
     * @param enableDueDateAccommodation whether course enables Due Date Accommodation.
     */
	public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation) {
		this.enableDueDateAccommodation = enableDueDateAccommodation;
	}

    /**
     * @param endDate End date of course.
     */
	public void setEndDate(long endDate) {
		mEndDate = endDate;
	}

    /**
     * @param gradeBean grade for the course.
     */
	public void setGrade(GradeBean gradeBean) {
		mFinalGrade = gradeBean;
	}

    /**
     * @param gradeScales Grade scales for this course.
     */
	public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
		this.gradeScales = gradeScales;
	}

    /**
     * @param id ID for this course.
     */
	public void setId(String id) {
		mId = id;
	}

    /**
     * @param imageUrl Image URL for the image file of the course.
     */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

    /**
     * @param institution institution this course is part of.
     */
	public void setInstitution(SharedInstitutionBean institution) {
		mInstitution = institution;
	}

    /**
     * @param isFavorite whether this course is favorite.
     */
	public void setIsFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

    /**
     * @param isGraded whether course is graded.
     */
	public void setIsGraded(boolean isGraded) {
		this.isGraded = isGraded;
	}

    /**
     * @param isNew whether course is new.
     */
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * @param isOrganization whether course is an organization.
	 */
	public void setIsOrganization(boolean isOrganization) {
		this.isOrganization = isOrganization;
	}

    /**
     * @param isPrivateAccessible whether course is private accessible.
     */
	public void setIsPrivateAccessible(boolean isPrivateAccessible) {
		this.isPrivateAccessible = isPrivateAccessible;
	}

    /**
     * @param isSupportOffline whether course supports offline.
     */
	public void setIsSupportOffline(boolean isSupportOffline) {
		this.isSupportOffline = isSupportOffline;
	}

    /**
     * @param isVisible whether course is visible.
     */
	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

    /**
     * @param name name for course.
     */
	public void setName(String name) {
		mName = name;
	}

    /**
     * @param outlineObjects outline objects of the course.
     */
	public void setOutlineObjects(ArrayList<CourseOutlineObjectBean> outlineObjects) {
		mOutlineObjects = outlineObjects;
	}

    /**
     * @param outlineTypesWithConditionalAvailability set this course's outline types with conditional availability.
     */
	public void setoutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability) {
		this.outlineTypesWithConditionalAvailability = outlineTypesWithConditionalAvailability;
	}

    /**
     * @param roster Roster of users in this course.
     */
	public void setRoster(RosterBean roster) {
		mRoster = roster;
	}

    /**
     * @param startDate start date for course.
     */
	public void setStartDate(long startDate) {
		mStartDate = startDate;
	}

    /**
     * @param termBean term for this course.
     */
	public void setTerm(TermBean termBean) {
		mTerm = termBean;
	}

    /**
     * @param thumbImageUrl course's thumbnail image URL.
     */
	public void setThumbImageUrl(String thumbImageUrl) {
		this.thumbImageUrl = thumbImageUrl;
	}

    /**
     * @param totalSeats number of total seats in course.
     */
	public void setTotalSeats(int totalSeats) {
		this.totalSeats = totalSeats;
	}

    /**
     * @param waitlistAvailable whether waitlist is available for this course.
     */
	public void setWaitlistAvailable(boolean waitlistAvailable) {
		this.waitlistAvailable = waitlistAvailable;
	}

    /**
     * Converts this bean to the native cpp object.
     *
     * @return Course native object.
     */
	public Course toNativeObject() {
		// Only the identity and the display and state flags are sent back to native code; dates,
		// name, description, term, roster, grade, the child lists, detail, seats and other fields
		// are left out, so they are lost on a round trip through this method.
		Course course = new Course();
		{
			// The id is set only when present, so a bean without one leaves the native object's id
			// at its default rather than passing null.
			if (getId() != null)
				course.SetId(getId());

			course.SetIsVisible(isVisible());
			course.SetIsGraded(isGraded());
			// Reads the field directly instead of the getter; both give the same value.
			course.SetIsOrganization(isOrganization);
			course.SetIsPrivateAccessible(isPrivateAccessible());
			course.SetCourseViewType(getCourseViewType());
			course.SetIsClosed(getIsClosed());
			course.SetIsFavorite(getIsFavorite());
			course.SetImageUrl(getImageUrl());
			course.SetThumbImageUrl(getThumbImageUrl());
			course.SetCourseColor(getCourseColor());
			course.SetOutlineTypesWithConditionalAvailability(getOutlineTypesWithConditionalAvailability());
			course.SetIsNew(getIsNew());
			course.SetBypassCourseAvailabilityUntil(getBypassCourseAvailabilityUntil());
		}
		return course;
	}

    /**
     * Creates bean from the native cpp object.
     * 
     * @param course cpp object.
     */
	public CourseBean(Course course) {
		// A null or native-null course leaves every field at its default. The m-prefixed lists
		// stay null in that case, while gradeScales and announcements remain empty lists.
		if (course != null && !course.isNull()) {
			mId = course.GetId();
			mCourseId = course.GetCourseId();
			mDescription = course.GetDescription();
			mName = course.GetName();
			mIsAvailable = course.GetIsAvailable();
			mStartDate = course.GetStartDate();
			mEndDate = course.GetEndDate();
			mDurationType = course.GetDurationType();
			mColor = course.GetColor();
			
			// Each nested native object is wrapped only when it is present and not native-null;
			// otherwise the matching field stays null.
			if (course.GetTerm() != null && !course.GetTerm().isNull())
				mTerm = new TermBean(course.GetTerm());
			if (course.GetRoster() != null && !course.GetRoster().isNull())
				mRoster = new RosterBean(course.GetRoster());
			if (course.GetInstitution() != null && !course.GetInstitution().isNull())
				mInstitution = new SharedInstitutionBean(course.GetInstitution());
			if (course.GetGrade() != null && !course.GetGrade().isNull())
				mFinalGrade = new GradeBean(course.GetGrade());
			
			// From here on the child lists are rebuilt for any valid course, so they are empty
			// rather than null when the native side returns no array.
			mCourseArrangements = new ArrayList<CourseArrangementBean>();
			ArrayList<CourseArrangement> courseArrangementArray = course.getCourseArrangements();
			if (courseArrangementArray != null) {
				for (CourseArrangement courseArrangement : courseArrangementArray) {
					// Elements are not null-checked; a null or native-null entry still adds a bean
					// with default fields, because that constructor tolerates both.
					CourseArrangementBean courseArrangementBean = new CourseArrangementBean(courseArrangement);
					mCourseArrangements.add(courseArrangementBean);
				}
			}
			
			mEvents = new ArrayList<CalendarEventBean>();
			ArrayList<CalendarEvent> calendarEventArray = course.getCalendarEvents();
			if (calendarEventArray != null) {
				for (CalendarEvent event : calendarEventArray) {
					CalendarEventBean eventBean = new CalendarEventBean(event);
					mEvents.add(eventBean);
				}
			}
			
			mOutlineObjects = new ArrayList<CourseOutlineObjectBean>();
			ArrayList<CourseOutlineObject> outlineObjectArray = course.getCourseOutlineObjects();
			if (outlineObjectArray != null) {
				for (CourseOutlineObject outlineObject : outlineObjectArray) {
					// Outline objects go through a factory method rather than a constructor,
					// unlike the other child lists.
					CourseOutlineObjectBean outlineObjectBean = CourseOutlineObjectBean.newInstance(outlineObject);
					mOutlineObjects.add(outlineObjectBean);
				}
			}

			mDiscussionThreads = new ArrayList<DiscussionThreadBean>();
			ArrayList<DiscussionThread> discussionThreadArray = course.getDiscussionThreads();
			if (discussionThreadArray != null) {
				for (DiscussionThread discussionThread : discussionThreadArray) {
					DiscussionThreadBean discussionThreadBean = new DiscussionThreadBean(discussionThread);
					mDiscussionThreads.add(discussionThreadBean);
				}
			}
			
			mDiscussionGroupBeans = new ArrayList<DiscussionGroupBean>();
			ArrayList<DiscussionGroup> discussionGroupArray = course.getDiscussionGroups();
			if (discussionGroupArray != null) {
				for (DiscussionGroup discussionGroup : discussionGroupArray) {
					DiscussionGroupBean discussionGroupBean = new DiscussionGroupBean(discussionGroup);
					mDiscussionGroupBeans.add(discussionGroupBean);
				}
			}
			
			// The null and isNull checks use GetGradeScales, but the loop iterates getGradeScales,
			// a separate accessor whose name differs only in case. Changing one of them without
			// the other breaks the pairing between check and loop.
			if (course.GetGradeScales() != null && !course.GetGradeScales().isNull()) {
				for (GradeScale gradeScale : course.getGradeScales()) {
					GradeScaleBean gradeScaleBean = new GradeScaleBean(gradeScale);
					// Appends to the list created at field initialisation, so the entries land in
					// the same list object that getGradeScales returns.
					gradeScales.add(gradeScaleBean);
				}
			}
			
			if (course.GetVirtualClassroom() != null && !course.GetVirtualClassroom().isNull())
				virtualClassroom = new CollabSessionBean(course.GetVirtualClassroom());
			totalSeats = course.GetTotalSeats();
			waitlistAvailable = course.GetWaitlistAvailable();
			accelerated = course.GetAccelerated();
			customScheduleCreated = course.GetCustomScheduleCreated();
			
			// As with grade scales, the check runs on GetAnnouncements while the loop iterates
			// getAnnouncements.
			if (course.GetAnnouncements() != null && !course.GetAnnouncements().isNull()) {
				for (CourseAnnouncement courseAnnouncement : course.getAnnouncements()) {
					CourseAnnouncementBean courseAnnouncementBean = new CourseAnnouncementBean(courseAnnouncement);
					// Appends to the field-initialised list, so the constructor never replaces the
					// announcements list object.
					announcements.add(courseAnnouncementBean);
				}
			}
			
			if (course.GetDetail() != null && !course.GetDetail().isNull())
				detail = new CourseDetailBean(course.GetDetail());
			
			// The flags and strings below are copied without checks, so a native null string
			// arrives here as null.
			isVisible = course.GetIsVisible();
			isGraded = course.GetIsGraded();
			enableDueDateAccommodation = course.GetEnableDueDateAccommodation();
			isSupportOffline = course.GetIsSupportOffline();
			isOrganization = course.GetIsOrganization();
			isPrivateAccessible = course.GetIsPrivateAccessible();
			courseViewType = course.GetCourseViewType();
			isClosed = course.GetIsClosed();
			isFavorite = course.GetIsFavorite();
			imageUrl = course.GetImageUrl();
			thumbImageUrl = course.GetThumbImageUrl();
			courseColor = course.GetCourseColor();
			outlineTypesWithConditionalAvailability = course.GetOutlineTypesWithConditionalAvailability();
			isNew = course.GetIsNew();
			bypassCourseAvailabilityUntil = course.GetBypassCourseAvailabilityUntil();
		}
	}
}
