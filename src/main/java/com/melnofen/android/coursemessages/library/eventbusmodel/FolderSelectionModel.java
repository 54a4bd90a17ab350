/*
 * Carries a chosen folder's title, list position, id and folder type. All four are set once in the
 * constructor and read through getters, though the fields are also public.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import com.melnofen.android.coursemessages.library.data.CourseMessageType;

public class FolderSelectionModel {
    public String title;
    public int position;
    public String folderId;
    public CourseMessageType.FolderType folderType;

    public FolderSelectionModel(String title, int position, String folderId, CourseMessageType.FolderType folderType) {
        this.title = title;
        this.position = position;
        this.folderId = folderId;
        this.folderType = folderType;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public String getFolderId() {
        return folderId;
    }

    public CourseMessageType.FolderType getFolderType() {
        return folderType;
    }
}
