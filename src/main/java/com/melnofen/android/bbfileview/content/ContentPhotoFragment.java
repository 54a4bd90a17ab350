/*
 * Shows an image file either in a SubsamplingScaleImageView or, for GIFs, in a WebView through an
 * img tag. onRenderDocument first decodes the local file into a bitmap. A null bitmap counts as
 * failure, which is reported and can delete the file. For non-GIF images, success and failure come
 * from the image event listener set in onViewCreated. On the first error that listener retries
 * once from the file path with tiling disabled, and the shared zoomDisabled flag marks that retry.
 * Printing reuses the decoded bitmap through PrintHelper.
 */
package com.melnofen.android.bbfileview.content;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.print.PrintHelper;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

/**
 * This class renders a photo/image.
 */
public class ContentPhotoFragment extends ContentBaseDocumentFragment {

    /**
     * Kept after rendering so printDocument can print it without decoding the file again.
     */
    public Bitmap bitmap;

    public SubsamplingScaleImageView imageView;
    public WebView                   gifWebView;

    /**
     * Set to false on every render; true means the single retry without tiling has already
     * started.
     */
    public boolean zoomDisabled;

    /**
     * Zoom controls are turned off, and overview mode with a wide viewport makes the page fit the
     * view.
     */
    public final void configureGifWebView() {

        BbKitWebViewHelper.applyCommonWebSettings(gifWebView);
        gifWebView.getSettings().setBuiltInZoomControls(false);
        gifWebView.getSettings().setDisplayZoomControls(false);
        gifWebView.getSettings().setLoadWithOverviewMode(true);
        gifWebView.getSettings().setUseWideViewPort(true);
        gifWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        gifWebView.setWebViewClient(new WebViewClient () {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading (view, request);
            }
        });

    }

    public final void loadGifHtml() {

        String url = "file://" + mDocumentLocalPath.replaceAll(" ", "%20");

        String data = "<html>"
                + "<link rel='stylesheet' type='text/css' href='bbfileview_center_gif.css' />"
                + "<body>"
                + "<img src=" + url + ">"
                + "</body></html>";

        gifWebView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
        // Success is reported as soon as the HTML is handed over, not when the WebView finishes
        // drawing.
        mLoadingCallbackHandler.onDocumentLoaded();
    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public boolean isPrintable() {
        return true;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, @Nullable
        ViewGroup container, @Nullable
        Bundle savedInstanceState) {

        // Both views are looked up here, so the listener registered in onViewCreated can already
        // reach imageView.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.file_view_content_photo_layout, container, false);
        imageView = root.findViewById(R.id.content_photo_data);
        gifWebView = root.findViewById(R.id.wv_content_gif);

        return root;
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();

        // Reset the zoom settings in case of reuse
        zoomDisabled = false;

        // Read bitmap into memory; it is shown through SubsamplingScaleImageView unless the file is a GIF
        bitmap = ImageUtil.getBitmap(BbAppKitApplication.getInstance(), mDocumentLocalPath, true);
        if (bitmap != null) {

            // The type comes from the content metadata and is compared ignoring case. An empty or
            // missing value takes the non-GIF path.
            String extension = mContentData.getMetadata().get(FileModel.MetaType.fileType);
            if (!StringUtil.isEmpty(extension) && extension.equalsIgnoreCase("gif")) {
                imageView.setVisibility(View.GONE);
                gifWebView.setVisibility(View.VISIBLE);
                configureGifWebView();
                loadGifHtml();
            } else {
                // success or failure is reported by the image event listener registered in onViewCreated
                imageView.setVisibility(View.VISIBLE);
                gifWebView.setVisibility(View.GONE);
                imageView.setImage(ImageSource.bitmap(bitmap));
            }
        } else {
            if (null != mLoadingCallbackHandler) {
                this.mLoadingCallbackHandler.onDocumentLoadFailed(getString(R.string.bbfileview_noapp_for_doc_title));
            }

            // remove the file if the delete on fail was set
            if (mIsDeleteWhenFail && null != mDocumentLocalPath) {
                // The result of the delete is ignored, and the failure has already been reported
                // above.
                new File(mDocumentLocalPath).delete();
            }

            Logr.warn(getClass().getSimpleName() + ".onRenderDocument , show nothing, maybe it is a fake bitmap");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoadError(Exception ex) {
        // With no handler there is neither a retry nor a report, so the error is ignored.
        if (null != mLoadingCallbackHandler) {
            if (zoomDisabled){
                        // we might have been let through without zoom support, let's stop here
                        mLoadingCallbackHandler.onDocumentLoadFailed(ex.getMessage());
                    } else {
                        // loading with zoom support failed, so retry without it
                        Logr.info(ContentPhotoFragment.class.getSimpleName(), "Failed to load image with zoom support, trying without it. (" + ex.getMessage() + ")");
                        // Trace: first error → flag set and image reloaded from the path with
                        // tiling off. A second error then reaches the branch above and is reported
                        // as a failure.
                        zoomDisabled = true;
                        imageView.setImage(ImageSource.uri(mDocumentLocalPath).tilingDisabled());
                    }
                }
            }

            @Override
            public void onReady() {
                // notify our super class of success
                if (null != mLoadingCallbackHandler) {
                    // Called after whichever attempt succeeds, the first or the retry without
                    // tiling.
                    mLoadingCallbackHandler.onDocumentLoaded();
                }
            }

            @Override
            public void onTileLoadError(Exception ex) {
                // A failed tile is only logged, and the document still counts as loaded.
                Logr.error(getClass().getSimpleName(), "onTileLoadError() " + ex.getMessage());
            }
        });
    }

    @Override
    public void printDocument() {
        // bitmap is null when decoding failed at render time, so there is nothing to print.
        if (bitmap != null) {
            PrintHelper helper = new PrintHelper(requireContext());
            helper.setScaleMode(PrintHelper .SCALE_MODE_FIT);

            // The job name is the app name and the file name joined with no separator.
            helper.printBitmap(BbAppKitApplication.getInstance().getAppName() + mContentData.getFileName(), bitmap);
        } else {
            Logr.warn(getClass().getSimpleName() + ".printDocument, maybe it is a fake bitmap");
        }
    }
}
