/*
 * Navigation component for viewing content attachments: it names the fragment to host, the toolbar
 * layout and title, and the path parameters that identify an instance. Nested helpers build
 * component URIs for related screens (course content settings, a single-file viewer and a
 * multi-attachment viewer). Each fills a string map under these key constants and passes it to a
 * URI builder. Key strings are shared across helpers: ContentSettings.COURSE_ID and
 * EXTRA_COURSE_ID are both "course_id", and FileViewer writes its ally file id under
 * MultiAttachmentFileViewer.KEY_ALLY_FILE_ID.
 */
package com.melnofen.android.contentattachmentviewer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class ContentAttachmentViewerComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "content_attachment_viewer";
    public static final String EXTRA_COURSE_ID = "course_id";
    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_CONTENT_TYPE = "content_type";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RWD_URL = "rwd_url";

    public static final String EXTRA_IS_ORGANIZATION = "is_organization";
    public static final String EXTRA_INTERNAL_IS_LIST_ONLY = "is_list_only";
    public static final String EXTRA_IS_ITEM = "is_item";

    /**
     * FileViewer sends this type whenever a file extension is present, so every such file is
     * tagged DOCUMENT whatever its extension.
     */
    @NonNull
    @VisibleForTesting
    public static ContentType getDefaultContentType() {
        return ContentType.DOCUMENT;
    }

    /**
     * Builds URIs for the "coursecontentsettings" component and marks the target as an attachment
     * document.
     */
    public static class ContentSettings {
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
        public static final String COURSE_WORK_ID = "coursework_id";
        public static final String COURSE_ID = "course_id";

        public static final int REQUEST_CODE_SETTINGS = 2024;

        public static final int RESULT_CODE_SETTINGS_SUBMIT = 61444;
        public static final int RESULT_CODE_SETTINGS_DELETE = 61443;

        /**
         * contentId goes under the coursework_id key, isOrganization is passed on as the given
         * string without parsing, and the item type is always ATTACHMENT_DOCUMENT turned into text
         * with String.valueOf.
         */
        public static String componentUri(String courseId, String contentId, String isOrganization) {
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, courseId);
            params.put(COURSE_WORK_ID, contentId);
            params.put(EXTRA_IS_ORGANIZATION, isOrganization);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, String.valueOf(ContentItemType.ATTACHMENT_DOCUMENT));
            return buildUri(params);
        }

        /**
         * Unlike the other helpers, this builds through ComponentUriUtil rather than ComponentURI.
         */
        public static String buildUri(HashMap<String, String> params) {
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class FileViewer {
        public static final String COMPONENT_NAME = "file_view";

        /**
         * Course id, content id, view URL, file name and title go through nullToEmpty, so those
         * keys never map to null. Booleans become "true" or "false". Example: fileExtension "pdf"
         * adds content_type set to DOCUMENT's value plus file_extension "pdf"; a null or empty
         * extension leaves both keys out.
         */
        public static String componentUri(String courseId, String contentId,
                                          @NonNull String viewUrl,
                                          @NonNull String fileName, @Nullable String title, @Nullable String fileExtension, boolean isOrganization,
                                          boolean isItem, @Nullable String allyFileId) {
            HashMap<String, String> params = new HashMap<>();
            params.put(EXTRA_COURSE_ID, nullToEmpty(courseId));
            params.put(EXTRA_CONTENT_ID, nullToEmpty(contentId));
            params.put("view_url", nullToEmpty(viewUrl));
            params.put("file_name", nullToEmpty(fileName));
            params.put(EXTRA_TITLE, nullToEmpty(title));
            if (!StringUtil.isEmpty(fileExtension)) {
                params.put(EXTRA_CONTENT_TYPE, String.valueOf(getDefaultContentType().getValue()));
                params.put("file_extension", fileExtension);
            }
            params.put(EXTRA_IS_ORGANIZATION, String.valueOf(isOrganization));
            params.put(EXTRA_IS_ITEM, String.valueOf(isItem));
            // allyFileId is not passed through nullToEmpty, so a null argument stores null under
            // ally_file_id.
            params.put(MultiAttachmentFileViewer.KEY_ALLY_FILE_ID, allyFileId);
            return buildUri(params);
        }

        public static String buildUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri(COMPONENT_NAME, false, params);
        }

        @NonNull
        @VisibleForTesting
        public static String nullToEmpty(String value) {
            return value == null ? "" : value;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class MultiAttachmentFileViewer {
        public static final String COMPONENT_NAME = "multi_attachment_file_view";
        public static final String KEY_ALLY_FILE_ID = "ally_file_id";
        public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
        public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";
        public static final String KEY_IS_ITEM = "is_item";

        /**
         * selectedIndex must be a valid index into paras, or paras.get throws
         * IndexOutOfBoundsException. The whole list is serialised into one parameter, but the ally
         * file id, is_item flag and course id come from the selected entry alone. Example: with
         * three entries and selectedIndex 1, the index is stored as "1" along with the second
         * entry's file id, item flag and course id.
         */
        public static String componentUri(List<FileViewUtil.FilePara> paras, int selectedIndex) {
            HashMap<String, String> params = new HashMap<>();
            params.put(KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(paras));
            params.put(KEY_MULTI_ATTACHMENT_INDEX, "" + selectedIndex);
            params.put(KEY_ALLY_FILE_ID, paras.get(selectedIndex).getFileId());
            params.put(KEY_IS_ITEM, String.valueOf(paras.get(selectedIndex).isItem()));
            params.put(EXTRA_COURSE_ID, paras.get(selectedIndex).getCourseId());
            return buildUri(params);
        }

        public static String buildUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri(COMPONENT_NAME, false, params);
        }
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return ContentAttachmentViewerFragment.class;
    }

    /**
     * An instance is keyed by course id and content id, plus the organization flag only when it
     * parses as true. A missing or "false" flag leaves the key out rather than storing false.
     * Parsing ignores case, so "TRUE" is kept as "TRUE". A course or content id missing from the
     * path is stored as a null value.
     */
    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(EXTRA_COURSE_ID);
        String contentId = getPathSegment().getParamsMap().get(EXTRA_CONTENT_ID);
        String isOrganization = getPathSegment().getParamsMap().get(EXTRA_IS_ORGANIZATION);
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_COURSE_ID, courseId);
        params.put(EXTRA_CONTENT_ID, contentId);
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            params.put(EXTRA_IS_ORGANIZATION, isOrganization);
        }
        return params;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcontent_attachment_viewer_title;
    }

    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }
}
