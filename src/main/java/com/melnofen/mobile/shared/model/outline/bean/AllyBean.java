/*
 * Holds the fields of an Ally native object as plain Java values and converts them in both
 * directions. The Ally-taking constructor reads every field out of the native object.
 * toNativeObject builds a fresh Ally and fills it through convertToNativeObject, which can also
 * write into an existing instance. Null strings are never written, so converting into an existing
 * Ally changes only the values this bean actually holds.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Ally;

public class  AllyBean{

    private  boolean isSupport ;
    
                
    private  String clientId ;
    
                
    private  String token ;
    
                
    private  String allybaseUrl ;
    
                
    public AllyBean() { }

    /**
     * isSupport is a primitive and is always written, even when false. Each string below is
     * written only when it is non-null.
     */
    public void convertToNativeObject(Ally nativeObject){
        nativeObject.SetIsSupport(isSupport());
                
        if(getClientId() != null){
            nativeObject.SetClientId(getClientId());
        }
                
        if(getToken() != null){
            nativeObject.SetToken(getToken());
        }
                
        if(getAllybaseUrl() != null){
            nativeObject.SetAllybaseUrl(getAllybaseUrl());
        }
                
    }
    public String getAllybaseUrl(){
        return allybaseUrl;
    }
        
            
        
    public String getClientId(){
        return clientId;
    }
        
            
        
    public String getToken(){
        return token;
    }
        
            
        
    public  boolean isSupport (){
        return isSupport;
    }
        
            
        
    public void setAllybaseUrl(String allybaseUrl){
        this.allybaseUrl=allybaseUrl;
    }
                
        
    public void setClientId(String clientId){
        this.clientId=clientId;
    }
                
        
    public void setIsSupport(boolean isSupport){
        this.isSupport=isSupport;
    }
                
        
    public void setToken(String token){
        this.token=token;
    }
                
        

    public Ally toNativeObject(){
        Ally result = new Ally();
        convertToNativeObject(result);
        return result;
    }

    /**
     * A null reference, or one whose isNull() returns true, leaves every field at its Java
     * default: false and null.
     */
    public AllyBean(Ally nativeObject){
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.isSupport = nativeObject.GetIsSupport();
        this.clientId = nativeObject.GetClientId();
        this.token = nativeObject.GetToken();
        this.allybaseUrl = nativeObject.GetAllybaseUrl();
    }
}
