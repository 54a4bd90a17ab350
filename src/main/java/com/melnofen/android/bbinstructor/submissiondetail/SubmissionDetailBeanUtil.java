/*
 * Small static helpers used by the adapter: a preview switch, a status check that chooses between
 * edit and review mode, and conversion of an attachment bean into the display Attachment.
 */
package com.melnofen.android.bbinstructor.submissiondetail;

import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

public class SubmissionDetailBeanUtil {

    public static boolean isPreview() {
        // Constant true, so the adapter always takes preview mode and the course work time limit.
        return true;
    }

    public static boolean isDraft(SubmissionBean bean) {
        return bean.getSubmissionStatus() == SharedConst.SubmissionStatus.NEW.value()
            || bean.getSubmissionStatus() == SharedConst.SubmissionStatus.DRAFT.value();
    }

    /**
     * Null in gives null out; the bean's document URL becomes the file URL.
     */
    public static Attachment getAttachmentFromBean(AttachmentBean bean) {
        if (bean == null) return null;
        Attachment attachment = new Attachment();
        attachment.setTitle(bean.getTitle());
        attachment.setFileName(bean.getFileName());
        attachment.setFileUrl(bean.getDocUrl());
        attachment.setLocalPath(bean.getLocalPath());
        attachment.setDocumentType(bean.getDocumentType());
        return attachment;
    }
}
