/*
 * Declares the two roles of the course announcements list screen. The presenter is told when the
 * list is shown, with a course id and two include flags, and is asked to open creation; the viewer
 * exposes loading, error, empty and non-empty page, create button and create page hooks.
 */
package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;

import java.util.List;

public interface CourseAnnouncementsContract {
    interface Viewer extends OfflineMsgViewer {
        void showLoadingProcess();
        void endLoadingProcess();
        void showErrorMessage(@NonNull CharSequence errorString);
        void showAnnouncementsNotEmptyPage(@NonNull List<BaseAnnouncementsModel> announcements);
        /**
         * Overload that ends loading and also passes an error flag and a non-null error text in
         * one call.
         */
        void endLoadingProcess(boolean isError, @NonNull CharSequence errorString);
        void showAnnouncementsEmptyPage();
        boolean handleSpecialError(CommonException error);
        void showCreateAnnouncementPage();
        void showCreateButton();
    }

    interface Presenter {
        /**
         * The course id and both flags are passed on together each time the list is shown.
         */
        void onAnnouncementsShowed(String courseId, boolean includeIntructorAnnouncements, boolean includeUnreadIcon);
        void jumpToCreate();
    }
}
