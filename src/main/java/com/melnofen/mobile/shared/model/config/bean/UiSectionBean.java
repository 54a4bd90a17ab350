/*
 * Plain Java copy of a native UiSection, holding its name and its properties as UiPropertyBean
 * objects. The element constructor reads the name and converts each native property.
 * convertToNativeObject writes the name and then converts each bean back, and toNativeObject pairs
 * that step with a newly allocated native section.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.UiProperty;
import com.melnofen.mobile.shared.model.config.UiSection;

import java.util.ArrayList;

public class UiSectionBean {

	private int name;
	private ArrayList<UiPropertyBean> uiProperty;

	public UiSectionBean() {
		uiProperty = new ArrayList<UiPropertyBean>();
	}

	public UiSectionBean(UiSection element) {
		// The list is created before the null check, so even a null element gives an empty list
		// rather than null.
		uiProperty = new ArrayList<UiPropertyBean>();
		if (element != null && !element.isNull()) {
			this.name = element.GetName();
			// Checks both a null wrapper and a null address before walking the properties.
			if (element.GetUiProperty() != null && !element.GetUiProperty().isNull()) {
				for (UiProperty uiPropertyItem: element.getUiProperty()) {
					UiPropertyBean uiPropertyBean = new UiPropertyBean(uiPropertyItem);
					this.uiProperty.add(uiPropertyBean);
				}
			}
		}


	}

	public void convertToNativeObject(UiSection value) {
		// The name is written unconditionally, while the property list is written only when there
		// is something to write.
		value.SetName(this.getName());
		// A null or empty list leaves the target's existing properties untouched.
		if (this.getUiProperty() != null && this.getUiProperty().size() > 0) {
			ArrayList<UiProperty> uiPropertyList = new ArrayList<>();
			for (int i = 0 ; i < this.getUiProperty().size(); i++) {
				// Null beans are dropped, so the native list can be shorter than the Java one.
				if (this.getUiProperty().get(i) != null) {
					UiProperty uiPropertyItem = this.getUiProperty().get(i).toNativeObject();
					uiPropertyList.add(uiPropertyItem);
				}
			}
			value.setUiProperty(uiPropertyList);
		}
	}

	public UiSection toNativeObject() {
		UiSection element = new UiSection();
		convertToNativeObject(element);
		return element;
	}

	//Getters and Setters...
	public int getName() {
		return name;
	}

	public ArrayList<UiPropertyBean> getUiProperty() {
		return uiProperty;
	}

	public void setName(int name) {
		this.name = name;
	}

	public void setUiProperty(ArrayList<UiPropertyBean> uiProperty) {
		this.uiProperty = uiProperty;
	}

}
