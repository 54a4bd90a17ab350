/*
 * Base class for fragments that display one document, plus a factory that picks the subclass from
 * a DocumentType. onCreate reads the FileModel from the fragment arguments, and renderDocument
 * only stores the local path, URL, callback and delete flag. Each subclass does its actual
 * rendering in onRenderDocument and calls super, which passes an "open with" intent to the hosting
 * MultiAttachFileViewActivity or parent FileViewComponentFragment. createOpenIntent builds an
 * ACTION_VIEW intent for the local copy, and openDocumentWithIntent launches it or shows an error
 * bar. renderDocument has to run before onRenderDocument; otherwise the local path is still null
 * and no intent can be built.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.io.File;

public abstract class ContentBaseDocumentFragment extends BbFragment implements PrintableInterface {
    /**
     * Stays null when the fragment was created without arguments.
     */
    public FileModel mContentData;
    /**
     * Set by renderDocument; the three-argument overload always sets it to true.
     */
    public boolean mIsDeleteWhenFail = false;
    /**
     * Cleared by removeRenderListener, so subclasses must null-check it before reporting load
     * results.
     */
    public IContentDocumentLoaderLocal mLoadingCallbackHandler;
    public String mUrl;
    /**
     * Null until renderDocument runs; while it is null, createOpenIntent returns null and the
     * document cannot be opened externally.
     */
    public String mDocumentLocalPath;
    /**
     * Created once on first use by displayNoAppForDocumentMessage and reused after that.
     */
    public BbKitErrorBar errorBar;

    /**
     * Callback from fragment for loading status
     */
    public interface IContentDocumentLoaderLocal {
        void onDocumentLoaded();

        void onDocumentLoadFailed(String resultCode);
    }


    /**
     * VIDEO and AUDIO share ContentMediaFragment, which tells them apart from the FileModel; any
     * other type falls back to ContentEmptyFragment. The factory sets no arguments, so the caller
     * must attach the "file_model" bundle.
     */
    public static ContentBaseDocumentFragment newInstance(DocumentType type) {
        ContentBaseDocumentFragment fragment;
        switch (type) {
            case TEXT:
                fragment = new ContentTextFragment();
                break;
            case PHOTO:
                fragment = new ContentPhotoFragment();
                break;
            case VIDEO:
            case AUDIO:
                fragment = new ContentMediaFragment();
                break;
            case PDF:
                fragment = new ContentPdfFragment();
                break;
            case WEB:
                fragment = new ContentWebFragment();
                break;
            default:
                fragment = new ContentEmptyFragment();
                break;
        }
        return fragment;
    }

    @Override
    public abstract void printDocument();

    public abstract void displayDocumentOutline();

    @Override
    public boolean isPrintable() {
        // Default for subclasses that do not override printing support.
        return false;
    }

    /**
     * Returns null when there is no local path, and callers such as updateOverflowOptions pass
     * that null on.
     */
    public final Intent createOpenIntent() {
        Intent intent = null;
        if (mDocumentLocalPath != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            File mFile = new File(mDocumentLocalPath);
            Uri mUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName(), mFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(mFile);
            }
            // The MIME type comes from the document type of mContentData, not from the file's
            // name.
            intent.setDataAndType(mUri, DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));
        }
        return intent;
    }

    public void openDocumentWithIntent() {
        Intent intent = null;
        if (mDocumentLocalPath != null) {
            intent = createOpenIntent();
            // The intent is started only if IntentUtil.checkIntentSafety accepts it. Otherwise
            // intent is reset to null so the fallback message below is shown.
            if (IntentUtil.checkIntentSafety(intent, requireActivity())) {
                requireActivity().startActivity(intent);
                return;
            } else {
                intent = null;
            }
        }

        // Reached with a null intent in two cases: there is no local path, or the check rejected
        // the intent.
        if (intent == null) {
            displayNoAppForDocumentMessage();
        }
    }

    public void displayNoAppForDocumentMessage() {
        if (errorBar == null) {
            errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, getString(R.string.bbfileview_noapp_for_doc_message));
        }
        errorBar.showFromBottom(getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mContentData = BundleUtil.getFromBundle(args, "file_model", FileModel.class);
        }
    }

    public void removeRenderListener() {
        mLoadingCallbackHandler = null;
    }

    public void renderDocument(String localPath, String fileUrl, IContentDocumentLoaderLocal callback) {
        // Defaults the delete-on-failure flag to true.
        renderDocument(localPath, fileUrl, callback, true);
    }

    /**
     * Only records state; nothing is displayed until onRenderDocument is called.
     */
    public void renderDocument(String localPath, String fileUrl, IContentDocumentLoaderLocal callback, boolean isDeleteWhenFail) {
        mLoadingCallbackHandler = callback;
        mIsDeleteWhenFail = isDeleteWhenFail;
        mUrl = fileUrl;
        mDocumentLocalPath = localPath;
    }

    public void onRenderDocument() {
        updateOverflowOptions();
    }

    /**
     * The activity host is checked first and the parent fragment second. With neither host, no
     * overflow options are updated.
     */
    public void updateOverflowOptions() {
        AppCompatActivity baseAppCompatActivity = getAppCompatActivity();
        if (baseAppCompatActivity instanceof MultiAttachFileViewActivity) {
            ((MultiAttachFileViewActivity) baseAppCompatActivity).updateOverflowOptions(true, createOpenIntent(), this, mUrl);
        } else if (getParentFragment() instanceof FileViewComponentFragment) {
            ((FileViewComponentFragment) getParentFragment()).updateOverflowOptions(true, createOpenIntent(), this, mUrl);
        }
    }
}
