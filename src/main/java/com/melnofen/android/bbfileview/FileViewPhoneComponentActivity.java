/*
 * Phone variant of the file viewer activity, adding nothing to FileViewComponentActivity.
 */
package com.melnofen.android.bbfileview;

public class FileViewPhoneComponentActivity extends FileViewComponentActivity {
}
