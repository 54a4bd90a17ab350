// Stand-in for android-pdf-viewer's ScrollHandle (com.github.barteksc:android-pdf-viewer, not
// served here): the type of PDFView's optional scroll handle, which the stand-in does not draw.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
