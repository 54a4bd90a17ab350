/*
 * Binds a native submission block through JavaCPP, holding an int type, a text string and a single
 * attachment behind a smart pointer. InstAssignmentQuestion stores these blocks in a native vector
 * and converts them to and from ArrayList.
 */
package com.melnofen.mobile.models.inst.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("InstSubmissionBlock")
@Platform(include = { "deviceapis/models/inst/outline/InstSubmissionBlock.h" }, link = "BlackboardMobile")
public class InstSubmissionBlock extends Pointer
{
    private native void allocate();

    private native void allocateArray(int size);

    // Used by InstAssignmentQuestion.getSubmissionBlocks to wrap one element at the array's
    // current position.
    public InstSubmissionBlock(Pointer p) {
        super(p); }

    // Allocates a native array sized for setSubmissionBlocks to fill.
    public InstSubmissionBlock(int size) {
        allocateArray(size);
    }
    public InstSubmissionBlock() {
        allocate(); }

    public native int GetType();

    public native void SetType(int type);

    @StdString
    public native String GetText();

    public native void SetText(@StdString String text);

    // Unlike the question's attachment vector, a block carries a single attachment, passed as a
    // smart pointer.
    @SmartPtr(retType = "BBMobileSDK::InstAttachment")
    public native InstAttachment GetAttachment();

    @SmartPtr(paramType = "BBMobileSDK::InstAttachment")
    public native void SetAttachment(InstAttachment attachment);
}
