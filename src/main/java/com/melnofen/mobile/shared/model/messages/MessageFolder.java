/*
 * Binds a native MessageFolder through JavaCPP: a string ID, folder name and folder type converted
 * by @StdString, plus a FolderCount held by a native smart pointer. Following MessageFolder to
 * FolderCount to MessageCounts leads from a folder to its total and unread counts.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("MessageFolder")
@Platform(include = {"shared/model/messages/FolderCount.h", "shared/model/messages/MessageFolder.h"}, link = "BlackboardMobile")

public class MessageFolder extends Pointer {
    public MessageFolder(Pointer p) {
        super(p);
    }

    public MessageFolder() {
        allocate();
    }

    public MessageFolder(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetFolderName();

    public native void SetFolderName(@StdString String folderName);

    @StdString
    public native String GetFolderType();

    public native void SetFolderType(@StdString String folderType);

    // Returns the folder's counts through the smart pointer; callers reach the numbers by calling
    // GetCounts and then GetMessageStatusCounts.
    @SmartPtr(retType = "BBMobileSDK::FolderCount")
    public native FolderCount GetCounts();

    @SmartPtr(paramType = "BBMobileSDK::FolderCount")
    public native void SetCounts(FolderCount folderCount);
}
