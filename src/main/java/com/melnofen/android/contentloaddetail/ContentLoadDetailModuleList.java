/*
 * Holds the component names and parameter keys this module uses when it builds URIs to other
 * screens. Most values come from the Protocol definitions of those components, through name() for
 * a component and parameter() for its keys. The three literals are the only values not taken from
 * a protocol. All fields are set once, when the class is first loaded.
 */
package com.melnofen.android.contentloaddetail;

import com.melnofen.android.protocols.AssessmentDetail;
import com.melnofen.android.protocols.ContentAttachementViewer;
import com.melnofen.android.protocols.ContentLoadDetail;
import com.melnofen.android.protocols.CourseContent;
import com.melnofen.android.protocols.CourseDiscussionGroup;
import com.melnofen.android.protocols.CourseDiscussionThread;
import com.melnofen.android.protocols.CourseDiscussions;
import com.melnofen.android.protocols.CourseOverview;
import com.melnofen.android.protocols.CourseTimeline;
import com.melnofen.android.protocols.FileView;
import com.melnofen.android.protocols.OfflineContentSelect;
import com.melnofen.android.protocols.OrganizationTimeLine;
import com.melnofen.android.protocols.Protocol;

public class ContentLoadDetailModuleList {

    /**
     * Same value as COMPONENT_CONTENT_BROWSER_NAME, since both come from the FileView protocol's
     * name.
     */
    public static final String COMPONENT_CONTENT_VIEWER_NAME =
            Protocol.obtain(FileView.class).name();
    public static final String COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME =
            Protocol.obtain(ContentAttachementViewer.class).name();
    public static final String COMPONENT_ASSESSMENTS_DETAIL_NAME =
            Protocol.obtain(AssessmentDetail.class).name();
    /**
     * Assessment keys come from the AssessmentDetail protocol, matching the component name above.
     */
    public static final String COMPONENT_COURSEWORK_ID =
            Protocol.obtain(AssessmentDetail.class).parameter().COURSEWORK_ID;
    public static final String COMPONENT_COURSEWORK_NAME =
            Protocol.obtain(AssessmentDetail.class).parameter().COURSE_WORK_NAME;
    /**
     * Plain literals that no protocol defines.
     */
    public static final String COMPONENT_DUE_DATES = "due_dates";
    public static final String FRAMESET = "FRAMESET";
    public static final String COMPONENT_DISCUSSION_BOARD = Protocol.obtain(CourseDiscussions.class).name();
    public static final String COMPONENT_DISCUSSION_GROUP = Protocol.obtain(CourseDiscussionGroup.class).name();
    public static final String COMPONENT_CONTENT_SELECT = Protocol.obtain(OfflineContentSelect.class).name();
    public static final String COMPONENT_COURSE_CONTENT = Protocol.obtain(CourseContent.class).name();

    /**
     * Keys from the CourseContent protocol; VIEW_URL below belongs to FileView instead.
     */
    public static final String TITLE_KEY = Protocol.obtain(CourseContent.class).parameter().TITLE;
    public static final String COURSE_ID_KEY = Protocol.obtain(CourseContent.class).parameter().COURSE_ID;
    public static final String CONTENT_ID_KEY = Protocol.obtain(CourseContent.class).parameter().CONTENT_ID;
    public static final String CONTENT_TYPE_KEY = Protocol.obtain(CourseContent.class).parameter().CONTENT_TYPE;
    public static final String URL_VIEW_KEY = Protocol.obtain(FileView.class).parameter().VIEW_URL;
    public static final String EXTENSION_KEY = Protocol.obtain(CourseContent.class).parameter().EXTENSION;
    public static final String NEED_LOAD_DETAIL = Protocol.obtain(CourseContent.class).parameter().NEED_LOAD_DETAIL;

    /**
     * Group keys come from CourseDiscussionGroup and thread keys from CourseDiscussionThread, each
     * matching the component that reads them.
     */
    public static final String KEY_DISCUSSION_GROUP_ID = Protocol.obtain(CourseDiscussionGroup.class).parameter().GROUP_ID;
    public static final String KEY_DISCUSSION_GROUP_PARENT_FOLDER_ID = Protocol.obtain(CourseDiscussionGroup.class).parameter().PARENT_FOLDER_ID;
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_GROUP = Protocol.obtain(CourseDiscussionGroup.class).parameter().IS_GRADED_GROUP;
    public static final String KEY_DISCUSSION_THREAD_ID = Protocol.obtain(CourseDiscussionThread.class).parameter().THREAD_ID;
    public static final String KEY_DISCUSSION_THREAD_CONTENT_ID = Protocol.obtain(CourseDiscussionThread.class).parameter().THREAD_CONTENT_ID;
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_THREAD = Protocol.obtain(CourseDiscussionThread.class).parameter().IS_GRADED_THREAD;
    public static final String COMPONENT_DISCUSSION_THREAD_NAME = Protocol.obtain(CourseDiscussionThread.class).name();

    /**
     * FileView keys for a file's extension and display name.
     */
    public static final String KEY_FILE_VIEW_EXTENSION = Protocol.obtain(FileView.class).parameter().FILE_EXTENSION;
    public static final String EXTRA_FILE_VIEW_NAME = Protocol.obtain(FileView.class).parameter().FILE_NAME;
    public static final String COMPONENT_CONTENT_BROWSER_NAME = Protocol.obtain(FileView.class).name();

    /**
     * Same protocol key as ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION.
     */
    public static final String KEY_IS_ORGANIZATION = Protocol.obtain(ContentLoadDetail.class).parameter().IS_ORGANIZATION;
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";

    /**
     * Names of the course timeline, organization timeline and course overview components.
     */
    public static final String COMPONENT_COURSE_TIMELINE = Protocol.obtain(CourseTimeline.class).name();
    public static final String COMPONENT_COURSE_TIMELINE_ORGANIZATION = Protocol.obtain(OrganizationTimeLine.class).name();
    public static final String COMPONENT_COURSE_OVERVIEW = Protocol.obtain(CourseOverview.class).name();
}
