/*
 * Fills a BbKitListItemView row from either a GradableContent or a CourseGradeContentData.
 * bindContent reads type, attribute and grade from whichever source is present, builds a
 * BbKitListItemData with a content-type icon, the title, an optional grade pill and a secondary
 * line, then passes it to the view through fillData. The secondary line depends on section and
 * type: posted details for POSTED, a fixed hint for calculated grades, otherwise the due date.
 * After filling, the grade pill view is looked up once and gets its expansion click listener on
 * every bind.
 */
package com.melnofen.android.gradelist;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.R;
import com.melnofen.android.courseassessments.CourseAssessmentsSection;
import com.melnofen.android.courseassessments.CourseAssessmentsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

import java.util.Date;

/**
 * Displays gradable content with a grade pill on the course grades list.
 */
public class AppKitGradeListContentViewHolder extends BbKitListItemDividerViewHolder {

    // Record the gradable type for accessibility contentDescription
    public GradableContent.GradableType gradableType;

    public BbKitListItemView  listItemView;
    public BbKitGradePillView gradePillView;
    public LinearLayout       secondaryGraphicalContainer;

    public AppKitGradeListContentViewHolder(View itemView) {
        super(itemView);

        this.setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);

        listItemView = (BbKitListItemView) itemView.findViewById(R.id.grades_list_item_content);
        listItemView.setGradePillAppearanceRes(R.style.BbCourseGradesListItemGradePillStyle);
        secondaryGraphicalContainer = itemView.findViewById(R.id.bbkit_secondary_graphical_container);
    }

    /**
     * Pairs the visible text with a separate accessibility string; callers pass the same string
     * twice when the spoken form needs nothing extra.
     */
    public static ContentInfoData buildContentInfo(String displayString, String axString) {
        ContentInfoData info = new ContentInfoData();
        info.setDisplayString(displayString);
        info.setAxString(axString);

        return info;
    }

    /**
     * @param section POSTED shows the posted secondary info; otherwise the due date is shown,
     *                or a fixed hint for calculated grades.
     */
    public void bindContent(CourseGradeContentData courseGradeContentData,
                         GradableContent gradableContent,
                         CourseAssessmentsSection section) {
        ContentType contentType;
        ContentAttribute contentAttribute;
        Grade grade;

        // GradableContent takes priority, and courseGradeContentData is read only when
        // gradableContent is null, so at least one of them must be non-null.
        if (gradableContent != null) {
            gradableType = gradableContent.getGradableType();
            contentType = gradableContent.getContentType();
            contentAttribute = gradableContent.getContentAttribute();
            grade = gradableContent.getGrade();
        }  else {
            contentType = courseGradeContentData.getContentType();
            contentAttribute = courseGradeContentData.getContentAttribute();
            grade = courseGradeContentData.getGrade();
        }

        Resources resources = listItemView.getContext().getResources();

        BbKitListItemData listItemData = new BbKitListItemData();

        // Without a grade, no secondary graphical data is set and no pill data reaches the view.
        if (grade != null) {
            GradePillGraphicalData gradePillData = new GradePillGraphicalData();
            gradePillData.setGrade(grade);
            listItemData.setSecondaryGraphicalData(gradePillData);
        }

        IconGraphicalData iconData = new IconGraphicalData();
        String contentDescription;
        /**
         * Primary is Icon
         */
        IconRes contentIcon = BbKitIconUtil.contentIconWithType(contentType, contentAttribute);

        iconData.setIconResId(contentIcon.getDrawableId());
        iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        contentDescription = resources.getString(contentIcon.getContentDescriptionId());

        listItemData.setPrimaryGraphicalData(iconData);

        // The accessibility string is a space, the icon description, a space and the title; a
        // description "Test" and a title "Quiz 1" give " Test Quiz 1".
        ContentInfoData infoData = buildContentInfo(contentAttribute.getTitle(),
                " " + contentDescription + " " + contentAttribute.getTitle());
        listItemData.setPrimaryInfo(infoData);

        listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

        // POSTED is checked before the content type, so a posted calculated grade shows posted
        // details rather than the hint.
        if (section == CourseAssessmentsSection.POSTED) {
            ContentInfoData contentInfo = CourseAssessmentsUtil.secondaryContentInfo(listItemView, contentAttribute,
                    gradableType, resources, section);
            if (contentInfo != null) {
                listItemData.setSecondaryInfo(contentInfo);
            }
            // Allow up to two lines of secondary text
            listItemView.getSecondaryTextView().setMaxLines(2);
        } else if (contentType == ContentType.CALCULATED_GRADE) {
            /**
             * Secondary is date for content of non-calculated grade type, or fixed str for calculated grade
             */
            String message = resources.getString(R.string.appkit_tap_for_more_detail);
            ContentInfoData contentInfo = buildContentInfo(message, message);
            listItemData.setSecondaryInfo(contentInfo);
            listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.ITALIC);

        } else {
            Date dateValue = null;
            // The due date goes through Date(long), so it is read as milliseconds since the epoch;
            // with no due date, no secondary line is set.
            if (contentAttribute.getDueDate() != null) {
                dateValue = new Date(contentAttribute.getDueDate());
            }
            if (null != dateValue) {
                infoData = buildContentInfo(DateFormatUtil.getDateTimeStringFromDate(dateValue, resources),
                        DateFormatUtil.getAxDateTimeStringFromDate(dateValue, resources));
                listItemData.setSecondaryInfo(infoData);
                // Resets the italic style that the calculated-grade branch may have left on a
                // reused holder.
                listItemView.getSecondaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
            }
            // Only discussion-group content is marked interactive, and only on this branch; the
            // POSTED and calculated branches do not set it.
            listItemData.setInteractive(contentAttribute.getContentType() == ContentType.DISCUSSION_GROUP);
        }

        // && binds tighter than ||, so the row is enabled when the attribute is enabled or a
        // gradable type other than UNKNOWN was recorded.
        listItemData.setEnable(contentAttribute.isEnable() || gradableType
                != null && gradableType != GradableContent.GradableType.UNKNOWN);
        listItemView.fillData(listItemData, 3);

        // Initialize grade pill view as soon as grade pill view container inflate generated.
        // Also, initialize only once here can avoid grade pill view instantiation recreating
        // when view holder rebind the new data
        if (gradePillView == null) {
            View secondaryGraphicalView = secondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            // If the container holds some other view type, gradePillView stays null and the lookup
            // runs again on the next bind.
            if (secondaryGraphicalView instanceof BbKitGradePillView) {
                gradePillView = (BbKitGradePillView) secondaryGraphicalView;
            }
        }

        // The listener is attached again on every bind because it is given this bind's
        // listItemData.
        if (gradePillView != null) {
            gradePillView.setOnClickListenerForExpansionLogic(listItemView, listItemData);
        }
    }
}
