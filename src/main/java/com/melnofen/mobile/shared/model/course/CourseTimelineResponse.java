/*
 * Wraps a native course timeline response holding a prompt-available flag, a grid-view-supported
 * flag, an instructor course count and a vector of CourseTimeline objects. It also keeps a
 * Java-only list of CourseTimelineBean in a public field. That list is never read from or written
 * to native memory, so callers must fill it with the setter.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK") @Name("CourseTimelineResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/course/CourseTimeline.h",
        "shared/model/course/CourseTimelineResponse.h"},
        link = "BlackboardMobile")
public class CourseTimelineResponse extends SharedBaseResponse {

    public CourseTimelineResponse(Pointer $peer) {
        super($peer);
    }

    public CourseTimelineResponse() {
        allocate();
    }

    public native boolean GetIsPromptAvailable();
    public native void SetIsPromptAvailable(boolean isPromptAvailable);

    public native boolean GetIsGridViewSupported();

    public native void SetIsGridViewSupported(boolean isGridViewSupported);

    public native int GetNumberOfInstructorCourse();
    public native void SetNumberOfInstructorCourse(int num);

    // The native vector comes back as an array of CourseTimeline peers whose capacity is the
    // element count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>")
    public native CourseTimeline GetCourseTimelines();

    public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline courseTimeline);

    // Lives only on the Java side and stays null until setCourseTimelineBeans is called.
    public ArrayList<CourseTimelineBean> courseTimelineBeans;

    public ArrayList<CourseTimelineBean> getCourseTimelineBeans() {
        return courseTimelineBeans;
    }

    public void setCourseTimelineBeans(ArrayList<CourseTimelineBean> courseTimelineBeans){
        this.courseTimelineBeans = courseTimelineBeans;
    }

    private native void allocate();
}
