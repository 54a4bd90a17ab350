/*
 * Converts SDK attachment beans into the AttachmentAttribute items used by the course discussion
 * views, and checks whether a comment has any visible text. Each attachment's title falls back to
 * its file name, and its type prefers the SDK document type over the file-name extension. List
 * conversion maps each bean one by one and returns an empty list for null or empty input.
 */
package com.melnofen.android.bbinstructor.util;

import com.melnofen.android.coursediscussionthread.model.AttachmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionUtil {

    /**
     * Expects a non-null bean, since its fields are read directly; the helpers it calls return ""
     * for null.
     */
    public static AttachmentAttribute toAttachmentAttribute(AttachmentBean attachementBean) {
        AttachmentAttribute attributeItem = new AttachmentAttribute();
        attributeItem.setFileSize(attachementBean.getFileSize());
        attributeItem.setFileName(attachementBean.getFileName());
        // Title falls back to the file name when the bean has no title.
        attributeItem.setTitle(getAttachmentTitle(attachementBean));
        // Stored as the MIME type, though the value is an extension or a document type.
        attributeItem.setMimeType(getFileType(attachementBean));
        attributeItem.setFileUrl(attachementBean.getDocUrl());
        attributeItem.setMultiAttachment(false);
        attributeItem.setStateType(StateType.NORMAL);
        // The attachment id is used both as the document id and, below, as the content id.
        attributeItem.setDocumentId(attachementBean.getId());

        //@NOTE: AWARE! Attachements in comment does not have Content ID!!!
        attributeItem.setContentId(attachementBean.getId());

        return attributeItem;
    }

    public static String getAttachmentTitle(AttachmentBean attachementFile) {
        if (attachementFile == null) {
            return "";
        }
        // An empty title counts as missing, so the file name is used instead.
        if (!StringUtil.isEmpty(attachementFile.getTitle())) {
            return attachementFile.getTitle();
        }
        return attachementFile.getFileName();
    }


    public static String getFileType(AttachmentBean attachementFile) {
        if (attachementFile == null) {
            return "";
        }
        String extension = null;
        String fileName = attachementFile.getFileName();
        if (!StringUtil.isEmpty(fileName)) {
            // The extension starts after the first dot, not the last: "notes.v2.pdf" gives
            // "v2.pdf".
            if (fileName.indexOf(".") > -1) {
                extension = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
            }
        }
        // A non-empty document type overrides any extension taken from the name.
        if (!StringUtil.isEmpty(attachementFile.getDocumentType())) {
            extension = attachementFile.getDocumentType();
        }
        // Null when the name has no dot and there is no document type, but "" when the bean itself
        // is null.
        return extension;
    }

    public static List<AttachmentAttribute> convertAttachmentList(List<AttachmentBean> attachments) {
        List<AttachmentAttribute> attachmentItemList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (AttachmentBean attachement : attachments) {
                AttachmentAttribute item = toAttachmentAttribute(attachement);
                // The converter always builds a new item, so this skip never takes effect.
                if (item == null) {
                    continue;
                }
                attachmentItemList.add(item);
            }
        }
        return attachmentItemList;
    }


    public static boolean isCommentInvalid(CommentBean commentBean) {
        // A comment is also invalid when HtmlUtil.getPlainText of its body is empty, even if the
        // raw body has markup.
        return commentBean == null || commentBean.getComment() == null || (StringUtil.isEmpty(HtmlUtil.getPlainText(commentBean.getComment())));
    }
}
