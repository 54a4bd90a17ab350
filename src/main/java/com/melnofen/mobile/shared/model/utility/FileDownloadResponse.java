package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("FileDownloadResponse") 
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/FileDownloadResponse.h", link = "BlackboardMobile")
public class FileDownloadResponse extends SharedBaseResponse {
	
	/**
	 * Allocates a new native FileDownloadResponse that this object points to.
	 */
	public FileDownloadResponse()
    {
		 allocate();
    }
	private native void allocate();
	
	/**
	 * Allocates a native array of n responses; reach each element through position(i).
	 */
	public FileDownloadResponse(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	/**
	 * Wraps an existing native object, for example the one returned by
	 * FileDownloadResponseShared.get().
	 */
	public FileDownloadResponse(Pointer p) { super(p); }
	
	/// <summary>
	/// Gets the name of a file that was downloaded.
	/// </summary>
	public native @StdString String GetFileName();
	public native void SetFileName(@StdString String value);

	/// <summary>
	/// Gets the path of a locally downloaded file.
	/// </summary>
	public native @StdString String GetLocalFilePath();
	public native void SetLocalFilePath(@StdString String value);

	/// <summary>
	/// Gets the percentage downloaded.
	/// </summary>
	public native double GetProgress();
	/**
	 * A double rather than an integer, so fractional progress values can be reported.
	 */
	public native void SetProgress(double value);

	/// <summary>
	/// Gets the remote url of a file being downloaded.
	/// </summary>
	public native @StdString String GetUrl();
	/**
	 * The remote source, as opposed to GetLocalFilePath, which gives the downloaded copy.
	 */
	public native void SetUrl(@StdString String value);	
}
