/*
 * Binds a native document outline entry to Java through JavaCPP. Each native method forwards to
 * the C++ member of the same name: strings are converted from std::string, and the course is
 * passed as a shared smart pointer. Attachments cross as a native vector, which getAttachments and
 * setAttachments turn into an ArrayList and back. An instance can allocate its own native object,
 * wrap an existing pointer, or allocate a native array that serves as a vector buffer.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The include list names the headers the generated JNI code compiles against. The link names the
 * native library, which must be loadable before any method here is called.
 */
@Namespace("BBMobileSDK") @Name("Document") @Platform(include = {"shared/model/outline/Attachment.h", "shared/model/course/Course.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/outline/Document.h"}, link = "BlackboardMobile")
public class Document extends CourseOutlineObject {
	// Allocates a fresh native Document and binds this Java peer to it.
	public Document() { allocate(); }
	private native void allocate();
	// The vector adapter hands back the native attachment list as an Attachment pointer whose
	// capacity is the element count; getAttachments below turns that into a Java list.
	@Adapter("VectorAdapter<BBMobileSDK::Attachment>")
	public native Attachment GetAttachments();
	// Dates cross as raw long values, and no unit conversion happens on the Java side.
	@Override
	public native long GetAvailableEndDate();
	@Override
	public native long GetAvailableStartDate();
	@Override
	public native boolean GetBbpage();
	@StdString
	public native String GetChildId();
	// Under retType, the returned Course peer shares ownership of the native course through a
	// shared pointer rather than holding its own copy.
	@Override
	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	@Override
	public native int GetCourseOutLineType();
	@Override
	public native long  GetCreatedDate();
	@Override
	@StdString
	public native String GetDescription();
	public native boolean GetFresh();
	@Override
	@StdString
	public native String GetId();
	@Override
	public native boolean  GetIsAvailable();
	public native boolean GetIsItem();
	public native long GetLastViewDate();
	@Override
	public native int GetLocalObjectState();
	public native boolean GetNeedLoadDetail();
	@Override
	@StdString
	public native String GetRwdUrl();
	@Override
	@StdString
	public native String GetText();
	@Override
	@StdString
	public native String GetTitle();
	@Override
	@StdString
	public native String GetViewUrl();
	@Override
	public native int GetVisibleState();
	@Override
	public native void SetAvailableEndDate(long dt);
	@Override
	public native void  SetAvailableStartDate(long dt);
	// Expects an Attachment array pointer such as the one setAttachments builds; the adapter turns
	// its elements into the native vector.
	public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);
	@Override
	public native void SetBbpage(boolean bToSet);
	public native void SetChildId(@StdString String sChildId);
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);
	@Override
	public native void SetCourseOutLineType(int nCourseOutLineType);
	@Override
	public native void SetCreatedDate(long dt);
	@Override
	public native void SetDescription(@StdString String sDescription);
	public native void SetFresh(boolean bFresh); 
	@Override
	public native void SetId(@StdString String sId);
	@Override
	public native void  SetIsAvailable(boolean bIsAvailable);
	public native void SetIsItem(boolean bIsItem);
	public native void SetLastViewDate(long dDate);
	@Override
	public native void SetLocalObjectState(int nLocalObjectState);
	public native void SetNeedLoadDetail(boolean bNeedLoadDetail);
	@Override
	public native void SetRwdUrl(@StdString String sRwdUrl);
	@Override
	public native void SetText(@StdString String sText);
	@Override
	public native void SetTitle(@StdString String sTitle);
	@Override
	public native void SetViewUrl(@StdString String sViewUrl);
	@Override
	public native void SetVisibleState(int nVisibleState);
	
    // Wraps native memory already referenced by p without allocating, for example one element of a
    // buffer returned by the vector adapter.
    public Document(Pointer p) {
        super(p);
    }

    // Allocates a contiguous native array of size Document objects instead of a single object.
    public Document(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);
	
    // Reads capacity() as the element count. For each index, position(i) moves p itself to element
    // i, and the new Attachment captures that address and position. With three attachments, the
    // list holds peers at positions 0, 1 and 2 of the same native buffer.
    public ArrayList<Attachment> getAttachments() {
        Pointer p = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        // A null adapter result yields an empty list, so callers never receive null.
        if (p == null) {
            return list;
        }
        for (int i = 0; i < p.capacity(); i++) {
            list.add(new Attachment(p.position(i)));
        }
        return list;
    }

    // Copies the list into a native Attachment array of equal size via AddList, then hands it to
    // SetAttachments. An empty list gives a zero-length array, and a null list throws
    // NullPointerException at size().
    public void setAttachments(ArrayList<Attachment> attchmets) {
        Attachment outlines = new Attachment(attchmets.size());
        outlines.AddList(attchmets);
        SetAttachments(outlines);
    }
}
