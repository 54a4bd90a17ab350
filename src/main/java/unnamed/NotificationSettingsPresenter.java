/*
 * Presents the push notification settings screen. It loads the settings on an io thread, gives
 * them to the view on the main thread, and reacts to the view's clicks and switch changes. The
 * settings object is the shared state: applySettings stores it and redraws the view, while
 * setSettings only stores it. Each of the three switches has its own task field, so a change to
 * one switch cancels only that switch's earlier task.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.custom.PushNotificationSettingLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Instrumented
public class NotificationSettingsPresenter extends BbPresenter<PushNotificationSettingsView, PushNotificationSettingDataProvider>
        implements PushNotificationSettingLayout.ContentViewInteractionListener {

    /**
     * Must be set before onAdditionalDueReminderClicked or onNewDiscussionResponseClicked runs,
     * because both call methods on it.
     */
    public PushNotificationSettings settings;

    /**
     * Each field stays null until its switch first changes. After that it holds the latest task
     * for that category.
     */
    public SettingsAsyncTask newContentTask;
    public SettingsAsyncTask courseMessagesTask;
    public SettingsAsyncTask newGradesTask;

    public NotificationSettingsPresenter(PushNotificationSettingsView viewer, PushNotificationSettingDataProvider provider) {
        super(viewer, provider);
    }

    /**
     * Offline errors show the offline message with the given retry action; every other error goes
     * to the view's showError unchanged.
     */
    public final void handleLoadingError(Throwable e, OfflineMsgViewer.RetryAction retry) {
        if (mViewer.isOfflineModeError(e)) {
            mViewer.showOfflineMsg(retry);
        } else {
            mViewer.showError(e);
        }
    }

    public PushNotificationSettings getSettings() {
        return settings;
    }

    public void loadSettings() {
        Observable<PushNotificationSettings> observable = Observable.create(new SettingsLoader(this));
        // subscribeOn runs the loader's work on the io scheduler, and observeOn delivers results
        // to the subscriber on the Android main thread, where the view can be touched.
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscription newSubscription = observable.subscribe(new SettingsSubscriber(this));
        subscribe(newSubscription);
    }

    /**
     * Unlike setSettings, this also redraws the content view with the new settings.
     */
    public final void applySettings(PushNotificationSettings pushNotificationSettings) {
        settings = pushNotificationSettings;
        refreshContentView();
    }

    public void setSettings(PushNotificationSettings settings) {
        this.settings = settings;
    }

    /**
     * Inner, non-static class so it can reach this presenter's mViewer. It shows loading on start
     * and ends loading on completion; subclasses must still supply onNext and onError.
     */
    public abstract class LoadingSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
            mViewer.loadingFinished();
        }

        @Override
        public void onStart() {
            mViewer.showLoading();
        }
    }

    public final void refreshContentView() {
        mViewer.updateContentView(settings);
    }

    @Override
    public void onAdditionalDueReminderClicked() {
        mViewer.showDueDateReminderSettingsScreen(settings.getDueDateReminderSettings());
    }

    @Override
    public void onGoToSettingClicked() {
        mViewer.goToSettings();
    }

    @Override
    public void onNewContentAndDiscussionCheckedChanged(boolean enabled) {
        // The returned task replaces the field, so the next change of this switch can cancel it.
        newContentTask = startTask(newContentTask, PushNotificationSettings.Category.NEW_CONTENT, enabled);
    }

    @Override
    public void onNewCourseMessagesCheckedChanged(boolean enabled) {
        courseMessagesTask = startTask(courseMessagesTask, PushNotificationSettings.Category.NEW_COURSE_MESSAGES, enabled);
    }

    @Override
    public void onNewDiscussionResponseClicked() {
        mViewer.showNewDiscussionResponseSettingsScreen(settings.getDiscussionResponseSettings());
    }

    @Override
    public void onNewGradesAndFeedbackCheckedChanged(boolean enabled) {
        newGradesTask = startTask(newGradesTask, PushNotificationSettings.Category.NEW_GRADES, enabled);
    }

    // Cancels the still running task, then starts a new one for the category.
    public final SettingsAsyncTask startTask(SettingsAsyncTask currentTask, PushNotificationSettings.Category category, boolean enabled) {
        // A null task means the switch has not changed before, and a task that is already
        // cancelled is left alone. cancel(true) allows the running thread to be interrupted.
        if (currentTask != null && !currentTask.isCancelled()) {
            currentTask.cancel(true);
        }

        SettingsAsyncTask newTask = new SettingsAsyncTask(this, category);
        // The new enabled state travels as the task's single Boolean parameter.
        Boolean[] params = {enabled};
        // Started through the instrumentation wrapper rather than by calling execute on the task
        // directly.
        AsyncTaskInstrumentation.execute(newTask, params);
        return newTask;
    }
}
