/*
 * JavaCPP binding to a native AnswerEvaluation that pairs an evaluation type code with a case
 * sensitivity flag and a text. Each accessor reads or writes the C++ object this pointer
 * addresses.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AnswerEvaluation")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/AnswerEvaluation.h"}, link ="BlackboardMobile")
public class AnswerEvaluation extends Pointer {


    public AnswerEvaluation(Pointer p) {
        super(p);
    }

    public AnswerEvaluation(int size) {
        allocateArray(size);
    }

    public AnswerEvaluation() {
        this.allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The evaluation type is a plain int, and the meaning of each value is defined on the native
    // side.
    public native int GetEvaluationType();

    public native void SetEvaluationType(int evaluationType);

    public native boolean GetIsCaseSensitive();

    public native void SetIsCaseSensitive(boolean isCaseSensitive);

    @StdString
    public native String GetText();

    public native void SetText(@StdString String text);

}
