/*
 * JavaCPP binding for a native section of submissions: a vector of submission results and an
 * integer grade status. getSubmissionResults copies the vector into a fresh Java list of wrappers,
 * one per native position. setSubmissionResults goes the other way by building a sized native
 * array, filling it with AddList and passing it to the native setter.
 */
package com.melnofen.mobile.models.inst.summary;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "deviceapis/models/inst/summary/InstSubmissionSection.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSubmissionSection")
public class InstSubmissionSection extends Pointer {
    public InstSubmissionSection() { allocate(); }
    public InstSubmissionSection(int size) { allocateArray(size); }
    public InstSubmissionSection(Pointer p) { super(p); }
    @Adapter("VectorAdapter<BBMobileSDK::InstSubmissionResult>")public native InstSubmissionResult GetSubmissionResults();
    /**
     * Returns an empty list when the native getter returns null; the loop is bounded by capacity,
     * which the vector adapter sets to the element count.
     */
    public ArrayList<InstSubmissionResult> getSubmissionResults(){
        Pointer nativeObj = GetSubmissionResults();
        ArrayList<InstSubmissionResult> attemptList = new ArrayList<InstSubmissionResult>();
        if (nativeObj == null) {
            return attemptList;
        }
        for (int i = 0; i < nativeObj.capacity(); ++i) {
            InstSubmissionResult attempt = new InstSubmissionResult(nativeObj.position(i));
            attemptList.add(attempt);
        }
        return attemptList;
    }
    /**
     * A null list throws NullPointerException on size before any native call is made.
     */
    public void setSubmissionResults(ArrayList<InstSubmissionResult> submissionResults){
        InstSubmissionResult nativeObj = new InstSubmissionResult(submissionResults.size());
        nativeObj.AddList(submissionResults);
        SetSubmissionResults(nativeObj);
    }
    public native void SetSubmissionResults(@Adapter("VectorAdapter<BBMobileSDK::InstSubmissionResult>")InstSubmissionResult submissionResults);
    public native int GetGradeStatus();
    public native void SetGradeStatus(int gradeStatus);

    private native void allocate();
    private native void allocateArray(int size);
}
