/*
 * Turns a GradableContent into the data of a composite list item view. The constructor finds the
 * item view and its secondary text line. fillContent builds a BbKitListItemData from several
 * parts: an icon, a title with accessibility text, a date or web-only line from
 * CourseAssessmentsUtil, availability info, and grade/post counts for NEED_ATTENTION rows. It then
 * passes this data to fillData and recolors the subtitle texts.
 */
package com.melnofen.android.courseassessments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;
import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

/**
 * Holder for the ListItemComponent data item
 */
public class CourseAssessmentsCompositeListViewHolder extends BbKitListItemDividerViewHolder {
    public final TextView secondaryTextView;

    @NonNull
    public BbKitCompositeListItemView listItemView;

    public CourseAssessmentsCompositeListViewHolder(@NonNull final View itemView) {
        super(itemView);
        setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);

        listItemView = itemView.findViewById(R.id.composite_list_content_item);
        secondaryTextView = listItemView.findViewById(R.id.bbkit_list_item_secondary_text);
        // Unlimited lines and no ellipsis let a long secondary line wrap in full, such as a due
        // date combined with the web-only notice.
        secondaryTextView.setMaxLines(Integer.MAX_VALUE);
        secondaryTextView.setEllipsize(null);
    }


    public void fillContent(GradableContent gradableContent, CourseAssessmentsSection section, boolean isOrganization) {

        ContentType contentType = gradableContent.getContentType();
        ContentAttribute contentAttribute = gradableContent.getContentAttribute();
        GradableContent.GradableType gradableType = gradableContent.getGradableType();

        // intToString returns an empty string for negative counts and for Integer.MAX_VALUE, so
        // those counts show as blank.
        String toGrade = CourseAssessmentsUtil.intToString(itemView, gradableContent.getToGradeCount());
        String toPost = CourseAssessmentsUtil.intToString(itemView, gradableContent.getToPostCount());

        Resources res = listItemView.getContext().getResources();

        BbKitListItemData bbKitListItemData = new BbKitListItemData();

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        // The last argument tells the drawable helper whether the content is in the HIDDEN state.
        Drawable drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(listItemView.getContext(),
                contentType, contentAttribute, contentAttribute.getStateType() == StateType.HIDDEN);
        IconRes iconRes = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);
        iconGraphicalData.setDrawable(drawable);
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        bbKitListItemData.setPrimaryGraphicalData(iconGraphicalData);

        String contentDescription = res.getString(iconRes.getContentDescriptionId());
        String title = contentAttribute.getTitle();
        // The accessibility string is a space, the icon's content description, a space and the
        // title. For example, a description "Test" and title "Midterm" give " Test Midterm".
        bbKitListItemData.setPrimaryInfo(CourseAssessmentsUtil.getContentInfoData(title, " " + contentDescription + " " + title));

        ContentInfoData contentInfoData = CourseAssessmentsUtil.secondaryContentInfo(listItemView, contentAttribute, gradableType, res, section);
        // secondaryContentInfo returns null when there is no due date and the type is not
        // UNSUPPORTED. In that case the secondary info is left unset.
        if (contentInfoData != null) {
            bbKitListItemData.setSecondaryInfo(contentInfoData);
        }

        AdditionalInfoUtil.AdditionalInfoWrap availabilityStrAndGraphicalIcon = AdditionalInfoUtil.getAvailabilityInfo(contentAttribute, res, isOrganization, false);
        if (availabilityStrAndGraphicalIcon != null) {
            bbKitListItemData.setAdditionalContentInfo(createAdditionalInfo(availabilityStrAndGraphicalIcon.getGraphicalIconResId(),
                    availabilityStrAndGraphicalIcon.getAvailabilityStr()));
        }

        // Only rows in NEED_ATTENTION get the to-grade and to-post count graphic.
        if (section == CourseAssessmentsSection.NEED_ATTENTION) {
            CompositeGraphicalData compositeGraphicalData = new CompositeGraphicalData();
            compositeGraphicalData.setToGrade(toGrade == null ? "" : toGrade);
            compositeGraphicalData.setToPost(toPost == null ? "" : toPost);
            bbKitListItemData.setSecondaryGraphicalData(compositeGraphicalData);
        }

        // Rows whose gradable type is UNKNOWN are disabled. All other types stay enabled.
        bbKitListItemData.setEnable(gradableType != GradableContent.GradableType.UNKNOWN);

        listItemView.fillData(bbKitListItemData);

        // These colors come from a color state list, so the subtitle color can follow the item's
        // state, including the enabled flag set above.
        secondaryTextView.setTextColor(listItemView.getResources().getColorStateList(R.color.list_content_item_subtitle_selector));
        TextView textView = listItemView.findViewById(R.id.bbkit_list_item_additional_context_text);
        // The additional-context text view may be absent from the layout, so it is recolored only
        // when found.
        if (textView != null) {
            textView.setTextColor(listItemView.getResources().getColorStateList(R.color.list_content_item_subtitle_selector));
        }

    }

    /**
     * Uses the same text for both the visible string and the accessibility string.
     */
    public static AdditionalInfoData createAdditionalInfo(int iconResId, String text) {
        AdditionalInfoData additionalInfo = new AdditionalInfoData();
        additionalInfo.setGraphicalIconResId(iconResId);
        additionalInfo.setAxString(text);
        additionalInfo.setDisplayString(text);
        return additionalInfo;
    }

}
