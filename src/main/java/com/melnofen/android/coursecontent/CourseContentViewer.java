package com.melnofen.android.coursecontent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;

import java.util.List;
import java.util.Map;

/**
 * The viewer of course content component.
 */
public interface CourseContentViewer extends AbstractViewer {
    /**
     * Interface to hide loading.
     */
    void hideLoading();

    /**
     * Interface to show content settings option.
     */
    void showSettingsOption();


    /**
     * Interface to handle a special error.
     *
     * @return whether the error was handled
     */
    boolean handleSpecialError(CommonException e);

    /**
     * Interface to show progress dialog.
     */
    void showProgressDialog(boolean showRight);

    /**
     * Interface for update course content list view.
     *
     * @param list Content list
     */
    void updateListView(List<ContentItem> list);

    /**
     * Interface to finish loading progress dialog.
     *
     * @param showRight Indicate whether show right icon.
     */
    void finishLoadingProgressDialog(boolean showRight);

    /**
     * Interface for update course content offline menu.
     *
     * @param menuList Menu item list
     * @param isShowTips Indicate whether this menu need to show first time tips
     */
    void updateOfflineMenu(List<CourseContentPresenter.MenuItem> menuList, boolean isShowTips);

    /**
     * Interface to hide the offline menu.
     */
    void hideOfflineMenu();

    /**
     * Interface for update title.
     *
     * @param title Title name
     */
    void updateTitle(String title);

    /**
     * Interface for update description.
     *
     * @param content Course content object
     */
    void updateDescription(CourseContent content);

    /**
     * Interface for course link item detail loaded.
     *
     * @param item Content item
     */
    void courseLinkItemDetailLoaded(ContentItem item);

    /**
     * Sets up the view for a course; the organization flag and offline-feature flag decide which
     * layout and offline controls apply.
     */
    void initView(String courseId, boolean isOrgnization, boolean isUpdateOfflineFeature);

    /**
     * Shows the empty layout for the given state; CONTENT_READY and STUDENT_READY_TO_CONTENT can
     * show different messages.
     */
    void showEmpty(CourseContentDataProvider.EmptyState emptyState);

    /**
     * Interface for enable offline.
     *
     * @param isContentNotExist Indicate whether course content is not exist.
     * @param isUpdateOfflineFeature Indicate whether need to update offline feature.
     */
    void enableOffline(boolean isContentNotExist, boolean isUpdateOfflineFeature);

    /**
     * Interface for disable offline.
     */
    void disableOffline();

    /**
     * Remove the new content indicators
     * @param isOffline Indicate whether in offline mode
     */
    void removeNewContentIndicators(boolean isOffline);

    /**
     * Interface for open web view page.
     * @param url Web url
     */
    void openWebUrl(String url);

    /**
     * Interface for finish current page.
     * @param contentId Content Id
     * @param url RWD mobile url
     * @param title Title
     */
    void finishWithResult(String contentId, String url, String title);

    /**
     * Interface to do start one component.
     * @param id Component id
     * @param bundle arguments
     * @param useRequestCode whether to start component for result
     */
    void doStartComponent(String id, Map<String, String> bundle, boolean useRequestCode);

    /**
     * Interface to check if the viewer is available.
     */
    boolean isViewAvailable();

    /**
     * Interface to show clear dialog.
     */
    void showClearDialog();

    /**
     * Interface to dismiss clear dialog.
     */
    void dismissClearDialog();

    /**
     * Lets the presenter change behaviour by the user's role in the course.
     */
    boolean isInstructor();

    /**
     * Takes a string resource id, not text, so messages stay localized.
     */
    void showWarningMessage(@StringRes int resId);

    /**
     * show warning message on unsupported feature
     */
    void showUnsupportedDialog(@NonNull String title, @NonNull String message);

    /**
     * Shows the availability rules for an item that is not yet open to the user.
     */
    void showConditionalAvailabilityDialog(ConditionalAvailabilitySettings settings);

    /**
     * Placeholder rows shown before the first load; hideLoading is expected to replace them.
     */
    void showSkeletonLoading();
}
