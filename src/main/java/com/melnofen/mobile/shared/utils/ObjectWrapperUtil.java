/*
 * Turns a native course-outline wrapper into the one concrete outline object it holds. The wrapper
 * has a getter for each content kind. The lookup tries these getters in a fixed order and returns
 * the first non-null result, with a final fallback to the generic outline getter.
 */
package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;

import org.bytedeco.javacpp.Pointer;

public class ObjectWrapperUtil {

    /**
     * Wraps a raw native pointer. Because the new wrapper is never null, the null check in the
     * next method only matters to callers that pass a wrapper directly.
     */
    public static CourseOutlineObject getCourseOutlineObject(Pointer pointer) {
        return getCourseOutlineObjectByWrapper(new CourseOutlineObjectWrapper(pointer));
    }

    /**
     * Each getter is called once to test and again to return. The order settles ties: a wrapper
     * holding both a document and a folder would yield the document. GetOutlineObject is tried
     * right after the graded discussion group, so the kinds checked after it, from other through
     * non-calculated item, are reached only when it returns null.
     */
    public static CourseOutlineObject getCourseOutlineObjectByWrapper(CourseOutlineObjectWrapper oow) {
        if (oow == null) {
            return null;
        }
        if (oow.GetDocument() != null) {
            return oow.GetDocument();
        } else if (oow.GetLink() != null) {
            return oow.GetLink();
        } else if (oow.GetFolder() != null) {
            return oow.GetFolder();
        } else if (oow.GetAssignment() != null) {
            return oow.GetAssignment();
        } else if (oow.GetTest() != null) {
            return oow.GetTest();
        } else if (oow.GetTurnitin() != null) {
            return oow.GetTurnitin();
        } else if (oow.GetDiscussionThread() != null) {
            return oow.GetDiscussionThread();
        } else if (oow.GetGradedDiscussionThread() != null) {
            return oow.GetGradedDiscussionThread();
        } else if (oow.GetSurvey() != null) {
            return oow.GetSurvey();
        } else if (oow.GetDiscussionGroup() != null) {
            return oow.GetDiscussionGroup();
        } else if (oow.GetGradedDiscussionGroup() != null) {
            return oow.GetGradedDiscussionGroup();
        } else if (oow.GetOutlineObject() != null) {
            return oow.GetOutlineObject();
        } else if (oow.GetOther() != null) {
            return oow.GetOther();
        } else if (oow.GetWiki() != null) {
            return oow.GetWiki();
        } else if (oow.GetJournal() != null) {
            return oow.GetJournal();
        }else if (oow.GetBlog() != null){
            return oow.GetBlog();
        }else if (oow.GetSelfAndPeer() != null) {
            return  oow.GetSelfAndPeer();
        }else if (oow.GetCourseLink() != null) {
            return  oow.GetCourseLink();
        }else if (oow.GetTextBook() != null) {
            return  oow.GetTextBook();
        }else if (oow.GetTextBookManual() != null) {
            return  oow.GetTextBookManual();
        }else if (oow.GetSyllabus() != null) {
            return  oow.GetSyllabus();
        }else if (oow.GetLTIConnection() != null) {
            return oow.GetLTIConnection();
        }else if (oow.GetGradableCourseOutlineObject() != null) {
            return oow.GetGradableCourseOutlineObject();
        }else if (oow.GetDiscussionBoard() != null) {
            return oow.GetDiscussionBoard();
        }else if (oow.GetAnnouncements() != null) {
            return oow.GetAnnouncements();
        }else if (oow.GetMyGrades() != null){
            return oow.GetMyGrades();
        }else if (oow.GetLearningModule() != null){
            return oow.GetLearningModule();
        }else if (oow.GetScorm() != null){
            return oow.GetScorm();
        }else if (oow.GetNonCalculatedItem() != null){
            return oow.GetNonCalculatedItem();
        }
        else {
            // Reached only after every getter above, GetOutlineObject included, has returned null.
            return oow.GetOutlineObject();
        }
    }
}
