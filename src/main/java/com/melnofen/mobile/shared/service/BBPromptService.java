/*
 * Wraps the native C++ PromptService so Java can fetch the current user's prompt and dismiss it.
 * Both public methods forward to private native calls and return the native response unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.prompt.PromptResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/PromptService.h", link = "BlackboardMobile")
@Name("PromptService")
@Namespace("BBMobileSDK")
public class BBPromptService extends Pointer {
	public BBPromptService() {
		allocate();
	}
	
	public BBPromptService(Pointer p) {
		super(p);
	}
	
	/**
	 * The native calls are private, so callers go through the lower-case wrappers below.
	 */
	private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DismissPrompt();
	
	private native @SmartPtr(retType = "BBMobileSDK::PromptResponse") PromptResponse GetMyPrompt();
	
    public native void allocate();
	
	public SharedBaseResponse dismissPrompt(){
		return DismissPrompt();
	}
	
	public PromptResponse getMyPrompt(){
		return GetMyPrompt();
	}
}
