/*
 * Exposes a native assignment summary response to Java and converts its nested data between native
 * wrappers and Java beans. Native collections come back through a vector adapter as one pointer,
 * and getSubmissionSections splits that pointer into one wrapper per element. The bean methods sit
 * on top of these: getSubmissionSectionBeans reads through getSubmissionSections, and
 * setSubmissionSectionBeans ends in setSubmissionSections. The course work, section and average
 * score setters are private, so outside code changes course work and sections only through the
 * bean methods. Cache, status and error fields map directly onto native accessors.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.summary.bean.InstSubmissionSectionBean;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstAssignmentSummaryResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstAssignmentSummaryResponse")
public class InstAssignmentSummaryResponse extends SharedBaseResponse {

    public InstAssignmentSummaryResponse() { super(); allocate(); }
    public InstAssignmentSummaryResponse(int i) { super(); allocateArray(i); }
    public InstAssignmentSummaryResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int i);

    public native void SetIsCacheValid(boolean value);
    public native boolean GetIsCacheValid();
    public native void SetCacheUpdateTime(long value);
    public native long GetCacheUpdateTime();
    public native void SetCode(int value);
    public native int GetCode();
    public native void SetErrorCode(int value);
    public native int GetErrorCode();
    public native void SetErrorMessage(@StdString String value);
    public native @StdString String GetErrorMessage();
    public native void SetOriginalHttpStatusCode(int value);
    public native int GetOriginalHttpStatusCode();
    private native void SetAverageScore(double value);
    public native double GetAverageScore();

    @SmartPtr (paramType = "BBMobileSDK::InstCourseWork")
    private native void SetCourseWork(InstCourseWork value);
    @SmartPtr (retType = "BBMobileSDK::InstCourseWork")
    private native InstCourseWork GetCourseWork();
    private native void SetSubmissionSections(@Adapter(value = "VectorAdapter<BBMobileSDK::InstSubmissionSection>") InstSubmissionSection value);
    @Adapter(value = "VectorAdapter<BBMobileSDK::InstSubmissionSection>")
    private native InstSubmissionSection GetSubmissionSections();

    /**
     * The adapter presents the native vector as one pointer whose capacity is the element count.
     * position(i) moves that pointer to element i, and the wrapper constructor records that
     * position, so a vector of 3 yields wrappers at positions 0, 1 and 2. A null pointer gives an
     * empty list rather than null.
     */
    final public ArrayList<InstSubmissionSection> getSubmissionSections()
    {
        InstSubmissionSection ret = GetSubmissionSections();
        ArrayList<InstSubmissionSection> items = new ArrayList<InstSubmissionSection>();
        if(ret == null) {
            return items;
        }
        for(int i = 0; i < ret.capacity(); i++) {
            items.add(new InstSubmissionSection(ret.position(i)));
        }
        return items;
    }

    /**
     * Allocates a native array sized to the list, fills it with AddList, then hands it to the
     * native setter. The list must be non-null because its size is read first.
     */
    final public void setSubmissionSections(ArrayList<InstSubmissionSection> submissions)
    {
        InstSubmissionSection items = new InstSubmissionSection(submissions.size());
        items.AddList(submissions);
        SetSubmissionSections(items);
    }

    /**
     * Returns null when no course work is set, instead of wrapping a missing pointer.
     */
    public InstCourseWorkBean getCourseWorkBean()
    {
        InstCourseWork course = GetCourseWork();
        if(course == null)
        {
            return null;
        }
        return new InstCourseWorkBean(course);
    }

    /**
     * Each native section becomes a bean, in the same order. An empty native vector gives an empty
     * list.
     */
    public ArrayList<InstSubmissionSectionBean> getSubmissionSectionBeans()
    {
        ArrayList<InstSubmissionSectionBean> submissionSectionBeans = new ArrayList<InstSubmissionSectionBean>();
        ArrayList<InstSubmissionSection> instSubmissionSelections = this.getSubmissionSections();
        if(instSubmissionSelections == null)
        {
            return submissionSectionBeans;
        }
        for(int i = 0; i < instSubmissionSelections.size(); i++) {
            InstSubmissionSectionBean instSubmissionSectionBean = new InstSubmissionSectionBean(instSubmissionSelections.get(i));
            submissionSectionBeans.add(instSubmissionSectionBean);
        }
        return submissionSectionBeans;
    }

    /**
     * A null bean is ignored, so the course work already held stays in place.
     */
    public void setCourseWorkBean(InstCourseWorkBean value)
    {
        if (value != null) {
            this.SetCourseWork(value.toNativeObject());
        }
    }

    /**
     * Null beans are skipped and a null list is treated as empty. For example, [a, null, b] sends
     * two sections to native code, and a null list sends an empty list.
     */
    public void setSubmissionSectionBeans(ArrayList<InstSubmissionSectionBean> submissionSectionBeans)
    {
        ArrayList<InstSubmissionSection> submissionSections = new ArrayList<InstSubmissionSection>();
        if(submissionSectionBeans != null) {
            for (int i = 0; i < submissionSectionBeans.size(); i++) {
                InstSubmissionSectionBean instSubmissionSectionBean = submissionSectionBeans.get(i);
                if(instSubmissionSectionBean != null) {
                    InstSubmissionSection section = instSubmissionSectionBean.toNativeObject();
                    submissionSections.add(section);
                }
            }
        }
        this.setSubmissionSections(submissionSections);
    }
};
