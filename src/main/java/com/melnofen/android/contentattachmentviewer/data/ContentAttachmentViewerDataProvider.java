/*
 * Declares the loading contract the attachment viewer relies on, left abstract over
 * BaseDataProviderImpl: content lookup by course or by organization, the settings configuration
 * for a content item, and fetching a document by URL.
 */
package com.melnofen.android.contentattachmentviewer.data;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;

public abstract class ContentAttachmentViewerDataProvider extends BaseDataProviderImpl {

    /**
     * Both content lookups and the settings lookup declare CommonException, so callers must handle
     * failure; loadDocument declares no checked exception.
     */
    public abstract Content content(String mCourseId, String mContentId, int bypassMode, boolean forceServer) throws CommonException;

    public abstract Content contentOfOrganization(String organizationId, String contentId, int bypassMode, boolean forceServer) throws CommonException;

    public abstract AttachmentSettingsConfigModel getScreenConfigurationOnUpdate(final String courseId, String contentId) throws CommonException;

    public abstract String loadDocument(String docUrl);
}
