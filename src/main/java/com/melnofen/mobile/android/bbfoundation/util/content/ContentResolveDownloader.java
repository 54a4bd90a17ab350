/*
 * Copies the content behind a local URI into its own folder in the app cache and reports progress
 * to a ContentDownloaderListener. getFile treats its filename argument as the URI string and sets
 * the shared cancel flag and running URI. It then starts one worker thread that resolves a display
 * name, copies the bytes with copy, and posts every listener callback to the main thread through
 * post. The folder name comes from cacheKey, so checkFileDownloaded can rebuild the same path
 * without any download state. cancelDownload only sets the flag that copy checks between buffers,
 * and mRunningUri backs isTaskRunningForUrl until the worker finishes.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * "Downloads" a local uri (file, content, android.resource): getFile's filename is the uri; its
 * content is copied on a background thread into the app cache under its display name, and the
 * copy's path goes to the listener on the main thread.
 */
public class ContentResolveDownloader implements ContentDownloader {

    private static final String TAG = "ContentResolveDownloader";

    private final Context mContext;
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker thread reads these fields while the caller's thread writes them;
     * each is a single field shared by every getFile call on this instance.
     */
    private volatile boolean mCanceled;
    private volatile String mRunningUri;

    public ContentResolveDownloader(Context context) {
        // Only the application context is kept, so a passed-in activity is not retained by this
        // object.
        mContext = context.getApplicationContext();
    }

    private File getCacheDir() {
        return new File(mContext.getCacheDir(), "resolved");
    }

    private static String cacheKey(Uri uri) {
        // A name-based UUID of the URI text: the same URI always gives the same folder name, so
        // checkFileDownloaded finds what copy wrote, and two URIs with the same display name still
        // land in different folders.
        return UUID.nameUUIDFromBytes(uri.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    private String resolveFileName(Uri uri) {
        String name = null;
        // Only content URIs have a provider to ask for a display name; other schemes go straight
        // to the path fallback.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = mContext.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // The projection has one column, so index 0 is the display name; an empty
                        // cursor leaves name null.
                        name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last path component, so a provider name such as "x/y/report.pdf"
        // becomes "report.pdf"; with no name at all the copy is called "content".
        return name == null ? "content" : new File(name).getName();
    }

    @Override
    public void getFile(@Nullable String url, @NonNull final String filename, @Nullable String mimeType,
                        @Nullable final ContentDownloaderListener listener) {
        // The filename argument carries the URI; url and mimeType are not used.
        final Uri uri = Uri.parse(filename);
        // Resetting here means a cancel issued before this call does not stop the new copy.
        mCanceled = false;
        mRunningUri = filename;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is reported before the copy starts, so the listener has it while
                    // the bytes are still being read.
                    String name = resolveFileName(uri);
                    if (listener != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFileNameResolved(ContentResolveDownloader.this, name);
                            }
                        });
                    }
                    // copy returns null only after a cancel, which is reported as a CANCELED error
                    // instead of a finish.
                    File target = copy(uri, name);
                    final String path = target == null ? null : target.getAbsolutePath();
                    if (listener != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (path == null) {
                                    listener.onDownloadError(ContentResolveDownloader.this,
                                            ContentDownloaderListener.ERROR_TYPE.CANCELED);
                                } else {
                                    listener.onDownloadFinished(ContentResolveDownloader.this, path);
                                }
                            }
                        });
                    }
                } catch (IOException | RuntimeException e) {
                    // A failed query, open, read or write ends here and is reported as OTHER; copy
                    // has already removed any half-written file.
                    Logr.error(TAG, "Reading " + uri + " failed.", e);
                    if (listener != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadError(ContentResolveDownloader.this,
                                        ContentDownloaderListener.ERROR_TYPE.OTHER);
                            }
                        });
                    }
                } finally {
                    // Cleared on every outcome, so isTaskRunningForUrl turns false once the worker
                    // is done.
                    mRunningUri = null;
                }
            }
        }, TAG).start();
    }

    /**
     * The copy, or null when canceled.
     */
    private File copy(Uri uri, String name) throws IOException {
        // Each URI gets its own cacheKey folder, and the file inside takes the resolved name; an
        // existing file with that name is overwritten.
        File dir = new File(getCacheDir(), cacheKey(uri));
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can not create " + dir);
        }
        File target = new File(dir, name);
        // A null stream becomes an IOException, so the listener hears OTHER.
        InputStream in = mContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No content for " + uri);
        }
        boolean complete = false;
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read, so a cancel stops the copy within one 8 KB buffer.
                    if (mCanceled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            // Reached after a full copy and also after a cancel break; only an exception leaves
            // complete false.
            complete = true;
        } finally {
            in.close();
            if (!complete) {
                target.delete();
            }
        }
        // A canceled copy is partial but not failed, so it is deleted here, and null tells getFile
        // to report CANCELED.
        if (mCanceled) {
            target.delete();
            return null;
        }
        return target;
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    @Override
    public String checkFileDownloaded(@Nullable String url, @NonNull String filename, @Nullable String mimeType) {
        Uri uri = Uri.parse(filename);
        // Rebuilds the folder and name that copy uses; for a content URI this queries the provider
        // again.
        File target = new File(new File(getCacheDir(), cacheKey(uri)), resolveFileName(uri));
        return target.isFile() ? target.getAbsolutePath() : null;
    }

    @Override
    public boolean isTaskRunningForUrl(String url) {
        // Matches the URI string that getFile received as filename, so callers must pass that same
        // string here as url.
        return url != null && url.equals(mRunningUri);
    }

    @Override
    public StorageMode getStorageMode() {
        return StorageMode.APP_CACHE;
    }

    @Override
    public void cancelDownload(boolean mayInterruptIfRunning) {
        mCanceled = true;
    }

    /**
     * Local content has no size limit.
     */
    @Override
    public void allowLargeFiles(boolean allow) {
    }
}
