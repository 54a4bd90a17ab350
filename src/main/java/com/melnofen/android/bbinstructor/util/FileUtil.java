/*
 * Converts document attributes into SDK attachment beans and recursively copies directory trees.
 * An attribute becomes a local attachment when it has no document id and a local file URL, or a
 * remote one when its URL is non-empty and not local; anything else throws a general error.
 * copyDirectory takes the target first and the source second, creates missing directories one
 * level at a time, and copies each file with FileIOUtil.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static AttachmentBean convertToAttachmentBean(@Nullable DocumentAttribute attribute) throws CommonException {
        // A null attribute gives null and throws nothing.
        if (attribute == null) {
            return null;
        }

        AttachmentBean attachment = new AttachmentBean();
        attachment.setFileName(attribute.getFileName());

        // The local branch is checked first, so a local URL with no document id is never treated
        // as remote.
        if (FileUtil.isLocalDocument(attribute)) {
            attachment.setLocalPath(attribute.getFileUrl());
            attachment.setAttachmentProvider(SharedConst.AttachmentProvider.LOCAL.value());
        } else if (isRemoteDocument(attribute)) {
            attachment.setId(attribute.getDocumentId());
            attachment.setDocUrl(attribute.getFileUrl());
        } else {
            // Reached, for example, by a local URL that also carries a document id: it fails the
            // local test because of the id and the remote test because the URL is local.
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        return attachment;
    }

    public static boolean isLocalDocument(@NonNull DocumentAttribute document) {
        return StringUtil.isEmpty(document.getDocumentId()) && BbFilePickerUtil.isLocal(document.getFileUrl());
    }

    public static boolean isRemoteDocument(@NotNull DocumentAttribute document) {
        return !StringUtil.isEmpty(document.getFileUrl()) && !BbFilePickerUtil.isLocal(document.getFileUrl());
    }

    /**
     * Recursively Copies the Directory from Source To Target
     * @param target Target Directory
     * @param source Source Directory
     */
    public static void copyDirectory(File target, File source) throws IOException {
        //check if source is directory or file
        if(source.isDirectory()) {
            //if directory not exists, create it
            if(!target.exists()) {
                // mkdir creates only the last path level and its result is ignored, so the
                // target's parent must already exist.
                target.mkdir();
                Logr.debug(TAG, "Directory copied from " + source + "  to " + target);
            }

            //list all the directory contents
            String files[] = source.list();
            // Each child is resolved against both trees, so the relative layout is kept:
            // source/a/b.txt goes to target/a/b.txt.
            for (String file : files) {
                //construct the file structure
                File sourceFile = new File(source, file);

                //recursive copy
                File targetFile = new File(target, file);
                // The recursion keeps target-then-source order, the same order as the outer call.
                copyDirectory(targetFile, sourceFile);
            }
        } else {
            //if file, then copy it
            FileIOUtil.copyFile(source, target);

            // Logged only after FileIOUtil.copyFile returns; an IOException from it skips the log
            // and propagates.
            Logr.debug(TAG, "File copied from " + source + " to " + target);
        }
    }

}
