/*
 * Maps each PushNotificationSettings.Category ordinal to a case number from 1 to 3 for
 * NEW_CONTENT, DISCUSSION_RESPONSE and NEW_COURSE_MESSAGES. The array is sized to the enum's value
 * count at run time, and any other category keeps 0.
 */
package unnamed;

import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;

public abstract class CategorySwitchMap {
    // Maps each category ordinal to its switch case number.
    public static final int[] $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category = new int[PushNotificationSettings.Category.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError. That error is swallowed, the slot stays 0, and the remaining entries
        // are still filled.
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.DISCUSSION_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$pushnotificationsetting$data$PushNotificationSettings$Category[PushNotificationSettings.Category.NEW_COURSE_MESSAGES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
