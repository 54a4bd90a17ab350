/*
 * Java view of a native std::shared_ptr holding a BBMobileSDK::NewRelicTransactionInfo.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::NewRelicTransactionInfo>")
@Platform(include = "shared/model/utility/NewRelicTransactionInfo.h", link = "BlackboardMobile")
public class NewRelicTransactionInfoShared extends Pointer {
	
	/**
	 * Calls shared_ptr::get() to reach the transaction info object it holds.
	 */
	public native NewRelicTransactionInfo get();
	
}
