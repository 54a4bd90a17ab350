/*
 * Shows a PDF in the pdfviewer library's PDFView and lets it be printed. On render, the inherited
 * local path becomes a URI (a FileProvider URI on Android N and later, a file URI before), which
 * is handed to the viewer. The fragment itself receives the viewer's load, page-change, page-error
 * and error callbacks. The page the user is on is kept in currentPage, so every reload, including
 * a password retry, opens on that page. A password exception turns printing off and shows a
 * password dialog; any other error goes to the loading callback handler. Printing passes the page
 * count and the local file to a print adapter.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.adapter.ContentDocumentPdfPrintAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;
import java.util.List;

public class ContentPdfFragment extends ContentBaseDocumentFragment implements OnPageChangeListener,
        OnLoadCompleteListener,
        OnPageErrorListener, OnErrorListener {

    public static final String TAG = ContentPdfFragment.class.getSimpleName();

    /**
     * Assigned in onViewCreated, so loadDocument and printDocument need the view to exist first.
     */
    public PDFView pdfView;
    public Uri     documentUri = null;
    /**
     * Used as the viewer's default page on every load and overwritten by onPageChanged.
     */
    public Integer currentPage = 0;
    /**
     * Read through isPrintable; it is set to false once the document turns out to need a password.
     */
    public boolean printable   = true;
    /**
     * Set in onRenderDocument only when a local path exists; printDocument hands this file to the
     * print adapter.
     */
    public File mLocalDocument;

    /**
     * The light grey background shows behind and between pages, since pages are laid out with
     * spacing.
     */
    public void loadDocument() {
        pdfView.setBackgroundColor(Color.LTGRAY);
        loadFromUri(documentUri);
    }

    /**
     * Opens at currentPage, renders annotations, uses no scroll handle, leaves 10 units between
     * pages and routes every callback to this fragment. load() starts the load, and the outcome
     * arrives in loadComplete or onError.
     */
    public final void loadFromUri(Uri uri) {
        getFileName(uri);
        pdfView.fromUri(uri)
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(null)
                .spacing(10)
                .onPageError(this)
                .onError(this)
                .load();
    }



    public String getFileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return null;
        }
        if (uri.getScheme().equals("content")) {
            // The try-with-resources block closes the cursor even if reading the column throws.
            try(Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public boolean isPrintable() {
        return printable;
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.file_view_content_pdf_layout, container, false);
    }

    @Override
    public void onError(Throwable t) {
        // A password failure asks for the password; every other load error is reported as failed.
        if (t instanceof PdfPasswordException){
            // Printing is turned off before the overflow options are refreshed, so the menu
            // reflects the change.
            printable=false;
            Logr.warn(TAG,"onError, isPrintable = "+ isPrintable());
            updateOverflowOptions();
            final BbKitAlertDialog dialog = BbKitAlertDialog.createCustomDialog(
                    R.layout.pdf_dialog,
                    R.string.bbkit_alert_dialog_title_okay,
                    R.string.bbkit_alert_dialog_title_cancel);
            dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {

                @Override
                public void onTapPrimaryButton(BbKitAlertDialog dlg) {
                    super.onTapPrimaryButton(dlg);
                    dlg.dismiss();
                    // The password is read from the outer dialog's custom view after dismissing,
                    // so the typed text is still available.
                    final EditText passwordEditText = dialog.getCustomView().findViewById(R.id.password);

                    // The same configuration as loadFromUri plus the password. A wrong password
                    // raises another PdfPasswordException, which comes back to onError and shows
                    // the dialog again.
                    pdfView.fromUri(documentUri)
                            .defaultPage(currentPage)
                            .onPageChange(ContentPdfFragment.this)
                            .enableAnnotationRendering(true)
                            .onLoad(ContentPdfFragment.this)
                            .scrollHandle(null)
                            .spacing(10)
                            .onPageError(ContentPdfFragment.this)
                            .onError(ContentPdfFragment.this)
                            .password(passwordEditText.getText().toString())
                            .load();
                }

                @Override
                public void onTapSecondaryButton(BbKitAlertDialog dlg) {

                    super.onTapSecondaryButton(dlg);

                   dlg.dismiss();
                   // Declining to enter a password closes the hosting activity.
                   requireActivity().finish();
                }
            });

            // Cancelling the dialog (for example with back) also closes the activity, but only
            // while the fragment is still attached.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Handle cancel event
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });

            dialog.show(requireFragmentManager(), "password");
        } else if (mLoadingCallbackHandler != null) {
            // Without a handler, a non-password error is dropped here and is only logged by the
            // caller's code paths, if at all.
            mLoadingCallbackHandler.onDocumentLoadFailed(t.getMessage());
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembered so that a reload after a password prompt returns to the same page.
        currentPage = page;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();

        // With no local path, documentUri keeps its previous value (null at first) and
        // loadDocument still runs.
        if (mDocumentLocalPath != null) {
             mLocalDocument = new File(mDocumentLocalPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the app's package name, so a FileProvider must be declared with
                // that authority.
                documentUri =
                        FileProvider.getUriForFile(
                                requireContext(), requireContext().getPackageName(), mLocalDocument);
            } else {
                documentUri = Uri.fromFile(mLocalDocument);
            }
        }
        loadDocument();

    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pdfView = view.findViewById(R.id.pdfView);

    }

    /**
     * Each nesting level adds one dash, so a top entry logs as "- Intro, p 0" and its child as "--
     * Part, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    @Override
    public void printDocument() {

        PrintManager printManager = (PrintManager)requireContext().getSystemService(Context.PRINT_SERVICE);
        // The job name is the app name followed by "_test.pdf", whatever the document is called.
        String jobName = BbAppKitApplication.getInstance().getAppName() + "_test.pdf";

        // Call print manager
        printManager.print(jobName, new ContentDocumentPdfPrintAdapter(pdfView.getPageCount(),  mLocalDocument),
                null);
    }
}
