package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Survey;

/**
 * Survey mirror that adds no fields of its own; all data goes through CourseWorkBean.
 */
public class SurveyBean extends CourseWorkBean {
    

    /**
    * Constructor
    * @public
    **/
    public SurveyBean(){
 
    }

    @Override
    public Survey toNativeObject(){
        Survey tempSurvey = new Survey();
        convertToNativeObject(tempSurvey);
        return tempSurvey;
    }

    /**
    * Convert this bean to a native object, supply an existing native object
    * @param Survey obj need update
    * @public
    **/
    public void convertToNativeObject(final Survey tempSurvey) {
        // Only the inherited CourseWorkBean fields are written to the Survey.
        super.convertToNativeObject(tempSurvey);
    }

    /**
    * Construct an SurveyBean with native object
    * @param native JAVA Survey object
    * @public
    **/
    public SurveyBean(Survey tempSurvey){
        // The parent constructor reads every field, so this body has nothing to copy.
        super(tempSurvey);
        if (tempSurvey != null && !tempSurvey.isNull()) {
        }
    }
    
}
