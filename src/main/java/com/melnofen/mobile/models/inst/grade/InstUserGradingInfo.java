package com.melnofen.mobile.models.inst.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 *
 * InstUserGradingInfo class is used to represent student's attempt on an inst assignment grading info
 *
 */
@Platform(include="deviceapis/models/inst/grade/InstUserGradingInfo.h", link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstUserGradingInfo")
public class InstUserGradingInfo extends Pointer
{
	/**
	 *
	 * Default InstUserGradingInfo contructor to allocate the memory
	 *
	 */
	public InstUserGradingInfo(){ allocate(); }
	
	/**
	 * Allocates a native array of size elements; the instance refers to its first element, and
	 * position() can select another.
	 */
	public InstUserGradingInfo(int size) { allocateArray(size); }
	
	/**
	 * Wraps an existing native pointer without allocating or copying, so the caller keeps
	 * responsibility for the memory behind p.
	 */
	public InstUserGradingInfo(Pointer p) { super(p); }
	
	/**
	 * Backs the no-argument constructor; the native side creates one default InstUserGradingInfo.
	 */
	private native void allocate();
	
	private native void allocateArray(int size);
	
	/**
     *
     * SetAttemptId is used to set attempt id
     *
     * @param[in] attemptId specify the attempt id
     *          
     */
	public native void SetAttemptId(@StdString String attemptId);
	
	/**
     *
     * GetAttemptId is used to get attempt id
     *
     * @return the attempt id 
     *          
     */
	public native @StdString String GetAttemptId();
	
	/**
     *
     * SetGradeId is used to set grade id
     *
     * @param[in] gradeId specify the grade id
     *          
     */
	public native void SetGradeId(@StdString String gradeId);
	
	/**
     *
     * GetGradeId is used to get grade id
     *
     * @return the grade id 
     *          
     */
	public native @StdString String GetGradeId();
}
