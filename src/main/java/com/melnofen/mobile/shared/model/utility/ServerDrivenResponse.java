package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Java peer of the native ServerDrivenResponse. Its parameters arrive as a flat string vector of
 * alternating keys and values.
 */
@Name("ServerDrivenResponse") 
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/ServerDrivenResponse.h", link = "BlackboardMobile")
public class ServerDrivenResponse extends SharedBaseResponse {

	public ServerDrivenResponse()
    {
		 allocate();
    }
	private native void allocate();
	
	/// <summary>
	/// Converts array list of array to map
	/// </summary>
	/// <value>
	///   The map of the service driven parameters reponse
	/// </value>
	   private Map<String, String> ConvertArrayToMap(ArrayList<String> array)
	    {
	    	Map<String, String> maps = new HashMap<String, String>();

	        for (int i = 0; i < array.size(); i += 2)
	        {    	        		        	 
	        	maps.put(array.get(i), array.get(i+1));
	            
	        }
	        
	        return maps;

	    }
	
	/**
	 * Converts again on every call; the returned map is a detached copy of the native data.
	 */
	public Map<String, String> getServiceDrivenParameter()
    {
    	return ConvertArrayToMap(getSDPArraylist());
    }
    
    /// <summary>
    /// Gets the service driven parameters as a flat list of keys and values
    /// </summary>
    /// <value>
    ///   The array list of strings
    /// </value>
    public ArrayList<String> getSDPArraylist()
    {
    	StringWrapper firstStrWrapper = GetServerDrivenParametersByVec();
    	
    	ArrayList<String> stringArray = new ArrayList<String>();
    	if(firstStrWrapper == null)
    	{
    		return stringArray;
    	}
    	// capacity() holds the vector's length as set by VectorAdapter, so each position(i) view
    	// reaches one existing element.
    	for(int i=0; i < firstStrWrapper.capacity(); i++) {
    		StringWrapper strWrapper = new StringWrapper(firstStrWrapper.position(i));
    		String str = strWrapper.GetString();
    		stringArray.add(str);
    	}
    	
    	return stringArray;
    }	
	
	public ServerDrivenResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets service driven parameters.
	/// </summary>
	public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetServerDrivenParametersByVec();
	public native void SetServerDrivenParametersByVec(@StdVector("BBMobileSDK::StringWrapper") StringWrapper value);
	
}
