/*
 * Plain Java copy of a native UiProperty, holding its integer name and string value. The element
 * constructor reads both values. convertToNativeObject writes them back, and toNativeObject does
 * the same into a newly allocated native property.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.UiProperty;

public class UiPropertyBean {

	private int name;
	private String value;

	public UiPropertyBean() {
	}

	public UiPropertyBean(UiProperty element) {
		// For a null element or null address, name stays 0 and value stays null.
		if (element != null && !element.isNull()) {
			this.name = element.GetName();
			this.value = element.GetValue();
		}

	}

	public void convertToNativeObject(UiProperty value) {
		value.SetName(this.getName());
		// A null value skips SetValue, so the native string keeps whatever it held before.
		if (this.getValue() != null) {
			value.SetValue(this.getValue());
		}
	}

	public UiProperty toNativeObject() {
		UiProperty element = new UiProperty();
		convertToNativeObject(element);
		return element;
	}

	//Getters and Setters...
	public int getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(int name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
