/*
 * Mirrors one criteria item, a name with its list of InstGradeCriteriaLevelBean, and converts it
 * to and from InstGradeCriteriaItem. It sits in the middle of the criteria conversion:
 * InstGradeCriteriaBean calls it for each item, and it calls InstGradeCriteriaLevelBean for each
 * level.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstGradeCriteriaItem;
import com.melnofen.mobile.models.inst.grade.InstGradeCriteriaLevel;

import java.util.ArrayList;

public class InstGradeCriteriaItemBean {
    public InstGradeCriteriaItemBean() {}
	public ArrayList<InstGradeCriteriaLevelBean> getCriteriaLevels() {
		return criteriaLevels;
	}

	public String getName() {
		return name;
	}

	public void setCriteriaLevels(ArrayList<InstGradeCriteriaLevelBean> value) {
		this.criteriaLevels = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public InstGradeCriteriaItem toNativeObject(){
		final InstGradeCriteriaItem instGradeCriteriaItem = new InstGradeCriteriaItem();
		instGradeCriteriaItem.SetName(getName());
		// With a null or empty list, setCriteriaLevels is not called; null levels are dropped
		// rather than converted, so the positions of later levels shift down.
		if(getCriteriaLevels() != null && getCriteriaLevels().size() > 0){
		    final ArrayList<InstGradeCriteriaLevel> criteriaLevelsList = new ArrayList<>();
		    for(int i = 0; i < getCriteriaLevels().size(); i++){
		        if(getCriteriaLevels().get(i) != null){
		        	criteriaLevelsList.add(getCriteriaLevels().get(i).toNativeObject());
		        }
		    }
		    instGradeCriteriaItem.setCriteriaLevels(criteriaLevelsList);
		}
		return instGradeCriteriaItem;
	}

    /**
     * Levels are copied only when GetCriteriaLevels returns a non-null object whose address is not
     * null; otherwise the list stays empty, and name also stays null when the whole argument is
     * null.
     */
    public InstGradeCriteriaItemBean(InstGradeCriteriaItem instGradeCriteriaItem) {
        if (instGradeCriteriaItem != null && !instGradeCriteriaItem.isNull()) {
	        this.name = instGradeCriteriaItem.GetName();
	        if(instGradeCriteriaItem.GetCriteriaLevels() != null && !instGradeCriteriaItem.GetCriteriaLevels().isNull()){
			    for(InstGradeCriteriaLevel nativeInstGradeCriteriaLevel : instGradeCriteriaItem.getCriteriaLevels()){
			        InstGradeCriteriaLevelBean sdkInstGradeCriteriaLevel = new InstGradeCriteriaLevelBean(nativeInstGradeCriteriaLevel);
			        this.criteriaLevels.add(sdkInstGradeCriteriaLevel);
			    }
			}
        }
    }

	/**
	 * Initialised empty so appends in the copy constructor need no null check.
	 */
	public ArrayList<InstGradeCriteriaLevelBean> criteriaLevels = new ArrayList<>();
	public String name;
}
