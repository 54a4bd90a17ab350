/*
 * A Runnable holding one renderer and one page part; each run passes that part to onBitmapRendered
 * on the view looked up for the renderer.
 */
package unnamed;

import com.github.barteksc.pdfviewer.model.PagePart;

public class BitmapRenderedNotifier implements Runnable {
    public final PagePart part;
    public final PdfPageRenderer renderer;

    public BitmapRenderedNotifier(PdfPageRenderer renderer, PagePart part) {
        this.renderer = renderer;
        this.part = part;
    }

    @Override // java.lang.Runnable
    public void run() {
        PdfPageRenderer.getView(this.renderer).onBitmapRendered(this.part);
    }
}
