/*
 * Binds the native BannerImageService. After allocate, or after wrapping an existing address,
 * refreshBannerImage forwards to the native RefreshBannerImage, whose smart-pointer result arrives
 * as a BannerImageResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.utility.BannerImageResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {"shared/service/BannerImageService.h"}, link = "BlackboardMobile")
@Name("BannerImageService")
@Namespace("BBMobileSDK")
public class BBBannerImageService extends Pointer {
	public BBBannerImageService() {
		allocate();
	}
	public BBBannerImageService(Pointer p) {
		super(p);
	}

	public native void allocate();
	@SmartPtr(retType = "BBMobileSDK::BannerImageResponse")
	private native BannerImageResponse RefreshBannerImage();
	// Takes no arguments, so there is nothing to check before the native call.
	public BannerImageResponse refreshBannerImage() {
		return RefreshBannerImage();
	}
}
