/*
 * Binds a native CourseMessages object through JavaCPP: course and creator IDs, broadcast and
 * reply flags, created and updated times, and a vector of SharedMessage. getMessage and setMessage
 * convert that vector to and from a Java ArrayList, with one SharedMessage wrapper per element.
 */
package com.melnofen.mobile.shared.model.messages;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("CourseMessages")
@Platform(include = {"shared/model/messages/SharedMessage.h","shared/model/messages/CourseMessages.h"}, link = "BlackboardMobile")

public class CourseMessages extends Pointer {
    public CourseMessages(Pointer p) {
        super(p);
    }

    public CourseMessages() {
        allocate();
    }

    public CourseMessages(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    @StdString public native String GetCreatorId();

    public native void SetCreatorId(@StdString String creatorId);

    public native boolean GetBroadCastAll();

    public native void SetBroadCastAll(boolean broadCastAll);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

    public native long GetUpdatedDate();

    public native void SetUpdatedDate(long updatedDate);

    public native boolean GetCanReplied();

    public native void SetCanReplied(boolean canReplied);

    // The vector crosses as a single SharedMessage pointer, which getMessage treats as holding
    // capacity() elements.
    @Adapter("VectorAdapter<BBMobileSDK::SharedMessage>")
    public native SharedMessage GetMessage();

    public native void SetMessage(@Adapter("VectorAdapter<BBMobileSDK::SharedMessage>") SharedMessage message);

    // Returns an empty list when no vector comes back. Otherwise each wrapper copies the pointer
    // at position i, so a vector of 3 gives wrappers at positions 0, 1 and 2, all over the same
    // native memory.
    public ArrayList<SharedMessage> getMessage() {
        Pointer sharedMessagePtr = GetMessage();
        ArrayList<SharedMessage> sharedMessagePtrs = new ArrayList<SharedMessage>();

        if (sharedMessagePtr == null) {
            return sharedMessagePtrs;
        }

        for (int i = 0; i < sharedMessagePtr.capacity(); i++) {
            sharedMessagePtrs.add(new SharedMessage(sharedMessagePtr.position(i)));
        }
        return sharedMessagePtrs;
    }

    // Allocates a SharedMessage array sized to the list, fills it through AddList and stores it
    // with SetMessage; a null list is not accepted, since size() is called on it.
    public void setMessage(ArrayList<SharedMessage> sharedMessagePtrs) {
        SharedMessage sharedMessages = new SharedMessage(sharedMessagePtrs.size());
        sharedMessages.AddList(sharedMessagePtrs);
        SetMessage(sharedMessages);
    }
}
