/*
 * Pairs the identifier course_discussion_start_thread with keys for where a new thread is placed
 * (course, group, parent folder) and for anonymity and graded-group values.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussionStartThread implements ParameterBound<CourseDiscussionStartThread.Params> {

    public final Params mParams;

    public CourseDiscussionStartThread() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussion_start_thread";
    }

    /**
     * Unlike the edit and reply key sets, this one has no thread or post id key.
     */
    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
