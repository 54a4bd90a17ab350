package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads http and https content on a background thread into the app cache (or the public
 * downloads directory) and reports to the listener on the main thread. A file already downloaded
 * under the same name is reported at once.
 */
public class ContentDownloaderImpl implements ContentDownloader {

    private static final String TAG = "ContentDownloaderImpl";

    /**
     * Files above this size fail with FILE_TOO_LARGE unless allowLargeFiles(true).
     */
    public static final long MAX_FILE_SIZE = 50L * 1024 * 1024;

    private static final Set<String> sRunningUrls = Collections.synchronizedSet(new HashSet<String>());

    private final Context mContext;
    private final StorageMode mStorageMode;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mAllowLargeFiles;
    private volatile boolean mCanceled;
    private volatile Thread mWorker;

    public ContentDownloaderImpl(Context context, StorageMode storageMode) {
        mContext = context.getApplicationContext();
        mStorageMode = storageMode;
    }

    private File getTargetFile(String filename) {
        File dir = mStorageMode == StorageMode.PUBLIC_DIR
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : new File(mContext.getCacheDir(), "downloads");
        return new File(dir, new File(filename).getName());
    }

    @Override
    public void getFile(@Nullable final String url, @NonNull final String filename, @Nullable String mimeType,
                        @Nullable final ContentDownloaderListener listener) {
        final File target = getTargetFile(filename);
        notifyFileName(listener, target.getName());
        String cached = checkFileDownloaded(url, filename, mimeType);
        if (cached != null) {
            notifyFinished(listener, cached);
            return;
        }
        if (url == null) {
            notifyError(listener, ContentDownloaderListener.ERROR_TYPE.OTHER);
            return;
        }
        if (!DeviceUtil.isConnectedToInternet(mContext)) {
            notifyError(listener, ContentDownloaderListener.ERROR_TYPE.NO_CONNECTION);
            return;
        }
        mCanceled = false;
        sRunningUrls.add(url);
        mWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, target, listener);
                } finally {
                    sRunningUrls.remove(url);
                }
            }
        }, TAG);
        mWorker.start();
    }

    private void download(String url, File target, ContentDownloaderListener listener) {
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Can not create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            long length = connection.getContentLength();
            if (!mAllowLargeFiles && length > MAX_FILE_SIZE) {
                notifyError(listener, ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE);
                return;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (mCanceled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    total += read;
                    if (!mAllowLargeFiles && total > MAX_FILE_SIZE) {
                        mCanceled = true;
                        out.close();
                        partial.delete();
                        notifyError(listener, ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE);
                        return;
                    }
                    if (length > 0) {
                        notifyProgress(listener, (float) total / length);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (mCanceled) {
                partial.delete();
                notifyError(listener, ContentDownloaderListener.ERROR_TYPE.CANCELED);
            } else if (partial.renameTo(target)) {
                notifyFinished(listener, target.getAbsolutePath());
            } else {
                throw new IOException("Can not move download to " + target);
            }
        } catch (IOException e) {
            Logr.error(TAG, "Download of " + url + " failed.", e);
            partial.delete();
            notifyError(listener, mCanceled ? ContentDownloaderListener.ERROR_TYPE.CANCELED
                    : ContentDownloaderListener.ERROR_TYPE.OTHER);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public String checkFileDownloaded(@Nullable String url, @NonNull String filename, @Nullable String mimeType) {
        File target = getTargetFile(filename);
        return target.isFile() ? target.getAbsolutePath() : null;
    }

    @Override
    public boolean isTaskRunningForUrl(String url) {
        return url != null && sRunningUrls.contains(url);
    }

    @Override
    public StorageMode getStorageMode() {
        return mStorageMode;
    }

    @Override
    public void cancelDownload(boolean mayInterruptIfRunning) {
        mCanceled = true;
        Thread worker = mWorker;
        if (mayInterruptIfRunning && worker != null) {
            worker.interrupt();
        }
    }

    @Override
    public void allowLargeFiles(boolean allow) {
        mAllowLargeFiles = allow;
    }

    private void notifyFileName(final ContentDownloaderListener listener, final String fileName) {
        if (listener != null) {
            listener.onFileNameResolved(this, fileName);
        }
    }

    private void notifyProgress(final ContentDownloaderListener listener, final float progress) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgressChanged(ContentDownloaderImpl.this, progress);
                }
            });
        }
    }

    private void notifyFinished(final ContentDownloaderListener listener, final String path) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFinished(ContentDownloaderImpl.this, path);
                }
            });
        }
    }

    private void notifyError(final ContentDownloaderListener listener, final ContentDownloaderListener.ERROR_TYPE type) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadError(ContentDownloaderImpl.this, type);
                }
            });
        }
    }
}
