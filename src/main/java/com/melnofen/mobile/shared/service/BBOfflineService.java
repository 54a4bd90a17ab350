/*
 * Controls downloaded offline files through static native functions of the C++ OfflineService
 * class. These clear downloaded files or cancel that clearing, pause and resume downloading, and
 * register or remove a progress callback for the clearing. Because these functions are static,
 * they can be called without an instance.
 */
package com.melnofen.mobile.shared.service;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "shared/service/OfflineService.h", link = "BlackboardMobile")
@Name("OfflineService")
@Namespace("BBMobileSDK")
public class BBOfflineService extends Pointer {

    public BBOfflineService() {
        allocate();
    }
    
    public BBOfflineService(Pointer p) {
        super(p);
    }

    public native void allocate();
    
    public static native boolean CancelClearDownloadedFiles();

    public static native boolean ClearDownloadedFiles();
        
    public static native void PauseDownloading(boolean deleteBackgroundSession);
    
    /**
     * The callback is passed by value. UnRegisterClearDownloadedFilesProgressCallback is the
     * matching removal call.
     */
    public static native void RegisterClearDownloadedFilesProgressCallback(@ByVal IBBClearDownloadedFilesProgressCallback callback);
    
    public static native void ResumeDownloading(boolean redownload);
    
    public static native void UnRegisterClearDownloadedFilesProgressCallback();
    
    /**
     * Subclass this and implement invoked to receive progress. allocate() in the constructor
     * creates the native function pointer that calls back into this Java object.
     */
    public static abstract class IBBClearDownloadedFilesProgressCallback extends FunctionPointer {
        public IBBClearDownloadedFilesProgressCallback() {
            allocate();
        }
        
        /**
         * JavaCPP routes native invocations of a FunctionPointer to a method named call, so
         * renaming this method would disconnect the callback; it forwards the percentage to
         * invoked.
         */
        private void call(double percentage) {
            invoked(percentage);
        }

        public abstract void invoked(double percentage);
        private native void allocate();
    }
}
