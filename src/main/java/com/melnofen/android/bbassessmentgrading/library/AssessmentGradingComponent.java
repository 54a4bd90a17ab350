/*
 * Registers the grading component, whose fragment is AssessmentGradingMainFragment, and builds
 * URIs for two file-viewing components through ComponentURI. Each nested builder puts its keys
 * into a map and passes it with its own component name. Both builders are restricted to this
 * library.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;

import java.util.HashMap;
import java.util.List;

public class AssessmentGradingComponent extends BaseFragmentComponentImpl{

    public static final String COMPONENT_NAME = "assessment_grading";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return AssessmentGradingMainFragment.class;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class FileView {

        public static final String COMPONENT_NAME = "file_view";

        // Keys and params in the component uri
        public static final String KEY_FILE_VIEW_URL = "view_url";

        public static String buildUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri(COMPONENT_NAME, false, params);
        }

        public static String componentUri(String url) {
            // The course and content ids are read from the shared singleton at call time, so they
            // must be set before a URI is built. The url itself goes under KEY_FILE_VIEW_URL.
            final String courseId = AssessmentGradingDataHelper.getInstance().courseId;
            final String contentId = AssessmentGradingDataHelper.getInstance().contentId;

            HashMap<String, String> params = new HashMap<>();
            params.put(KEY_FILE_VIEW_URL, url);
            params.put("course_id", courseId);
            params.put("content_id", contentId);
            return buildUri(params);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class MultiAttachmentFileViewer {

        public static final String COMPONENT_NAME = "multi_attachment_file_view";

        public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";

        public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";


        public static String buildUri(HashMap<String, String> params) {
            return ComponentURI.createComponentUri(COMPONENT_NAME, false, params);
        }

        public static String componentUri(List<FileViewUtil.FilePara> fileList, int index) {
            HashMap<String, String> params = new HashMap<>();
            // FileViewUtil flattens the file list into one string, and the index is stored as
            // decimal text, so 2 becomes "2". Whatever reads the URI must parse both back.
            params.put(KEY_MULTI_ATTACHMENT_PARAS, FileViewUtil.serialize(fileList));
            params.put(KEY_MULTI_ATTACHMENT_INDEX, "" + index);
            return buildUri(params);
        }
    }

}
