/*
 * Turns one CourseCalendarModel into the data a content row shows and reports taps on that row.
 * bind builds a fresh BbKitListItemData from the model and the holder's context, hands it to the
 * holder, and registers the item itself as the click listener. onClick posts the item on the
 * default EventBus, so subscribers can read its model and content getters. The organization flag
 * only switches the wording of the hidden and not-available labels.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarItemViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import org.greenrobot.eventbus.EventBus;

public class CourseCalendarContentItem extends Item<CourseCalendarItemViewHolder> implements View.OnClickListener {

    /**
     * The getters below check this for null before reading the due event.
     */
    public final CourseCalendarModel model;

    public final boolean organization;

    public CourseCalendarContentItem(CourseCalendarModel model, boolean organization) {
        this.model = model;
        this.organization = organization;
    }

    @Override
    public int getLayout() {
        // Matches CourseCalendarItemViewHolder.RES_LAYOUT.
        return R.layout.bb_course_calendar_item_content;
    }

    @Override
    public void bind(CourseCalendarItemViewHolder viewHolder, int position) {
        // The data is rebuilt from the model on every bind rather than cached on the item.
        BbKitListItemData listItemData = buildListItemData(model,viewHolder.getContext());
        viewHolder.setListItemData(listItemData);
        viewHolder.setOnClickListener(this);
    }

    public final BbKitListItemData buildListItemData(CourseCalendarModel model, Context context) {
        BbKitListItemData listItemData = new BbKitListItemData();
        // The row is enabled only when the due event's visibility equals the VISIBLE value and its
        // attribute is absent or not a group attribute, so a visible group event is still shown
        // disabled.
        boolean isEnable = model.dueEvent().getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue();
        //disable the event which has group attribute.
        listItemData.setEnable(isEnable && (model.dueEvent().attribute() == null || !model.dueEvent().attribute().isGroup()));

        // primary graphical data, the icon.
        Drawable drawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(context
                , model.courseType()
                , model.dueEvent().attribute()
                , model.hiddenFromStudent());

        // The icon comes from the course type, the due event's attribute and whether the event is
        // hidden from students, and it is shown at large size.
        IconGraphicalData primaryGraphicalData = new IconGraphicalData();
        primaryGraphicalData.setDrawable(drawable);
        primaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

        listItemData.setPrimaryGraphicalData(primaryGraphicalData);

        //primary info, course name
        ContentInfoData primaryInfoData = new ContentInfoData();
        // The course name serves as both the visible text and the accessibility text.
        String courseName = model.courseName();
        primaryInfoData.setDisplayString(courseName);
        primaryInfoData.setAxString(courseName);

        listItemData.setPrimaryInfo(primaryInfoData);

        //secondary info
        ContentInfoData secondaryInfoData = new ContentInfoData();
        AxStringResource resource;

        // The attribute is read once here and reused for both the subtitle and the state lookup
        // below.
        ContentAttribute contentAttribute = model.dueEvent().attribute();
        // With no attribute, the secondary info is left empty and the state lookup below
        // yields no state.
        if (contentAttribute != null){
            //instructors get the subtitle built from the due event
            if(contentAttribute instanceof AssessmentAttribute && ((AssessmentAttribute) contentAttribute).getRole() == UserProfile.Role.Instructor){
                // The instructor branch and the non-assessment branch both take their display and
                // accessibility text from CourseCalendarUtil, and only non-instructor assessments
                // use AssessmentAttributeUtil.
                resource = CourseCalendarUtil.getSubtitleInfo(model.dueEvent(),context);
                secondaryInfoData.setDisplayString(resource.getDisplayString());
                secondaryInfoData.setAxString(resource.getAxString());

            } else if(contentAttribute instanceof AssessmentAttribute){
                // Non-instructor assessment attributes get separate display and accessibility
                // subtitles built from the attribute itself rather than from the due event.
                secondaryInfoData.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle((AssessmentAttribute) contentAttribute,context.getResources()));
                secondaryInfoData.setAxString(AssessmentAttributeUtil.getAssessmentAttributeSubtitleForAx((AssessmentAttribute) contentAttribute,context.getResources()));
            } else {
                resource = CourseCalendarUtil.getSubtitleInfo(model.dueEvent(),context);
                secondaryInfoData.setDisplayString(resource.getDisplayString());
                secondaryInfoData.setAxString(resource.getAxString());
            }
        }
        listItemData.setSecondaryInfo(secondaryInfoData);

        //additional info: "hidden from students" or "not available to student"
        StateType state = contentAttribute != null ? contentAttribute.getStateType() : null;
        // HIDDEN shows the hidden-from-students label, and the two NOT_AVAILABLE states share the
        // not-available label. Both cases use the same eye icon and set identical display and
        // accessibility strings.
        if(state == StateType.HIDDEN){
            AdditionalInfoData addInfoData = new AdditionalInfoData();
            // When organization is true, the organization variant of each label is used.
            addInfoData.setDisplayString(context.getString(organization ? R.string.bbcourse_calendar_label_hidden_from_students_organization : R.string.bbcourse_calendar_label_hidden_from_students));
            addInfoData.setAxString(context.getString(organization ? R.string.bbcourse_calendar_label_hidden_from_students_organization : R.string.bbcourse_calendar_label_hidden_from_students));
            addInfoData.setGraphicalIconResId(R.drawable.course_calendar_hidden_eye_icon_selector);
            listItemData.setAdditionalContentInfo(addInfoData);
        } else if(state == StateType.NOT_AVAILABLE_TOO_LATE || state == StateType.NOT_AVAILABLE_TOO_EARLY) {
            AdditionalInfoData addInfoData = new AdditionalInfoData();
            addInfoData.setDisplayString(context.getString(organization ? R.string.bbcourse_calendar_label_not_available_to_student_organization : R.string.bbcourse_calendar_label_not_available_to_student));
            addInfoData.setAxString(context.getString(organization ? R.string.bbcourse_calendar_label_not_available_to_student_organization : R.string.bbcourse_calendar_label_not_available_to_student));
            addInfoData.setGraphicalIconResId(R.drawable.course_calendar_hidden_eye_icon_selector);
            listItemData.setAdditionalContentInfo(addInfoData);
        } else {
            // Any other state, including no attribute, clears the additional info explicitly.
            listItemData.setAdditionalContentInfo(null);
        }

        return listItemData;
    }

    @Override
    public void onClick(View v) {
        // Posts this item rather than the clicked view, so subscribers can reach the model and the
        // content id, URL, name and type.
        EventBus.getDefault().post(this);
    }

    public CourseCalendarModel getCourseCalendarModel() {
        return model;
    }

    public String getContentId() {
        String contentId = null;
        // Each getter returns null when the model or its due event is null instead of throwing.
        if(model != null && model.dueEvent() != null){
            contentId = model.dueEvent().contentId();
        }
        return contentId;
    }

    public String getContentUrl() {
        String contentUrl = null;
        if(model != null && model.dueEvent() != null){
            contentUrl = model.dueEvent().viewUrl();
        }
        return contentUrl;
    }

    public String getContentName() {
        String name = null;

        if(model != null){
            // Unlike the other getters, this one needs only the model, not the due event, and it
            // returns the course name.
            name = model.courseName();
        }
        return name;
    }

    public ContentType getContentType() {
        ContentType contentType = null;
        if(model != null && model.dueEvent() != null){
            contentType = model.dueEvent().getType();
        }

        return contentType;
    }
}
