/*
 * Mirrors a ContentSettingsValues native object made of four boolean flags. The constructor reads
 * each flag, convertToNativeObject writes each into a given object, and toNativeObject applies
 * that to a new instance. Because every field is a primitive boolean, all four are always written,
 * and the bean has no notion of an unset value.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ContentSettingsValues;

public class  ContentSettingsValuesBean{

    /**
     * Unlike the other three flags, its setter is setRemoveCA rather than a name starting with
     * setIs, and its getter is isRemoveCA.
     */
    private  boolean removeCA ;
    
                
    private  boolean isMaxPointsEditable ;
    
                
    private  boolean isPostFirstEditable ;
    
                
    private  boolean isOriginalMediaContentDeletable ;
    
                
    /**
     * Starts with every flag false.
     */
    public ContentSettingsValuesBean() { }

    /**
     * No null checks are needed here, and a false on the bean replaces a true on the target.
     */
    public void convertToNativeObject(ContentSettingsValues nativeObject){
        nativeObject.SetRemoveCA(isRemoveCA());
                
        nativeObject.SetIsMaxPointsEditable(isMaxPointsEditable());
                
        nativeObject.SetIsPostFirstEditable(isPostFirstEditable());
                
        nativeObject.SetIsOriginalMediaContentDeletable(isOriginalMediaContentDeletable());
                
    }
    public  boolean isMaxPointsEditable (){
        return isMaxPointsEditable;
    }
        
            
        
    public  boolean isOriginalMediaContentDeletable (){
        return isOriginalMediaContentDeletable;
    }
        
            
        
    public  boolean isPostFirstEditable (){
        return isPostFirstEditable;
    }
        
            
        
    public  boolean isRemoveCA (){
        return removeCA;
    }
        
            
        
    public void setIsMaxPointsEditable(boolean isMaxPointsEditable){
        this.isMaxPointsEditable=isMaxPointsEditable;
    }
                
        
    public void setIsOriginalMediaContentDeletable(boolean isOriginalMediaContentDeletable){
        this.isOriginalMediaContentDeletable=isOriginalMediaContentDeletable;
    }
                
        
    public void setIsPostFirstEditable(boolean isPostFirstEditable){
        this.isPostFirstEditable=isPostFirstEditable;
    }
                
        
    public void setRemoveCA(boolean removeCA){
        this.removeCA=removeCA;
    }
                
        

    public ContentSettingsValues toNativeObject(){
        ContentSettingsValues result = new ContentSettingsValues();
        convertToNativeObject(result);
        return result;
    }

    public ContentSettingsValuesBean(ContentSettingsValues nativeObject){
        // An absent or empty native object leaves all four flags false, and a later conversion
        // then writes false to each of them on the target.
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.removeCA = nativeObject.GetRemoveCA();
        this.isMaxPointsEditable = nativeObject.GetIsMaxPointsEditable();
        this.isPostFirstEditable = nativeObject.GetIsPostFirstEditable();
        this.isOriginalMediaContentDeletable = nativeObject.GetIsOriginalMediaContentDeletable();
    }
}
