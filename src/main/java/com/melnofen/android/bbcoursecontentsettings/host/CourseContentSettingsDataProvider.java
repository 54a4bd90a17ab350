package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

/**
 * Loads and saves content settings for the settings screen. Every method may block and throws
 * CommonException, so callers run it off the main thread, as the load-detail presenter does on the
 * io scheduler.
 */
public interface CourseContentSettingsDataProvider extends DataProvider {
    /**
     * Gets content's setting from store or from network.
     * @param courseworkId courseworkId of content
     * @param fromCache get content's setting from store (cache) if true, else get it from network
     */
    ContentSettingsDetail detail(String courseId, String courseworkId, boolean isOrganization, boolean fromCache) throws CommonException;

    /**
     * Gets document content's setting from store or from network.
     * @param courseworkId courseworkId of content
     * @param fromCache get content's setting from store (cache) if true, else get it from network
     */
    ContentSettingsDetail documentDetail(String courseId, String courseworkId, boolean isOrganization, boolean fromCache) throws CommonException;

    /**
     * Gets discussion content's setting from store or from network.
     * @param courseworkId courseworkId of content
     * @param fromCache get content's setting from store (cache) if true, else get it from network
     */
    ContentSettingsDetail discussionDetail(String courseId, String courseworkId, boolean isOrganization, boolean isMediaFormat, String threadId, String discussionContentId, boolean fromCache) throws CommonException;

    /**
     * Gets folder's setting from store or from network.
     * @param courseworkId courseworkId of content
     * @param fromCache get content's setting from store (cache) if true, else get it from network
     */
    ContentSettingsDetail folderDetail(String courseId, String courseworkId, boolean isOrganization, int needLoadDetailState, boolean fromCache) throws CommonException;

    /**
     * Gets learning module's setting from store or from network.
     * @param courseworkId courseworkId of content
     * @param fromCache get content's setting from store (cache) if true, else get it from network
     */
    ContentSettingsDetail learningModuleDetail(String courseId, String courseworkId, boolean isOrganization, int needLoadDetailState, boolean fromCache) throws CommonException;

    /**
     * submit the ContentSettingsDetail to store
     */
    void submit(ContentSettingsDetail details, boolean notifyUser) throws CommonException;

    /**
     * Delete content from store or from network.
     * @param courseworkId courseworkId of content
     */
    void deleteContent(String courseId, String courseworkId, boolean localOnly, boolean isAdaptiveContent) throws CommonException;
}
