package com.melnofen.mobile.android.bbkit.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.io.File;

public class BbKitFilePickerUtil {
    public static final String DIALOG_FILE_NOT_EXIST = "FILE_NOT_EXIST";

    /** Create mime-compatible intent.
     * */
    public static Intent createGetContentIntent() {
        // Implicitly allow the user to select a particular kind of data
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // The MIME data type filter
        intent.setType("*/*");

        // Only return URIs that can be opened with ContentResolver
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /** Shows a "file not exist" dialog and returns true if the file does not exist */
    public static boolean isFileExists(final Fragment fragment, String filePath, String imageName) {
        File file = new File(filePath);
        if(!file.exists()) {
            // requireContext throws if the fragment is not attached, so this must only run while
            // it is attached.
            final BbKitAlertDialog alertDialog = BbKitAlertDialog.createFileNotExistDialog(fragment.requireContext(), imageName);
            alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
                @Override
                public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                    alertDialog.dismiss();
                }
            });
            // The tag lets the fragment manager find this dialog again by DIALOG_FILE_NOT_EXIST.
            alertDialog.show(fragment, DIALOG_FILE_NOT_EXIST);
            return true;
        }
        return false;
    }

}
