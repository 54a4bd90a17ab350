/*
 * Mirrors grading criteria as a type code plus a list of InstGradeCriteriaItemBean and converts it
 * to and from InstGradeCriteria. Conversion cascades, because each item bean converts its own
 * levels, so one call builds or reads the whole tree of criteria, items and levels.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstGradeCriteria;
import com.melnofen.mobile.models.inst.grade.InstGradeCriteriaItem;

import java.util.ArrayList;

public class InstGradeCriteriaBean {
    public InstGradeCriteriaBean() {}
	public ArrayList<InstGradeCriteriaItemBean> getCriteriaItems() {
		return criteriaItems;
	}

	public int getCriteriaType() {
		return criteriaType;
	}

	public void setCriteriaItems(ArrayList<InstGradeCriteriaItemBean> value) {
		this.criteriaItems = value;
	}

	public void setCriteriaType(int value) {
		this.criteriaType = value;
	}

	public InstGradeCriteria toNativeObject(){
		final InstGradeCriteria instGradeCriteria = new InstGradeCriteria();
		instGradeCriteria.SetCriteriaType(getCriteriaType());
		// A null or empty list leaves setCriteriaItems uncalled; null items are skipped, so three
		// items with one null give a two-element native list.
		if(getCriteriaItems() != null && getCriteriaItems().size() > 0){
		    final ArrayList<InstGradeCriteriaItem> criteriaItemsList = new ArrayList<>();
		    for(int i = 0; i < getCriteriaItems().size(); i++){
		        if(getCriteriaItems().get(i) != null){
		        	criteriaItemsList.add(getCriteriaItems().get(i).toNativeObject());
		        }
		    }
		    instGradeCriteria.setCriteriaItems(criteriaItemsList);
		}
		return instGradeCriteria;
	}

    /**
     * A null or null-address argument leaves criteriaType 0 and criteriaItems empty.
     */
    public InstGradeCriteriaBean(InstGradeCriteria instGradeCriteria) {
        if (instGradeCriteria != null && !instGradeCriteria.isNull()) {
	        this.criteriaType = instGradeCriteria.GetCriteriaType();
	        if(instGradeCriteria.GetCriteriaItems() != null && !instGradeCriteria.GetCriteriaItems().isNull()){
			    for(InstGradeCriteriaItem nativeInstGradeCriteriaItem : instGradeCriteria.getCriteriaItems()){
			        InstGradeCriteriaItemBean sdkInstGradeCriteriaItem = new InstGradeCriteriaItemBean(nativeInstGradeCriteriaItem);
			        this.criteriaItems.add(sdkInstGradeCriteriaItem);
			    }
			}
        }
    }

	/**
	 * Starts empty so the native-copy constructor can append directly.
	 */
	public ArrayList<InstGradeCriteriaItemBean> criteriaItems = new ArrayList<>();
	public int criteriaType;
}
