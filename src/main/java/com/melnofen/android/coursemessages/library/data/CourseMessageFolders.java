/*
 * Holds one message folder's title, id, type and message count. Equality and hashing use only the
 * title, id and type, so the count can change without changing which folder an instance stands
 * for.
 */
package com.melnofen.android.coursemessages.library.data;

import java.util.Objects;

/**
 * @Description: Folder data model, contains folder title, id and type as well as total number of messages
 */
public class CourseMessageFolders {

    public CourseMessageType.FolderType folderType;

    public String folderTitle;

    public String folderId;

    public int totalMessageCount;

    public CourseMessageFolders(String folderTitle, String folderId, CourseMessageType.FolderType folderType, int totalMessageCount){

        this.folderTitle = folderTitle;

        this.folderId = folderId;

        this.folderType = folderType;

        this.totalMessageCount = totalMessageCount;
    }

    /**
     * Leaves every field unset, so folderTitle and folderId must be given values before equals is
     * called on this instance, since equals dereferences both.
     */
    public CourseMessageFolders(){

    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public CourseMessageType.FolderType getFolderType() {
        return folderType;
    }

    public int getTotalMessageCount() {
        return totalMessageCount;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public void setFolderType(CourseMessageType.FolderType folderType) {
        this.folderType = folderType;
    }

    public void setTotalMessageCount(int totalMessageCount) {
        this.totalMessageCount = totalMessageCount;
    }

    /**
     * Hashes the same three fields that equals compares and leaves totalMessageCount out of both,
     * so two folders that differ only in count are equal and have equal hashes.
     */
    @Override
    public int hashCode() { return Objects.hash(folderTitle, folderId, folderType); }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CourseMessageFolders folderModel = (CourseMessageFolders) o;

        return folderTitle.equals(folderModel.folderTitle)
                && folderId.equals(folderModel.folderId)
                && folderType == folderModel.folderType;
    }
}
