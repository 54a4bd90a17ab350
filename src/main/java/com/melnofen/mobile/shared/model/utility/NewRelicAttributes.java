package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java peer of BBMobileSDK::NewRelicAttributes. Every value, including timeouts and dates, is kept
 * as a string.
 */
@Name("NewRelicAttributes") 
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/NewRelicAttributes.h"}, link = "BlackboardMobile")
public class NewRelicAttributes extends Pointer {

	// Allocates a new native attributes object owned by this Java object.
	public NewRelicAttributes()
    {
		 allocate();
    }
	private native void allocate();
	
	// Allocates a native array of n attribute objects; reach each element through position(i).
	public NewRelicAttributes(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	// Wraps an existing native object, such as the one returned by
	// NewRelicTransactionInfo.GetNrAttributeValues.
	public NewRelicAttributes(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets the invocation timeout
	/// </summary>
	public native @StdString String GetBbRouterTimeout();
	// A string, not a number, so any parsing is left to the caller.
	public native void SetBbRouterTimeout(@StdString String value);

	/// <summary>
	/// Gets the expiry date of bb router's cookie in Http date format 
	/// </summary>
	public native @StdString String GetBbRouterExpires();
	// Kept in HTTP date format text and not converted to a timestamp.
	public native void SetBbRouterExpires(@StdString String value);

	/// <summary>
	/// Gets the user's login type (username/oAuth/etc)
	/// </summary>
	public native @StdString String GetLoginType();
	public native void SetLoginType(@StdString String value);

	/// <summary>
	/// Gets the current user's school id
	/// </summary>
	public native @StdString String GetSchoolId();
	public native void SetSchoolId(@StdString String value);

	/// <summary>
	/// Gets the current user's school name
	/// </summary>
	public native @StdString String GetSchoolName();
	public native void SetSchoolName(@StdString String value);

	/// <summary>
	/// Gets the current session id
	/// </summary>
	public native @StdString String GetSessionId();
	public native void SetSessionId(@StdString String value);

	/// <summary>
	/// Gets the transaction type
	/// </summary>
	public native @StdString String GetTransactionType();
	public native void SetTransactionType(@StdString String value);

	/// <summary>
	/// Gets the user id
	/// </summary>
	public native @StdString String GetUserId();
	public native void SetUserId(@StdString String value);

}
