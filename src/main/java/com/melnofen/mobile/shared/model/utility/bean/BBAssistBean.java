/*
 * Java copy of a native BBAssist record that moves five fields between the two. The constructor
 * reads the fields out of a native object, and convertToNativeObject or toNativeObject writes them
 * back. Once built, the bean holds plain Java values and does not follow later changes to the
 * native object.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.BBAssist;

public class BBAssistBean extends SharedBaseResponse {

	private String extensionId;
	private boolean enabled;
	private String url;
	private boolean newIndicator;
	private String handleId;


	/**
	 * Null strings are skipped, so the target keeps whatever value it already had; both booleans
	 * are always written, including false.
	 */
	public void convertToNativeObject(BBAssist goTo) {
		if (getExtensionId() != null) {
			goTo.SetExtensionId(getExtensionId());
		}
		goTo.SetEnabled(isEnabled());
		if (getUrl() != null) {
			goTo.SetUrl(getUrl());
		}
		goTo.SetNewIndicator(isNewIndicator());
		if (getHandleId() != null) {
			goTo.SetHandleId(getHandleId());
		}
	}

	public String getExtensionId() {
		return extensionId;
	}

	public String getHandleId() {
		return handleId;
	}

	public String getUrl() {
		return url;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isNewIndicator() {
		return newIndicator;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}

	public void setHandleId(String handleId) {
		this.handleId = handleId;
	}

	public void setNewIndicator(boolean newIndicator) {
		this.newIndicator = newIndicator;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Allocates a new native BBAssist and fills it from this bean.
	 */
	public BBAssist toNativeObject() {
		BBAssist bbAssist = new BBAssist();
		convertToNativeObject(bbAssist);
		return bbAssist;
	}

	public BBAssistBean(BBAssist bbAssist) {
		super(bbAssist);
		// For a null reference or a null native address the fields keep their Java defaults: null
		// strings and false flags.
		if (bbAssist != null && !bbAssist.isNull()) {
			this.extensionId = bbAssist.GetExtensionId();
			this.enabled = bbAssist.GetEnabled();
			this.url = bbAssist.GetUrl();
			this.newIndicator = bbAssist.GetNewIndicator();
			this.handleId = bbAssist.GetHandleId();
		}
	}

	public BBAssistBean() {
	}

}
