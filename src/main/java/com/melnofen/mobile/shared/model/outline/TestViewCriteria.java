/*
 * Binds a native C++ class of six boolean flags through JavaCPP; each Get/Set pair reads or writes
 * one flag on the native object this Pointer refers to. A Test exposes an instance of it through
 * its smart-pointer accessors.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

// Targeting TestViewCriteria (shared\\model\\outline\\TestViewCriteria.h)


@Name("TestViewCriteria") @Namespace("BBMobileSDK") @Platform(include="shared/model/outline/TestViewCriteria.h", link="BlackboardMobile")
public class TestViewCriteria extends Pointer {
    
    /* native methods */
    private native void allocate();
    private native void allocateArray(int size);

    public native void SetShowSubmittedAnswers(boolean value);
    public native boolean GetShowSubmittedAnswers();
    
    public native void SetShowScorePerQuestion(boolean value);
    public native boolean GetShowScorePerQuestion();
    
    public native boolean GetShowIncorrectAnswers(); 
    public native void SetShowIncorrectAnswers(boolean value);
    
    public native void SetShowFeedback(boolean value);
    public native boolean GetShowFeedback();
    
    public native boolean GetShowCorrectAnswers();
    public native void SetShowCorrectAnswers(boolean value);
    
    public native void SetShowAllAnswers(boolean value);
    public native boolean GetShowAllAnswers();
    

    /**
     * Allocates a fresh native object through allocate. Its starting flag values are set on the
     * native side.
     */
    public TestViewCriteria() { allocate(); }

    /**
     * Wraps existing native memory, for example the object handed back by a smart-pointer getter,
     * without allocating.
     */
    public TestViewCriteria (Pointer p) { super(p); }
    /**
     * Allocates a native array of size objects instead of a single one.
     */
    public TestViewCriteria(int size) { allocateArray(size); }
}
