/*
 * Wraps one native BBMobileSDK::SubmissionBlock, made of an int type, a text string and an
 * attachment held by shared_ptr. Submission's block getter and setter create these wrappers, one
 * per element of a native array.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SubmissionBlock")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/SubmissionBlock.h", link = "BlackboardMobile")
public class SubmissionBlock extends Pointer {

    private native void allocate();

    public SubmissionBlock() { allocate(); }

    private native void allocateArray(int size);

    /**
     * Submission.setSubmissionBlocks uses this size form to allocate one slot per block.
     */
    public SubmissionBlock(int size) { allocateArray(size); }

    /**
     * Submission.getSubmissionBlocks uses this to wrap element i of the returned array without
     * copying native data.
     */
    public SubmissionBlock(Pointer p) { super(p); }

    public native int GetType();

    public native void SetType(int type);

    public native @StdString String GetText();

    public native void SetText(@StdString String text);

    @SmartPtr(retType="BBMobileSDK::Attachment")
    public native Attachment GetAttachment();

    @SmartPtr(paramType="BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);
}
