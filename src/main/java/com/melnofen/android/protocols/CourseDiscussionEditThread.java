/*
 * Pairs the identifier course_discussion_edit_thread with the same keys as
 * CourseDiscussionEditReply plus parent_folder_id, all held in a Params instance.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public class CourseDiscussionEditThread implements ParameterBound<CourseDiscussionEditThread.Params> {
    /**
     * The field is not final, so it can be swapped after construction, and parameter() returns
     * whatever it holds at the time.
     */
    public Params mParams;

    public CourseDiscussionEditThread() {
        mParams = new Params();
    }

    /**
     * The generic bound types this as Params, so callers reach the keys without a cast.
     */
    @Override
    public Params parameter() {
        return mParams;
    }

    @Override
    public String name() {
        return "course_discussion_edit_thread";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        public final String EDIT_POST_ID = "edit_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
