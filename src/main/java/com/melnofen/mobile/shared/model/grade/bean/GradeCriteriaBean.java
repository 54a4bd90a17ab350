/*
 * Holds a plain Java copy of a native GradeCriteria: type, id, title, description, two flags, an
 * optional GradeBean and a list of GradeCriteriaItemBean. The constructor copies from the native
 * object, converting each item and the grade into beans. convertToNativeObject walks the same
 * fields in reverse, turning each bean back into a native object. toNativeObject applies that to a
 * newly allocated GradeCriteria.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaItem;

import java.util.ArrayList;

public class GradeCriteriaBean {
    public GradeCriteriaBean() {

    }

    /**
     * A null or isNull source leaves the defaults: empty items, null strings and grade, false
     * flags and criteriaType 0.
     */
    public GradeCriteriaBean(GradeCriteria gradeCriteria) {
        if (gradeCriteria != null && !gradeCriteria.isNull()) {
            this.criteriaType = gradeCriteria.GetCriteriaType();
            // GetCriteriaItems is used only to test for presence, while getCriteriaItems supplies
            // the Iterable the loop walks.
            if (gradeCriteria.GetCriteriaItems() != null &&
                    !gradeCriteria.GetCriteriaItems().isNull()) {
                for (GradeCriteriaItem criteriaItem : gradeCriteria.getCriteriaItems())
                {
                    GradeCriteriaItemBean b = new GradeCriteriaItemBean(criteriaItem);
                    criteriaItems.add(b);
                }
            }

            this.id = gradeCriteria.GetId();
            this.title = gradeCriteria.GetTitle();
            this.description = gradeCriteria.GetDescription();

            // The grade is wrapped only when present, so grade can remain null.
            if (gradeCriteria.GetGrade() != null && !gradeCriteria.GetGrade().isNull()) {
                this.grade = new GradeBean(gradeCriteria.GetGrade());
            }

            this.defaultGradeCriteria = gradeCriteria.GetDefaultGradeCriteria();
            this.usedForGrading = gradeCriteria.GetUsedForGrading();
        }
    }

    /**
     * Starts as an empty list so the constructor can append to it; a setter call can still replace
     * it with null.
     */
    private ArrayList<GradeCriteriaItemBean> criteriaItems = new ArrayList<GradeCriteriaItemBean>();
    public ArrayList<GradeCriteriaItemBean> getCriteriaItems() { return criteriaItems; }
    public void setCriteriaItems(ArrayList<GradeCriteriaItemBean> criteriaItems) { this.criteriaItems = criteriaItems; }

    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    private int criteriaType;
    public int getCriteriaType() { return criteriaType; }
    public void setCriteriaType(int criteriaType) { this.criteriaType = criteriaType; }

    private String description;
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    private GradeBean grade;
    public GradeBean getGrade() { return grade; }
    public void setGrade(GradeBean grade) { this.grade = grade; }

    private boolean defaultGradeCriteria;
    public boolean isDefaultGradeCriteria() { return defaultGradeCriteria; }
    public void setDefaultGradeCriteria(boolean defaultGradeCriteria) { this.defaultGradeCriteria = defaultGradeCriteria; }

    private boolean usedForGrading;
    public boolean isUsedForGrading() { return usedForGrading; }
    public void setUsedForGrading(boolean usedForGrading) { this.usedForGrading = usedForGrading; }

    /**
     * Null strings and a null grade are skipped, leaving the target's values. criteriaType and
     * both flags are written unconditionally.
     */
    public void convertToNativeObject(GradeCriteria nativeObject) {
        nativeObject.SetCriteriaType(this.getCriteriaType());
        // When the list is empty, setCriteriaItems is not called. Null entries are dropped, so a
        // list of 4 beans with one null sends 3 native items.
        if (this.getCriteriaItems() != null && this.getCriteriaItems().size() > 0) {
            ArrayList<GradeCriteriaItem> gradeCriteriaItems = new ArrayList<GradeCriteriaItem>();
            for (int i = 0; i < this.getCriteriaItems().size(); i++) {
                if (this.getCriteriaItems().get(i) != null) {
                    gradeCriteriaItems.add(this.getCriteriaItems().get(i).toNativeObject());
                }
            }
            nativeObject.setCriteriaItems(gradeCriteriaItems);
        }

        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            nativeObject.SetTitle(this.getTitle());
        }

        if (this.getDescription() != null) {
            nativeObject.SetDescription(this.getDescription());
        }

        if (this.getGrade() != null) {
            // Converting the grade goes through GradeBean.toNativeObject, which allocates a new
            // native Grade and fills its shared fields and its Grade-specific ones.
            nativeObject.SetGrade(this.getGrade().toNativeObject());
        }

        nativeObject.SetDefaultGradeCriteria(this.isDefaultGradeCriteria());
        nativeObject.SetUsedForGrading(this.isUsedForGrading());
    }

    public GradeCriteria toNativeObject() {
        com.melnofen.mobile.shared.model.grade.GradeCriteria nativeObject =
                new com.melnofen.mobile.shared.model.grade.GradeCriteria();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
