/*
 * Binds a native MessageCounts through JavaCPP, exposing an int total count and an int unread
 * count with no Java-side state or checks.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Name("MessageCounts")
@Platform(include = {"shared/model/messages/MessageCounts.h"}, link = "BlackboardMobile")

public class MessageCounts extends Pointer {
    public MessageCounts(Pointer p) {
        super(p);
    }

    public MessageCounts() {
        allocate();
    }

    public MessageCounts(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Both counts are plain ints read and written directly on the native object, so each call
    // crosses the native boundary.
    public native int GetTotalCount();

    public native void SetTotalCount(int totalCount);

    public native int GetUnreadCount();

    public native void SetUnreadCount(int unreadCount);

}
