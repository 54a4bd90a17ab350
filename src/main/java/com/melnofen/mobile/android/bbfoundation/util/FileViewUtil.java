/*
 * Converts lists of FilePara to and from JSON with Gson, passing each call through New Relic's
 * GsonInstrumentation. FilePara holds the values for showing a file: URL, title, content type,
 * course, content and attachment IDs, name, extension and flags. Its several constructors fill
 * different subsets, most set enable to true, and the remaining fields stay null or default until
 * setters fill them. Because Gson reads and writes the public fields by name, the field names are
 * the JSON keys.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

@Instrumented
public class FileViewUtil {
    public static String serialize(List<FileViewUtil.FilePara> fileParas) {
        // An empty list yields "" rather than the JSON text "[]".
        if (!CollectionUtil.isEmpty(fileParas)) {
            Gson gson = new Gson();
            return GsonInstrumentation.toJson(gson, fileParas);
        } else {
            return "";
        }
    }

    public static List<FileViewUtil.FilePara> deserialize(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds FilePara objects for the elements instead of generic maps.
        Type listType = new TypeToken<List<FileViewUtil.FilePara>>(){}.getType();
        return GsonInstrumentation.fromJson(gson, json, listType);
    }

    public static class FilePara {
        /**
         * Renaming any of these public fields changes its JSON key, and JSON written before the
         * rename no longer fills that field when it is read back.
         */
        public String url;
        public String title;
        /**
         * FilePara has no no-argument constructor, so Gson creates instances without running
         * constructors or field initializers. On deserialize, a missing contentType is therefore
         * 0, not -1, and a missing enable is false.
         */
        public int contentType = -1;
        public String courseId;
        public String submissionId;
        public String attachmentId;
        public String crocdocViewUrl;
        public String contentId;
        public String fileName;
        public String fileExtension;
        public String fileId;
        public boolean item;
        public boolean enable;
        public boolean organization;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getContentType() {
            return contentType;
        }

        /**
         * Minimal form for a URL-based file: identifiers and extension stay null, and enable is
         * true.
         */
        public FilePara(String url, String title, int contentType) {
            this.url = url;
            this.title = title;
            this.contentType = contentType;
            this.enable = true;
        }

        /**
         * Attachment form: fills the course, submission and attachment IDs plus the view URL and
         * extension, while url, contentId and fileName stay null.
         */
        public FilePara(String courseId, String submissionId, String attachmentId, String crocdocViewUrl, String title, String fileExt, int contentType, boolean organization) {
            this.courseId = courseId;
            this.submissionId = submissionId;
            this.attachmentId = attachmentId;
            this.crocdocViewUrl = crocdocViewUrl;
            this.title = title;
            this.fileExtension = fileExt;
            this.contentType = contentType;
            this.enable = true;
            this.organization = organization;
        }

        /**
         * Content form: title receives folderName, not fileName, so toString shows the folder name
         * whenever it is non-empty.
         */
        public FilePara(String courseId, String contentId, String fileName, String url, String fileExtension, int contentType, String folderName, boolean isOrganization, boolean isEnable) {
            this.courseId = courseId;
            this.contentId = contentId;
            this.fileName = fileName;
            this.url = url;
            this.fileExtension = fileExtension;
            this.contentType = contentType;
            this.title = folderName;
            this.organization = isOrganization;
            this.enable = isEnable;
        }

        public FilePara(String cardId, String contentId, String fileName, String url, String fileExtension, int contentType, String folderName, boolean isOnline) {
            // Delegates to the nine-argument form with enable fixed at true, and the isOnline flag
            // lands in organization.
            this(contentId, contentId, fileName, url, fileExtension, contentType, folderName, isOnline, true);
        }

        public String getCourseId() {
            return this.courseId;
        }

        public String getSubmissionId() {
            return this.submissionId;
        }

        public String getAttachmentId() {
            return this.attachmentId;
        }

        public String getCrocdocViewUrl() {
            return this.crocdocViewUrl;
        }

        public String getContentId() {
            return this.contentId;
        }

        public String getFileName() {
            return this.fileName;
        }

        public String getFileExtension() {
            return this.fileExtension;
        }

        public boolean isEnable() {
            return this.enable;
        }

        public boolean isOrganization() {
            return this.organization;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setSubmissionId(String submissionId) {
            this.submissionId = submissionId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setCrocdocViewUrl(String crocdocViewUrl) {
            this.crocdocViewUrl = crocdocViewUrl;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public FilePara(String courseId, String contentId, String fileName, String url, String fileExtension, int contentType, String folderName, boolean isOnline, boolean isEnable, String parentContentId, boolean isFolder) {
            // Runs the nine-argument form first, then stores parentContentId in fileId and
            // isFolder in item, so getFileId and isItem return those values.
            this(courseId, contentId, fileName, url, fileExtension, contentType, folderName, isOnline, isEnable);
            this.fileId = parentContentId;
            this.item = isFolder;
        }

        public void setOrganization(boolean organization) {
            this.organization = organization;
        }

        public String getFileId() {
            return this.fileId;
        }

        public boolean isItem() {
            return this.item;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setItem(boolean isFolder) {
            this.item = isFolder;
        }

        @Override
        public String toString() {
            // Returns null when title is null or empty and fileName is null.
            return StringUtil.isEmpty(title) ? fileName : title;
        }

    }
}
