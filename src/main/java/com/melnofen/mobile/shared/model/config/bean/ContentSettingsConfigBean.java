/*
 * Plain Java copy of a native ContentSettingsConfig, holding its groups as
 * ContentSettingsGroupBean objects. The element constructor reads the native list and converts
 * each group. convertToNativeObject goes the other way: it turns each bean into a native group and
 * writes them all through the native object's list helper. toNativeObject pairs that step with a
 * newly allocated native object.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.config.ContentSettingsGroup;

import java.util.ArrayList;

public class ContentSettingsConfigBean {

	private ArrayList<ContentSettingsGroupBean> contentSettingsGroups;

	public ContentSettingsConfigBean() {
		contentSettingsGroups = new ArrayList<ContentSettingsGroupBean>();
	}

	public ContentSettingsConfigBean(ContentSettingsConfig element) {
		contentSettingsGroups = new ArrayList<ContentSettingsGroupBean>();
		// Both a null reference and a wrapper around a null address leave the list empty.
		if (element != null && !element.isNull()) {
			// Each GetContentSettingsGroups call returns a new wrapper, so the list is fetched
			// once for the check and again inside getContentSettingsGroups.
			if (element.GetContentSettingsGroups() != null && !element.GetContentSettingsGroups().isNull()) {
				for (ContentSettingsGroup group : element.getContentSettingsGroups()) {
					ContentSettingsGroupBean groupBean = new ContentSettingsGroupBean(group);
					contentSettingsGroups.add(groupBean);
				}
			}
		}
	}

	public void convertToNativeObject(ContentSettingsConfig value) {
		// A null or empty list writes nothing, so the target keeps whatever groups it already
		// held.
		if (this.getContentSettingsGroups() != null && this.getContentSettingsGroups().size() > 0) {
			ArrayList<ContentSettingsGroup> groups = new ArrayList<>();
			for (int i = 0; i < this.getContentSettingsGroups().size(); i++) {
				// Null entries are skipped, so two beans with one null give a native list of one
				// group.
				if (this.getContentSettingsGroups().get(i) != null) {
					ContentSettingsGroup group = this.getContentSettingsGroups().get(i).toNativeObject();
					groups.add(group);
				}
			}
			value.setContentSettingsGroups(groups);
		}
	}

	/**
	 * Allocates a new native object, fills it, and hands it to the caller.
	 */
	public ContentSettingsConfig toNativeObject() {
		ContentSettingsConfig element = new ContentSettingsConfig();
		convertToNativeObject(element);
		return element;
	}

	//Getters and Setters...
	public ArrayList<ContentSettingsGroupBean> getContentSettingsGroups() {
		return contentSettingsGroups;
	}

	public void setContentSettingsGroups(ArrayList<ContentSettingsGroupBean> contentSettingsGroups) {
		this.contentSettingsGroups = contentSettingsGroups;
	}
}
