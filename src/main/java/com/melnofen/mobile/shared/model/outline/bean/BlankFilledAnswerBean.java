/*
 * Mirrors a BlankFilledAnswer native object: the index of a blank, the text entered in it and
 * whether that text is correct. The constructor copies all three out, and toNativeObject builds a
 * new native instance from them. There is no in-place convert method.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.BlankFilledAnswer;

public class  BlankFilledAnswerBean{

    /**
     * No range check is done. A bean built from a null native object holds 0, which cannot be told
     * apart from a stored 0.
     */
    private  int blankIndex ;
    
                
    private  String text ;
    
                
    private  boolean isCorrect ;
    
                
    public BlankFilledAnswerBean() { }

    

    public int getBlankIndex(){
        return blankIndex;
    }
        
            
        
    public String getText(){
        return text;
    }
        
            
        
    public  boolean isCorrect (){
        return isCorrect;
    }
        
            
        
    public void setBlankIndex(int blankIndex){
        this.blankIndex=blankIndex;
    }
                
        
    public void setIsCorrect(boolean isCorrect){
        this.isCorrect=isCorrect;
    }
                
        
    public void setText(String text){
        this.text=text;
    }
                
        

    /**
     * The index and the flag are always written; the text is written only when non-null.
     */
    public BlankFilledAnswer toNativeObject(){
        BlankFilledAnswer result = new BlankFilledAnswer();
        result.SetBlankIndex(getBlankIndex());
                
        if(getText() != null){
            result.SetText(getText());
        }
                
        result.SetIsCorrect(isCorrect());
                
        return result;
    }

    public BlankFilledAnswerBean(BlankFilledAnswer nativeObject){
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.blankIndex = nativeObject.GetBlankIndex();
        this.text = nativeObject.GetText();
        this.isCorrect = nativeObject.GetIsCorrect();
    }
}
