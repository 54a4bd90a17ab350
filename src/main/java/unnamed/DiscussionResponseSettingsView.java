/*
 * Contract the discussion response settings presenter uses to show the selected option, read the
 * confirmed settings and report failures.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;

/**
 * View of the discussion response settings screen, as its presenter drives it.
 */
public interface DiscussionResponseSettingsView extends AbstractViewer {

    /**
     * Ticks the instructor-only option when true, the everyone option otherwise.
     */
    void updateOptionsSelectedState(boolean forInstructorsOnly);

    /**
     * The settings the screen was opened with, holding the last confirmed values.
     */
    DiscussionResponseSettings getSettings();

    /**
     * Reports a failure, such as a failed settings update, to the user.
     */
    void showError(Throwable e);
}
