/*
 * Native-backed set of discussion settings to change: grading switches, the post-first rule,
 * availability, due date, content display, an optional grade, and a title and description. Each is
 * a native getter/setter pair. DiscussionResponse stores one of these, and
 * DiscussionSettingsUpdateBean is built from it.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.grade.Grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionSettingsUpdate")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/Grade.h",
        "shared/model/discussion/DiscussionSettingsUpdate.h"},
        link = {"BlackboardMobile"})
public class DiscussionSettingsUpdate extends Pointer {
    public DiscussionSettingsUpdate() {
        allocate();
    }

    public DiscussionSettingsUpdate(int size) {
        allocateArray(size);
    }

    public DiscussionSettingsUpdate(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Boolean change flags sit beside the int fields AllowForumGrading and DisplayoncourseContent.
    // All of them pass through untouched, with no range checks on the Java side.
    public native boolean GetChangeAllowGrading();
    public native void SetChangeAllowGrading(boolean val);

    public native int GetAllowForumGrading();
    public native void SetAllowForumGrading(int val);

    public native boolean GetNeedPostFirstToViewOtherPosts();
    public native void SetNeedPostFirstToViewOtherPosts(boolean val);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean val);

    // The due date is passed as a raw long.
    public native long GetDueDate();
    public native void SetDueDate(long val);

    public native boolean GetRemoveCA();
    public native void SetRemoveCA(boolean val);

    public native int GetDisplayoncourseContent();
    public native void SetDisplayoncourseContent(int val);

    public native boolean GetChangeDisplayOnContent();
    public native void SetChangeDisplayOnContent(boolean val);

    // The grade is held as a smart pointer to the native Grade.
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade val);

    @StdString
    public native String GetTitle();
    public native void SetTitle(@StdString String val);

    @StdString
    public native String GetDescription();
    public native void SetDescription(@StdString String val);
}
