/*
 * Pairs the identifier course_discussion_group with course, group and parent folder ids, a title,
 * a graded-group key and a reload key, kept in one Params per object.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussionGroup implements ParameterBound<CourseDiscussionGroup.Params> {

    public final Params mParams;

    public CourseDiscussionGroup() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussion_group";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String PARENT_FOLDER_ID = "parent_folder_id";
        public final String TITLE = "title";
        public final String IS_GRADED_GROUP = "is_graded_group";
        /**
         * This key has the same string value as the reload keys in CourseDiscussionThread and
         * CourseDiscussions.
         */
        public final String NEEDS_RELOAD_DATA = "needs_reload_data";
    }
}
