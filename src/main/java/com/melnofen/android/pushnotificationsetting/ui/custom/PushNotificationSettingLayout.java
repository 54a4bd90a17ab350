/*
 * Content of the push-notification settings screen. It has three switches (new content and
 * discussions, grades and feedback, course messages), two tappable rows for discussion responses
 * and due-date reminders, and a go-to-settings button. The constructors inflate the layout and
 * look up the views, then setInitialValues fills them from a PushNotificationSettings and attaches
 * listeners. Each user interaction is mapped by view id to one call on the registered
 * ContentViewInteractionListener. When CommonUtil.isInstructor is true, the grades switch and the
 * reminder row are hidden and updateAllViews does not fill them. The update methods let the caller
 * push changed settings back into the views.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

import java.math.BigInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushNotificationSettingLayout extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public BbKitSwitch newContentSwitch;
    public AdditionalSettingsItemView discussionResponseView;
    public BbKitSwitch gradesSwitch;
    public AdditionalSettingsItemView reminderView;
    public BbKitSwitch courseMessagesSwitch;

    /**
     * Receives every switch change and click. All handlers return without doing anything while it
     * is null.
     */
    public ContentViewInteractionListener interactionListener;

    public PushNotificationSettingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflated with attachToRoot set to true, so the ids below resolve among this layout's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.push_notification_setting_layout, this, true);

        newContentSwitch = findViewById(R.id.push_notification_setting_new_content_and_discussion_switch);
        discussionResponseView = findViewById(R.id.push_notification_setting_new_discussion_response);
        gradesSwitch = findViewById(R.id.push_notification_setting_new_grades_and_feedback_switch);
        reminderView = findViewById(R.id.push_notification_setting_additional_reminder);

        // go to settings
        BbKitTextView gotoSettingView = findViewById(R.id.push_notification_setting_btn_go_to_settings);
        // This is the only listener attached at construction; the switch and row listeners wait
        // for setInitialValues.
        gotoSettingView.setOnClickListener(this);

        // course messages
        courseMessagesSwitch = findViewById(R.id.push_notification_setting_course_messages_switch);
    }

    /**
     * Views are filled before the switch listeners are attached, so the setChecked calls inside
     * updateAllViews do not reach onCheckedChanged and are not reported as user changes. Once the
     * listeners are attached, any later call that flips a switch is reported. If settings is null,
     * the views keep their layout defaults and this layout's visibility is unchanged, because only
     * updateAllViews sets VISIBLE.
     */
    public void setInitialValues(PushNotificationSettings settings) {

        if (settings != null) {
            updateAllViews(settings);
        }

        newContentSwitch.setOnCheckedChangeListener(this);
        courseMessagesSwitch.setOnCheckedChangeListener(this);
        discussionResponseView.setOnClickListener(this);

        // For instructors, the hidden grades switch and reminder row get no listeners, so they
        // never trigger callbacks.
        if(CommonUtil.isInstructor()) {
            gradesSwitch.setVisibility(View.GONE);
            reminderView.setVisibility(View.GONE);
        } else {
            gradesSwitch.setOnCheckedChangeListener(this);
            reminderView.setOnClickListener(this);
        }

    }

    public void setContentViewInteractionListener(ContentViewInteractionListener l) {
        interactionListener = l;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the button's view id. Ids not listed, and every change while no listener
        // is set, produce no callback.
        if (interactionListener == null) return;

        int id = buttonView.getId();
        if (id == R.id.push_notification_setting_new_content_and_discussion_switch) {
            interactionListener.onNewContentAndDiscussionCheckedChanged(isChecked);
        } else if (id == R.id.push_notification_setting_new_grades_and_feedback_switch) {
            interactionListener.onNewGradesAndFeedbackCheckedChanged(isChecked);
        } else if( id == R.id.push_notification_setting_course_messages_switch) {
            interactionListener.onNewCourseMessagesCheckedChanged(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (interactionListener != null) {
            int id = v.getId();

            if (id == R.id.push_notification_setting_new_discussion_response) {
                interactionListener.onNewDiscussionResponseClicked();
            } else if (id == R.id.push_notification_setting_additional_reminder) {
                interactionListener.onAdditionalDueReminderClicked();
            } else if (id == R.id.push_notification_setting_btn_go_to_settings) {
                interactionListener.onGoToSettingClicked();
            }
        }
    }

    /**
     * settings and each part read here must be non-null, because the helpers dereference them
     * directly. Grades and reminder data are read only for non-instructors.
     */
    public void updateAllViews(PushNotificationSettings settings) {
        // New Content and Discussions
        updateSwitch(newContentSwitch, settings.getNewContentSettings());
        // New course messages
        updateSwitch(courseMessagesSwitch, settings.getNewCourseMessages());

        //New Discussion Responses
        updateDiscussionResponseSettings(settings.getDiscussionResponseSettings());

        //New Grades and Feedback and Reminder for student
        if( !CommonUtil.isInstructor() ) {
            updateSwitch(gradesSwitch, settings.getNewGradesSettings());
            updateDueDateReminder(settings.getDueDateReminderSettings());
        }
        // Set last, so the layout becomes visible only after all views are filled. Before this
        // runs, its visibility is whatever the XML or the caller set.
        setVisibility(VISIBLE);
    }

    /**
     * canUserChange decides whether the switch responds and isEnabled decides its position. A
     * setting the user cannot change is still shown on or off, but locked.
     */
    public void updateSwitch(BbKitSwitch bks, PushNotificationSettingsItem item) {
        bks.setEnabled(item.canUserChange());
        bks.setChecked(item.isEnabled());
    }

    /**
     * A disabled setting shows "off" whatever its instructor-only flag says; an enabled one shows
     * instructor-only or everyone. The settings object itself is passed as the item, so its
     * canUserChange decides whether the row is enabled and tappable.
     */
    public void updateDiscussionResponseSettings(DiscussionResponseSettings settings) {
        int resId;
        if (settings.isEnabled()) {
            if (settings.isReceiveFromInstructorOnly()) {
                resId = R.string.bbpush_notification_setting_from_instructor_only;
            } else
                resId = R.string.bbpush_notification_setting_from_everyone;
        } else {
            resId = R.string.bbpush_notification_setting_off;
        }
        BbKitListItemData item = getAdditionalSettingsItemData(R.string.bbpush_notification_setting_new_discussion_responses, getContext().getString(resId), settings);
        discussionResponseView.fillData(item);
    }

    /**
     * Resolves the title id to the primary text and uses the already-resolved subtitle as the
     * secondary text. canUserChange sets both enabled and interactive, so a setting the user
     * cannot change gives a row that is both disabled and non-interactive.
     */
    public BbKitListItemData<GraphicalData, GraphicalData> getAdditionalSettingsItemData(int titleStringId, String subTitleString, PushNotificationSettingsItem item) {
        BbKitListItemData<GraphicalData, GraphicalData> listItem = new BbKitListItemData<>();
        listItem.setEnable(item.canUserChange());
        listItem.setInteractive(item.canUserChange());

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(getContext().getString(titleStringId));
        listItem.setPrimaryInfo(contentInfoData);

        contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(subTitleString);
        listItem.setSecondaryInfo(contentInfoData);
        return listItem;
    }

    /**
     * The subtitle stays "off" when the setting is disabled, when the interval parses to zero, or
     * when the interval is not a number; only the non-number case is logged. The interval is
     * parsed as a BigInteger, so a long digit string does not overflow.
     */
    public void updateDueDateReminder(DueDateReminderSettings settings) {
        String subTitle = getContext().getString(R.string.bbpush_notification_setting_off);
        if (settings.isEnabled()) {
            try {
                BigInteger bigIntegerDays = new BigInteger(settings.getRemindInterval());
                if (!bigIntegerDays.equals(new BigInteger("0"))) {
                    // The quantity is 1 only for exactly one day and 2 for anything else, negative
                    // values included. For example, "1" selects the one form, while "7" selects
                    // the form for 2, and the BigInteger 7 itself is formatted into the string.
                    int plurals;
                    if (bigIntegerDays.equals(new BigInteger("1"))) {
                        plurals = 1;
                    } else {
                        plurals = 2;
                    }
                    Resources res = getContext().getResources();
                    subTitle = res.getQuantityString(R.plurals.bbpush_notification_setting_days_in_advance, plurals, bigIntegerDays);
                }
            } catch (NumberFormatException e) {
                Logr.error(e.getMessage());
            }
        }
        BbKitListItemData item = getAdditionalSettingsItemData(R.string.bbpush_notification_setting_additional_due_date_reminders, subTitle, settings);
        reminderView.fillData(item);
    }

    /**
     * Changes only the checked state of one switch and leaves enabled state and other views
     * untouched. Categories not listed fall to default and do nothing. NEW_GRADES sets the grades
     * switch even when it is hidden.
     */
    public void setCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings) {
        switch (category) {
            case NEW_CONTENT:
                newContentSwitch.setChecked(settings.getNewContentSettings().isEnabled());
                break;
            case NEW_GRADES:
                gradesSwitch.setChecked(settings.getNewGradesSettings().isEnabled());
                break;
            case NEW_COURSE_MESSAGES:
                courseMessagesSwitch.setChecked(settings.getNewCourseMessages().isEnabled());
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by whoever owns this layout. The three checked-changed callbacks carry the
     * switch's new state, while the click callbacks carry no data.
     */
    public interface ContentViewInteractionListener {
        void onNewContentAndDiscussionCheckedChanged(boolean checked);

        void onNewGradesAndFeedbackCheckedChanged(boolean checked);

        void onNewCourseMessagesCheckedChanged(boolean checked);

        void onNewDiscussionResponseClicked();

        void onAdditionalDueReminderClicked();

        void onGoToSettingClicked();
    }
}
