/*
 * Builds the display model for each row of a discussion group folder list. Static factories turn a
 * thread, a description, a maximum score, a grading criteria entry or a grade comment into an item
 * tagged with its row type. Each factory fills the primary graphic, primary text, secondary text
 * and additional info that its row kind needs. Every item starts enabled and clickable, and among
 * the factories only the thread factory sets an id and marks the item interactive.
 * gradeDisplayText supplies the ungraded score text for both thread and max-score rows, and
 * createSlashedDrawable overlays a slash on the icon of threads students cannot see.
 */
package com.melnofen.android.coursediscussiongroup.viewdata;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.model.Role;
import com.melnofen.android.coursediscussiongroup.view.CustomAdditionalInfoData;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.Date;

/**
 * View data for each list item under discussion group folder.
 */
public class ThreadListItemData extends BbKitListItemData {
    /**
     * Row kind given to the constructor; it can later be replaced through setThreadListItemType.
     */
    public ThreadListItemType threadListItemType;
    /**
     * Among the factories only createListItemDataForThread sets this, so it stays null for
     * description, score, criteria and comment rows.
     */
    public String threadId;
    public boolean enable;
    public boolean clickable;
    /**
     * Starts false because it is not set in the constructor, and changes only through
     * setContentExpanded.
     */
    public boolean contentExpanded;

    /**
     * Enables the item and makes it clickable by default; threadId stays null until setId is
     * called.
     */
    public ThreadListItemData(ThreadListItemType threadListItemType) {
        this.threadListItemType = threadListItemType;
        this.enable = true;
        this.clickable = true;
    }

    public ThreadListItemType getThreadListItemType() {
        return threadListItemType;
    }

    public String getId() {
        return threadId;
    }

    /**
     * Reports this item's own enable field in place of the base class state.
     */
    @Override
    public boolean isEnable() {
        return enable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isContentExpanded() {
        return contentExpanded;
    }

    public void setContentExpanded(boolean contentExpanded) {
        this.contentExpanded = contentExpanded;
    }

    public void setThreadListItemType(ThreadListItemType threadListItemType) {
        this.threadListItemType = threadListItemType;
    }

    public void setId(String threadId) {
        this.threadId = threadId;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    /**
     * Returns null for a null item; otherwise it returns a THREAD row that is always marked
     * interactive.
     */
    public static ThreadListItemData createListItemDataForThread(DiscussionThreadListItem item,
                                                                 Context context, boolean isOrganization) {

        // Resources are read before the null check, so context must be non-null even when item is
        // null.
        Resources res = context.getResources();
        if (item == null)
            return null;

        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.THREAD);
        listItemData.setId(item.getId());

        //1.primary graphical data
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

        // A thread unavailable to students or hidden from them gets the same icon with a slash
        // layered on top, passed as a built drawable rather than a resource id.
        if (!item.isAvailableToStudent() || item.isHiddenFromStudent())
            iconGraphicalData.setDrawable(createSlashedDrawable(res, R.drawable.bbcourse_discussion_group_thread_icon_selector));
        else
            iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_thread_icon_selector);

        // Every thread row gets a large icon, whatever branch chose its image.
        listItemData.setPrimaryGraphicalData(iconGraphicalData);

        //2.primary info
        if (!StringUtil.isEmpty(item.getName())) {
            // Primary text is set only for a non-empty name, so a nameless thread keeps whatever
            // primary info the base class holds.
            ContentInfoData primaryInfo = new ContentInfoData();
            primaryInfo.setDisplayString(item.getName());
            listItemData.setPrimaryInfo(primaryInfo);
        }

        //3.secondary info
        ContentInfoData secondaryInfo = new ContentInfoData();
        // Secondary text is chosen in priority order: a positive graded date shows the graded
        // relative time; grade info with a graded date of exactly 0 shows the ungraded score text;
        // otherwise the starter line is used. A graded date of -1 with grade info present falls
        // through to the starter line.
        if (item.getGradeDetail() != null && item.getGradeDetail().getGradedDate() > 0) {
            secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_graded, DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(item.getGradeDetail().getGradedDate()), context)));
            // The ax string is built from the same graded date through the ax variant of the
            // relative-time formatter and sits alongside the display string.
            secondaryInfo.setAxString(res.getString(R.string.bbcourse_discussion_group_graded, DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(item.getGradeDetail().getGradedDate()), context)));
        } else if (item.getGradeDetail() != null && item.getGradeDetail().getGradeInfo() != null && item.getGradeDetail().getGradedDate() == 0) {
            // The graded date is 0 here, so the text describes the score available rather than a
            // grade received.
            secondaryInfo.setDisplayString(gradeDisplayText(item.getGradeDetail().getGradeInfo(), res));
        } else if (item.isSelfCreate())
            secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_list_item_start_by_you));
        else if (item.isAnonymous())
            secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_list_item_start_by_anonymous));
        else
            secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_list_item_start_by, item.getDisplayOwnerName()));
        listItemData.setSecondaryInfo(secondaryInfo);

        //4. additional content info
        CustomAdditionalInfoData additionalContentInfo = new CustomAdditionalInfoData();
        additionalContentInfo.setAdditionalInfoLayoutResId(R.layout.bbcourse_discussion_group_thread_additional_info_layout);
        // Hidden wins over unavailable, which wins over conditional release, so at most one status
        // message and icon is shown. The organization flag swaps in alternate wording for the
        // first two.
        if (item.isHiddenFromStudent()) {
            additionalContentInfo.setDisplayString(res.getString(isOrganization ? R.string.bbcourse_discussion_group_list_item_hidden_organization : R.string.bbcourse_discussion_group_list_item_hidden));
            additionalContentInfo.setGraphicalIconResId(R.drawable.bbcourse_discussion_group_invisible_for_student_selector);
        } else if (!item.isAvailableToStudent()) {
            additionalContentInfo.setDisplayString(res.getString(isOrganization ? R.string.bbcourse_discussion_group_list_item_unavailable_organization : R.string.bbcourse_discussion_group_list_item_unavailable));
            additionalContentInfo.setGraphicalIconResId(R.drawable.bbcourse_discussion_group_invisible_for_student_selector);
        } else if (item.isConditionalRelease()) {
            additionalContentInfo.setDisplayString(res.getString(R.string.bbcourse_discussions_group_list_item_conditional_release));
            additionalContentInfo.setGraphicalIconResId(R.drawable.discussion_group_conditional_release_selector);
        }
        // The reply count appears only when there is no positive graded date, so graded threads
        // show the graded time instead. For example, 3 comments select the plural form for 3, with
        // 3 also passed as the format argument.
        if (item.getGradeDetail() == null || item.getGradeDetail().getGradedDate() <= 0) {
            additionalContentInfo.setExtraInfoText(
                    res.getQuantityString(R.plurals.bbcourse_discussion_group_list_item_replies,
                            item.getTotalCommentCount(),
                            item.getTotalCommentCount()));
        }
        listItemData.setAdditionalContentInfo(additionalContentInfo);

        listItemData.setInteractive(true);
        return listItemData;
    }

    /**
     * A DESCRIPTION row carries only additional info with the given text, with no graphic and no
     * primary or secondary text.
     */
    public static ThreadListItemData createListItemDataForDescription(String description) {
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.DESCRIPTION);

        AdditionalInfoData additionalContentInfo = new AdditionalInfoData();
        additionalContentInfo.setDisplayString(description);
        listItemData.setAdditionalContentInfo(additionalContentInfo);

        return listItemData;
    }

    /**
     * Builds a MAX_SCORE row with a medium icon; grade must be non-null because gradeDisplayText
     * dereferences it.
     */
    public static ThreadListItemData createListItemDataForMaxScore(Grade grade, Resources res) {
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.MAX_SCORE);

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_max_score_icon);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        listItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(gradeDisplayText(grade, res));
        listItemData.setPrimaryInfo(primaryInfo);

        return listItemData;
    }

    /**
     * Builds a GRADING_CRITERIA row with a fixed title and a tap-for-more hint from resources.
     */
    public static ThreadListItemData createListItemDataForGradingCriteria(String gradingCriteriaId, Resources res) {
        ThreadListItemData result = new ThreadListItemData(ThreadListItemType.GRADING_CRITERIA);

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(R.drawable.bbcourse_discussion_group_grading_criteria_icon_selector);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        result.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_grading_criteria_title));
        result.setPrimaryInfo(primaryInfo);

        ContentInfoData secondaryInfo = new ContentInfoData();
        secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_grading_criteria_tap_for_more));
        result.setSecondaryInfo(secondaryInfo);

        return result;
    }

    /**
     * Builds a COMMENT row whose avatar shows the author, with the display name as primary text, a
     * role line as secondary text and the comment body as additional info; comment must be
     * non-null.
     */
    public static ThreadListItemData createListItemDataForComment(DiscussionGradeComment comment, Resources res,
                                                                  boolean isOrganization) {
        ThreadListItemData listItemData = new ThreadListItemData(ThreadListItemType.COMMENT);

        AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();
        Avatar avatar = comment.getAvatar();
        // A missing avatar is replaced by an empty Avatar, so the graphical data never holds null.
        if (avatar == null) {
            avatar = new Avatar();
        }
        avatarGraphicalData.setAvatar(avatar);
        listItemData.setPrimaryGraphicalData(avatarGraphicalData);

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(comment.getDisplayName());
        listItemData.setPrimaryInfo(primaryInfo);
        String commentRole;
        // Only Instructor and Grader are accepted. Any other role, null included, is logged and
        // throws IllegalArgumentException, so no item is returned for it.
        if (comment.getCommentRole() == Role.Instructor)
            commentRole = res.getString(isOrganization ?
                    R.string.bbcourse_discussion_group_post_comment_role_instructor_organization :
                    R.string.bbcourse_discussion_group_post_comment_role_instructor);
        else if (comment.getCommentRole() == Role.Grader)
            commentRole = res.getString(isOrganization ?
                    R.string.bbcourse_discussion_group_post_comment_role_grader_organization :
                    R.string.bbcourse_discussion_group_post_comment_role_grader);
        else {
            Logr.error("Unknown comment role:" + comment.getCommentRole());
            throw new IllegalArgumentException("Unknown comment role:" + comment.getCommentRole());
        }
        ContentInfoData secondaryInfo = new ContentInfoData();
        // The chosen role label is placed into the post-comment template, for example the
        // instructor or grader wording.
        secondaryInfo.setDisplayString(res.getString(R.string.bbcourse_discussion_group_post_comment, commentRole));
        listItemData.setSecondaryInfo(secondaryInfo);

        AdditionalInfoData additionalContentInfo = new AdditionalInfoData();
        additionalContentInfo.setDisplayString(comment.getComment());
        listItemData.setAdditionalContentInfo(additionalContentInfo);

        return listItemData;
    }

    /**
     * Picks both the score text and the template by grade type. POINTS shows the formatted total
     * score in the score template; PERCENTAGE and every other type use the other template.
     * aGradeInfo must be non-null.
     */
    public static String gradeDisplayText(Grade aGradeInfo, Resources res) {
        String scoreStr;
        int displayTextRstId;
        if (aGradeInfo.getGradeType() == Grade.GradeType.POINTS) {
            scoreStr = NumberFormatUtil.formatScore(aGradeInfo.getTotalScore());
            displayTextRstId = R.string.bbcourse_discussion_group_not_graded_type_score;
        } else if (aGradeInfo.getGradeType() == Grade.GradeType.PERCENTAGE) {
            // Percentage grades format the constant 1.0 rather than any value read from the grade.
            scoreStr = NumberFormatUtil.formatPercentage(1.0);
            displayTextRstId = R.string.bbcourse_discussion_group_not_graded_type_other;
        } else {
            // Types other than points and percentage take the grade's own max score text, which
            // may be null.
            scoreStr = aGradeInfo.getMaxScoreText();
            displayTextRstId = R.string.bbcourse_discussion_group_not_graded_type_other;
        }
        // A null score text becomes an empty string, so the template always gets a value.
        return res.getString(displayTextRstId, scoreStr == null ? "" : scoreStr);
    }

    /**
     * LayerDrawable draws its layers in array order, so the slash drawable from the bbkit
     * resources is painted over the original icon at the same bounds.
     */
    public static Drawable createSlashedDrawable(Resources currentRes, int drawableResId) {
        // create a pair of drawable
        Drawable originalDrawable = currentRes.getDrawable(drawableResId);
        Drawable finalResultDrawable = currentRes.getDrawable(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_slash_default_selector);
        Drawable[] layers = {originalDrawable, finalResultDrawable};
        return new LayerDrawable(layers);
    }
}
