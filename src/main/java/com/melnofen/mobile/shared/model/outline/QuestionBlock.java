/*
 * Wraps a native question block that holds text, an int type and an attachment, each reached by a
 * native call. Question exposes these blocks as a vector and converts them to and from Java lists.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("QuestionBlock")
@Platform(
        link = "BlackboardMobile",
        include = {
            "shared/model/outline/QuestionBlock.h"
        }
)
public class QuestionBlock extends Pointer {
    public QuestionBlock() {
        allocate();
    }

    private native void allocate();

    // Allocates a native array of i blocks; Question.setBlocks sizes it to the list it is given.
    public QuestionBlock(int i) {
        allocateArray(i);
    }

    private native void allocateArray(int size);

    public QuestionBlock(Pointer p) {
        super(p);
    }

    @StdString
    public native String GetText();
    public native void SetText(@StdString String id);

    public native int GetType();
    public native void SetType(int id);

    // The attachment crosses as a smart pointer to the named C++ type in both the getter and the
    // setter.
    @SmartPtr(retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();
    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);
}
