/*
 * Reacts only to completed downloads whose ids are in the shared set. For such a download it
 * removes the id, asks the DownloadManager for that download's status and shows a long toast
 * saying whether it succeeded. Any other broadcast, or any other download, is ignored.
 */
package com.melnofen.android.submissiondetail.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melnofen.android.submissiondetail.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Told by the download manager when a download finishes; for the files a submission started
 * downloading it says whether the file arrived.
 */
public class AssessmentDownloadReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
        {
            return;
        }
        // The value is -1 when the extra is missing, and the set lookup below then fails unless -1
        // was added.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Removing and checking in one call means each registered download is reported at most
        // once, even if the completion broadcast comes again.
        if (!BbDownloadReceiverHelper.removeDownloadId(downloadId))
        {
            return;
        }
        // Stays false when the query returns no cursor or no row, so a download the manager no
        // longer knows is reported as failed.
        boolean successful = false;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    successful = status == DownloadManager.STATUS_SUCCESSFUL;
                }
            }
            finally
            {
                // Closed in finally, so the cursor is released even if reading the status throws.
                cursor.close();
            }
        }
        Toast.makeText(context, successful ? R.string.bbassessment_submission_block_download_completed
                : R.string.bbassessment_submission_block_download_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * Ids of the downloads the submission screens enqueued.
     */
    public static class BbDownloadReceiverHelper
    {
        /**
         * The set is synchronized because ids can be added from the screens and removed in
         * onReceive.
         */
        public static final Set<Long> downloadIds = Collections.synchronizedSet(new HashSet<Long>());

        public static void addDownloadId(long downloadId)
        {
            downloadIds.add(downloadId);
        }

        public static boolean removeDownloadId(long downloadId)
        {
            return downloadIds.remove(downloadId);
        }
    }
}
