/*
 * Wraps a native BBMobileSDK::Attachment object for Java. Each getter and setter is a JavaCPP
 * native method that reads or writes one field of the C++ object, with @StdString converting
 * between std::string and Java String. Instances come from allocate or allocateArray when Java
 * creates them, or from the Pointer constructor when they view native memory, as the list getters
 * in Assignment and Blog do for each vector element.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Attachment")
@Namespace("BBMobileSDK")
@Platform(include={
		"shared/model/outline/Attachment.h" }, link ="BlackboardMobile")
public class Attachment extends Pointer{
	 public Attachment() { allocate(); }
	 // Allocates size native Attachment objects in one block; Assignment.setAttachments uses this
	 // to build the array that the adapter turns into a native vector.
	 public Attachment(int size) { allocateArray(size); }
	 // Keeps the address and position of p, so the element at position i of a native array is
	 // reached through this wrapper without allocating a new object.
	 public Attachment(Pointer p) { super(p); }
	 private native void allocate();
	 private native void allocateArray(int size);
	 public native @StdString String GetId();
	 // File size and modified date cross as long values unchanged, and Java does no unit
	 // conversion.
	 public native long GetFileSize();
	 public native @StdString String GetFileName();
	 public native @StdString String GetLocalPath();
	 public native @StdString String GetDocUrl();
	 public native @StdString String GetMimeType();
	 public native long GetModifiedDate();
	 public native @StdString String GetWebLocation();
	 public native boolean GetIsItem();
	 public native @StdString String GetXythosId();
	 public native @StdString String GetThumbnailUrl();
	 public native int GetAttachmentProvider();
	 public native @StdString String GetFileIdFromDrive();
	 public native @StdString String GetFilePathFromDrive();
	 public native @StdString String GetDocumentType();
	 public native @StdString String GetTitle();
	 public native @StdString String GetCrocdocViewUrl();
	 public native boolean GetIsSavedInSubmission();
	 public native boolean GetAnnotationStatus();
	 public native void SetId(@StdString String id);
	 public native void SetFileSize(long fileSize);
	 public native void SetFileName(@StdString String fileName);
	 public native void SetLocalPath(@StdString String localPath);
	 public native void SetDocUrl(@StdString String docUrl);
	 public native void SetMimeType(@StdString String mimeType);
	 public native void SetModifiedDate(long modifiedDate);
	 public native void SetWebLocation(@StdString String webLocation);
	 public native void SetIsItem(boolean isItem);
	 public native void SetXythosId(@StdString String xythosId);
	 public native void SetAttachmentProvider(int attachmentProvider);
	 public native void SetThumbnailUrl(@StdString String thumbnailUrl);
	 public native void SetFileIdFromDrive(@StdString String fileIdFromDrive);
	 public native void SetFilePathFromDrive(@StdString String filePathFromDrive);
	 public native void SetDocumentType(@StdString String documentType);
	 public native void SetTitle(@StdString String title);
	 public native void SetIsSavedInSubmission(boolean isSavedInSubmission);
	 public native void SetAnnotationStatus(boolean annotationStatus);
	 public native void SetCrocdocViewUrl(@StdString String crocdocViewUrl);
}
