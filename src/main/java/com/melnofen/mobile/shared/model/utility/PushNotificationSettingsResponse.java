package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Java peer of the native PushNotificationSettingsResponse. The native side exposes the settings
 * as a flat string vector of alternating keys and values.
 */
@Name("PushNotificationSettingsResponse") 
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/PushNotificationSettingsResponse.h", link = "BlackboardMobile")
public class PushNotificationSettingsResponse extends SharedBaseResponse {

	public PushNotificationSettingsResponse()
    {
		 allocate();
    }
	private native void allocate();
	
	/// <summary>
	/// Converts array list of array to map
	/// </summary>
	/// <value>
	///   The map of the notification settings
	/// </value>
	   private HashMap<String, Boolean> ConvertArrayToStrBoolMap(ArrayList<String> array)
	    {
	    	HashMap<String, Boolean> maps = new HashMap<String, Boolean>();

	        for (int i = 0; i < array.size(); i += 2)
	        {    	        		        	 
	        	maps.put(array.get(i), Boolean.parseBoolean(array.get(i+1)));
	            
	        }
	        
	        return maps;

	    }
	    
	    /// <summary>
	    /// Reads every setting of the map but adds nothing to the result
	    /// </summary>
	    /// <value>
	    /// An empty array list
	    /// </value>
	    private ArrayList<StringWrapper> ConvertMapToArray(HashMap<String, Boolean> notifySettings)
	    {

	        ArrayList<StringWrapper> array = new ArrayList<StringWrapper>();

	        for ( String key : notifySettings.keySet() ) {
	        	notifySettings.get(key);
	        }
	        
	        return array;
	    }	    
	
	/**
	 * Builds a new map on every call; edits to the map are not written back to the native object.
	 */
	public HashMap<String, Boolean> getSettings()
    {
    	return ConvertArrayToStrBoolMap(getSettingsArraylist());
    }
    
    /// <summary>
    /// Gets the settings as a flat list of keys and values
    /// </summary>
    /// <value>
    ///   The array list of strings
    /// </value>
    public ArrayList<String> getSettingsArraylist()
    {
    	StringWrapper firstStrWrapper = GetSettingsVec();
    	
    	ArrayList<String> stringArray = new ArrayList<String>();
    	if(firstStrWrapper == null)
    	{
    		return stringArray;
    	}
    	// capacity() holds the native vector's length, and position(i) offsets a view onto each
    	// element without copying it.
    	for(int i=0; i < firstStrWrapper.capacity(); i++) {
    		StringWrapper strWrapper = new StringWrapper(firstStrWrapper.position(i));
    		String str = strWrapper.GetString();
    		stringArray.add(str);
    	}
    	
    	return stringArray;
    }		
	
	public PushNotificationSettingsResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets push notification settings
	/// </summary>
	private native @StdVector("BBMobileSDK::StringWrapper") StringWrapper GetSettingsVec();
}
