/*
 * Builds internal navigation URIs. The nested FileView builder turns a course document's
 * attributes into a file_view path segment whose parameters carry the course, the content id and
 * type, the file URL, name and extension, the title and the organization flag.
 */
package com.melnofen.android.coursemessages.library.util;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

/**
 * Class to handle internal navigation path
 */
public class ModuleList {

    /**
     * Maps null to the empty string, so every URI parameter gets a value.
     */
    @NonNull
    @VisibleForTesting
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static class FileView {
        /**
         * The DOCUMENT content type value as text, computed once when the class is initialized.
         */
        @VisibleForTesting
        public static final String documentContentType = String.valueOf(ContentType.DOCUMENT.getValue());

        /**
         * Every string parameter passes through nullToEmpty; the extension is derived from the
         * file name, and is_organization is written as true or false.
         */
        @NonNull
        public static String generateUri(String courseId, boolean isOrganization, @NonNull DocumentAttribute documentAttribute) {
            return ComponentURI.obtain().append(ComponentURI.PathSegment.obtain("file_view")
                    .parameter("course_id", nullToEmpty(courseId))
                    .parameter("content_id", nullToEmpty(documentAttribute.getContentId()))
                    .parameter("content_type", documentContentType)
                    .parameter("view_url", nullToEmpty(documentAttribute.getFileUrl()))
                    .parameter("file_name", nullToEmpty(documentAttribute.getFileName()))
                    .parameter("file_extension", nullToEmpty(FileUtil.getFileExtension(documentAttribute.getFileName())))
                    .parameter("title", nullToEmpty(documentAttribute.getTitle()))
                    .parameter("is_organization", String.valueOf(isOrganization))
                    .build()).build();
        }
    }
}
