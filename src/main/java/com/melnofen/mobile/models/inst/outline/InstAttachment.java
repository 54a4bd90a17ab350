/*
 * Binds a native attachment record through JavaCPP. Its id, title, document type and several URLs
 * are string accessors, and its file size and modification time are long accessors. Other classes
 * in this package build arrays of these with the size constructor and wrap single elements with
 * the pointer constructor.
 */
package com.melnofen.mobile.models.inst.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("InstAttachment")
@Platform(include = { "deviceapis/models/inst/outline/InstAttachment.h" }, link = "BlackboardMobile")
public class InstAttachment extends Pointer
{
    private native void allocate();

    private native void allocateArray(int size);

    // Used by the list getters to view one element of a native array at the source pointer's
    // current position.
    public InstAttachment(Pointer p) {
        super(p); }

    // Allocates a contiguous native array; elements are reached by setting a position and
    // wrapping, as getAttachments does.
    public InstAttachment(int size) {
        allocateArray(size); }

    public InstAttachment()

    {
        allocate();
    }

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    public native long GetFileSize();

    public native void SetFileSize(long fileSize);

    @StdString
    public native String GetDocUrl();

    public native void SetDocUrl(@StdString String docUrl);

    @StdString
    public native String GetCrocdocViewUrl();

    public native void SetCrocdocViewUrl(@StdString String crocdocViewUrl);

    @StdString
    public native String GetThumbnailUrl();

    public native void SetThumbnailUrl(@StdString String thumbnailUrl);

    @StdString
    public native String GetDocumentType();

    public native void SetDocumentType(@StdString String documentType);

    public native long GetModifiedDate();

    public native void SetModifiedDate(long modifiedDate);
}
