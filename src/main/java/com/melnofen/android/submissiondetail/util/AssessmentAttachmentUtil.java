/*
 * Turns an attachment into what the submission screens show and open: its extension, file type,
 * icon drawable, title and viewable URL, plus a modal navigation URI for the file viewer. The file
 * type is looked up from the attachment's document type, treated as an extension, and the icon is
 * looked up from that type. getFileUrl prefers the remote file URL and falls back to the local
 * path, and both the title fallback and isValid build on it. The title, URL and validity helpers
 * accept a null attachment, but getFileViewComponent does not.
 */
package com.melnofen.android.submissiondetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

public class AssessmentAttachmentUtil
{
    public static String getAttachmentExtension(Attachment attachment)
    {
        return attachment == null ? null : attachment.getDocumentType();
    }

    public static FileType getAttachmentFileType(Attachment attachment)
    {
        return FileTypeUtil.fileTypeWithExtension(getAttachmentExtension(attachment));
    }

    public static int getAttachmentIconRes(Attachment attachment)
    {
        IconRes iconRes = BbKitIconUtil.fileIconWithType(getAttachmentFileType(attachment), false);
        // A missing icon becomes 0, which ImageView.setImageResource treats as no image.
        return iconRes == null ? 0 : iconRes.getDrawableId();
    }

    public static String getAttachmentTitle(Attachment attachment)
    {
        if (attachment == null)
        {
            return "";
        }
        else if (!StringUtil.isEmpty(attachment.getTitle()))
        {
            return attachment.getTitle();
        }
        else
        {
            // With no title, the label falls back to the remote URL, or to the local path when the
            // URL is empty.
            return getFileUrl(attachment);
        }
    }

    public static String getFileUrl(Attachment attachment)
    {
        if (attachment == null)
        {
            return "";
        }
        if (StringUtil.isEmpty(attachment.getFileUrl()))
        {
            // The local path is returned as it is, so the result can still be empty or null when
            // both fields are unset.
            return attachment.getLocalPath();
        }
        return attachment.getFileUrl();
    }

    /**
     * Both arguments must be non-null. String fields pass through AssessmentUtil.getString, so a
     * null becomes "" rather than "null". The view URL comes from getFileUrl and the coursework id
     * is sent as content_id.
     */
    public static String getFileViewComponent(Attachment attachment, AssessmentSubmissionPresenter.InitParameter initParameter)
    {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("file_view").
                parameter("title", AssessmentUtil.getString(attachment.getTitle())).
                parameter("file_name", AssessmentUtil.getString(attachment.getFileName())).
                parameter("view_url", getFileUrl(attachment)).
                parameter("content_type", AssessmentUtil.getString(ContentType.DOCUMENT.getValue())).
                parameter("file_extension", AssessmentUtil.getString(attachment.getDocumentType())).
                parameter("is_organization", String.valueOf(initParameter.isOrganization())).
                parameter("course_id", AssessmentUtil.getString(initParameter.getCourseId())).
                parameter("content_id", AssessmentUtil.getString(initParameter.getCourseworkId())).
                parameter("ally_file_id", AssessmentUtil.getString(attachment.getFileId())).
                build();

        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    public static boolean isValid(Attachment attachment)
    {
        // Valid means there is a non-empty remote URL or local path. bindAttachment uses this to
        // enable or grey out a block.
        return attachment != null && !StringUtil.isEmpty(getFileUrl(attachment));
    }
}
