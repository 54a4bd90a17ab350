package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java peer of BBMobileSDK::NewRelicTransactionInfo, describing one HTTP transaction, with the
 * shared response fields inherited from SharedBaseResponse.
 */
@Name("NewRelicTransactionInfo") 
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/NewRelicAttributes.h", "shared/model/SharedBaseResponse.h", "shared/model/utility/NewRelicTransactionInfo.h"}, link = "BlackboardMobile")
public class NewRelicTransactionInfo extends SharedBaseResponse {
	
	// Allocates a new native transaction info object owned by this Java object.
	public NewRelicTransactionInfo()
    {
		 allocate();
    }
	private native void allocate();
	
	// Allocates a native array of n objects; reach each element through position(i).
	public NewRelicTransactionInfo(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	// Wraps an existing native object, for example one returned by
	// NewRelicTransactionInfoShared.get().
	public NewRelicTransactionInfo(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets http method
	/// </summary>
	public native @StdString String GetHttpMethod();
	public native void SetHttpMethod(@StdString String value);
    
	/// <summary>
	/// Gets New Relic attribute values
	/// </summary>
	@SmartPtr(retType="BBMobileSDK::NewRelicAttributes")
	public native NewRelicAttributes GetNrAttributeValues();
	// The smart-pointer parameter means the native side shares ownership of the passed attributes
	// instead of borrowing them.
	@SmartPtr(paramType="BBMobileSDK::NewRelicAttributes")
	public native void SetNrAttributeValues(NewRelicAttributes attribute);
    
	/// <summary>
	/// Gets request sent time
	/// </summary>
	public native long GetRequestSentTime();
	public native void SetRequestSentTime(long value);
    
	/// <summary>
	/// Gets request's response
	/// </summary>
	public native @StdString String GetResponseBody();
	public native void SetResponseBody(@StdString String value);
    
	/// <summary>
	/// Gets response received time
	/// </summary>
	public native long GetResponseReceivedTime();
	public native void SetResponseReceivedTime(long value);
    
	/// <summary>
	/// Gets status code 
	/// </summary>
	public native int GetStatusCode();
	// The status recorded for this transaction, which is separate from the inherited
	// GetOriginalHttpStatusCode.
	public native void SetStatusCode(int value);
    
	/// <summary>
	/// Gets url
	/// </summary>
	public native @StdString String GetUrl();
	public native void SetUrl(@StdString String value);
	
	/// <summary>
	/// Gets the cache update time
	/// </summary>
	@Override
	public native long GetCacheUpdateTime();
	// These overrides bind to NewRelicTransactionInfo's own native members.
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
