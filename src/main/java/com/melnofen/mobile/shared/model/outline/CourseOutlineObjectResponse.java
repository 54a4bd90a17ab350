/*
 * Response from native code that carries one outline item wrapped in a CourseOutlineObjectWrapper,
 * plus the error fields of SharedBaseResponse. getCourseOutlineObjectBean converts that native
 * item into a Java CourseOutlineObjectBean on first use and caches the result. Later calls
 * therefore return the cached bean and do not reread native state, unless
 * setCourseOutlineObjectBean replaces it.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace(value = "BBMobileSDK")
@Name("CourseOutlineObjectResponse")
@Platform(include = "shared/model/outline/CourseOutlineObjectResponse.h",
        link = "BlackboardMobile")
public class CourseOutlineObjectResponse extends SharedBaseResponse {

    /**
     * Cached bean; it stays null until a conversion succeeds, so each getter call retries while it
     * is null.
     */
    public CourseOutlineObjectBean courseOutlineObjectBean;

    /**
     * Allocates a native response owned by this wrapper; the bean cache starts empty.
     */
    public CourseOutlineObjectResponse() {
        allocate();
    }

    private native void allocate();

    public native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    /**
     * On the first call it fetches the wrapper, pulls the outline object out through
     * ObjectWrapperUtil and builds the bean. If the wrapper or object is missing or has a null
     * address, it returns null and the cache stays empty. A later change to the native item is not
     * reflected once a bean is cached.
     */
    public CourseOutlineObjectBean getCourseOutlineObjectBean() {
        if (this.courseOutlineObjectBean == null) {
            CourseOutlineObjectWrapper wrapper = this.GetOutlineObjectWrapper();
            // A JavaCPP wrapper can be non-null while pointing at address zero, as an empty shared
            // pointer does, so both checks are needed.
            if (wrapper != null && !wrapper.isNull()) {
                CourseOutlineObject outlineObject = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
                if (outlineObject != null && !outlineObject.isNull()) {
                    this.courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(outlineObject);
                }
            }
        }
        return this.courseOutlineObjectBean;
    }

    /**
     * Overrides the cache; passing null makes the next getter call rebuild the bean from native
     * state.
     */
    public void setCourseOutlineObjectBean(CourseOutlineObjectBean courseOutlineObjectBean) {
        this.courseOutlineObjectBean = courseOutlineObjectBean;
    }

    // Below methods are inherited from SharedBaseResponse

    public native
    void SetErrorMessage(String value);

    public native
    @StdString String GetErrorMessage();

    public native
    void SetErrorCode(int value);

    public native
    int GetErrorCode();

    public native
    void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native
    int GetOriginalHttpStatusCode();

    /**
     * Wraps an existing native response; the bean cache starts null and fills on the first getter
     * call.
     */
    public CourseOutlineObjectResponse(Pointer p) {
        super(p);
    }
}
