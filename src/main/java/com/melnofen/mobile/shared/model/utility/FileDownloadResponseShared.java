/*
 * Java view of a native std::shared_ptr holding a BBMobileSDK::FileDownloadResponse.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::FileDownloadResponse>")
@Platform(include = "shared/model/utility/FileDownloadResponse.h", link = "BlackboardMobile")
public class FileDownloadResponseShared extends Pointer {
	
	/**
	 * Calls shared_ptr::get() to reach the response object it holds.
	 */
	public native FileDownloadResponse get();
	
}
