package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.config.bean.ContentSettingsConfigBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Announcements;
import com.melnofen.mobile.shared.model.outline.Assignment;
import com.melnofen.mobile.shared.model.outline.Blog;
import com.melnofen.mobile.shared.model.outline.CourseLink;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.DiscussionBoard;
import com.melnofen.mobile.shared.model.outline.Document;
import com.melnofen.mobile.shared.model.outline.Flicker;
import com.melnofen.mobile.shared.model.outline.Folder;
import com.melnofen.mobile.shared.model.outline.GradableCourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.Journal;
import com.melnofen.mobile.shared.model.outline.KalturaMedia;
import com.melnofen.mobile.shared.model.outline.LTIConnection;
import com.melnofen.mobile.shared.model.outline.LearningModule;
import com.melnofen.mobile.shared.model.outline.Link;
import com.melnofen.mobile.shared.model.outline.MyGrades;
import com.melnofen.mobile.shared.model.outline.NonCalculatedItem;
import com.melnofen.mobile.shared.model.outline.Other;
import com.melnofen.mobile.shared.model.outline.Scorm;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;
import com.melnofen.mobile.shared.model.outline.SlideShareMashup;
import com.melnofen.mobile.shared.model.outline.Survey;
import com.melnofen.mobile.shared.model.outline.Syllabus;
import com.melnofen.mobile.shared.model.outline.Test;
import com.melnofen.mobile.shared.model.outline.Textbook;
import com.melnofen.mobile.shared.model.outline.TextbookManual;
import com.melnofen.mobile.shared.model.outline.Turnitin;
import com.melnofen.mobile.shared.model.outline.Wiki;
import com.melnofen.mobile.shared.model.outline.YoutubeMashup;

/**
 * Java-side copy of a native course outline object. Subclasses add type-specific fields and
 * convert back through toNativeObject. Primitive fields default to 0 or false when nothing was
 * copied.
 */
public class CourseOutlineObjectBean {
	private String id;
    private String title;
    private long createdDate;
    private int courseOutLineType;
    private String viewUrl;    
    private boolean isAvailable;
    private long availableStartDate;
    private long availableEndDate;
    private int visibleState;
    private CourseBean course;
    private int localObjectState;
    private String rwdUrl;
    private int totalItemsCount;
    private String description;
    private boolean isDescriptionExpanded;
    private ConditionalAvailabilitySettingsBean conditionalAvailabilitySettings;    
    private boolean outlineTypesWithConditionalAvailability;
    private String text;    
    private boolean bbpage;
    private String settingsWebUrl;
    private boolean isSettingsSupportedForContent;
    private int courseContentDeleteCriteria;
    private ContentSettingsConfigBean contentSettingsConfig;
    private ContentSettingsValuesBean contentSettingsValues;
    private boolean isGroup;
    private boolean isNew;
	
	public CourseOutlineObjectBean() {
    }
	
	/**
	 * The base bean is built first, so a null or isNull input returns a plain bean with all fields
	 * at their defaults. A non-null input is then rebuilt as the matching subclass bean.
	 */
	public static CourseOutlineObjectBean newInstance(CourseOutlineObject obj){
		CourseOutlineObjectBean returnObj = new CourseOutlineObjectBean(obj);		
    	if(obj != null && !obj.isNull())
    	{    		
			// Branches are tested in order and the first instanceof match wins. A type must
			// therefore be checked before any type it extends, or the more general bean is built
			// and the specific fields are lost.
			if (obj instanceof Document) { // Document contains flickers, youtube mashup and slide show mashup
				returnObj = new DocumentBean((Document)obj);
    		}
    		else if (obj instanceof Test) {
    			returnObj = new TestBean((Test)obj);
    		}
    		else if (obj instanceof Turnitin) {
    			returnObj = new TurnitinBean((Turnitin)obj);
    		}
    		else if (obj instanceof Scorm) {
    			returnObj = new ScormBean((Scorm)obj);
    		}   
    		else if (obj instanceof Flicker) {
    			returnObj = new DocumentBean((Document)obj);
    		}
    		else if (obj instanceof SlideShareMashup) {
    			returnObj = new DocumentBean((Document)obj);
    		}
    		else if (obj instanceof YoutubeMashup) {
    			returnObj = new DocumentBean((Document)obj);
    		}
    		else if (obj instanceof KalturaMedia) {
    			returnObj = new DocumentBean((Document)obj);
    		}
    		else if (obj instanceof Link) {
    			returnObj = new LinkBean((Link)obj);
    		}
    		else if (obj instanceof Folder) {
    			returnObj = new FolderBean((Folder)obj);
    		}
    		else if (obj instanceof LearningModule) {
    			returnObj = new LearningModuleBean((LearningModule)obj);
    		}
    		else if (obj instanceof Assignment) {
    			returnObj = new AssignmentBean((Assignment)obj);
    		}
    		else if (obj instanceof GradedDiscussionThread) {
    			returnObj = new GradedDiscussionThreadBean((GradedDiscussionThread)obj);
    		}
    		else if (obj instanceof DiscussionThread) {
    			returnObj = new DiscussionThreadBean((DiscussionThread)obj);
    		}
    		else if (obj instanceof Survey) {
    			returnObj = new SurveyBean((Survey)obj);
    		}
    		else if (obj instanceof GradedDiscussionGroup) {
    			returnObj = new GradedDiscussionGroupBean((GradedDiscussionGroup)obj);
    		}
    		else if (obj instanceof DiscussionGroup) {
    			returnObj = new DiscussionGroupBean((DiscussionGroup)obj);
    		}
    		else if (obj instanceof Other) {
    			returnObj = new OtherBean((Other)obj);
    		}
    		else if (obj instanceof Wiki) {
    			returnObj = new WikiBean((Wiki)obj);
    		}
    		else if (obj instanceof Journal) {
    			returnObj = new JournalBean((Journal)obj);
    		}
    		else if (obj instanceof Blog) {
    			returnObj = new BlogBean((Blog)obj);
    		}
    		else if (obj instanceof SelfAndPeer) {
    			returnObj = new SelfAndPeerBean((SelfAndPeer)obj);
    		}
    		else if (obj instanceof CourseLink) {
    			returnObj = new CourseLinkBean((CourseLink)obj);
    		}
    		else if (obj instanceof Textbook) {
    			returnObj = new TextbookBean((Textbook)obj);
    		}
    		else if (obj instanceof TextbookManual) {
    			returnObj = new TextbookManualBean((TextbookManual)obj);
    		}
    		else if (obj instanceof Syllabus) {
    			returnObj = new SyllabusBean((Syllabus)obj);
    		}
    		else if (obj instanceof LTIConnection) {
    			returnObj = new LTIConnectionBean((LTIConnection)obj);
    		}
    		else if (obj instanceof GradableCourseOutlineObject) {
    			returnObj = new GradableCourseOutlineObjectBean((GradableCourseOutlineObject)obj);
    		}
    		else if (obj instanceof DiscussionBoard) {
    			returnObj = new DiscussionBoardBean((DiscussionBoard)obj);
    		}
    		else if (obj instanceof Announcements) {
    			returnObj = new AnnouncementsBean((Announcements)obj);
    		}
    		else if (obj instanceof MyGrades) {
    			returnObj = new MyGradesBean((MyGrades)obj);
    		}
    		else if (obj instanceof NonCalculatedItem) {
    			returnObj = new NonCalculatedItemBean((NonCalculatedItem)obj);
    		}
    		else {
    			returnObj = new UnSupportedBean(obj);
    		}
    	}	
		return returnObj;
	}
	
	/**
	 * Maps a bean back to its native type, again by first instanceof match. obj must not be null,
	 * because the final branch calls toNativeObject on it directly.
	 */
	public static CourseOutlineObject newNativeInstance(CourseOutlineObjectBean obj) {
		// This default is replaced in every branch, including the final else, so it is never what
		// gets returned.
		CourseOutlineObject toReturn = new CourseOutlineObject();
		if (obj instanceof DocumentBean) {
			toReturn = ((DocumentBean)obj).toNativeObject();
    	}
		else if (obj instanceof TestBean) {
			toReturn = ((TestBean)obj).toNativeObject();
    	}
    	else if (obj instanceof TurnitinBean) {
    		toReturn = ((TurnitinBean)obj).toNativeObject();
    	}
    	else if (obj instanceof ScormBean) {
    		toReturn = ((ScormBean)obj).toNativeObject();
    	}   
		else if (obj instanceof FlickerBean) {
    		toReturn = ((FlickerBean)obj).toNativeObject();
    	}
		else if (obj instanceof SlideShareMashupBean) {
    		toReturn = ((SlideShareMashupBean)obj).toNativeObject();
    	}
    	else if (obj instanceof YoutubeMashupBean) {
    		toReturn = ((YoutubeMashupBean)obj).toNativeObject();
    	}
    	else if (obj instanceof KalturaMediaBean) {
    		toReturn = ((KalturaMediaBean)obj).toNativeObject();
    	}
    	else if (obj instanceof LinkBean) {
    		toReturn = ((LinkBean)obj).toNativeObject();
    	}
    	else if (obj instanceof FolderBean) {
    		toReturn = ((FolderBean)obj).toNativeObject();
    	}
    	else if (obj instanceof LearningModuleBean) {
    		toReturn = ((LearningModuleBean)obj).toNativeObject();
    	}
    	else if (obj instanceof AssignmentBean) {
    		toReturn = ((AssignmentBean)obj).toNativeObject();
    	}
    	else if (obj instanceof DiscussionThreadBean) {
    		toReturn = ((DiscussionThreadBean)obj).toNativeObject();
    	}
    	else if (obj instanceof GradedDiscussionThreadBean) {
    		toReturn = ((GradedDiscussionThreadBean)obj).toNativeObject();
    	}
    	else if (obj instanceof SurveyBean) {
    		toReturn = ((SurveyBean)obj).toNativeObject();
    	}
    	else if (obj instanceof DiscussionGroupBean) {
    		toReturn = ((DiscussionGroupBean)obj).toNativeObject();
    	}
		else if (obj instanceof GradedDiscussionGroupBean) {
    		toReturn = ((GradedDiscussionGroupBean)obj).toNativeObject();
    	}
    	else if (obj instanceof OtherBean) {
    		toReturn = ((OtherBean)obj).toNativeObject();
    	}
    	else if (obj instanceof WikiBean) {
    		toReturn = ((WikiBean)obj).toNativeObject();
    	}
    	else if (obj instanceof JournalBean) {
    		toReturn = ((JournalBean)obj).toNativeObject();
    	}
    	else if (obj instanceof BlogBean) {
    		toReturn = ((BlogBean)obj).toNativeObject();
    	}				
    	else if (obj instanceof SelfAndPeerBean) {
    		toReturn = ((SelfAndPeerBean)obj).toNativeObject();
    	}
		else if (obj instanceof CourseLinkBean) {
    		toReturn = ((CourseLinkBean)obj).toNativeObject();
    	}
		else if (obj instanceof TextbookBean) {
    		toReturn = ((TextbookBean)obj).toNativeObject();
    	}
		else if (obj instanceof TextbookManualBean) {
    		toReturn = ((TextbookManualBean)obj).toNativeObject();
    	}
		else if (obj instanceof SyllabusBean) {
    		toReturn = ((SyllabusBean)obj).toNativeObject();
    	}
		else if (obj instanceof UnSupportedBean) {
    		toReturn = ((UnSupportedBean)obj).toNativeObject();
    	}
		else if (obj instanceof LTIConnectionBean) {
    		toReturn = ((LTIConnectionBean)obj).toNativeObject();
    	}
		else if (obj instanceof GradableCourseOutlineObjectBean) {
    		toReturn = ((GradableCourseOutlineObjectBean)obj).toNativeObject();
    	}
		else if (obj instanceof DiscussionBoardBean) {
    		toReturn = ((DiscussionBoardBean)obj).toNativeObject();
    	}
		else if (obj instanceof AnnouncementsBean) {
    		toReturn = ((AnnouncementsBean)obj).toNativeObject();
    	}
		else if (obj instanceof MyGradesBean) {
    		toReturn = ((MyGradesBean)obj).toNativeObject();
    	}
		else if (obj instanceof NonCalculatedItemBean) {
    		toReturn = ((NonCalculatedItemBean)obj).toNativeObject();
    	} else {
    		toReturn = obj.toNativeObject();
    	}
		return toReturn;
	}

	/**
	* Gets the end date for the course outline object to become available
	*/
	public long getAvailableEndDate() {
		return availableEndDate;
	}

	/**
	* Gets the start date for the course outline object to become available.  
	*/
	public long getAvailableStartDate() {
		return availableStartDate;
	}

	/**
	* Gets flag whether this object is bbPage type.
	*/
	public boolean getBbpage() {
		return bbpage;
	}
    
    /**
     * Gets conditionalAvailabilitySettings of the course outline object.
     */
    public ConditionalAvailabilitySettingsBean getConditionalAvailabilitySettings() {
    	return conditionalAvailabilitySettings;
    }
    
    	/**
	* Gets the ContentSettingsConfig for this course content
	*/
	public ContentSettingsConfigBean getContentSettingsConfig() {
		return contentSettingsConfig;
	}

	/**
	* Gets the ContentSettingsValues for this course content
	*/
	public ContentSettingsValuesBean getContentSettingsValues() {
		return contentSettingsValues;
	}

    /**
     * Gets course of the course outline object.
     */
    public CourseBean getCourse() {
    	return course;
    }

	/**
	* Gets the delete criteria setting for this course content
	*/
	public int getCourseContentDeleteCriteria() {
		return courseContentDeleteCriteria;
	}
    
    /**
     * Gets course outline type of the course outline object.
     */
    public int getCourseOutLineType() {
    	return courseOutLineType;
    }
    
    /**
     * Gets created date of the course outline object.
     */
    public long getCreatedDate() {
    	return createdDate;
    }
    
    /**
     * Gets description of the course outline object.
     */
    public String getDescription() {
    	return description;
    }
    
    /**
     * Gets id of the course outline object.
     */
    public String getId() {
    	return id;
    }
    
    /**
     * Gets isAvailable of the course outline object.
     */
    public boolean isAvailable() {
    	return isAvailable;
    }
    
    /**
     * Get the course description expanded state of the course outline object.
     */
    public boolean getIsDescriptionExpanded() {
    	return isDescriptionExpanded;
    }

	/**
	* Gets whether the course has its new status changed
	*/
	public boolean getIsNew()
	{
		return isNew;
	}

	/**
		* Gets whether ContentSettings are supported for this course content
		*/
	public boolean getIsSettingsSupportedForContent()
	{
		return isSettingsSupportedForContent;
	}
    
    /**
     * Gets localObjectState of the course outline object.
     */
    public int getLocalObjectState() {
    	return localObjectState;
    }

	public boolean getOutlineTypesWithConditionalAvailability() {
		return outlineTypesWithConditionalAvailability;
	}
    
    /**
     * Gets Rwd view url the course outline object.
     */
    public String getRwdUrl() {
    	return rwdUrl;
    }
  
  	/**
	* Gets the settings web url for this course outline object 
	*/
	public String getSettingsWebUrl() {
		return settingsWebUrl;
	} 
    
    /**
     * Gets text of the course outline object.
     */
    public String getText() {
    	return text;
    }
    
    /**
     * Gets title of the course outline object.
     */
    public String getTitle() {
    	return title;
    }
    
    /**
     * Get the total items the course outline object
     */
    public int getTotalItemsCount() {
    	return totalItemsCount;
    }

	/**
	* Gets this view url for the course outline object.
	*/
	public String getViewUrl() {
		return viewUrl;
	}
	
	/**
	* Gets VisibleState of the course outline object.
	*/
	public int getVisibleState() {
		return visibleState;
	}

	/**
		* Gets whether this desired course outline object is within a group
		* */
	public boolean isGroup() {
		return isGroup;
	}

	/**
	* Sets the end date for the course outline object to become No longer available
	*/
	public void setAvailableEndDate(long value) {
		availableEndDate = value;
	}

	/**
	* Sets the start date for the course outline object to become available
	*/
	public void setAvailableStartDate(long value) {
		availableStartDate = value;
	}

	/**
	* Sets flag whether this object is bbPage type.
	*/
	public void setBbpage(boolean value) {
		bbpage = value;
	}
    
    /**
     * Set conditionalAvailabilitySettings of the course outline object.
     */
    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettingsBean value) {
    	conditionalAvailabilitySettings=value;
    }

	/**
	* Sets the ContentSettingsConfig for this course content
	*/
	public void setContentSettingsConfig(ContentSettingsConfigBean value) {
		contentSettingsConfig = value;
	}

	/**
	* Sets the ContentSettingsValues for this course content
	*/
	public void setContentSettingsValues(ContentSettingsValuesBean value) {
		contentSettingsValues = value;
	}

    /**
     * Set course of the course outline object.
     */
    public void setCourse(CourseBean value) {
    	course=value;
    }
    
    /**
     * Set course outline type of the course outline object.
     */
    public void setCourseOutLineType(int value) {
    	courseOutLineType=value;
    }

	/**
	* Sets the delete criteria setting for this course content
	*/
	public void setCourseContentDeleteCriteria(int value) {
		courseContentDeleteCriteria = value;
	}
    
    /**
     * Set created date of the course outline object.
     */
    public void setCreatedDate(long value) {
    	createdDate=value;
    }
    
    /**
     * Set description of the course outline object.
     */
    public void setDescription(String value) {
    	description=value;
    }
    
    /**
     * Set id of the course outline object.
     */
    public void setId(String value) {
    	id=value;
    }
    
    /**
     * Set isAvailable of the course outline object.
     */
    public void setIsAvailable(boolean value) {
    	isAvailable=value;
    }
    
    /**
     * Set the course description expanded state of the course outline object.
     */
    public void setIsDescriptionExpanded(boolean value) {
    	isDescriptionExpanded=value;
    }

	/**
		* Sets whether this desired course outline object is within a group
		* */
	public void setIsGroup(boolean value) {
		isGroup = value;
	}

	/**
	* Sets whether the course has its new status changed
	*/
	public void setIsNew(boolean value)
	{
		isNew = value;
	}

	/**
		* Sets whether ContentSettings are supported for this course content
		*/
	public void setIsSettingsSupportedForContent(boolean value)
	{
		 isSettingsSupportedForContent = value;
	}
    
    /**
     * Set localObjectState of the course outline object.
     */
    public void setLocalObjectState(int value) {
    	localObjectState=value;
    }

	public void setoutlineTypesWithConditionalAvailability(boolean value) {
		outlineTypesWithConditionalAvailability=value;
	}
    
    /**
     * Set Rwd view url the course outline object.
     */
    public void setRwdUrl(String value) {
    	rwdUrl = value;
    }
    
    	/**
	* Sets the settings web url for this course outline object 
	*/
	public void setSettingsWebUrl(String value)
	{
		settingsWebUrl = value;
	} 
    
    /**
     * Set text of the course outline object.
     */
    public void setText(String value) {
    	text=value;
    }
    
    /**
     * Set title of the course outline object.
     */
    public void setTitle(String value) {
    	title=value;
    }
    
    /**
     * Set the total items the course outline object
     */
    public void setTotalItemsCount(int value) {
    	totalItemsCount = value;
    }

	/**
	* Sets this view url for the course outline object.
	*/
	public void setViewUrl(String value) {
		viewUrl = value;
	}

	/**
	* Sets VisibleState of the course outline object.
	*/
	public void setVisibleState(int value) {
		visibleState = value;
	}

    /**
     * Copying happens only for a non-null, non-isNull native. Otherwise every field keeps its Java
     * default: null, 0 or false.
     */
    public CourseOutlineObjectBean(CourseOutlineObject obj) {
    	if(obj != null && !obj.isNull())
    	{
	    	id = obj.GetId();     
	    	title = obj.GetTitle();     
	    	createdDate = obj.GetCreatedDate();     
	    	courseOutLineType = obj.GetCourseOutLineType();
	    	viewUrl = obj.GetViewUrl();     
	    	isAvailable = obj.GetIsAvailable();     
	    	availableStartDate = obj.GetAvailableStartDate();          
	    	availableEndDate = obj.GetAvailableEndDate();          
	    	visibleState = obj.GetVisibleState();          
	    	// Nested objects are wrapped only when present and not isNull, so the bean field stays
	    	// null rather than holding an empty wrapper. convertToNativeObject relies on that null
	    	// to skip them.
	    	if(obj.GetCourse() != null && !obj.GetCourse().isNull())
	    		course = new CourseBean(obj.GetCourse());
	    	localObjectState = obj.GetLocalObjectState();          
	    	rwdUrl = obj.GetRwdUrl();     
	    	totalItemsCount = obj.GetTotalItemsCount();          
	    	description = obj.GetDescription();     
	    	isDescriptionExpanded = obj.GetIsDescriptionExpanded();     
	    	// Same presence rule as course. A missing settings object leaves the field null.
	    	if(obj.GetConditionalAvailabilitySettings() != null && !obj.GetConditionalAvailabilitySettings().isNull())
	    		conditionalAvailabilitySettings = new ConditionalAvailabilitySettingsBean(obj.GetConditionalAvailabilitySettings());     
	    	outlineTypesWithConditionalAvailability = obj.GetOutlineTypesWithConditionalAvailability();          
	    	text = obj.GetText();     
	    	bbpage = obj.GetBbpage();          
	    	settingsWebUrl = obj.GetSettingsWebUrl();     
	    	isSettingsSupportedForContent = obj.GetIsSettingsSupportedForContent();     
	    	courseContentDeleteCriteria = obj.GetCourseContentDeleteCriteria();          
	    	// Config and values are checked separately, so either one may be null while the other
	    	// is set.
	    	if(obj.GetContentSettingsConfig() != null && !obj.GetContentSettingsConfig().isNull())
	    		contentSettingsConfig = new ContentSettingsConfigBean(obj.GetContentSettingsConfig());     
	    	if(obj.GetContentSettingsValues() != null && !obj.GetContentSettingsValues().isNull())
	    		contentSettingsValues = new ContentSettingsValuesBean(obj.GetContentSettingsValues());
	    	isGroup = obj.GetIsGroup();          
	    	isNew = obj.GetIsNew();          
    	}
    }	
	
    /**
     * Writes this bean into a native object supplied by the caller, which must be non-null.
     * Subclasses call this first and then add their own fields.
     */
    public void convertToNativeObject(CourseOutlineObject toReturn) {
        // Null strings and null nested beans are skipped, so the native keeps whatever it already
        // held for those fields.
        if (getId() != null)
        {
            toReturn.SetId(getId());
        }
        if (getTitle() != null)
        {
            toReturn.SetTitle(getTitle());
        }
        // Primitives and flags are always written, so 0 and false overwrite any earlier native
        // value.
        toReturn.SetCreatedDate(getCreatedDate());
        toReturn.SetCourseOutLineType(getCourseOutLineType());
        if (getViewUrl() != null)
        {
            toReturn.SetViewUrl(getViewUrl());
        }
        toReturn.SetIsAvailable(isAvailable());
        toReturn.SetAvailableStartDate(getAvailableStartDate());
        toReturn.SetAvailableEndDate(getAvailableEndDate());
        toReturn.SetVisibleState(getVisibleState());
        // Nested beans are converted to fresh native objects each time.
        if (getCourse() != null)
        {
            toReturn.SetCourse(getCourse().toNativeObject());
        }
        toReturn.SetLocalObjectState(getLocalObjectState());
        if (getRwdUrl() != null)
        {
            toReturn.SetRwdUrl(getRwdUrl());
        }
        toReturn.SetTotalItemsCount(getTotalItemsCount());
        if (getDescription() != null)
        {
            toReturn.SetDescription(getDescription());
        }
        toReturn.SetIsDescriptionExpanded(getIsDescriptionExpanded());
        if (getConditionalAvailabilitySettings() != null)
        {
            toReturn.SetConditionalAvailabilitySettings(getConditionalAvailabilitySettings().toNativeObject());
        }
        toReturn.SetOutlineTypesWithConditionalAvailability(getOutlineTypesWithConditionalAvailability());
        if (getText() != null)
        {
            toReturn.SetText(getText());
        }
        toReturn.SetBbpage(getBbpage());
        // Written without a null check, so a null settings url is passed straight to the native
        // setter.
        toReturn.SetSettingsWebUrl(getSettingsWebUrl());
        toReturn.SetIsSettingsSupportedForContent(getIsSettingsSupportedForContent());
        toReturn.SetCourseContentDeleteCriteria(getCourseContentDeleteCriteria());
        if (getContentSettingsConfig() != null)
        {
            toReturn.SetContentSettingsConfig(getContentSettingsConfig().toNativeObject());
        }
        if (getContentSettingsValues() != null)
        {
            toReturn.SetContentSettingsValues(getContentSettingsValues().toNativeObject());
        }
        toReturn.SetIsGroup(isGroup());
        toReturn.SetIsNew(getIsNew());
    }

    /**
     * Returns a new native each call, so edits to the result do not change this bean.
     */
    public CourseOutlineObject toNativeObject() {
        CourseOutlineObject toReturn = new CourseOutlineObject();
        convertToNativeObject(toReturn);
        return toReturn;
    }

}
