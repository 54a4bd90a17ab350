/*
 * Converts discussion posts, attachment documents and thread configurations into BbKit list item
 * data for display. getModifiedDateString and getAxModifiedDateString format a post's modified
 * date through the viewer, one for display and one for accessibility. Each then passes the date to
 * getPostStateString, which replaces or wraps it according to the post's state. postToListItemData
 * uses both results for the item's secondary line. documentToListItemData and
 * threadConfigToListItemData build items from their own sources. All methods are static and keep
 * no state.
 */
package com.melnofen.android.coursediscussioneditform.util;

import android.net.Uri;

import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormViewer;
import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormThreadConfig;
import com.melnofen.android.coursediscussioneditform.data.DiscussionPost;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

/**
 * Description: To convert DiscussionPost and DiscussionEditFormThreadConfig data to BBKit list item data.
 */

public class DataConvertUtil {
    /**
     * Turns a preformatted date into a state label. IS_EDITED embeds the date in the edited
     * wording, and PENDING_APPROVAL drops the date entirely. The two deleted states choose between
     * thread and reply wording using isThread. Any other state returns dateStr unchanged and logs
     * the state at debug level. Because both the visual and the accessibility date go through
     * here, screen readers hear the same state label as is shown.
     */
    public static String getPostStateString(DiscussionPost post, CourseDiscussionEditFormViewer viewer, boolean isThread, String dateStr) {
        switch (post.getState()){
            case IS_EDITED:
                dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_edited, dateStr);
                break;
            case PENDING_APPROVAL:
                dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_pending_approval);
                break;
            case IS_DELETED:
                // For threads, moderator deletion and self deletion share one wording. Only
                // replies distinguish "removed" from "deleted".
                if (isThread) {
                    dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_deleted, dateStr);
                } else {
                    dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_reply_removed, dateStr);
                }
                break;
            case IS_SELF_DELETED:
                if (isThread) {
                    dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_deleted, dateStr);
                } else {
                    dateStr = viewer.getString(R.string.bbcourse_course_discussion_edit_form_comment_reply_deleted, dateStr);
                }
                break;
            default:
                // show normal secondary/additional content
                Logr.debug("Show normal secondary/additional content because state is:" + post.getState());
        }
        return dateStr;
    }

    /**
     * The visual date string, used as the secondary line's display text in postToListItemData.
     */
    public static String getModifiedDateString(DiscussionPost post, CourseDiscussionEditFormViewer viewer, boolean isThread){
        String dateStr = viewer.getDateWithTime(post.getModifiedDate());
        return getPostStateString(post, viewer, isThread, dateStr);
    }

    /**
     * Same state handling as getModifiedDateString, but it starts from the viewer's accessibility
     * date form, so the spoken text may differ from the shown text.
     */
    public static String getAxModifiedDateString(DiscussionPost post, CourseDiscussionEditFormViewer viewer, boolean isThread){
        String dateStr = viewer.getDateWithTimeAxString(post.getModifiedDate());
        return getPostStateString(post, viewer, isThread, dateStr);
    }

    /**
     * Chooses the icon by mapping the file name's extension to a file type and then to a BbKit
     * drawable, shown large. The document title becomes the primary text.
     */
    public static BbKitListItemData documentToListItemData(DocumentAttribute documentAttribute){
        BbKitListItemData bbKitListItemData = new BbKitListItemData();
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(BbKitIconUtil.fileIconWithType(FileTypeUtil.fileTypeWithExtension(FileUtil.getFileExtension(documentAttribute.getFileName())), false).getDrawableId());
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        bbKitListItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData infoData = new ContentInfoData();
        infoData.setDisplayString(documentAttribute.getTitle());
        bbKitListItemData.setPrimaryInfo(infoData);

        // there's no AX for attachment items
        if(documentAttribute.getFileUrl()!=null && Uri.parse(documentAttribute.getFileUrl())!=null){
            bbKitListItemData.setEnable(true);
            bbKitListItemData.setInteractive(false);
        } else {
            bbKitListItemData.setEnable(false);
            bbKitListItemData.setInteractive(false);
        }

        return bbKitListItemData;
    }

    /**
     * Builds a post row: owner name (or a localized anonymous label), modified date with state,
     * avatar, and the post content as additional info. Accessibility strings copy the display
     * strings except for the date, which uses its own accessibility form.
     */
    public static BbKitListItemData postToListItemData(DiscussionPost discussionPost, CourseDiscussionEditFormViewer context, boolean isThread){
        BbKitListItemData bbKitListItemData = new BbKitListItemData();

        ContentInfoData primaryInfoData = new ContentInfoData();
        primaryInfoData.setDisplayString(discussionPost.getAnonymous() ? context.getString(R.string.bbcourse_course_discussion_edit_form_post_owner_anonymous) : discussionPost.getOwnerDisplayName());
        primaryInfoData.setAxString(primaryInfoData.getDisplayString());

        ContentInfoData secondaryInfo = new ContentInfoData();
        secondaryInfo.setDisplayString(getModifiedDateString(discussionPost,context, isThread));
        secondaryInfo.setAxString(getAxModifiedDateString(discussionPost,context, isThread));

        AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();
        Avatar avatar = discussionPost.getOwnerAvatar();
        // A post without an owner avatar gets an empty Avatar, so the graphical data never holds
        // null.
        if(avatar == null){
            avatar = new Avatar();
        }
        avatarGraphicalData.setAvatar(avatar);

        AdditionalInfoData additionalInfoData = new AdditionalInfoData();
        // Post content goes into additional info. CourseDiscussionEditFormPostInfoView.fillData
        // later renders it in a WebView rather than in the list item.
        additionalInfoData.setDisplayString(discussionPost.getContent());
        additionalInfoData.setAxString(additionalInfoData.getDisplayString());

        bbKitListItemData.setPrimaryInfo(primaryInfoData);
        bbKitListItemData.setSecondaryInfo(secondaryInfo);
        bbKitListItemData.setPrimaryGraphicalData(avatarGraphicalData);
        bbKitListItemData.setAdditionalContentInfo(additionalInfoData);
        bbKitListItemData.setInteractive(false);
        bbKitListItemData.setEnable(true);
        return bbKitListItemData;
    }

    /**
     * Sets only additional info, with no primary or secondary info.
     * CourseDiscussionEditFormPostInfoView.hasNoInfo relies on that to lay the item out as a
     * thread description.
     */
    public static BbKitListItemData threadConfigToListItemData(DiscussionEditFormThreadConfig threadConfig) {
        BbKitListItemData itemData = new BbKitListItemData();

        AdditionalInfoData configDescriptionData = new AdditionalInfoData();
        configDescriptionData.setDisplayString(threadConfig.getGroupDescription());
        configDescriptionData.setAxString(configDescriptionData.getDisplayString());

        itemData.setAdditionalContentInfo(configDescriptionData);
        itemData.setInteractive(false);
        itemData.setEnable(true);
        return itemData;
    }
}
