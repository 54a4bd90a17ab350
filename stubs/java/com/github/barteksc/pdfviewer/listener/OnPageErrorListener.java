// Stand-in for android-pdf-viewer's OnPageErrorListener (com.github.barteksc:android-pdf-viewer, not served
// here): PDFView's listener for: one page could not be shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
