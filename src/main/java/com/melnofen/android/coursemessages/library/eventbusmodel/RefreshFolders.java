/*
 * Carries no data; an instance signals by its type alone.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

public class RefreshFolders {
}
