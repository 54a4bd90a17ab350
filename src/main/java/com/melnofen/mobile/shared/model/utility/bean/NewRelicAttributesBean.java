/*
 * Plain Java mirror of a native NewRelicAttributes object that carries eight string attributes.
 * The constructor copies values in from a native object, and convertToNativeObject copies them
 * back out; toNativeObject first allocates a fresh native target and then does the same. Unlike
 * the other beans here it does not extend a native base class, so creating one allocates no native
 * memory. NewRelicTransactionInfoBean nests one of these and converts it the same way.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.NewRelicAttributes;

public class NewRelicAttributesBean {

	/**
	 * Each setter is called only for a non-null field, so an unset field leaves the target's
	 * existing value; a bean built with the no-argument constructor and never filled writes
	 * nothing.
	 */
	public void convertToNativeObject(NewRelicAttributes goTo) {
		if (getSessionId() != null) {
			goTo.SetSessionId(getSessionId());
		}
		if (getTransactionType() != null) {
			goTo.SetTransactionType(getTransactionType());
		}
		if (getLoginType() != null) {
			goTo.SetLoginType(getLoginType());
		}
		if (getSchoolName() != null) {
			goTo.SetSchoolName(getSchoolName());
		}
		if (getSchoolId() != null) {
			goTo.SetSchoolId(getSchoolId());
		}
		if (getUserId() != null) {
			goTo.SetUserId(getUserId());
		}
		if (getBbRouterExpires() != null) {
			goTo.SetBbRouterExpires(getBbRouterExpires());
		}
		if (getBbRouterTimeout() != null) {
			goTo.SetBbRouterTimeout(getBbRouterTimeout());
		}
	}

	public String getBbRouterExpires() {
		return bbRouterExpires;
	}

	public String getBbRouterTimeout() {
		return bbRouterTimeout;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public String getUserId() {
		return userId;
	}

	public void setBbRouterExpires(String bbRouterExpires) {
		this.bbRouterExpires = bbRouterExpires;
	}

	public void setBbRouterTimeout(String bbRouterTimeout) {
		this.bbRouterTimeout = bbRouterTimeout;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The caller receives a new native object with only the non-null fields set.
	 */
	public NewRelicAttributes toNativeObject () {
		NewRelicAttributes newRelicAttributes = new NewRelicAttributes();
		convertToNativeObject(newRelicAttributes);
		return newRelicAttributes;
	}

	public NewRelicAttributesBean(NewRelicAttributes newRelicAttributes) {
		// A null or null-address input leaves all eight fields null instead of throwing.
		if (newRelicAttributes != null && !newRelicAttributes.isNull()) {
			this.sessionId = newRelicAttributes.GetSessionId();
			this.transactionType = newRelicAttributes.GetTransactionType();
			this.loginType = newRelicAttributes.GetLoginType();
			this.schoolName = newRelicAttributes.GetSchoolName();
			this.schoolId = newRelicAttributes.GetSchoolId();
			this.userId = newRelicAttributes.GetUserId();
			this.bbRouterExpires = newRelicAttributes.GetBbRouterExpires();
			this.bbRouterTimeout = newRelicAttributes.GetBbRouterTimeout();
		}
	}

	public NewRelicAttributesBean() {
	}

	/**
	 * These fields are declared after the methods, and each stays null until it is set or copied
	 * from a native object.
	 */
	private String sessionId;
	private String transactionType;
	private String loginType;
	private String schoolName;
	private String schoolId;
	private String userId;
	private String bbRouterExpires;
	private String bbRouterTimeout;
}
