/*
 * Builds the file viewer component URI for a discussion attachment from the course id, the
 * organization flag and the attachment's document attributes.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.util.HashMap;

/**
 * Opens an attachment of a discussion post being written or replied to in the file viewer
 * (component "file_view"), with the same parameters the discussion thread passes for its
 * attachments.
 */
public final class DiscussionAttachmentComponent {
    public static final String COMPONENT_NAME = "file_view";
    /**
     * The singleton instance holding the URI builder.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * All values are strings. The booleans and content type are turned into strings with
         * String.valueOf.
         */
        public String componentUri(String courseId, boolean organization, DocumentAttribute attachment) {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("file_name", attachment.getFileName());
            // The title is the file name too, so the viewer heads the page with it.
            params.put("title", attachment.getFileName());
            // The mime type goes under the "file_extension" key.
            params.put("file_extension", attachment.getMimeType());
            params.put("view_url", attachment.getFileUrl());
            // Always opens the attachment as a document, whatever the attachment's type.
            params.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
            params.put("is_organization", String.valueOf(organization));
            // Every key and value is passed to ComponentURI.createComponentUri with the name
            // "file_view".
            return ComponentURI.createComponentUri(COMPONENT_NAME, params);
        }
    }
}
