/*
 * Builds component URIs that open pages outside the submission detail, and holds the parameter
 * keys and request and result codes those pages share. FileView and MultiAttachmentFileViewer each
 * collect their parameters into a string map and hand it to a URI builder. Criteria and
 * AssessmentDetail only hold names and codes.
 */
package com.melnofen.android.submissiondetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Uris used to open other pages or activities.
 */
public class AssessmentOuterComponents {
    public static class FileView {
        public static final String COMPONENT_NAME = "file_view";

        public static final String COURSE_ID = "course_id";
        public static final String CONTENT_ID = "content_id";
        public static final String PARAM_CONTENT_TYPE = "content_type";
        public static final String PARAM_FILE_EXT = "file_extension";
        public static final String PARAM_FILE_NAME = "file_name";
        public static final String PARAM_FILE_TITLE = "title";
        public static final String PARAM_IS_ORGANIZATION = "is_organization";
        public static final String PARAM_VIEW_URL = "view_url";

        public static final String KEY_ALLY_FILE_ID = "ally_file_id";

        /**
         * Passes false as the second argument of createComponentUri; the map's entries become the
         * URI's parameters.
         */
        public static String buildUri(HashMap<String, String> ImmutableMap) {
            return ComponentURI.createComponentUri(COMPONENT_NAME, false, ImmutableMap);
        }

        /**
         * The title, extension and ally id may be null and are put into the map as they are. The
         * view URL and file name are marked non-null.
         */
        public static String componentUri(String courseId, String id, @NonNull String viewUrl, @NonNull String fileName,
                                          @Nullable String title, @Nullable String fileExt, boolean isOrganization, String allyId) {
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(CONTENT_ID, id);
            params.put(PARAM_VIEW_URL, viewUrl);
            params.put(PARAM_FILE_NAME, fileName);
            params.put(PARAM_FILE_TITLE, title);
            // With a non-empty extension the page gets both the document content type and the
            // extension. With an empty one neither key is set, so the type is left for the
            // receiving page to decide.
            if (!StringUtil.isEmpty(fileExt)) {
                params.put(PARAM_CONTENT_TYPE, String.valueOf(ContentType.DOCUMENT.getValue()));
                params.put(PARAM_FILE_EXT, fileExt);
            }
            // Sent as text, so true becomes "true" and false becomes "false".
            params.put(PARAM_IS_ORGANIZATION, String.valueOf(isOrganization));
            params.put(KEY_ALLY_FILE_ID, allyId);
            return buildUri(params);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class MultiAttachmentFileViewer {
        public static final String COMPONENT_NAME = "multi_attachment_file_view";

        public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
        public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";

        /**
         * Uses ComponentUriUtil rather than the ComponentURI builder used by FileView.
         */
        public static String buildUri(HashMap<String, String> parasMap) {
            return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, parasMap);
        }

        /**
         * Packs the whole attachment list into one parameter and records which entry to show
         * first.
         */
        public static String componentUri(List<FileViewUtil.FilePara> paras, int curIndex) {
            HashMap<String, String> parasMap = new HashMap<>();
            parasMap.put(KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(paras));
            // The index travels as decimal text, so an index of 2 is sent as "2". The receiver
            // must parse it back and read it against the same list order.
            parasMap.put(KEY_MULTI_ATTACHMENT_INDEX, "" + curIndex);
            return buildUri(parasMap);
        }
    }

    public static class Criteria {
        public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";

        public static final String COMPONENT_NAME = "grading_criteria";
    }

    public static class AssessmentDetail {
        /**
         * Request and result codes below are distinct hex values, so a result handler can tell
         * them apart. Each fits in 16 bits, which AndroidX fragment request codes require.
         */
        public static final int REQUEST_CODE_START_SUBMISSION = 0xf0ff;

        public static final String OPTIONAL_PARAMETER_MODE_EDIT = "edit";
        public static final String OPTIONAL_PARAMETER_MODE_VIEW = "review";
        public static final String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";

        public static final String OPTIONAL_PARAMETER_IS_OVERTIME = "is_overtime";


        public static final String COURSE_CONTENT_SETTINGS_COMPONENT_NAME = "coursecontentsettings";
        public static final int REQUEST_CODE_CONTENT_SETTINGS = 0xf002;
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;

        /**
         * Result codes for the screen opened by REQUEST_CODE_START_SUBMISSION, telling whether it
         * ended by submitting or by saving.
         */
        public static final int RESULT_CODE_SUBMITTING_SUBMISSION = 0xf000;
        public static final int RESULT_CODE_SAVING_SUBMISSION = 0xf001;
    }
}
