/*
 * Pairs the identifier course_discussion_edit_reply with course, group, thread and thread content
 * ids, the post to edit, and anonymity and graded-group keys.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussionEditReply implements ParameterBound<CourseDiscussionEditReply.Params> {

    public final Params mParams;

    public CourseDiscussionEditReply() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussion_edit_reply";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        /**
         * This key takes the place of target_post_id from CourseDiscussionAddReply; the other six
         * keys have the same strings there.
         */
        public final String EDIT_POST_ID = "edit_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
