package com.melnofen.mobile.shared.model.prompt;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java peer of the native BBMobileSDK::PromptResponse; every accessor below reads or writes the
 * native object, so field state lives only on the C++ side.
 */
@Name("PromptResponse") 
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h","shared/model/prompt/PromptResponse.h"}, link = "BlackboardMobile")
public class PromptResponse extends SharedBaseResponse {
	
	// Allocates a new native PromptResponse that this Java object points to.
	public PromptResponse()
    {
		 allocate();
    }
	private native void allocate();
	
	// Allocates a native array of n PromptResponse objects; use position(i) to reach each element.
	public PromptResponse(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	// Wraps an existing native object without allocating, for example one returned by another
	// native call.
	public PromptResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Indicates whether 'Prompt' is available for the user
	/// </summary>
	public native boolean GetIsPromptAvailable();
	public native void SetIsPromptAvailable(boolean value);
	
	/// <summary>
	/// Gets the cache update time
	/// </summary>
	@Override
	public native long GetCacheUpdateTime();
	// Overridden so JavaCPP binds this setter to PromptResponse's own native member rather than
	// the base class's.
	@Override
	public native void SetCacheUpdateTime(long value);
	
	/// <summary>
	/// Gets the code
	/// </summary>
	@Override
	public native int GetCode();
	@Override
	public native void SetCode(int value);
	
	/// <summary>
	/// Gets the error code
	/// </summary>
	@Override
	public native int GetErrorCode();
	@Override
	public native void SetErrorCode(int value);
	
	/// <summary>
	/// Gets the error message
	/// </summary>
	@Override
	public native @StdString String GetErrorMessage();
	@Override
	public native void SetErrorMessage(@StdString String value);
	
	/// <summary>
	/// Gets whether the cache is valid
	/// </summary>
	@Override
	public native boolean GetIsCacheValid();
	@Override
	public native void SetIsCacheValid(boolean value);
	
	/// <summary>
	/// Gets whether the error message from the server is used
	/// </summary>
	@Override
	public native boolean GetIsUseErrorMessageFromServer();
	// Decides whether GetErrorMessage should carry the server's text instead of a local message.
	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);
	
	/// <summary>
	/// Gets the original http status code
	/// </summary>
	@Override
	public native int GetOriginalHttpStatusCode();
	@Override
	public native void SetOriginalHttpStatusCode(int value);
		
}
