package com.melnofen.android.coursemessages.library.data;

import java.util.List;

/**
 * @Description: Message list screen data model, contains folder type and list of messages
 */
public class MessageListScreenModel {

    /**
     * This pairs a folder type with the message pages shown for it. The list is stored as passed,
     * not copied.
     */
    public CourseMessageType.FolderType folderType;

    public List<CourseMessageModel> messageList;

    public MessageListScreenModel(CourseMessageType.FolderType folderType, List<CourseMessageModel> messageList){

        this.folderType = folderType;

        this.messageList = messageList;

    }

    public CourseMessageType.FolderType getFolderType() {
        return folderType;
    }

    public List<CourseMessageModel> getMessageList() {
        return messageList;
    }

}
