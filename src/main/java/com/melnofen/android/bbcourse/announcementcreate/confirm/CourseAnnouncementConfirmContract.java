/*
 * Pairs a presenter and a viewer interface for the announcement confirm step. The presenter turns
 * submit, delete and edit requests into dialog or screen calls on the viewer, prepares
 * announcement HTML and pushes values into a WebView. The viewer reports right-to-left layout and
 * can reload the page.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.webkit.WebView;

import com.melnofen.android.base.mvp.Viewer;

import org.jsoup.nodes.Element;

public interface CourseAnnouncementConfirmContract {

    public interface ConfirmPresenter {
        void confirmToDelete();

        void confirmToSubmit();

        String getFileExtension(String url);

        /**
         * Returns nothing; the shown implementation edits the element in place.
         */
        void getNSString(Element element, String fileExtension);

        String getOriginalContent(String html);

        void injectValuesToLoadHtml(WebView webView, String courseId, String xsrfToken, String content);

        void switchToEdit(int source);
    }

    public interface ConfirmViewer extends Viewer {
        boolean isRtl();

        void reloadWebView();

        void showComment();

        void showConfirmDialog();

        void showDeleteDialog();

        void showEditAnnouncement(int source);
    }
}
