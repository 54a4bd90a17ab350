package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java peer of the native BBMobileSDK::BannerImageResponse, which carries sign-in branding and
 * gateway settings for one gateway. All values live on the native side; nothing is cached in Java.
 */
@Name("BannerImageResponse") 
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h","shared/model/utility/BannerImageResponse.h"}, link = "BlackboardMobile")
public class BannerImageResponse extends SharedBaseResponse {
	
	// Allocates a new native BannerImageResponse owned by this Java object.
	public BannerImageResponse()
    {
		 allocate();
    }
	private native void allocate();
	
	// Allocates a native array of n responses; reach each element through position(i).
	public BannerImageResponse(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	// Wraps an existing native object without allocating a new one.
	public BannerImageResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets url for the alternative banner image
	/// </summary>
	public native @StdString String GetAltBannerImage();
	// Each string setter converts the Java String to std::string, so the native side keeps its own
	// copy.
	public native void SetAltBannerImage(@StdString String value);
    
	/// <summary>
	/// Gets url for the banner image
	/// </summary>
	public native @StdString String GetBannerImage();
	public native void SetBannerImage(@StdString String value);
    
	/// <summary>
	/// Gets text for that appears to the left of the image on the sign-in page
	/// </summary>
	public native @StdString String GetBannerText();
	public native void SetBannerText(@StdString String value);
    
	/// <summary>
	/// Gets url for the image on the sign-in page to navigate to
	/// </summary>
	public native @StdString String GetBannerUrl();
	// The target the sign-in page image links to, as opposed to the image source returned by
	// GetBannerImage.
	public native void SetBannerUrl(@StdString String value);
    
	/// <summary>
	/// Gets the brand association id for a given gateway
	/// </summary>
	public native @StdString String GetBrandAssociationId();
	public native void SetBrandAssociationId(@StdString String value);
    
	/// <summary>
	/// Gets the course name usage for a given gateway
	/// </summary>
	public native @StdString String GetCourseNameUsage();
	public native void SetCourseNameUsage(@StdString String value);
    
	/// <summary>
	/// Gets gateway url
	/// </summary>
	public native @StdString String GetGatewaySrc();
	public native void SetGatewaySrc(@StdString String value);
    
	/// <summary>
	/// Gets help url for the service server of a given gateway
	/// </summary>
	public native @StdString String GetHelpUrl();
	public native void SetHelpUrl(@StdString String value);
    
	/// <summary>
	/// Gets gateway home url
	/// </summary>
	public native @StdString String GetHomeUrl();
	public native void SetHomeUrl(@StdString String value);
    
	/// <summary>
	/// Gets the host name for a given gateway
	/// </summary>
	public native @StdString String GetHostName();
	public native void SetHostName(@StdString String value);
    
	/// <summary>
	/// Gets the icon set for a given gateway
	/// </summary>
	public native @StdString String GetIconSet();
	public native void SetIconSet(@StdString String value);
    
	/// <summary>
	/// Gets whether the gateway is available in Sign-in
	/// </summary>
	public native boolean GetIsAvailable();
	public native void SetIsAvailable(boolean value);
    
	/// <summary>
	/// Gets whether the gateway is marked as default by Service Driven Parameters
	/// </summary>
	public native boolean GetIsDefault();
	// Set when Service Driven Parameters mark this gateway as the default choice.
	public native void SetIsDefault(boolean value);
    
	/// <summary>
	/// Gets or sets whether help url is standard
	/// </summary>
	public native boolean GetIsStandardHelpUrl();
	// Tells whether GetHelpUrl holds the standard help address or a gateway-specific one.
	public native void SetIsStandardHelpUrl(boolean value);
    
	/// <summary>
	/// Gets the gateway name
	/// </summary>
	public native @StdString String GetName();
	public native void SetName(@StdString String value);
    
	/// <summary>
	/// Gets the home page title for a given gateway
	/// </summary>
	public native @StdString String GetPageTitle();
	public native void SetPageTitle(@StdString String value);
    
	/// <summary>
	/// Gets the Pderole id for a given gateway
	/// </summary>
	public native @StdString String GetPderoleId();
	// Passed through exactly as the native layer names it.
	public native void SetPderoleId(@StdString String value);
    
	/// <summary>
	/// Gets the portal brand ID for a given gateway
	/// </summary>
	public native @StdString String GetPortalBrandId();
	public native void SetPortalBrandId(@StdString String value);
	
	/// <summary>
	/// Gets the cache update time
	/// </summary>
	@Override
	public native long GetCacheUpdateTime();
	// These overrides bind to BannerImageResponse's own native members rather than to
	// SharedBaseResponse's.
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
	// Chooses whether GetErrorMessage carries the server-supplied text.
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
