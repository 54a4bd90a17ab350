/*
 * Runs a WebView file-chooser request through a BbFragment or BbActivity and returns the chosen
 * URIs to WebView. startFileChooser stores the WebView callback and launches either video capture
 * or the chooser intent, using request code 61696. onActivityResult must then be called with the
 * result for that code, so it can build the URI array and answer the stored callback. The instance
 * holds one pending request at a time in filePathCallback, and allowMultiple is carried between
 * the two calls.
 */
package com.melnofen.android.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;

public class WebViewFileChooserUtil {
    /**
     * Holds the callback still waiting for an answer; it is reset to null after each answer so
     * that no callback is answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set when the chooser is launched, and read in onActivityResult to decide whether clip data
     * is used.
     */
    public boolean allowMultiple;

    public final boolean startFileChooser(Object object, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier pending request is answered with null before it is replaced, so it is not
        // left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        filePathCallback = valueCallback;
        // In capture mode a video-capture intent is launched if camera permission is held.
        // Otherwise the callback gets an empty array immediately and is cleared.
        if (fileChooserParams.isCaptureEnabled()) {
            if (object instanceof BbFragment) {
                BbFragment fragment = (BbFragment) object;
                if (fragment.checkPermission(new String[]{PermissionUtil.PERMISSION_CAMERA})) {
                    // The request code must match the one checked in onActivityResult.
                    fragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 61696);
                } else {
                    filePathCallback.onReceiveValue(new Uri[0]);
                    filePathCallback = null;
                }
            } else if (object instanceof BbActivity) {
                BbActivity activity = (BbActivity) object;
                if (activity.checkPermission(new String[]{PermissionUtil.PERMISSION_CAMERA})) {
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 61696);
                } else {
                    filePathCallback.onReceiveValue(new Uri[0]);
                    filePathCallback = null;
                }
            }
        } else {

            final Intent intent = fileChooserParams.createIntent();
            // For example, MODE_OPEN_MULTIPLE sets EXTRA_ALLOW_MULTIPLE on the intent, so the
            // chooser may return several items as clip data.
            allowMultiple = (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
            if (allowMultiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            // If the object is neither a BbFragment nor a BbActivity, nothing is launched, yet the
            // callback stays pending and true is still returned.
            if (object instanceof BbFragment) {
                BbFragment fragment = (BbFragment) object;
                fragment.startActivityForResult(intent, 61696);
            } else if (object instanceof BbActivity) {
                BbActivity activity = (BbActivity) object;
                activity.startActivityForResult(intent, 61696);
            }
        }
        // Returning true tells WebView the request is being handled and the callback will be
        // answered later.
        return true;
    }

    /**
     * Answers the pending callback only for request code 61696. A data string gives one URI;
     * otherwise, if multiple selection was allowed, every clip-data item is read. A null intent or
     * no usable data delivers null.
     */
    public void onActivityResult(int requestCode, Intent intent) {
        if (requestCode == 61696 && filePathCallback != null) {
            Uri[] results = null;
            if (intent != null) {
                if (intent.getDataString() != null) {
                    // single result
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                } else if (allowMultiple && intent.getClipData() != null) {
                    // multiple selection
                    int count = intent.getClipData().getItemCount();
                    results = new Uri[count];
                    for (int i = 0; i < count; i++) {
                        results[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Activity entry point that delegates to startFileChooser.
     */
    public boolean onShowFileChooser(Activity activity, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return startFileChooser(activity, valueCallback, fileChooserParams);
    }

    /**
     * Fragment entry point; the same delegation for a Fragment.
     */
    public boolean onShowFileChooser(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return startFileChooser(fragment, valueCallback, fileChooserParams);
    }
}
