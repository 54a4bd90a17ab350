/*
 * Lets a viewer report whether its document can be printed, and start printing.
 */
package com.melnofen.android.bbfileview.data;

public interface PrintableInterface {
    boolean isPrintable();
    void printDocument();
}
