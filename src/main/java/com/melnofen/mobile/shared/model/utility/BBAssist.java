package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A class that defines the Assist data for sdk.
 */
@Name("BBAssist") 
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h", "shared/model/utility/BBAssist.h" }, link = "BlackboardMobile")
public class BBAssist extends SharedBaseResponse {
	
	/**
	 * Gets or sets whether assist is enabled
	 */
	public native boolean GetEnabled();
	// Writes straight into the native object; there is no Java-side copy of this flag.
	public native void SetEnabled(boolean value);
	
	/**
	 * Gets or sets whether the assist icon indicates new items
	 */
	public native boolean GetNewIndicator();
	public native void SetNewIndicator(boolean value);
	
	/**
	 * Gets or sets the extension identifier for assist
	 */
	public native @StdString String GetExtensionId();
	// Strings cross the boundary as std::string through @StdString, so each call converts and
	// copies the text.
	public native void SetExtensionId(@StdString String value);
	
	/**
	 * Gets or sets the handle identifier for assist
	 */
	public native @StdString String GetHandleId();
	public native void SetHandleId(@StdString String value);
	
	/**
	 * Gets or sets the URL for assist
	 */
	public native @StdString String GetUrl();
	public native void SetUrl(@StdString String value);
	
	/**
	 * Gets or sets the cache update time
	 */
	@Override
	public native long GetCacheUpdateTime();
	// The overrides bind these accessors to BBAssist's own native members instead of the base
	// class's declarations.
	@Override
	public native void SetCacheUpdateTime(long value);
	
	/**
	 * Gets or sets the code
	 */
	@Override
	public native int GetCode();
	@Override
	public native void SetCode(int value);
	
	/**
	 * Gets or sets the error code
	 */
	@Override
	public native int GetErrorCode();
	@Override
	public native void SetErrorCode(int value);
	
	/**
	 * Gets or sets the error message
	 */
	@Override
	public native @StdString String GetErrorMessage();
	@Override
	public native void SetErrorMessage(@StdString String value);
	
	/**
	 * Gets or sets whether the cache is valid
	 */
	@Override
	public native boolean GetIsCacheValid();
	@Override
	public native void SetIsCacheValid(boolean value);
	
	/**
	 * Gets or sets whether the error message from the server is used
	 */
	@Override
	public native boolean GetIsUseErrorMessageFromServer();
	// Chooses whether GetErrorMessage reports the server's message.
	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);
	
	/**
	 * Gets or sets the original http status code
	 */
	@Override
	public native int GetOriginalHttpStatusCode();
	@Override
	public native void SetOriginalHttpStatusCode(int value);

	// Allocates a new native BBAssist that this Java object points to; all getters and setters act
	// on that native instance.
	public BBAssist()
	    {
			 allocate();
	    }
		private native void allocate();
		
		// Allocates a native array of n BBAssist objects; elements are reached through
		// position(i).
		public BBAssist(int n)
	    {
			allocateArray(n);
	    }
	    private native void allocateArray(int n);
	    
		// Wraps an existing native pointer without allocating a new object.
		public BBAssist(Pointer p) { super(p); }

}
