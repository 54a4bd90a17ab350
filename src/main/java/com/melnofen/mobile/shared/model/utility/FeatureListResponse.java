package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java peer of the native FeatureListResponse; only the feature list itself lives natively.
 */
@Name("FeatureListResponse") 
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/FeatureListResponse.h", link = "BlackboardMobile")
public class FeatureListResponse extends Pointer {
	
	/**
	 * Java-side field only; it never reaches the native object and is null until setFeatureBeans
	 * is called.
	 */
	public ArrayList<FeatureBean> featureBeans;
	
	public FeatureListResponse()
    {
		 allocate();
    }
	
	public ArrayList<FeatureBean> getFeatureBeans() {
		return featureBeans;
	}
	
	 /**
	  * Returns an empty list when the native vector is absent. Otherwise it builds one Feature
	  * view per element by offsetting the first element with position(i); the views share native
	  * memory and do not copy it.
	  */
	 public ArrayList<Feature> getFeatures()
	    {
	    	Feature firstFeature = GetFeatures();
	    	ArrayList<Feature> features = new ArrayList<Feature>();
	    	if(firstFeature == null)
	    	{
	    		return features;
	    	}
	    	// capacity() holds the element count that VectorAdapter filled in, so the loop visits
	    	// exactly the vector's elements.
	    	for (int i=0; i < firstFeature.capacity(); i++) {
	    		Feature feature = new Feature(firstFeature.position(i));
	    		features.add(feature);
	        }   
	    	return features;
	    }
	 
	 public void setFeatureBeans(ArrayList<FeatureBean> featureBeans) {
		this.featureBeans = featureBeans;
	}
	 
	 /**
	  * Allocates a native array sized to the list and fills it, then hands it to the native
	  * setter, which VectorAdapter turns into a std::vector.
	  */
	 public void setFeatures(ArrayList<Feature> features) {
		Feature feature = new Feature(features.size());
		feature.AddList(features);
		SetFeatures(feature);
	}
	
	private native void allocate();
	
	public FeatureListResponse(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	public FeatureListResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets or sets features
	/// </summary>
	public native @Adapter("VectorAdapter<BBMobileSDK::Feature>") Feature GetFeatures();
	public native void SetFeatures(@Adapter("VectorAdapter<BBMobileSDK::Feature>") Feature features);
	
	/// <summary>
	/// Gets the cache update time
	/// </summary>
	public native long GetCacheUpdateTime();
	public native void SetCacheUpdateTime(long cacheUpdateTime);

	/// <summary>
	/// Gets the code
	/// </summary>
	public native int GetCode();
	public native void SetCode(int code);

	/// <summary>
	/// Gets the error code
	/// </summary>
	public native int GetErrorCode();
	public native void SetErrorCode(int errorCode);

	/// <summary>
	/// Gets the error message
	/// </summary>
	public native @StdString String GetErrorMessage();
	public native void SetErrorMessage(@StdString String errorMessage);
    
    /// <summary>
	/// Gets or sets a value indicating whether new relic logging enabled
	/// </summary>
	/// <value>
	///   <c>true</c> if new relic logging enabled; otherwise, <c>false</c>.
	/// </value>
	public native boolean GetNewRelicLoggingEnabled();
	public native void SetNewRelicLoggingEnabled(boolean value);
	
	/// <summary>
	/// Gets the original http status code
	/// </summary>
	public native int GetOriginalHttpStatusCode();
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
