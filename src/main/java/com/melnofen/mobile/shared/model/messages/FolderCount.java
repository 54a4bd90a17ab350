/*
 * Binds a native FolderCount through JavaCPP; its only content is a MessageCounts object held by a
 * native smart pointer, read and replaced through one getter and one setter.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("FolderCount")
@Platform(include = {"shared/model/messages/MessageCounts.h", "shared/model/messages/FolderCount.h"}, link = "BlackboardMobile")

public class FolderCount extends Pointer {
    public FolderCount(Pointer p) {
        super(p);
    }

    public FolderCount() {
        allocate();
    }

    public FolderCount(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The retType names the smart pointer's target type, so JavaCPP can unwrap it into a
    // MessageCounts wrapper.
    @SmartPtr(retType = "BBMobileSDK::MessageCounts")
    public native MessageCounts GetMessageStatusCounts();

    @SmartPtr(paramType = "BBMobileSDK::MessageCounts")
    public native void SetMessageStatusCounts(MessageCounts messageCounts);
}
