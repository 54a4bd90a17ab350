package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * This class wraps BBMobileSDK::Messages, which pairs a Course with its MessageCounts. Both
 * accessors pass through shared pointers, so a returned Course or MessageCounts shares ownership
 * with the native object rather than borrowing from it. The int constructor allocates a native
 * array, which MessagesResponse uses as the backing for a vector of Messages.
 */
@Name("Messages")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/course/Course.h", "shared/model/messages/MessageCounts.h", "shared/model/messages/Messages.h"}, link="BlackboardMobile")
public class Messages extends Pointer {

    /** <p>Default constructor.</p> */
    public Messages() { allocate(); }

    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param p a Pointer object
     */
    public Messages(Pointer p) { super(p); }

    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param capacity an integer indicating the size of the vector
     */
    public Messages(int capacity) { allocateArray(capacity); }

    /**
     * <p>A wrapper of the native allocate() function.</p>
     */
    private native void allocate();

    /**
     * <p>A wrapper of the native allocateArray() function.</p>
     * @param capacity an integer indicating the size of the vector
     */
    private native void allocateArray(int capacity);

    /**
     * A wrapper of the C++ Messages::GetCourse() function.
     *
     * @return a Course object
     */
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();

    /**
     * <p>A wrapper of the C++ Messages::GetMessageStatusCounts() function.</p>
     * @return a MessageCounts object
     */
    public native @SmartPtr(retType = "BBMobileSDK::MessageCounts") MessageCounts GetMessageStatusCounts();

    /**
     * A wrapper of the C++ Messages::SetCourse() function.
     *
     * @param course a Course object
     */
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course course);

    /**
     * <p>A wrapper of the C++ Messages::SetMessageStatusCounts() function.</p>
     * @param pMessageStatusCounts a MessageCounts object
     */
    public native void SetMessageStatusCounts(@SmartPtr(paramType = "BBMobileSDK::MessageCounts") MessageCounts pMessageStatusCounts);
}
