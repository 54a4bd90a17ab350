/*
 * Registers the course messages screen with the app's navigation layer. It holds the component's
 * name and the string keys that screens use to pass values to each other. Its static helpers build
 * pushed-mode component URIs from key/value maps. It also picks a phone or tablet activity and
 * supplies the title resource.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.coursemessages.library.R;

import java.util.HashMap;
import java.util.Map;

public class CourseMessagesComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "course_messages";

    public static final String EXTRA_COURSE_ID = "course_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PARTICIPANT_ID = "participant_id";
    public static final String EXTRA_FOLDER_ID = "message_folder_id";
    public static final String EXTRA_PARTICIPANT_NAME = "participant_name";
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    /**
     * The message id travels under the key "content_id". This is the same key onAttachmentClick
     * fills with an attachment's content id.
     */
    public static final String EXTRA_MESSAGE_ID = "content_id";
    public static final String EXTRA_FOLDER_TYPE = "message_folder_type";
    public static final String EXTRA_CREATE_NEW_MESSAGE = "create_new_message";
    public static final String EXTRA_COURSE_VIEW_TYPE = "course_view_type";
    public static final String EXTRA_IS_ORGANIZATION = "is_organization";
    public static final String EXTRA_COMPOSE_FOCUS_TO = "compose_focus_to";
    public static final String EXTRA_ULTRA_ORIGINAL_COMPOSE = "ultra_original_compose";
    public static final String INBOX_FOLDER_ID = "inbox";
    public static final String IS_CLOSED = "is_closed";
    public static final String EXTRA_RECIPIENT_LIST = "recipient_list";
    public static final String EXTRA_DRAFT_MESSAGE = "draft_message";
    public static final String EXTRA_RESTORE_DRAFT_MESSAGE = "restore_draft_message";
    public static final String EXTRA_DELETE_CONVERSATION = "delete_conversation";
    public static final String IS_ULTRA = "is_ultra";

    /**
     * The mode is always PUSHED. The map is cast to HashMap before it goes to ComponentURI, so
     * callers must pass a HashMap.
     */
    public static String getComponentUri(String componentName, Map<String, String> params) {
        return ComponentURI.createComponentUri(componentName, Component.Mode.PUSHED, (HashMap) params);
    }

    /**
     * Builds a URI that opens the "file_view" component rather than this one. For example,
     * courseId "c1" gives the map {title, course_id=c1, content_id, view_url}.
     */
    public static String onAttachmentClick(String title, String courseId, String attachmentContentId, String viewUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put(EXTRA_COURSE_ID, courseId);
        params.put(EXTRA_MESSAGE_ID, attachmentContentId);
        params.put("view_url", viewUrl);

        return getComponentUri("file_view", params);
    }

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // Screen size is read at each call, so the activity class can differ between devices but
        // not between calls on the same one.
        return isTablet() ? CourseMessageTabletActivity.class : CourseMessageActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_messages_user_role_instructor;
    }
}
