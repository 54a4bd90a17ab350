/*
 * Binds the native Folder outline type to Java through JavaCPP and gives Java callers access to
 * its child outline objects. getItems reads the children through the private wrapper vector and
 * passes each element to ObjectWrapperUtil.getCourseOutlineObject. setItems copies a Java list
 * into a native CourseOutlineObject array and passes it to SetItems.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("Folder") @Platform(include = "shared/model/outline/Folder.h",link = "BlackboardMobile")
public class Folder extends CourseOutlineObject {
	/**
	 * Allocates a new native Folder bound to this peer.
	 */
	public Folder() { allocate(); }
	private native void allocate();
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
	@Override
	@StdString
	public native String GetId();
	/**
	 * This accessor is private because getItems is the Java-facing path, and it reads children as
	 * wrapper elements rather than through GetItems.
	 */
	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
	private native CourseOutlineObjectWrapper GetItemsWrappers();
	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
	public native CourseOutlineObject GetItems();
	/**
	 * The local item count is stored separately from the items vector, and this binding does not
	 * keep the two in step.
	 */
	public native int GetLocalItemsCount();
	public native boolean GetNeedLoadDetail();
	@Override
	@StdString
	public native String GetTitle();
	@Override
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);
	@Override
	public native void SetCourseOutLineType(int nCourseOutLineType);
	@Override
	public native void SetCreatedDate(long dt);
	@Override
	public native void SetDescription(String sDescription);
	@Override
	public native void SetId(@StdString String sId);
	public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject items);
	public native void SetLocalItemsCount(int nLocalItemsCount);
	public native void SetNeedLoadDetail(boolean bNeedLoadDetail);
	@Override
	public native void SetTitle(String sTitle);
	
    /**
     * Wraps existing native memory without allocating.
     */
    public Folder(Pointer p) {
        super(p);
    }
	
    /**
     * A null result gives an empty list. Otherwise each index i moves p to element i before the
     * conversion call receives it, so the loop visits exactly capacity() elements in order.
     */
    public ArrayList<CourseOutlineObject> getItems() {
        Pointer p = GetItemsWrappers();
        ArrayList<CourseOutlineObject> list = new ArrayList<CourseOutlineObject>();
        if (p == null) {
            return list;
        }
        for (int i = 0; i < p.capacity(); i++) {
            list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
        }
        return list;
    }

    /**
     * Folder declares no array constructor, so the buffer is a CourseOutlineObject array sized to
     * the list. A null list throws at size().
     */
    public void setItems(ArrayList<CourseOutlineObject> outlines) {
        CourseOutlineObject outline = new CourseOutlineObject(outlines.size());
        outline.AddList(outlines);
        SetItems(outline);
    }
}
