/*
 * Carries a course id and an integer error code between Java and a native
 * OfflineCourseMetaDataResult. The constructor copies both from a native record, and
 * toNativeObject writes them into a newly allocated one.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataResult;

public class OfflineCourseMetaDataResultBean {


    private String courseId;
    private int errorCode;

    /**
     * A null or zero-address record leaves courseId null and errorCode 0.
     */
    public OfflineCourseMetaDataResultBean(OfflineCourseMetaDataResult data) {
        if (data != null && !data.isNull()) {
            this.courseId = data.GetCourseId();
            this.errorCode = data.GetErrorCode();
        }
    }

    public OfflineCourseMetaDataResultBean() {

    }

    public void convertToNativeObject(OfflineCourseMetaDataResult offlineCourseMetaDataResult) {


        // A null course id is not written, so the native record keeps its own value; the error
        // code is always written, 0 included.
        if (getCourseId() != null) {

            offlineCourseMetaDataResult.SetCourseId(getCourseId());

        }
        offlineCourseMetaDataResult.SetErrorCode(getErrorCode());

    }

    public OfflineCourseMetaDataResult toNativeObject() {
        OfflineCourseMetaDataResult _offlineCourseMetaDataResult = new OfflineCourseMetaDataResult();
        convertToNativeObject(_offlineCourseMetaDataResult);
        return _offlineCourseMetaDataResult;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
