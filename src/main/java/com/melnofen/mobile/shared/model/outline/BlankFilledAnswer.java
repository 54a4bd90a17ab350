/*
 * Binds the native BBMobileSDK::BlankFilledAnswer class to Java through JavaCPP, exposing a
 * boolean, an int index and a text string as native getters and setters.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("BlankFilledAnswer")
@Namespace("BBMobileSDK")
@Platform(include={
		"shared/model/outline/BlankFilledAnswer.h" }, link="BlackboardMobile")
public class BlankFilledAnswer extends Pointer{
	// Constructor
	 public BlankFilledAnswer() { allocate(); }
	 public BlankFilledAnswer(int size) { allocateArray(size); }
	 // Views an existing native object at p's address and position without allocating a new one.
	 public BlankFilledAnswer(Pointer p) { super(p); }
	 private native void allocate();
	 private native void allocateArray(int size);
	 public native boolean GetIsCorrect();
	 public native int GetBlankIndex();
	 public native @StdString String GetText();
	 public native void SetIsCorrect(boolean isCorrect);
	 // The index is passed as a plain int, with no range check on the Java side.
	 public native void SetBlankIndex(int index);
	 public native void SetText(@StdString String text);
}
