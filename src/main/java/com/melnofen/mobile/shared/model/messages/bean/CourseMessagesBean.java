/*
 * Holds a plain Java copy of a CourseMessages record and converts it in both directions. The
 * constructor that takes a CourseMessages reads each field and wraps every SharedMessage in a
 * SharedMessageBean. convertToNativeObject writes the fields back and turns each non-null
 * SharedMessageBean into a SharedMessage through its toNativeObject. toNativeObject builds a new
 * CourseMessages and fills it by calling convertToNativeObject, so both outgoing paths follow the
 * same field rules.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.CourseMessages;
import com.melnofen.mobile.shared.model.messages.SharedMessage;

import java.util.ArrayList;

public class CourseMessagesBean {

   /**
    * Starts as an empty list so the native constructor can append to it directly. setMessage may
    * replace it with null, and convertToNativeObject checks for that before reading it.
    */
   private ArrayList<SharedMessageBean> message =  new ArrayList<SharedMessageBean>();

    private String courseId;

    private boolean canReplied;

    private String creatorId;

    private boolean broadCastAll;

    private long createdDate;

    private long updatedDate;

    /**
     * Leaves every field at its Java default: null ids, false flags, zero dates and an empty
     * message list.
     */
    public CourseMessagesBean() {
        
    }

    public CourseMessagesBean(CourseMessages nativeObj) {
        // A null or isNull() source returns early, which gives the same state as the no-argument
        // constructor.
        if (nativeObj == null || nativeObj.isNull()) {
            return;
        }
        
        courseId = nativeObj.GetCourseId();
        canReplied = nativeObj.GetCanReplied();
        creatorId = nativeObj.GetCreatorId();
        createdDate = nativeObj.GetCreatedDate();
        broadCastAll = nativeObj.GetBroadCastAll();
        updatedDate = nativeObj.GetUpdatedDate();
        // Messages are copied only when the source list is present and not isNull(); otherwise the
        // bean keeps its empty list.
        if (nativeObj.GetMessage() != null && !nativeObj.GetMessage().isNull()) {
            for (SharedMessage lstObj : nativeObj.getMessage()) {
                SharedMessageBean beanObj = new SharedMessageBean(lstObj);
                message.add(beanObj);
           }
        }
        
    }

    /**
     * Copies bean values onto an existing CourseMessages. Null strings and a null or empty message
     * list are not written, so the target keeps whatever those fields already held. Booleans and
     * dates are always written, including false and zero.
     */
    public void convertToNativeObject(CourseMessages nativeObj) {
        if (getCourseId() != null) {
            nativeObj.SetCourseId(getCourseId());
        }
        
        nativeObj.SetCanReplied(isCanReplied());

        if (getCreatorId() != null) {
            nativeObj.SetCreatorId(getCreatorId());
        }
        
        nativeObj.SetCreatedDate(getCreatedDate());

        nativeObj.SetBroadCastAll(isBroadCastAll());
        
        nativeObj.SetUpdatedDate(getUpdatedDate());
        // Null entries are dropped rather than converted, so a list [a, null, b] passes two
        // messages to setMessage.
        if (getMessage() != null && getMessage().size() > 0) {
            ArrayList<SharedMessage> tmpArrayList = new ArrayList<SharedMessage>();
            for(int i = 0; i < getMessage().size(); i++) {
                if( getMessage().get(i) != null)
                    tmpArrayList.add(getMessage().get(i).toNativeObject());
            }
        
            nativeObj.setMessage(tmpArrayList);
        }
    }

    /**
     * @return the courseId
     */
    public String getCourseId() {
        return courseId;
    }

    /**
     * @return the createdDate
     */
    public long getCreatedDate() {
        return createdDate;
    }

    /**
     * @return the creatorId
     */
    public String getCreatorId() {
        return creatorId;
    }

    /**
     * @return the message
     */
    public ArrayList<SharedMessageBean> getMessage() {
        // Returns the live list, not a copy, so changes made through it change what this bean
        // later converts.
        return message;
    }

    /**
     * @return the updatedDate
     */
    public long getUpdatedDate() {
        return updatedDate;
    }

    /**
     * @return the broadCastAll
     */
    public boolean isBroadCastAll() {
        return broadCastAll;
    }

    /**
     * @return the canReplied
     */
    public boolean isCanReplied() {
        return canReplied;
    }

    /**
     * @param broadCastAll
     *            the broadCastAll to set
     */
    public void setBroadCastAll(boolean broadCastAll) {
        this.broadCastAll = broadCastAll;
    }

    /**
     * @param canReplied
     *            the canReplied to set
     */
    public void setCanReplied(boolean canReplied) {
        this.canReplied = canReplied;
    }

    /**
     * @param courseId
     *            the courseId to set
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * @param createdDate
     *            the createdDate to set
     */
    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @param creatorId
     *            the creatorId to set
     */
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(ArrayList<SharedMessageBean> message) {
        this.message = message;
    }

    /**
     * @param updatedDate
     *            the updatedDate to set
     */
    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Calls convertToNativeObject on a freshly created CourseMessages, so any field skipped for
     * being null keeps that new object's own default.
     */
    public CourseMessages toNativeObject() {
        CourseMessages nativeObj = new CourseMessages();
        convertToNativeObject(nativeObj);
        return nativeObj;
    }

}
