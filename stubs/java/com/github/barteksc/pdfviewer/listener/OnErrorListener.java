// Stand-in for android-pdf-viewer's OnErrorListener (com.github.barteksc:android-pdf-viewer, not served
// here): PDFView's listener for: the document could not be opened (a PdfPasswordException when it needs a password).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
