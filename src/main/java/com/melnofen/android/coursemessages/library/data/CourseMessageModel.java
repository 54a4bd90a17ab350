/*
 * Groups a page of course message threads with the paging data used to fetch more, along with two
 * state flags, available and closed.
 */
package com.melnofen.android.coursemessages.library.data;

import java.util.ArrayList;

/**
 * @Description: Course message data model, contains a list of messages and associated information
 */
public class CourseMessageModel {

    public boolean available;

    public boolean closed;

    /**
     * Stays null until setPagingModel is called, because no constructor creates one.
     */
    public PagingModel pagingModel;

    /**
     * Stays null until set, and the getter hands back the stored list itself, so changes made to
     * it show up here.
     */
    public ArrayList<CourseMessageListModel> courseMessageListModels;

    public ArrayList<CourseMessageListModel> getCourseMessageListModels() {
        return courseMessageListModels;
    }

    public PagingModel getPagingModel() {
        return pagingModel;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setCourseMessageListModels(ArrayList<CourseMessageListModel> courseMessageListModels) {
        this.courseMessageListModels = courseMessageListModels;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public void setPagingModel(PagingModel pagingModel) {
        this.pagingModel = pagingModel;
    }
}
