/*
 * Turns discussion list items into BbKitListItemData rows, one fresh object per call with no
 * shared state. convertUIListItemData picks the group or thread builder from the item's type. Each
 * builder fills the same slots: a large icon, given a slash overlay when the item is hidden or
 * unavailable; a primary line with the name; a secondary line about grading, the starter, the
 * thread count or the due date; and an additional info block about visibility. The thread builder
 * also asks CommonUtil.isInstructor() and isStudent() to decide what is shown and whether the row
 * is enabled.
 */
package com.melnofen.android.coursediscussions.util;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.Calendar;
import java.util.Date;

/**
 * Only static builders; there is no instance state.
 */
public class CourseDiscussionsUIItemUtil {


    /**
     * Returns null for a null item, for an item type other than DISCUSSION_GROUP or DISCUSSION,
     * and when a ClassCastException is caught and logged. isOrgInfo is passed through and only
     * switches the hidden and unavailable labels to their organization wording.
     */
    public static BbKitListItemData<IconGraphicalData, GraphicalData> convertUIListItemData(Context context, DiscussionBaseListItem dataItem,
                                                                                            boolean isOrgInfo
                                                                                    ) {
        if (dataItem == null)
            return null;

        // The catch covers the casts below, where an item whose reported type does not match its
        // runtime class throws, and it also covers any ClassCastException raised inside either
        // builder.
        try {
            switch (dataItem.getItemType()) {
                case DISCUSSION_GROUP:
                    return createGroupListItemData(context, (DiscussionGroupListItem) dataItem, isOrgInfo);
                case DISCUSSION:
                    return createThreadListItemData(context, (DiscussionThreadListItem) dataItem,isOrgInfo);
                default:
                    break;
            }

        } catch (ClassCastException e){
            Logr.error(CourseDiscussionsUIItemUtil.class.getCanonicalName(), "Only support discussion group & discussion" +
                    " thread !!!");
        }

        // Reached from the default branch or after the logged cast failure.
        return null;
    }

    /**
     * Returns null when either the item or the context is null.
     */
    public static BbKitListItemData<IconGraphicalData, GraphicalData> createThreadListItemData(Context context, DiscussionThreadListItem threadListItem, boolean isOrganization) {

        if(threadListItem == null || context == null)
            return null;

        Resources resources = context.getResources();
        BbKitListItemData<IconGraphicalData, GraphicalData> data = new BbKitListItemData<>();
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        // Hidden or unavailable threads get the selector stacked under the slash overlay as a
        // Drawable; otherwise the plain resource id is set.
        if(!threadListItem.isAvailableToStudent() || threadListItem.isHiddenFromStudent()){
            iconGraphicalData.setDrawable(LayerDrawableUtil.
                    getLayerDrawableUtil(context, R.drawable.discussion_thread_list_item_selector));
        }else{
            iconGraphicalData.setIconResId(R.drawable.discussion_thread_list_item_selector);
        }
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        data.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData primaryData = new ContentInfoData();
        primaryData.setDisplayString(threadListItem.getName());
        data.setPrimaryInfo(primaryData);


        // isGraded is set only when the grade detail has a graded date or grade info; when it
        // stays false, the secondary line falls back to who started the thread.
        boolean isGraded  = false;
        ContentInfoData secondaryData = new ContentInfoData();

        // A graded date wins over grade info. The display and accessibility strings use the same
        // template but different relative-date formatters, and the Long is read as epoch
        // milliseconds by new Date.
        if(threadListItem.getGradeDetail() != null) {
            if(threadListItem.getGradeDetail().getGradedDate() != null) {
                isGraded = true;
                secondaryData.setDisplayString(resources.getString(R.string.bbcourse_discussions_list_item_graded,
                        DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(threadListItem.getGradeDetail().getGradedDate()), context)));
                secondaryData.setAxString(resources.getString(R.string.bbcourse_discussions_list_item_graded,
                        DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(threadListItem.getGradeDetail().getGradedDate()), context)));
            }else if(threadListItem.getGradeDetail().getGradeInfo() != null){
                isGraded = true;
                int res = -1;
                String score = "";
                // POINTS formats the total score and leaves it empty when that is null; PERCENTAGE
                // formats the constant 1.0d; any other type uses the max score text. The last two
                // share the "other" template.
                if(threadListItem.getGradeDetail().getGradeInfo().getGradeType() == Grade.GradeType.POINTS){
                    if(threadListItem.getGradeDetail().getGradeInfo().getTotalScore() != null)
                        score = NumberFormatUtil.formatScore(threadListItem.getGradeDetail().getGradeInfo().getTotalScore());
                    res = R.string.bbcourse_discussions_list_item_graded_type_score;
                }else if(threadListItem.getGradeDetail().getGradeInfo().getGradeType() == Grade.GradeType.PERCENTAGE){
                    score = NumberFormatUtil.formatPercentage(1.0d);
                    res = R.string.bbcourse_discussions_list_item_graded_type_other;
                }else{
                    score = String.valueOf(threadListItem.getGradeDetail().getGradeInfo().getMaxScoreText());
                    res = R.string.bbcourse_discussions_list_item_graded_type_other;
                }
                // Every branch above assigns res, so it is never -1 here.
                secondaryData.setDisplayString(resources.getString(res, score != null ? score : ""));
            }
        }

        // Starter text priority: self-created first, then anonymous, then the owner's display
        // name.
        if(!isGraded){
            if(threadListItem.isSelfCreate())
                secondaryData.setDisplayString(resources.getString(R.string.bbcourse_discussions_list_item_start_by_you));
            else if(threadListItem.isAnonymous())
                secondaryData.setDisplayString(resources.getString(R.string.bbcourse_discussions_list_item_start_by_anonymous));
            else
                secondaryData.setDisplayString(resources.getString(R.string.bbcourse_discussions_list_item_start_by, threadListItem.getDisplayOwnerName()));
        }

        // The layout id is always set, even when none of the branches below sets a label or icon.
        // Precedence is hidden, then unavailable, then conditional availability.
        CustomAdditionalInfoData additionalInfoData = new CustomAdditionalInfoData();
        additionalInfoData.setAdditionalInfoLayoutResId(R.layout.course_discussion_custom_additional_info_layout);
        if(threadListItem.isHiddenFromStudent()){
            additionalInfoData.setDisplayString(resources.getString(isOrganization ? R.string.bbcourse_discussions_list_item_hidden_organization: R.string.bbcourse_discussions_list_item_hidden));
            additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
        }else if(!threadListItem.isAvailableToStudent()){
            additionalInfoData.setDisplayString(resources.getString(isOrganization ? R.string.bbcourse_discussions_list_item_unavailable_organization: R.string.bbcourse_discussions_list_item_unavailable));
            additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
        }else if(threadListItem.getConditionalAvailabilitySettings() != null && CommonUtil.isInstructor()){
            additionalInfoData.setDisplayString(resources.getString(R.string.bbkit_conditional_availability_enabled_text));
            additionalInfoData.setGraphicalIconResId(R.drawable.bbkit_lm_conditional_release_selector);
        }

        // The reply count shows unless a graded date exists. A null count or one equal to
        // Integer.MAX_VALUE is shown as 0; for example, 5 yields the plural string for 5, and null
        // yields the one for 0.
        if(threadListItem.getGradeDetail() == null || threadListItem.getGradeDetail().getGradedDate() == null) {
            int replies = 0;
            if(threadListItem.getTotalCommentCount() != null && threadListItem.getTotalCommentCount() != Integer.MAX_VALUE){
                replies = threadListItem.getTotalCommentCount();
            }
            additionalInfoData.setExtraInfoText(
                    resources.getQuantityString(R.plurals.bbcourse_discussions_list_item_replies,
                            replies, replies));
        }


        // Instructors always get the secondary and additional info. Students get it only when no
        // conditional availability settings exist, and a user who is neither role gets neither
        // block.
        if((threadListItem.getConditionalAvailabilitySettings() == null && CommonUtil.isStudent()) || CommonUtil.isInstructor()) {
            data.setSecondaryInfo(secondaryData);

            data.setAdditionalContentInfo(additionalInfoData);

        }

        // Rows are always interactive. Group threads are disabled. A non-instructor viewing a
        // thread with conditional availability gets it enabled only when its visibility equals
        // VISIBLE's value. All other rows are enabled.
        data.setInteractive(true);
        if (threadListItem.isGroup()) {
            data.setEnable(false);
        } else {
            if(threadListItem.getConditionalAvailabilitySettings() != null && !CommonUtil.isInstructor()){
                data.setEnable(threadListItem.getConditionalAvailabilitySettings().getVisibility() ==  ConditionAvailableVisibility.VISIBLE.getValue());
            }else{
                data.setEnable(true);
            }
        }
        return data;
    }

    /**
     * Only the item is null-checked, so context must be non-null.
     */
    public static BbKitListItemData<IconGraphicalData, GraphicalData> createGroupListItemData(Context context,
                                                                                               DiscussionGroupListItem groupListItem,
                                                                                               boolean isOrganization

                                                                                               ) {

        if (groupListItem == null) {
            return null;
        }

        Resources resources = context.getResources();
        BbKitListItemData<IconGraphicalData, GraphicalData> data = new BbKitListItemData<>();
        // Group rows are always enabled and interactive, whatever their visibility.
        data.setEnable(true);
        data.setInteractive(true);
        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        ContentAttribute attribute = new ContentAttribute();
        // The state is HIDDEN when the group is unavailable or hidden from students. The icon type
        // is graded only when a grade detail is present.
        attribute.setStateType(groupListItem.isAvailableToStudent() && !groupListItem.isHiddenFromStudent() ? StateType.NORMAL :  StateType.HIDDEN);
        IconRes iconRes = BbKitIconUtil.contentIconWithType(groupListItem.getGradeDetail() == null ?  ContentType.DISCUSSION_GROUP : ContentType.GRADED_DISCUSSION_GROUP, attribute);
        // Only the HIDDEN state wraps the icon with the slash overlay.
        if(attribute.getStateType() == StateType.HIDDEN) {
            iconGraphicalData.setDrawable(LayerDrawableUtil.
                    getLayerDrawableUtil(context, iconRes.getDrawableId()));
        }else{
            iconGraphicalData.setIconResId(iconRes.getDrawableId());
        }

        data.setPrimaryGraphicalData(iconGraphicalData);
        ContentInfoData primaryData = new ContentInfoData();
        primaryData.setDisplayString(groupListItem.getName());
        primaryData.setAxString(groupListItem.getName());
        data.setPrimaryInfo(primaryData);


        // Both strings start from the thread count. A grade detail can override them: a graded
        // date wins over a due date, and a grade detail with neither keeps the count. For example,
        // 3 threads plus a due date shows the "participate by" text.
        String discussionStr = null;
        String discussionAxStr = null;

        if (groupListItem.getNumberOfThreads() != null) {
            discussionStr = resources.getQuantityString(R.plurals.bbcourse_discussions_list_item_discussions,
                    groupListItem.getNumberOfThreads(), groupListItem.getNumberOfThreads());
            discussionAxStr = discussionStr;
        }

        if(groupListItem.getGradeDetail() != null){
            if(groupListItem.getGradeDetail().getGradedDate() != null) {
                // Graded and due dates are read as epoch milliseconds through Calendar.
                Calendar gradedCal = Calendar.getInstance();
                gradedCal.setTimeInMillis(groupListItem.getGradeDetail().getGradedDate());
                discussionStr = resources.getString(R.string.bbcourse_discussions_list_item_graded,
                        DateFormatUtil.pastDateTimeRelativeStringFromDate(gradedCal.getTime(), context));
                discussionAxStr =  resources.getString(R.string.bbcourse_discussions_list_item_graded,
                        DateFormatUtil.axPastDateTimeRelativeStringFromDate(gradedCal.getTime(), context));
            }else if(groupListItem.getDueDate() != null){
                Calendar dueCal = Calendar.getInstance();
                dueCal.setTimeInMillis(groupListItem.getDueDate());
                discussionStr = resources.getString(R.string.bbcourse_discussions_list_item_participate_by,
                        DateFormatUtil.getDateTimeStringFromDate(dueCal.getTime(), resources));
                discussionAxStr =  resources.getString(R.string.bbcourse_discussions_list_item_participate_by,
                        DateFormatUtil.getAxDateTimeStringFromDate(dueCal.getTime(), resources));
            }
        }


        // Secondary info is attached only when text was produced above, so a group with no thread
        // count and no graded or due date gets none.
        if(!StringUtil.isEmpty(discussionStr)) {
            ContentInfoData secondaryData = new ContentInfoData();
            secondaryData.setDisplayString(discussionStr);
            secondaryData.setAxString(discussionAxStr);

            data.setSecondaryInfo(secondaryData);
        }

        // Label precedence is hidden, then unavailable, then conditional release. Unlike threads,
        // the conditional release label does not depend on the user's role.
        String additionalInfoString = null;
        if (groupListItem.isHiddenFromStudent()) {
            additionalInfoString = resources.getString(isOrganization ? R.string.bbcourse_discussions_list_item_hidden_organization : R.string.bbcourse_discussions_list_item_hidden);

        } else if (!groupListItem.isAvailableToStudent()) {
            additionalInfoString = resources.getString(isOrganization ? R.string.bbcourse_discussions_list_item_unavailable_organization : R.string.bbcourse_discussions_list_item_unavailable);
        } else if (groupListItem.isConditionalRelease()) {
            additionalInfoString = resources.getString(R.string.bbcourse_discussions_list_item_conditional_release);
        }
        if (!StringUtil.isEmpty(additionalInfoString)) {
            CustomAdditionalInfoData additionalInfoData = new CustomAdditionalInfoData();
            additionalInfoData.setAdditionalInfoLayoutResId(R.layout.course_discussion_custom_additional_info_layout);
            // The icon checks isConditionalRelease separately from the label choice. A group that
            // is both hidden and conditional-release therefore shows the hidden label with the
            // conditional release icon.
            if (groupListItem.isConditionalRelease()) {
                additionalInfoData.setGraphicalIconResId(R.drawable.course_discussion_conditional_release_selector);
            } else
                additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
            additionalInfoData.setDisplayString(additionalInfoString);
            data.setAdditionalContentInfo(additionalInfoData);
        }
        // Additional content info stays unset when no label was chosen.
        return data;
    }


}
