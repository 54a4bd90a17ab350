/*
 * Fallback view for documents the app cannot display itself; it offers to open the file in another
 * app. Its layout starts hidden and appears on render, which also tries the external app at once,
 * and the export button repeats that attempt.
 */
package com.melnofen.android.bbfileview.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public class ContentEmptyFragment extends ContentBaseDocumentFragment {
    public BbKitButton exportButton;

    @Override
    public void printDocument() {

    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.file_view_content_empty_layout, container, false);
        // Kept invisible until onRenderDocument, so nothing shows before a document is ready.
        root.setVisibility(View.INVISIBLE);
        exportButton = root.findViewById(R.id.export_button);
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocumentWithIntent();
            }
        });
        return root;
    }


    @Override
    public void onRenderDocument() {
        // exportButton is assigned in onCreateView, so this must not run before the view exists.
        exportButton.setVisibility(View.VISIBLE);
        super.onRenderDocument();
        getView().setVisibility(View.VISIBLE);
        // Opens the external app at once; if no app is usable, the base class shows the error bar.
        openDocumentWithIntent();
    }
}
