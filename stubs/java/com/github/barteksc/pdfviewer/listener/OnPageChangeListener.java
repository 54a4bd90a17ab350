// Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.barteksc:android-pdf-viewer, not served
// here): PDFView's listener for: page shown changed (page index from 0, and the page count).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
