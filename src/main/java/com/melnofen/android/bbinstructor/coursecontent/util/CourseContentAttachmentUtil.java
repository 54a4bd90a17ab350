/*
 * Picks display values for a course-content attachment. The title falls back to the file name, and
 * the extension comes from the document type or, failing that, from the file name.
 */
package com.melnofen.android.bbinstructor.coursecontent.util;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

public class CourseContentAttachmentUtil {

    public static String getAttachmentTitle(AttachmentBean attachmentBean) {
        if (attachmentBean == null) {
            return "";
        } else if (!StringUtil.isEmpty(attachmentBean.getTitle())) {
            return attachmentBean.getTitle();
        } else {
            return attachmentBean.getFileName();
        }
    }

    public static String getAttachmentExtension(AttachmentBean attachmentBean) {
        if (attachmentBean == null) {
            return "";
        } else {
            String fileName = attachmentBean.getFileName();
            String extension = null;
            if (!StringUtil.isEmpty(fileName)) {
                int extIdx = fileName.indexOf(".");
                if(extIdx > -1) {
                    // Everything after the first dot is kept, so "notes.v2.pdf" gives "v2.pdf". A
                    // name with no dot leaves the extension null.
                    extension = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
                }
            }

            // A non-empty document type overrides the file-name extension. With neither, the
            // result is null, not an empty string.
            if (!StringUtil.isEmpty(attachmentBean.getDocumentType())) {
                extension = attachmentBean.getDocumentType();
            }
            return extension;
        }
    }


}
