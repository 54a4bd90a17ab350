/*
 * Marker event with no fields; subscribers act on its type alone.
 */
package com.melnofen.android.bbcourse.list.event;

public class FtueDialogDismissEvent {
}
