/*
 * Binds the native AllyService through JavaCPP. Each public lowercase method forwards its
 * arguments unchanged to a private native call of the same name. The native side returns a smart
 * pointer that arrives here as the matching response wrapper. An instance must hold a native
 * object first, either from allocate in the no-argument constructor or by wrapping an existing
 * address.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.ally.AllyConfigResponse;
import com.melnofen.mobile.shared.model.ally.AllyDataResponse;
import com.melnofen.mobile.shared.model.ally.AllyReportResponse;
import com.melnofen.mobile.shared.model.ally.AllyTokenResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {"shared/service/AllyService.h"}, link = "BlackboardMobile")
@Name("AllyService")
@Namespace("BBMobileSDK")
public class BBAllyService extends Pointer {

	public BBAllyService() {
		allocate();
	}

	public BBAllyService(Pointer p) {
		super(p);
	}

	// Unlike the collaboration service, no argument is checked for null before the native call.
	public AllyDataResponse loadAllyData(
		String courseId, String legacyUserId, String resourceLinkId, String deploymentId, String toolConsumerInstanceGuid) {
		return LoadAllyData(courseId, legacyUserId, resourceLinkId, deploymentId, toolConsumerInstanceGuid);
	}

	public AllyConfigResponse refreshAllyConfig() {
		return RefreshAllyConfig();
	}

	public AllyReportResponse refreshAllyReportForFile(String courseId, String fileUrl) {
		return RefreshAllyReportForFile(courseId, fileUrl);
	}

	public AllyTokenResponse refreshAllyToken(String courseId, String jwt) {
		return RefreshAllyToken(courseId, jwt);
	}

	public native void allocate();
	// retType tells JavaCPP which native type the returned smart pointer holds, so the result can
	// be unwrapped into the Java response class.
	@SmartPtr(retType = "BBMobileSDK::AllyDataResponse")
	private native AllyDataResponse LoadAllyData(String courseId, String legacyUserId, String resourceLinkId, String deploymentId, String toolConsumerInstanceGuid);
	@SmartPtr(retType = "BBMobileSDK::AllyConfigResponse")
	private native AllyConfigResponse RefreshAllyConfig();
	@SmartPtr(retType = "BBMobileSDK::AllyReportResponse")
	private native AllyReportResponse RefreshAllyReportForFile(String courseId, String fileUrl);
	@SmartPtr(retType = "BBMobileSDK::AllyTokenResponse")
	private native AllyTokenResponse RefreshAllyToken(String courseId, String jwt);
}
