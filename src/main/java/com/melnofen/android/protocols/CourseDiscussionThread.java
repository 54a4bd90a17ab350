/*
 * Pairs the identifier course_discussion_thread with the widest discussion key set. It covers
 * course, group, folder, thread, thread content and post ids, graded keys for both thread and
 * group, a title, a reload key and an organization key.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussionThread implements ParameterBound<CourseDiscussionThread.Params> {

    public final Params mParams;

    public CourseDiscussionThread() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussion_thread";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        /**
         * This key is distinct from is_graded_group, so the two values can be passed separately.
         */
        public final String IS_GRADED_THREAD = "is_graded_thread";
        public final String IS_GRADED_GROUP = "is_graded_group";
        public final String POST_ID = "post_id";
        public final String TITLE = "title";
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
        public final String IS_ORGANIZATION = "is_organization";
    }
}
