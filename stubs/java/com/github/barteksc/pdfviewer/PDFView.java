// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer, not served
// here; pdfium-android's served AAR carries only device native code). It renders no PDF content:
// it reads the document, counts its pages from the page objects, refuses an encrypted document
// without a password (PdfPasswordException) and anything that is not a PDF, and draws each page as
// a plain white sheet with its number, one under the other; dragging scrolls through them and
// reports the page shown. Listeners are called on the thread that calls load().
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /** Page objects: "/Type /Page", not the "/Type /Pages" tree nodes. */
    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    /** Height over width of a sheet (A4). */
    static final float PAGE_RATIO = 297f / 210f;

    int pageCount;
    int currentPage;
    int spacingPx;
    float lastTouchY;
    OnPageChangeListener pageChangeListener;
    final Paint sheetPaint = new Paint();
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheetPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The stand-in reads no document information: every field is empty. */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /** The stand-in reads no outline. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    int sheetHeight() {
        return Math.round((getWidth() - 2 * spacingPx) * PAGE_RATIO);
    }

    int contentHeight() {
        return pageCount * (sheetHeight() + spacingPx) + spacingPx;
    }

    void jumpTo(int page) {
        scrollTo(0, Math.max(0, Math.min(page * (sheetHeight() + spacingPx), contentHeight() - getHeight())));
        updateCurrentPage();
    }

    void updateCurrentPage() {
        int step = sheetHeight() + spacingPx;
        int page = step > 0 ? Math.min(pageCount - 1, (getScrollY() + getHeight() / 2) / step) : 0;
        if (page != currentPage && page >= 0) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        jumpTo(currentPage);
    }

    /**
     * Only dragging scrolls: there is no fling and no pinch or double-tap zoom as in the library's
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int target = getScrollY() + Math.round(lastTouchY - event.getY());
            scrollTo(0, Math.max(0, Math.min(target, contentHeight() - getHeight())));
            lastTouchY = event.getY();
            updateCurrentPage();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sheet = sheetHeight();
        for (int i = 0; i < pageCount; i++) {
            int top = spacingPx + i * (sheet + spacingPx);
            if (top > getScrollY() + getHeight() || top + sheet < getScrollY()) {
                continue;
            }
            canvas.drawRect(spacingPx, top, getWidth() - spacingPx, top + sheet, sheetPaint);
            canvas.drawText((i + 1) + " / " + pageCount, getWidth() / 2f, top + sheet / 2f, textPaint);
        }
    }

    void open(Configurator c) {
        pageChangeListener = c.pageChangeListener;
        spacingPx = Math.round(c.spacing * getResources().getDisplayMetrics().density);
        byte[] data;
        // The whole file is read and scanned on the thread that calls load(), so a large file can
        // hold up the UI thread; the library loads the document in the background.
        try (InputStream in = getContext().getContentResolver().openInputStream(c.uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            data = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            fail(c, e);
            return;
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            fail(c, new IOException("File is not a PDF document"));
            return;
        }
        // Any non-null password is accepted without being checked, whereas the library reports a
        // wrong password through onError as a PdfPasswordException.
        if (text.contains("/Encrypt") && c.password == null) {
            fail(c, new PdfPasswordException("Password required"));
            return;
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        pageCount = pages;
        currentPage = Math.max(0, Math.min(c.defaultPage, pages - 1));
        if (getWidth() > 0) {
            jumpTo(currentPage);
        }
        invalidate();
        if (c.loadCompleteListener != null) {
            c.loadCompleteListener.loadComplete(pageCount);
        }
        if (pageChangeListener != null && pageCount > 0) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    void fail(Configurator c, Throwable t) {
        pageCount = 0;
        invalidate();
        if (c.errorListener != null) {
            c.errorListener.onError(t);
        }
    }

    public class Configurator {
        final Uri uri;
        int defaultPage;
        int spacing;
        String password;
        OnPageChangeListener pageChangeListener;
        OnLoadCompleteListener loadCompleteListener;
        OnPageErrorListener pageErrorListener;
        OnErrorListener errorListener;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        /** Annotations are not drawn by the stand-in. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        /** No scroll handle is drawn by the stand-in. */
        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        /** Space between the pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        /**
         * The listener is kept but never called, since no page can fail here; the library calls it
         * when a page cannot be rendered.
         */
        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
