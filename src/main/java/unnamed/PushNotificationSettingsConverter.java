/*
 * Maps between the server's notification setting beans and the app's PushNotificationSettings
 * model in both directions. When reading, toPushNotificationSettings walks the per-category beans,
 * picks out three known categories by their key strings, and takes the discussion recipient choice
 * from the general settings. When writing, toSettingsResponseBean and
 * toGeneralSettingsResponseBean build request beans for a single category toggle or for the
 * recipient choice. getSettingsKey and matchesKey hold the category-to-key mapping that both
 * directions rely on.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsListBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Convert between the bean objects related to Push Notification Settings and POJO models
 */
public abstract class PushNotificationSettingsConverter {

    public static PushNotificationSettings toPushNotificationSettings(NotificationSettingsResponse settingsBean, NotificationGeneralSettingsResponse generalSettingsBean) {
        PushNotificationSettings settings = new PushNotificationSettings();

        // Both responses and the settings list must be non-null; the general list bean is fetched
        // once and used only for the discussion category.
        List<NotificationSettingsBean> settingsBeans = settingsBean.getSettingsBeans();
        NotificationGeneralSettingsListBean settingsListBean = generalSettingsBean.getSettingsBean();
        // Beans whose category matches none of the three keys are skipped. A category absent from
        // the list leaves that part of settings as the new object has it, and a repeated category
        // calls its setter again.
        for (NotificationSettingsBean bean : settingsBeans) {
            if (matchesKey(bean, SharedConst.NotificationSettingsKey.AVAIL)) {
                settings.setNewContentSettings(new PushNotificationSettingsItem(bean.isCanUserChange(), bean.isEnabled()));
            }
            else if (matchesKey(bean, SharedConst.NotificationSettingsKey.DISC_RESPONSE)) {
                // The recipient attribute value is the receiver of equals, so it must be non-null;
                // any value other than the instructor-only one, such as the everyone value, gives
                // false.
                boolean onlyInstructorsEnabled = settingsListBean.getPush_discussion_response_recipients().getAttributeValue().equals(SharedConst.DiscussionResponseRecipients.FROM_INSTRUCTOR_ONLY.value());
                settings.setDiscussionResponseSettings(new DiscussionResponseSettings(bean.isCanUserChange(), bean.isEnabled(), onlyInstructorsEnabled));
            }
            else if (matchesKey(bean, SharedConst.NotificationSettingsKey.COURSE_MESSAGE_RECEIVED)) {
                settings.setNewCourseMessages(new PushNotificationSettingsItem(bean.isCanUserChange(), bean.isEnabled()));
            }
        }

        return settings;
    }

    /**
     * Wraps one category toggle in a single-element list, so each request carries exactly one
     * setting.
     */
    public static NotificationSettingsResponseBean toSettingsResponseBean(PushNotificationSettings.Category category, boolean enable) {
        NotificationSettingsResponseBean settingsResponseBean = new NotificationSettingsResponseBean();
        ArrayList<NotificationSettingsBean> settingsBeanList = new ArrayList<>();
        settingsBeanList.add(toSettingsBean(category, enable));
        settingsResponseBean.setSettings(settingsBeanList);

        return settingsResponseBean;
    }

    public static NotificationGeneralSettingsResponseBean toGeneralSettingsResponseBean(boolean onlyInstructorsEnabled) {
        NotificationGeneralSettingsResponseBean responseBean = new NotificationGeneralSettingsResponseBean();
        NotificationGeneralSettingsListBean listBean = new NotificationGeneralSettingsListBean();
        NotificationGeneralSettingsBean generalSettingsBean = new NotificationGeneralSettingsBean();
        // true writes the instructor-only value and false writes the everyone value, the same two
        // strings toPushNotificationSettings compares against.
        generalSettingsBean.setAttributeValue(onlyInstructorsEnabled ? SharedConst.DiscussionResponseRecipients.FROM_INSTRUCTOR_ONLY.value() : SharedConst.DiscussionResponseRecipients.FROM_EVERYONE.value());
        listBean.setPush_discussion_response_recipients(generalSettingsBean);
        responseBean.setSettings(listBean);

        return responseBean;
    }

    public static String getSettingsKey(PushNotificationSettings.Category category) {
        switch (category) {
            case NEW_CONTENT:
                return SharedConst.NotificationSettingsKey.AVAIL.value();
            case DISCUSSION_RESPONSE:
                return SharedConst.NotificationSettingsKey.DISC_RESPONSE.value();
            case NEW_COURSE_MESSAGES:
                return SharedConst.NotificationSettingsKey.COURSE_MESSAGE_RECEIVED.value();
            default:
                // A category without a case maps to null, which toSettingsBean then stores as the
                // bean category; a null category throws NullPointerException at the switch.
                return null;
        }
    }

    public static NotificationSettingsBean toSettingsBean(PushNotificationSettings.Category category, boolean enable) {
        NotificationSettingsBean settingsBean = new NotificationSettingsBean();
        settingsBean.setCategory(getSettingsKey(category));
        // Only category and enabled are set; canUserChange stays at the bean's default.
        settingsBean.setEnabled(enable);

        return settingsBean;
    }

    public static boolean matchesKey(NotificationSettingsBean bean, SharedConst.NotificationSettingsKey key) {
        // The comparison is exact and case-sensitive, and the bean's category must be non-null
        // because it is the receiver of equals.
        return bean.getCategory().equals(key.value());
    }
}
