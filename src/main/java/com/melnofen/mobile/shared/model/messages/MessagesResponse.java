package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.bean.MessageCountsBean;
import com.melnofen.mobile.shared.model.messages.bean.MessagesBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class wraps BBMobileSDK::MessagesResponse. It holds a vector of Messages, one entry per
 * course, plus overall status counts. On top of the native accessors it adds conversions to and
 * from ArrayList and to and from beans.
 */
@Name("MessagesResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/messages/Messages.h", "shared/model/SharedBaseResponse.h", "shared/model/messages/MessageCounts.h", "shared/model/messages/MessagesResponse.h"}, link="BlackboardMobile")
public class MessagesResponse extends SharedBaseResponse {

    /** <p>Default constructor.</p> */
    public MessagesResponse() { allocate(); }

    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param p a Pointer object
     */
    public MessagesResponse(Pointer p) { super(p); }

    /**
     * <p>An overloaded constructor to comply with the pointer model
     * inherited from JavaCpp.</p>
     * @param capacity an integer indicating the size of the vector
     */
    public MessagesResponse(int capacity) { allocateArray(capacity); }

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
     * Implements the conversion from JavaCPP vector to ArrayList.
     *
     * @return the corresponding ArrayList object
     */
    public ArrayList<Messages> getMessages() {
        // JavaCPP vector
        Pointer vp = GetMessages();

        // Java vector
        ArrayList<Messages> vec = new ArrayList<Messages>();

        // A null from the vector adapter means no native vector; an empty list is returned so
        // callers never have to check for null.
        if (vp == null) {
            return vec;
        }

        // Dereference each of the vector's element as a Messages object
        for (int i = 0; i < vp.capacity(); i++) {
            // position(i) repositions the one Pointer returned by GetMessages and returns it, and
            // each Messages constructor copies that address and position. The wrappers then refer
            // to slots 0 through capacity()-1 of the native vector and are valid only while it is
            // not replaced.
            vec.add(new Messages(vp.position(i)));
        }

        return vec;
    }

    /**
     * Setter for JavaCPP Messages objects.
     *
     * @param vec the ArrayList of Messages objects
     */
    public void setMessages(ArrayList<Messages> vec) {
        // JavaCPP vector
        Messages vp = new Messages(vec.size());

        // Add each of the Messages objects to the vector
        vp.AddList(vec);

        // Set value
        SetMessages(vp);
    }

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetMessages() function.</p>
     * @return a JavaCpp vector of Messages
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::Messages>") Messages GetMessages();

    /**
     * A wrapper of the C++ MessagesResponse::SetMessages() function.
     *
     * @param messages a JavaCpp vector of Messages
     */
    public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Messages>") Messages messages);

    /**
     * Getter for Java MessagesBeans objects.
     *
     * @return the corresponding MessagesBeans
     */
    public ArrayList<MessagesBean> getMessagesBeans() {
        // Java vector
        ArrayList<MessagesBean> vec = new ArrayList<MessagesBean>();
        // getMessages never returns null, so the check below only guards against a future change.
        ArrayList<Messages> vp = getMessages();

        // This check is never true today; an empty list is handled by the loop running zero times.
        if(vp == null) {
            return vec;
        }
        // Each bean is copied from a native wrapper, so the bean list stays usable even after the
        // response changes.
        for(int i = 0; i < vp.size(); i++) {
            // Every MessagesBean is built from its Messages wrapper while that wrapper still
            // points at a live element.
            vec.add(new MessagesBean(vp.get(i)));
        }
        return vec;
    }

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetMessageStatusCounts() function.</p>
     * @return a MessageCounts object
     */
    public native @SmartPtr(retType = "BBMobileSDK::MessageCounts") MessageCounts GetMessageStatusCounts();

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetMessageStatusCounts() function.</p>
     * @param pMessageStatusCounts a MessageCounts object
     */
    public native void SetMessageStatusCounts(@SmartPtr(paramType = "BBMobileSDK::MessageCounts") MessageCounts pMessageStatusCounts);

    /**
     * Setter for Java MessagesBeans objects.
     *
     * @param beans the ArrayList of MessagesBeans
     */
    public void setMessagesBeans(ArrayList<MessagesBean> beans) {
        // Temporary JavaCPP vector
        ArrayList<Messages> vec = new ArrayList<Messages>();

        // Adds each element
        if (beans != null) {
            // Null entries are dropped, so native indices can differ from the input list's indices
            // when nulls are present.
            for (int i = 0; i < beans.size(); i++) {
                // The list is read by index, so any List<MessagesBean> with cheap get(i) works
                // well here.
                MessagesBean bean = beans.get(i);
                // Skipping null keeps toNativeObject from being called on a missing bean.
                if (bean != null) {
                    // The native copy is built here and then copied into the new native array by
                    // setMessages.
                    vec.add(bean.toNativeObject());
                }
            }
        }

        // A null or empty list still goes through setMessages, which replaces the native vector
        // with an empty one.
        setMessages(vec);
    }

    /**
     * Getter for MessageCountsBean object.
     *
     * @return the corresponding MessageCountsBean
     */
    public MessageCountsBean getMessageStatusCountsBean() {
        // Either a Java null or a wrapper holding a null address means there are no counts. Each
        // call crosses JNI and makes a fresh shared-pointer wrapper, so the native accessor runs
        // up to three times.
        if (GetMessageStatusCounts() == null || GetMessageStatusCounts().isNull()) {
            // Unlike the list getters, this getter returns null rather than an empty bean when
            // counts are absent.
            return null;
        }
        // The bean is built from a new wrapper, not from the one tested above.
        return new MessageCountsBean(GetMessageStatusCounts());
    }

    /**
     * Setter for MessageCountsBean object.
     *
     * @param bean the MessageCountsBean
     */
    public void setMessageStatusCountsBean(MessageCountsBean bean) {
        // A null bean throws NullPointerException here; there is no way to clear the counts
        // through this setter.
        SetMessageStatusCounts(bean.toNativeObject());
    }

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetCacheUpdateTime() function.</p>
     */
    @Override
    public native long GetCacheUpdateTime();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetCode() function.</p>
     */
    @Override
    public native int GetCode();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetErrorCode() function.</p>
     */
    @Override
    public native int GetErrorCode();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetErrorMessage() function.</p>
     */
    @Override
    public native @StdString String GetErrorMessage();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetIsCacheValid() function.</p>
     */
    @Override
    public native boolean GetIsCacheValid();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetIsUseErrorMessageFromServer() function.</p>
     */
    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    /**
     * <p>A wrapper of the C++ MessagesResponse::GetOriginalHttpStatusCode() function.</p>
     */
    @Override
    public native int GetOriginalHttpStatusCode();

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetCacheUpdateTime() function.</p>
     */
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetCode() function.</p>
     */
    @Override
    public native void SetCode(int code);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetErrorCode() function.</p>
     */
    @Override
    public native void SetErrorCode(int errorCode);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetErrorMessage() function.</p>
     */
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetIsCacheValid() function.</p>
     */
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetIsUseErrorMessageFromServer() function.</p>
     */
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    /**
     * <p>A wrapper of the C++ MessagesResponse::SetOriginalHttpStatusCode() function.</p>
     */
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
