/*
 * Runnable that carries one page rendering error and, when run, passes it to the A method of the
 * PDF view it gets from the renderer.
 */
package unnamed;

import com.github.barteksc.pdfviewer.exception.PageRenderingException;

public class PageRenderingErrorRunnable implements Runnable {
    public final PdfPageRenderer owner;
    public final PageRenderingException error;

    public PageRenderingErrorRunnable(PdfPageRenderer pdfPageRenderer, PageRenderingException pageRenderingException) {
        this.owner = pdfPageRenderer;
        this.error = pageRenderingException;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The view is fetched from the renderer when run is called, not when the runnable is
        // constructed.
        PdfPageRenderer.getPdfView(this.owner).A(this.error);
    }
}
