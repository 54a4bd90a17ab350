package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;

/**
 * The data provider of course content component.
 */
public abstract class CourseContentDataProvider extends BaseDataProviderImpl {

    /**
     * Get all course content items of one specific folder.
     *
     * @param courseId Desc course id
     * @param contentId Content id of the specific node, "root" if get the root folder
     * @param itemType Content item type
     * @param needLoadDetailState Need load detail
     * @param forceRefresh Indicate whether force refresh the content from network.
     * @return Mixed course content list
     */
    public abstract Response<CourseContent> getContentItems(String courseId, String contentId, ContentType itemType, NeedLoadDetailState needLoadDetailState, boolean addNewness, boolean forceRefresh) throws CommonException;

    /**
     * Get organization course content items of one specific folder.
     *
     * @param courseId Course id
     * @param contentId Content id of the specific node, "root" if get the root folder
     * @param itemType Content item type
     * @param needLoadDetailState Need load detail
     * @param forceRefresh Indicate whether force refresh the content from network.
     * @return Mixed course content list
     */
    public abstract Response<CourseContent> getOrganizationContentItems(String courseId, String contentId, ContentType itemType, NeedLoadDetailState needLoadDetailState, boolean addNewness, boolean forceRefresh) throws CommonException;

    /**
     * Get the content item detail info of a module.
     *
     * @param moduleContentId Module content id
     * @return Content item detail info
     */
    public abstract Response<ContentItem> getOrganizationContentItem(String moduleContentId, String folderDisplayName, ContentType itemType) throws CommonException;

    /**
     * Get the content item detail info of a courselink.
     *
     * @param courseLinkId courselink id
     * @return Content item detail info
     */
    public abstract Response<ContentItem> getCourseLinkItem(String courseId, String courseLinkId, ContentType itemType) throws CommonException;

    /**
     * Download the whole course content.
     *
     * @param courseId Course id
     */
    public abstract MenuStatus downloadCourseContent(String courseId, boolean offline) throws CommonException;

    /**
     * Delete the whole course content.
     *
     * @param courseId Course id
     */
    public abstract MenuStatus deleteCourseContent(String courseId, boolean offline) throws CommonException;


    /**
     * Get the status after retry all the asked download content.
     *
     * @param courseId Course id
     */
    public abstract MenuStatus retryAll(String courseId, boolean offline) throws CommonException;


    /**
     * Register the download callback.
     *
     * @param callback Callback
     */
    public abstract boolean registerDownloadCallback(WeakReference<DownloadCallback> callback);

    /**
     * Unregister the download callback.
     *
     * @param callback Callback
     */
    public abstract boolean unregisterDownloadCallback(WeakReference<DownloadCallback> callback);

    /**
     * Retry to download one target course content.
     *
     * @param courseId Desc course id
     * @param contentId Content id of the file content item
     * @param needLoadDetailState content type of the file content item
     */
    public abstract MenuStatus retryDownloadContent(final String courseId, final String contentId, final ContentType needLoadDetailState, boolean offline) throws CommonException;

    /**
     * Records whether a learning module's description is shown expanded, so the same state can be
     * restored when the list is rebuilt.
     */
    public abstract void setLearningModuleDescriptionExpandedStatus(String courseId, String moduleContentId, boolean expanded);

    /**
     * Fetch the document's attribute, like mime type.
     * @param courseId course id
     * @param contentId content id
     * @param itemType item type
     * @return DocumentAttribute
     * @throws CommonException when the attribute cannot be fetched
     */
    public abstract DocumentAttribute fetchDocumentAttribute(String courseId, String contentId, ContentType itemType) throws CommonException;

    /**
     * Organization counterpart of fetchDocumentAttribute, with the same arguments and failure
     * through CommonException.
     */
    public abstract DocumentAttribute fetchOrganizationDocumentAttribute(String courseId, String contentId, ContentType itemType) throws CommonException;

    /**
     * Tells the viewer which empty message to show when a folder has no items.
     */
    public abstract EmptyState getEmptyState();

    /**
     * Empty list states, each carrying an int value that can be stored and mapped back with
     * fromValue.
     */
    public enum EmptyState {
        CONTENT_READY(0),
        STUDENT_READY_TO_CONTENT(1);

        /**
         * Public and not final, so code that changes it also changes what fromValue matches.
         */
        public int mValue;

        EmptyState(int value) {
            mValue = value;
        }

        /**
         * Linear search over all states; returns null for an unknown value, such as 2, so callers
         * must check for null.
         */
        public static EmptyState fromValue(int value) {
            for (EmptyState state : values()) {
                if (value == state.mValue)
                    return state;
            }
            return null;
        }
    }

    /**
     * Receives download progress; callers register it wrapped in a WeakReference, so a listener
     * that nothing else holds can be collected without unregistering.
     */
    public interface DownloadCallback {

        /**
         * Notify the download status of specific content item.
         *
         * @param courseId course id
         * @param moduleId module id
         * @param filePath file path
         * @param progress download progress
         * @param status download status
         */
        void downloadStatusUpdate(String courseId, String moduleId, String filePath, double progress, long totalSize, DownloadStatus status);
    }


    /**
     * Remove the course content newness flag
     * @param courseId course id
     */
    public abstract void removeCourseOutlineNewness(String courseId, boolean offline);

    /**
     * Marks a learning module as opened; needNotifyUpdate controls whether the change is pushed to
     * listeners.
     */
    public abstract void updateLearningModuleOpenedState(String courseId, String objectId, ContentType folderType, boolean needNotifyUpdate);
    /**
     * Clears the newness flag for a single outline object, in contrast to
     * removeCourseOutlineNewness, which clears it for the whole course.
     */
    public abstract void removeCourseOutlineObjectNewness(String courseId, String objectId, boolean offline);
}
