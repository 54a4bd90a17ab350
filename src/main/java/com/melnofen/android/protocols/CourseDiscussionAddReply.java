/*
 * Pairs the identifier course_discussion_add_reply with the keys that locate a reply: course,
 * group, thread and thread content ids and the target post. It also carries anonymity and
 * graded-group keys.
 */
package com.melnofen.android.protocols;

import unnamed.ParameterBound;

public final class CourseDiscussionAddReply implements ParameterBound<CourseDiscussionAddReply.Params> {

    public final Params mParams;

    public CourseDiscussionAddReply() {
        mParams = new Params();
    }

    public final Params parameter() {
        return mParams;
    }

    public final String name() {
        return "course_discussion_add_reply";
    }

    public final class Params implements Parameter {
        public final String COURSE_ID = "course_id";
        public final String GROUP_ID = "group_id";
        public final String THREAD_ID = "thread_id";
        public final String THREAD_CONTENT_ID = "thread_content_id";
        /**
         * The edit-reply keys use edit_post_id in this position; this key instead names the post
         * being replied to.
         */
        public final String TARGET_POST_ID = "target_post_id";
        public final String ALLOWS_ANONYMOUS = "allows_anonymous";
        public final String IS_GRADED_GROUP = "is_graded_group";
    }
}
