/*
 * JavaCPP binding to a native AnswerOption with an option id, display text and a display sequence,
 * which is kept as a string rather than a number.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.NoDeallocator;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AnswerOption")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/AnswerOption.h"}, link = "BlackboardMobile")
public class AnswerOption extends Pointer {

    public AnswerOption(Pointer p) {
        super(p);
    }

    public AnswerOption(int size) {
        allocateArray(size);
    }

    public AnswerOption() {
        this.allocate();
    }

    // NoDeallocator means JavaCPP registers no cleanup for this allocation, so the native memory
    // is not released when the wrapper is deallocated or garbage collected.
    @NoDeallocator
    private native void allocate();

    // The same holds for the arrays allocated by the size constructor.
    @NoDeallocator
    private native void allocateArray(int size);

    @StdString
    public native String GetOptionId();

    public native void SetOptionId(@StdString String optionId);

    @StdString
    public native String GetText();

    public native void SetText(@StdString String text);

    @StdString
    public native String GetDisplaySeq();

    public native void  SetDisplaySeq(@StdString String displaySeq);

}
