/*
 * Mirrors an AnswerOption native object with three string fields: an option id, a display sequence
 * and a text. The constructor copies them out of a native object, and toNativeObject writes them
 * into a freshly created one.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.AnswerOption;

public class  AnswerOptionBean{

    private  String optionId ;
    
                
    /**
     * Stored as a String and copied unchanged; no numeric parsing happens in this class.
     */
    private  String displaySeq ;
    
                
    private  String text ;
    
                
    public AnswerOptionBean() { }

    

    public String getDisplaySeq(){
        return displaySeq;
    }
        
            
        
    public String getOptionId(){
        return optionId;
    }
        
            
        
    public String getText(){
        return text;
    }
        
            
        
    public void setDisplaySeq(String displaySeq){
        this.displaySeq=displaySeq;
    }
                
        
    public void setOptionId(String optionId){
        this.optionId=optionId;
    }
                
        
    public void setText(String text){
        this.text=text;
    }
                
        

    /**
     * Each field is set only when non-null, so a default-constructed bean produces an AnswerOption
     * that keeps its own defaults for all three.
     */
    public AnswerOption toNativeObject(){
        AnswerOption result = new AnswerOption();
        if(getOptionId() != null){
            result.SetOptionId(getOptionId());
        }
                
        if(getDisplaySeq() != null){
            result.SetDisplaySeq(getDisplaySeq());
        }
                
        if(getText() != null){
            result.SetText(getText());
        }
                
        return result;
    }

    public AnswerOptionBean(AnswerOption nativeObject){
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.optionId = nativeObject.GetOptionId();
        this.displaySeq = nativeObject.GetDisplaySeq();
        this.text = nativeObject.GetText();
    }
}
