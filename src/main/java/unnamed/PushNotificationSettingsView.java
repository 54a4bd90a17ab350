/*
 * View contract for a push notification settings screen: callers push loaded settings,
 * per-category checked state and errors to it, and ask it to open the system settings or the
 * due-date reminder and new discussion-response settings screens, each with its settings object.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

public interface PushNotificationSettingsView extends AbstractViewer {

	void updateCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings);

	void showError(Throwable throwable);

	void updateContentView(PushNotificationSettings data);

	void goToSettings();

	void showDueDateReminderSettingsScreen(DueDateReminderSettings dueDateReminderSettings);

	void showNewDiscussionResponseSettingsScreen(DiscussionResponseSettings discussionResponseSettings);

}
