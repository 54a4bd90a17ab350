/*
 * Mirrors a ConditionalAvailabilitySettings native object. It holds a sequential flag, an item
 * index, three int fields for states and visibility, a progress percentage, three more flags and a
 * nested set of adaptive release rules. The constructor reads all ten values, turning the native
 * rules into a LearningModuleAdaptiveRulesBean when they are present. convertToNativeObject writes
 * them back, converting the rules bean to native form, and toNativeObject applies that to a fresh
 * instance. Every primitive is written unconditionally, so only the rules can be left out.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ConditionalAvailabilitySettings;

public class  ConditionalAvailabilitySettingsBean{

    private  boolean isSequential ;
    
                
    /**
     * Raw int passed through both ways without bounds checking. It is 0 after construction from a
     * null native object.
     */
    private  int currentItemIndex ;
    
                
    /**
     * Never interpreted in this class, like visibility and state below; the int is copied as is in
     * both directions.
     */
    private  int currentAvailableItemState ;
    
                
    private  int visibility ;
    
                
    private  int state ;
    
                
    /**
     * A double copied unchanged, with no scaling or clamping, so whatever range the native side
     * uses passes straight through.
     */
    private  double percentageOfProgress ;
    
                
    private  boolean inLesson ;
    
                
    private  boolean inSequence ;
    
                
    private  boolean isPartiallyVisible ;
    
                
    /**
     * The only field that may be absent. A null here means no rules, and convertToNativeObject
     * then skips writing them.
     */
    private  LearningModuleAdaptiveRulesBean adaptiveReleaseRules ;
    
    
    public ConditionalAvailabilitySettingsBean() { }

    /**
     * Writes into the caller's object. All nine primitives overwrite the target's values, even
     * when the bean never had them set.
     */
    public void convertToNativeObject(ConditionalAvailabilitySettings nativeObject){
        nativeObject.SetIsSequential(isSequential());
                
        nativeObject.SetCurrentItemIndex(getCurrentItemIndex());
                
        nativeObject.SetCurrentAvailableItemState(getCurrentAvailableItemState());
                
        nativeObject.SetVisibility(getVisibility());
                
        nativeObject.SetState(getState());
                
        nativeObject.SetPercentageOfProgress(getPercentageOfProgress());
                
        nativeObject.SetInLesson(isInLesson());
                
        nativeObject.SetInSequence(isInSequence());
                
        nativeObject.SetIsPartiallyVisible(isPartiallyVisible());
                
        // With no rules on the bean, the target keeps whatever rules it already held rather than
        // having them cleared.
        if(getAdaptiveReleaseRules() != null){
            nativeObject.SetAdaptiveReleaseRules(getAdaptiveReleaseRules().toNativeObject());
        }
    }
    public LearningModuleAdaptiveRulesBean getAdaptiveReleaseRules(){
        return adaptiveReleaseRules;
    }
        
            
        
    public int getCurrentAvailableItemState(){
        return currentAvailableItemState;
    }
        
            
        
    public int getCurrentItemIndex(){
        return currentItemIndex;
    }
        
            
        
    public double getPercentageOfProgress(){
        return percentageOfProgress;
    }
        
            
        
    public int getState(){
        return state;
    }
        
            
        
    public int getVisibility(){
        return visibility;
    }
        
            
        
    public  boolean isInLesson (){
        return inLesson;
    }
        
            
        
    public  boolean isInSequence (){
        return inSequence;
    }
        
            
        
    public  boolean isPartiallyVisible (){
        return isPartiallyVisible;
    }
        
            
        
    public  boolean isSequential (){
        return isSequential;
    }
        
            
        
    public void setAdaptiveReleaseRules(LearningModuleAdaptiveRulesBean adaptiveReleaseRules){
        this.adaptiveReleaseRules=adaptiveReleaseRules;
    }
                
        
    public void setCurrentAvailableItemState(int currentAvailableItemState){
        this.currentAvailableItemState=currentAvailableItemState;
    }
                
        
    public void setCurrentItemIndex(int currentItemIndex){
        this.currentItemIndex=currentItemIndex;
    }
                
        
    public void setInLesson(boolean inLesson){
        this.inLesson=inLesson;
    }
                
        
    public void setInSequence(boolean inSequence){
        this.inSequence=inSequence;
    }
                
        
    public void setIsPartiallyVisible(boolean isPartiallyVisible){
        this.isPartiallyVisible=isPartiallyVisible;
    }
                
        
    public void setIsSequential(boolean isSequential){
        this.isSequential=isSequential;
    }
                
        
    public void setPercentageOfProgress(double percentageOfProgress){
        this.percentageOfProgress=percentageOfProgress;
    }
                
        
    public void setState(int state){
        this.state=state;
    }
                
        
    public void setVisibility(int visibility){
        this.visibility=visibility;
    }
                
        

    /**
     * Because this starts from a new instance, a missing rules bean just leaves that instance's
     * default rules.
     */
    public ConditionalAvailabilitySettings toNativeObject(){
        ConditionalAvailabilitySettings result = new ConditionalAvailabilitySettings();
        convertToNativeObject(result);
        return result;
    }

    public ConditionalAvailabilitySettingsBean(ConditionalAvailabilitySettings nativeObject){
        // An absent or empty native object leaves all flags false, all numbers 0 and the rules
        // null.
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.isSequential = nativeObject.GetIsSequential();
        this.currentItemIndex = nativeObject.GetCurrentItemIndex();
        this.currentAvailableItemState = nativeObject.GetCurrentAvailableItemState();
        this.visibility = nativeObject.GetVisibility();
        this.state = nativeObject.GetState();
        this.percentageOfProgress = nativeObject.GetPercentageOfProgress();
        this.inLesson = nativeObject.GetInLesson();
        this.inSequence = nativeObject.GetInSequence();
        this.isPartiallyVisible = nativeObject.GetIsPartiallyVisible();
        // A native rules object that is present but empty is treated the same as none, so the bean
        // field stays null.
        if(nativeObject.GetAdaptiveReleaseRules() != null && !nativeObject.GetAdaptiveReleaseRules().isNull()){
            this.adaptiveReleaseRules = new LearningModuleAdaptiveRulesBean(nativeObject.GetAdaptiveReleaseRules());
        }
    }
}
