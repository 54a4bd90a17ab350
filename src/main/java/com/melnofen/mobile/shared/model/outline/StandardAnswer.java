/*
 * Binds a native answer record to Java through JavaCPP, pairing an int blank index with an
 * evaluation object held by smart pointer; both are read and written through native calls with no
 * Java-side copy.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("StandardAnswer")
@Platform(include = "shared/model/outline/StandardAnswer.h", link = "BlackboardMobile")
public class StandardAnswer extends Pointer {
    public StandardAnswer(Pointer p) { super(p); }
    public StandardAnswer(int size) { allocateArray(size); }
    public StandardAnswer() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public native int GetBlankIndex();
    public native void SetBlankIndex(int blankIndex);
    /**
     * The returned AnswerEvaluation wraps the same native object this answer holds, so changes
     * made through it show up here.
     */
    public native @SmartPtr(retType="BBMobileSDK::AnswerEvaluation") AnswerEvaluation GetEvaluationModel();
    @SmartPtr(paramType="BBMobileSDK::AnswerEvaluation") public native void SetEvaluationModel(AnswerEvaluation evaluationModel);
}
