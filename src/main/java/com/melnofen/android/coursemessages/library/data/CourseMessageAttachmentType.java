package com.melnofen.android.coursemessages.library.data;

/**
 * @Description: Constants for course message attachment types
 */
public class CourseMessageAttachmentType {

    /**
     * FILE and CAMERA are the attachment sources; NO_ATTACHMENT is the value to hold when nothing
     * is attached.
     */
    public final static int FILE = 0;
    public final static int CAMERA = 1;

    // default status when no attachment
    public final static int NO_ATTACHMENT = 2;

}
