/*
 * Mirrors an AnswerEvaluation native object: a text, a case-sensitivity flag and an int evaluation
 * type. The native-taking constructor copies all three out, and toNativeObject builds a new native
 * instance holding them. There is no separate convertToNativeObject, so an existing native object
 * cannot be filled in place.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.AnswerEvaluation;

public class  AnswerEvaluationBean{

    private  String text ;
    
                
    private  boolean isCaseSensitive ;
    
                
    /**
     * Passed through as a raw int in both directions, with no range check.
     */
    private  int evaluationType ;
    
                
    public AnswerEvaluationBean() { }

    

    public int getEvaluationType(){
        return evaluationType;
    }
        
            
        
    public String getText(){
        return text;
    }
        
            
        
    public  boolean isCaseSensitive (){
        return isCaseSensitive;
    }
        
            
        
    public void setEvaluationType(int evaluationType){
        this.evaluationType=evaluationType;
    }
                
        
    public void setIsCaseSensitive(boolean isCaseSensitive){
        this.isCaseSensitive=isCaseSensitive;
    }
                
        
    public void setText(String text){
        this.text=text;
    }
                
        

    /**
     * text is set only when non-null. The flag and the type are always written, so a bean whose
     * fields were never set yields false and 0.
     */
    public AnswerEvaluation toNativeObject(){
        AnswerEvaluation result = new AnswerEvaluation();
        if(getText() != null){
            result.SetText(getText());
        }
                
        result.SetIsCaseSensitive(isCaseSensitive());
                
        result.SetEvaluationType(getEvaluationType());
                
        return result;
    }

    public AnswerEvaluationBean(AnswerEvaluation nativeObject){
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.text = nativeObject.GetText();
        this.isCaseSensitive = nativeObject.GetIsCaseSensitive();
        this.evaluationType = nativeObject.GetEvaluationType();
    }
}
