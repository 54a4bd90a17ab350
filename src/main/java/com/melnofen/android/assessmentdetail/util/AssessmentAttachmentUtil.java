/*
 * Derives what the assessment screen shows for one attachment (its extension, file type, icon
 * drawable id and title) and builds the modal "file_view" component URI that opens it. The first
 * three getters chain: the extension is the attachment's document type, the file type is looked up
 * from that extension, and the icon is looked up from that file type. A null attachment yields a
 * null extension and an empty title.
 */
package com.melnofen.android.assessmentdetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

/**
 * A Assessment Attachment Util to provide some utils method.
 */
public class AssessmentAttachmentUtil {

    /**
     * The extension is read from the document type, not parsed from the file name or URL; a null
     * attachment gives null, which still flows into the file-type lookup.
     */
    public static String getAttachmentExtension(Attachment attachment) {
        if (attachment == null) {
            return null;
        }
        return attachment.getDocumentType();
    }

    public static FileType getAttachmentFileType(Attachment attachment) {
        return FileTypeUtil.fileTypeWithExtension(getAttachmentExtension(attachment));
    }

    /**
     * A missing IconRes is reported as 0, the same "no resource" id that
     * AssessmentResUtil.getDrawable maps to null.
     */
    public static int getAttachmentIconRes(Attachment attachment) {
        IconRes iconRes = BbKitIconUtil.fileIconWithType(getAttachmentFileType(attachment), false);
        return iconRes != null ? iconRes.getDrawableId() : 0;
    }

    public static String getAttachmentTitle(Attachment attachment) {
        if (attachment == null) {
            return "";
        }
        // Falls back to the file URL when the title is null or empty, e.g. title "" with URL "u"
        // gives "u".
        return !StringUtil.isEmpty(attachment.getTitle()) ? attachment.getTitle() : attachment.getFileUrl();
    }

    /**
     * Unlike the getters above, this dereferences attachment and initParameter directly, so both
     * must be non-null; each text value goes through AssessmentUtil.getString so a null field
     * becomes "". content_type is fixed to the document type, and content_id carries the
     * coursework id.
     */
    public static String getFileViewComponent(Attachment attachment, AssessmentInitParameter initParameter) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("file_view")
                .parameter("file_name", AssessmentUtil.getString(attachment.getFileName()))
                .parameter("title", AssessmentUtil.getString(attachment.getTitle()))
                .parameter("view_url", AssessmentUtil.getString(attachment.getFileUrl()))
                .parameter("content_type", AssessmentUtil.getString(ContentType.DOCUMENT.getValue()))
                .parameter("file_extension", AssessmentUtil.getString(attachment.getDocumentType()))
                .parameter("is_organization", String.valueOf(initParameter.isOrganization()))
                .parameter("course_id", AssessmentUtil.getString(initParameter.getCourseId()))
                .parameter("content_id", AssessmentUtil.getString(initParameter.getCourseworkId()))
                .parameter("ally_file_id", AssessmentUtil.getString(attachment.getFileId()))
                .build();
        // The segment is appended as a modal component and the whole URI is returned as a string.
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }
}
