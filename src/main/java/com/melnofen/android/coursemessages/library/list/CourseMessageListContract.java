/*
 * Pairs the message list screen's viewer callbacks with the presenter calls that drive them. The
 * presenter loads folder messages or a page of a model, and the viewer receives lists, details,
 * errors and create or delete results.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;

import java.util.List;

public interface CourseMessageListContract {
    interface MessageListViewer extends AbstractViewer {
        /**
         * When isLoadMore is true, the given list is a further page for the existing list rather
         * than a replacement.
         */
        void showMessageList(List<MessagesModel> messagesList, PagingModel pagingModel, boolean isLoadMore);

        void onDeleteSuccessful(String folderId);

        void showDeleteError(Throwable e, String courseId, MessagesModel msgModel);

        void showListError(Throwable error);

        void showCourseMessageListDetails(CourseMessageModel model, boolean isUltra);

        void onCreateMessageSuccess(MessagesModel msgModel);

        void onCreateMessageFailure(Throwable error, MessagesModel msgModel);

        void showReadOnlyOptions(Boolean isReadOnlyMessages);

        void publishFolderName(String newFolderName);

        void initUltraUiComponents();

        void initOriginalUiComponents();
    }

    interface MessageListPresenter {
        void getMessageList(CourseMessageModel courseMessageModel, String messageGroupId, boolean isForced);

        void loadFolderMessages();

        /**
         * The no-argument overload leaves the forceLoading choice to the implementation.
         */
        void loadFolderMessages(boolean forceLoading);
    }
}
