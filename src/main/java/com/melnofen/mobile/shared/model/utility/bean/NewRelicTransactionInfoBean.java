/*
 * Java copy of a native NewRelicTransactionInfo record describing one HTTP exchange: its
 * attributes, URL, method, status code, response body and two timestamps. The constructor reads
 * these from a native object and builds a nested NewRelicAttributesBean for the attributes.
 * convertToNativeObject writes them back and turns that nested bean into a new native
 * NewRelicAttributes. The class also derives from the shared base response and hands the native
 * object to the base constructor first.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfo;

public class NewRelicTransactionInfoBean extends SharedBaseResponse {

	/**
	 * Strings and the nested attributes are skipped when null, but statusCode and both times are
	 * always written, so an unset bean sends zeros for them.
	 */
	public void convertToNativeObject(NewRelicTransactionInfo goTo) {
		if (getNrAttributeValues() != null) {
			// toNativeObject allocates a new native attributes object on each call, so each
			// conversion gets its own copy.
			goTo.SetNrAttributeValues(getNrAttributeValues().toNativeObject());
		}
		if (getUrl() != null) {
			goTo.SetUrl(getUrl());
		}
		if (getHttpMethod() != null) {
			goTo.SetHttpMethod(getHttpMethod());
		}
		goTo.SetStatusCode(getStatusCode());
		if (getResponseBody() != null) {
			goTo.SetResponseBody(getResponseBody());
		}
		goTo.SetRequestSentTime(getRequestSentTime());
		goTo.SetResponseReceivedTime(getResponseReceivedTime());
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	public NewRelicAttributesBean getNrAttributeValues() {
		return nrAttributeValues;
	}

	public long getRequestSentTime() {
		return requestSentTime;
	}

	public String getResponseBody() {
		return responseBody;
	}

	public long getResponseReceivedTime() {
		return responseReceivedTime;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getUrl() {
		return url;
	}

	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public void setNrAttributeValues(NewRelicAttributesBean nrAttributeValues) {
		this.nrAttributeValues = nrAttributeValues;
	}

	public void setRequestSentTime(long requestSentTime) {
		this.requestSentTime = requestSentTime;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	public void setResponseReceivedTime(long responseReceivedTime) {
		this.responseReceivedTime = responseReceivedTime;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Allocates an empty native object, then fills it through convertToNativeObject.
	 */
	public NewRelicTransactionInfo toNativeObject () {
		NewRelicTransactionInfo newRelicTransactionInfo = new NewRelicTransactionInfo();
		convertToNativeObject(newRelicTransactionInfo);
		return newRelicTransactionInfo;
	}

	public NewRelicTransactionInfoBean(NewRelicTransactionInfo newRelicTransactionInfo) {
		super(newRelicTransactionInfo);
		if (newRelicTransactionInfo != null && !newRelicTransactionInfo.isNull()) {
			// The nested attributes are wrapped only when the native getter returns a non-null
			// address. Otherwise nrAttributeValues stays null, and convertToNativeObject later
			// skips it.
			if (newRelicTransactionInfo.GetNrAttributeValues() != null && !newRelicTransactionInfo.GetNrAttributeValues().isNull()) {
				this.nrAttributeValues = new NewRelicAttributesBean(newRelicTransactionInfo.GetNrAttributeValues());
			}
			this.url = newRelicTransactionInfo.GetUrl();
			this.httpMethod = newRelicTransactionInfo.GetHttpMethod();
			this.statusCode = newRelicTransactionInfo.GetStatusCode();
			this.responseBody = newRelicTransactionInfo.GetResponseBody();
			this.requestSentTime = newRelicTransactionInfo.GetRequestSentTime();
			this.responseReceivedTime = newRelicTransactionInfo.GetResponseReceivedTime();
		}
	}

	public NewRelicTransactionInfoBean() {
	}

	/**
	 * Null when the source had no attributes; the primitive fields below default to zero.
	 */
	private NewRelicAttributesBean nrAttributeValues;
	private String url;
	private String httpMethod;
	private int statusCode;
	private String responseBody;
	private long requestSentTime;
	private long responseReceivedTime;
}
