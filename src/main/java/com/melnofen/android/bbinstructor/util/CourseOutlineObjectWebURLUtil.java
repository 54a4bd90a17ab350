/*
 * Chooses the web URL to open for a course outline object based on its content type. Documents
 * whose HTML body has no text and exactly one attachment open that attachment's file URL; other
 * documents open the view URL. Links open their own URL, and LTI connections use their launch URL
 * or else the view URL. Every other type uses the view URL.
 */
package com.melnofen.android.bbinstructor.util;

import android.text.Html;
import android.text.Spanned;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;

import java.util.ArrayList;

/**
 * Utility class to get target Web URL for CourseOutlineObject
 */
public class CourseOutlineObjectWebURLUtil {

    /**
     * Get target Web URL for a {@link CourseOutlineObjectBean} Object
     * @param bean the course outline object
     * @return Target Web URL
     */
    public static String targetWebURL(CourseOutlineObjectBean bean) {
        // A null bean yields null, not an empty URL.
        if (bean == null) {
            return null;
        }

        // The SDK outline type is mapped to the app's ContentType, and that mapped value drives
        // the switch.
        ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(bean.getCourseOutLineType());
        switch (contentType) {
            case DOCUMENT: {
                // The cast relies on the bean's runtime type matching the DOCUMENT content type.
                DocumentBean documentBean = (DocumentBean)bean;

                String text = documentBean.getText();

                if (!StringUtil.isEmpty(text)) {
                    // The text is rendered to plain text so that markup alone, for example
                    // "<p></p>", counts as empty.
                    Spanned spanned = Html.fromHtml(text);
                    String textStr = spanned.toString();
                    if (!StringUtil.isEmpty(textStr)) {
                        text = textStr;
                    } else {
                        text = "";
                    }
                } else {
                    text = "";
                }

                ArrayList<AttachmentBean> list = documentBean.getAttachments();

                // Example: empty body with one attachment opens that attachment; empty body with
                // two attachments, or any visible text, opens the view URL.
                if (StringUtil.isEmpty(text) && CollectionUtil.isNotEmpty(list) && list.size() == 1) {
                    AttachmentBean attachment = list.get(0);

                    // A null entry in the one-item list gives null instead of falling back to the
                    // view URL.
                    return attachment != null? attachment.getDocUrl(): null;
                } else {
                    return bean.getViewUrl();
                }
            }

            case LINK: {
                LinkBean linkBean = (LinkBean)bean;
                // Returns the link's URL as is, with no fallback to the view URL when it is empty.
                return linkBean.getUrl();
            }

            case LTI_CONNECTION: {
                LTIConnectionBean ltiConnectionBean = (LTIConnectionBean)bean;
                // An empty launch URL, not only a null one, falls back to the view URL.
                String launchUrl = ltiConnectionBean.getLaunchUrl();
                // If there is no launchUrl, get ViewUrl

                return StringUtil.isEmpty(launchUrl)? bean.getViewUrl() : launchUrl;
            }

            default: {
                /**
                 *  Other Types, such as Blank Page, Folder and Folder Template, Assessments, and Assignments,
                 *  etc., set target as ViewUrl
                 */
                return bean.getViewUrl();
            }
        }
    }
}
