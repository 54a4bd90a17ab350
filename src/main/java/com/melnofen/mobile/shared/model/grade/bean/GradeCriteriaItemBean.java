/*
 * Holds a grade criteria item as plain fields and converts it to and from the native
 * GradeCriteriaItem. The constructor that takes a native object copies the name, id and percent,
 * and wraps each criteria level and the selected level in a GradeCriteriaLevelBean. toNativeObject
 * creates a fresh native object and fills it through convertToNativeObject. That method writes
 * only non-null fields and calls each level bean's own toNativeObject. A null or isNull native
 * source leaves the bean with null fields and an empty level list.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteriaItem;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaLevel;

import java.util.ArrayList;

public class GradeCriteriaItemBean {
	/**
	 * Starts as an empty list so the native-object constructor can append to it. setCriteriaLevels
	 * may replace it with null, and convertToNativeObject copes with that.
	 */
	private ArrayList<GradeCriteriaLevelBean> criteriaLevels = new ArrayList<GradeCriteriaLevelBean>();
	private String id;
	private String name;
	private String percent;
	private GradeCriteriaLevelBean selectedCriteriaLevel;

	public GradeCriteriaItemBean() {
	}

	/**
	 * Writes into an existing native object rather than creating one, so any field still null here
	 * keeps the value nativeObj already had.
	 */
	public void convertToNativeObject(GradeCriteriaItem nativeObj) {
		if (getName() != null) {
			nativeObj.SetName(getName());
		}
		// A null or empty list is skipped, so nativeObj keeps its existing levels instead of being
		// cleared to an empty list.
		if (getCriteriaLevels() != null && getCriteriaLevels().size() > 0) {
			ArrayList<GradeCriteriaLevel> list = new ArrayList<GradeCriteriaLevel>();
			for (int i = 0; i < getCriteriaLevels().size(); i++) {
				// Null entries are dropped, so a bean list of [a, null, b] becomes a two-element
				// native list.
				if (getCriteriaLevels().get(i) != null) {
					list.add(getCriteriaLevels().get(i).toNativeObject());
				}
			}
			nativeObj.setCriteriaLevels(list);
		}
		if (getId() != null) {
			nativeObj.SetId(getId());
		}
		if (getPercent() != null) {
			nativeObj.SetPercent(getPercent());
		}
		if (getSelectedCriteriaLevel() != null) {
			nativeObj.SetSelectedCriteriaLevel(getSelectedCriteriaLevel().toNativeObject());
		}
	}

	public ArrayList<GradeCriteriaLevelBean> getCriteriaLevels() {
		return this.criteriaLevels;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getPercent() {
		return this.percent;
	}

	public GradeCriteriaLevelBean getSelectedCriteriaLevel() {
		return this.selectedCriteriaLevel;
	}

	public void setCriteriaLevels(ArrayList<GradeCriteriaLevelBean> criteriaLevels) {
		this.criteriaLevels = criteriaLevels;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setSelectedCriteriaLevel(GradeCriteriaLevelBean selectedCriteriaLevel) {
		this.selectedCriteriaLevel = selectedCriteriaLevel;
	}

	public GradeCriteriaItem toNativeObject() {
		GradeCriteriaItem nativeObj = new GradeCriteriaItem();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * Copies only when nativeObj is non-null and not marked isNull; otherwise the bean is the same
	 * as one from the no-argument constructor.
	 */
	public GradeCriteriaItemBean(GradeCriteriaItem nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			this.name = nativeObj.GetName();
			if ((nativeObj.GetCriteriaLevels() != null) && (!nativeObj.GetCriteriaLevels().isNull())) {
				for (com.melnofen.mobile.shared.model.grade.GradeCriteriaLevel c : nativeObj.getCriteriaLevels()) {
					GradeCriteriaLevelBean b = new GradeCriteriaLevelBean(c);
					// Levels are appended to the initially empty list in the order the native
					// object returns them.
					this.criteriaLevels.add(b);
				}
			}
			this.id = nativeObj.GetId();
			this.percent = nativeObj.GetPercent();
			if ((nativeObj.GetSelectedCriteriaLevel() != null) && (!nativeObj.GetSelectedCriteriaLevel().isNull())) {
				// The selected level gets its own new bean, separate from any matching entry in
				// criteriaLevels, so editing one does not change the other.
				this.selectedCriteriaLevel = new GradeCriteriaLevelBean(nativeObj.GetSelectedCriteriaLevel());
			}
		}
	}
}
