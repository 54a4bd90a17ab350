/*
 * Mirrors an Attachment native object field by field: identifiers, URLs, file metadata, storage
 * references and three flags. The native-taking constructor reads all nineteen fields.
 * convertToNativeObject writes them back into a given Attachment, and toNativeObject uses it on a
 * freshly created instance. Strings are written only when non-null, while the two longs, the int
 * provider and the three booleans are always written. As a result, a bean can overwrite numeric
 * and flag values on a target but can never clear a string there.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Attachment;

public class  AttachmentBean{

    /**
     * Copied out only when non-null, so an Attachment filled from a bean without an id keeps
     * whatever id it already had.
     */
    private  String id ;
    
                
    private  String docUrl ;
    
                
    private  String documentType ;
    
                
    /**
     * A long, so it is always copied in both directions. A 0 means either a zero-size file or a
     * value that was never set, and the bean cannot tell the two apart.
     */
    private  long fileSize ;
    
                
    /**
     * Kept as a raw long and passed through unchanged; no unit or time zone conversion happens in
     * this class.
     */
    private  long modifiedDate ;
    
                
    private  String title ;
    
                
    private  String thumbnailUrl ;
    
                
    private  String fileName ;
    
                
    /**
     * Written back only when non-null, so a bean without a localPath leaves the target's localPath
     * as it was.
     */
    private  String localPath ;
    
                
    /**
     * Raw int copied both ways without validation. A bean built from a null native object holds 0.
     */
    private  int attachmentProvider ;
    
                
    /**
     * Paired with filePathFromDrive below, but each is written independently, so one may be set
     * without the other.
     */
    private  String fileIdFromDrive ;
    
                
    private  String filePathFromDrive ;
    
                
    private  String mimeType ;
    
                
    private  String webLocation ;
    
                
    private  boolean isSavedInSubmission ;
    
                
    private  String crocdocViewUrl ;
    
                
    private  String xythosId ;
    
                
    private  boolean isItem ;
    
                
    /**
     * Read through isAnnotationStatus and written through SetAnnotationStatus. It is false both by
     * default and when the native value is false.
     */
    private  boolean annotationStatus ;
    
                
    /**
     * Leaves every string null, the numbers at 0 and the flags false; the setters then fill in
     * whatever the caller has.
     */
    public AttachmentBean() { }

    /**
     * Writes into the caller's Attachment rather than a new one, so any field this bean leaves
     * null keeps the target's existing value.
     */
    public void convertToNativeObject(Attachment nativeObject){
        if(getId() != null){
            nativeObject.SetId(getId());
        }
                
        if(getDocUrl() != null){
            nativeObject.SetDocUrl(getDocUrl());
        }
                
        if(getDocumentType() != null){
            nativeObject.SetDocumentType(getDocumentType());
        }
                
        // Numbers are written unconditionally, so a bean that never had a size or date set writes
        // 0 over whatever the target held.
        nativeObject.SetFileSize(getFileSize());
        nativeObject.SetModifiedDate(getModifiedDate());
        if(getTitle() != null){
            nativeObject.SetTitle(getTitle());
        }
                
        if(getThumbnailUrl() != null){
            nativeObject.SetThumbnailUrl(getThumbnailUrl());
        }
                
        if(getFileName() != null){
            nativeObject.SetFileName(getFileName());
        }
                
        if(getLocalPath() != null){
            nativeObject.SetLocalPath(getLocalPath());
        }
                
        // Always written, so the target's provider becomes 0 if the bean's provider was never set.
        nativeObject.SetAttachmentProvider(getAttachmentProvider());
                
        if(getFileIdFromDrive() != null){
            nativeObject.SetFileIdFromDrive(getFileIdFromDrive());
        }
                
        if(getFilePathFromDrive() != null){
            nativeObject.SetFilePathFromDrive(getFilePathFromDrive());
        }
                
        if(getMimeType() != null){
            nativeObject.SetMimeType(getMimeType());
        }
                
        if(getWebLocation() != null){
            nativeObject.SetWebLocation(getWebLocation());
        }
                
        // Like the other flags, this is written even when false, replacing any true value already
        // on the target.
        nativeObject.SetIsSavedInSubmission(isSavedInSubmission());
                
        if(getCrocdocViewUrl() != null){
            nativeObject.SetCrocdocViewUrl(getCrocdocViewUrl());
        }
                
        if(getXythosId() != null){
            nativeObject.SetXythosId(getXythosId());
        }
                
        nativeObject.SetIsItem(isItem());
                
        nativeObject.SetAnnotationStatus(isAnnotationStatus());
                
    }
    public int getAttachmentProvider(){
        return attachmentProvider;
    }
        
            
        
    public String getCrocdocViewUrl(){
        return crocdocViewUrl;
    }
        
            
        
    public String getDocUrl(){
        return docUrl;
    }
        
            
        
    public String getDocumentType(){
        return documentType;
    }
        
            
        
    public String getFileIdFromDrive(){
        return fileIdFromDrive;
    }
        
            
        
    public String getFileName(){
        return fileName;
    }
        
            
        
    public String getFilePathFromDrive(){
        return filePathFromDrive;
    }
        
            
        
    public long getFileSize(){
        return fileSize;
    }
        
            
        
    public String getId(){
        return id;
    }
        
            
        
    public String getLocalPath(){
        return localPath;
    }
        
            
        
    public String getMimeType(){
        return mimeType;
    }
        
            
        
    public long getModifiedDate(){
        return modifiedDate;
    }
        
            
        
    public String getThumbnailUrl(){
        return thumbnailUrl;
    }
        
            
        
    public String getTitle(){
        return title;
    }
        
            
        
    public String getWebLocation(){
        return webLocation;
    }
        
            
        
    public String getXythosId(){
        return xythosId;
    }
        
            
        
    public  boolean isAnnotationStatus (){
        return annotationStatus;
    }
        
            
        
    public  boolean isItem (){
        return isItem;
    }
        
            
        
    public  boolean isSavedInSubmission (){
        return isSavedInSubmission;
    }
        
            
        
    public void setAnnotationStatus(boolean annotationStatus){
        this.annotationStatus=annotationStatus;
    }
                
        
    public void setAttachmentProvider(int attachmentProvider){
        this.attachmentProvider=attachmentProvider;
    }
                
        
    public void setCrocdocViewUrl(String crocdocViewUrl){
        this.crocdocViewUrl=crocdocViewUrl;
    }
                
        
    public void setDocUrl(String docUrl){
        this.docUrl=docUrl;
    }
                
        
    public void setDocumentType(String documentType){
        this.documentType=documentType;
    }
                
        
    public void setFileIdFromDrive(String fileIdFromDrive){
        this.fileIdFromDrive=fileIdFromDrive;
    }
                
        
    public void setFileName(String fileName){
        this.fileName=fileName;
    }
                
        
    public void setFilePathFromDrive(String filePathFromDrive){
        this.filePathFromDrive=filePathFromDrive;
    }
                
        
    public void setFileSize(long fileSize){
        this.fileSize=fileSize;
    }
                
        
    public void setId(String id){
        this.id=id;
    }
                
        
    public void setIsItem(boolean isItem){
        this.isItem=isItem;
    }
                
        
    public void setIsSavedInSubmission(boolean isSavedInSubmission){
        this.isSavedInSubmission=isSavedInSubmission;
    }
                
        
    public void setLocalPath(String localPath){
        this.localPath=localPath;
    }
                
        
    public void setMimeType(String mimeType){
        this.mimeType=mimeType;
    }
                
        
    public void setModifiedDate(long modifiedDate){
        this.modifiedDate=modifiedDate;
    }
                
        
    public void setThumbnailUrl(String thumbnailUrl){
        this.thumbnailUrl=thumbnailUrl;
    }
                
        
    public void setTitle(String title){
        this.title=title;
    }
                
        
    public void setWebLocation(String webLocation){
        this.webLocation=webLocation;
    }
                
        
    public void setXythosId(String xythosId){
        this.xythosId=xythosId;
    }
                
        

    /**
     * Starts from a new Attachment, so null strings simply leave that object's defaults in place.
     */
    public Attachment toNativeObject(){
        Attachment result = new Attachment();
        convertToNativeObject(result);
        return result;
    }

    public AttachmentBean(Attachment nativeObject){
        // An absent or empty native object leaves the bean as the no-argument constructor would,
        // with no exception thrown.
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        // Every field is copied exactly as returned, including null strings, so the bean reflects
        // the native object as it stands.
        this.id = nativeObject.GetId();
        this.docUrl = nativeObject.GetDocUrl();
        this.documentType = nativeObject.GetDocumentType();
        this.fileSize = nativeObject.GetFileSize();
        this.modifiedDate = nativeObject.GetModifiedDate();
        this.title = nativeObject.GetTitle();
        this.thumbnailUrl = nativeObject.GetThumbnailUrl();
        this.fileName = nativeObject.GetFileName();
        this.localPath = nativeObject.GetLocalPath();
        this.attachmentProvider = nativeObject.GetAttachmentProvider();
        this.fileIdFromDrive = nativeObject.GetFileIdFromDrive();
        this.filePathFromDrive = nativeObject.GetFilePathFromDrive();
        this.mimeType = nativeObject.GetMimeType();
        this.webLocation = nativeObject.GetWebLocation();
        this.isSavedInSubmission = nativeObject.GetIsSavedInSubmission();
        this.crocdocViewUrl = nativeObject.GetCrocdocViewUrl();
        this.xythosId = nativeObject.GetXythosId();
        this.isItem = nativeObject.GetIsItem();
        this.annotationStatus = nativeObject.GetAnnotationStatus();
    }
}
