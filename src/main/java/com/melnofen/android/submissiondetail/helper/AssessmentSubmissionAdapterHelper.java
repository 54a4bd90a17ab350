/*
 * Owns the dialogs and pending state of the editable submission list, and passes their results to
 * the adapter and presenter. The add-content sheet and the delete confirmation are built once and
 * reused, with positionToAdd and positionToDelete recording the row each was opened for; the text
 * dialog is created fresh each time. Storage permission checks hold a download url or a file-pick
 * row until onExternalStoragePermissionGranted replays it. A picked file is copied on an io thread
 * before the presenter adds it. The save and restore methods carry the positions and the pending
 * url across recreation and attach listeners again to restored dialogs.
 */
package com.melnofen.android.submissiondetail.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.dialog.AssessmentCustomDialog;
import com.melnofen.android.submissiondetail.dialog.AssessmentSubmissionEditTextDialog;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialogs and results of the editable submission list: the add-content sheet (text or file), the
 * text dialog, the delete-block confirmation, the file pick result and the storage permission
 * asked for downloads and file picks.
 */
public class AssessmentSubmissionAdapterHelper implements AssessmentCustomDialog.RefreshViewListener
{
    // 0: text block, 1: file block, as AssessmentSubmissionAdapter.addContent reads them
    public static final int CONTENT_TYPE_TEXT = 0;
    public static final int CONTENT_TYPE_FILE = 1;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreFromSaveInstanceState,
     * with -1 or null as the defaults.
     */
    public static final String SAVE_INSTANCE_POSITION_TO_ADD = "SAVE_INSTANCE_POSITION_TO_ADD";
    public static final String SAVE_INSTANCE_ADD_CONTENT_SHOWING = "SAVE_INSTANCE_ADD_CONTENT_SHOWING";
    public static final String SAVE_INSTANCE_DELETE_POSITION = "SAVE_INSTANCE_DELETE_POSITION";
    public static final String SAVE_INSTANCE_PENDING_DOWNLOAD = "SAVE_INSTANCE_PENDING_DOWNLOAD";
    /**
     * Fragment manager tags for the dialog fragments, so onRestoreFromSaveInstanceState can find
     * the restored instances.
     */
    public static final String DIALOG_TEXT_EDIT = "DIALOG_SUBMISSION_TEXT_EDIT";
    public static final String DIALOG_DELETE_BLOCK = "DIALOG_SUBMISSION_DELETE_BLOCK";
    // Folder under the app's files where picked files are copied before they are uploaded
    public static final String PICKED_FILE_FOLDER = "submission_files";

    /**
     * Set once in the constructor; the fragment supplies the activity, the fragment manager and
     * the context, and its require methods throw when it is not attached.
     */
    public AssessmentSubmissionFragment fragment;
    public AssessmentSubmissionAdapter adapter;
    public AssessmentSubmissionAdapterPresenter presenter;

    /**
     * Each dialog is null until it is first shown; the delete and text dialogs can also be set
     * from a restored instance.
     */
    public BbKitBottomSheetDialog addContentDialog;
    public AssessmentSubmissionEditTextDialog textDialog;
    public AssessmentCustomDialog deleteBlockDialog;

    /**
     * Row the add-content sheet was opened for; -1 means none.
     */
    public int positionToAdd = -1;
    /**
     * The row the delete dialog confirms; reset to -1 after either button so a later tap cannot
     * act on an old row.
     */
    public int positionToDelete = -1;
    /**
     * What waits for the storage permission: a download url, or a file pick at a row.
     */
    public String pendingDownloadUrl;
    /**
     * The row waiting for the file picker; -1 means none. At most one of this field and
     * pendingDownloadUrl is set, because each permission check clears the other.
     */
    public int pendingFilePickPosition = -1;

    public AssessmentSubmissionAdapterHelper(AssessmentSubmissionFragment fragment, AssessmentSubmissionAdapter adapter,
                                             AssessmentSubmissionAdapterPresenter presenter)
    {
        this.fragment = fragment;
        this.adapter = adapter;
        this.presenter = presenter;
    }

    public int getPositionToAdd()
    {
        return positionToAdd;
    }

    public boolean isAddContentDialogShowing()
    {
        // False when the sheet has never been built.
        return addContentDialog != null && addContentDialog.isShowing();
    }

    public void showAddContentDialog(final int position)
    {
        // Stored before showing, because the item and dismiss listeners read this field rather
        // than a captured value; the reused sheet therefore acts on this row even if it was built
        // for another.
        positionToAdd = position;
        if (addContentDialog == null)
        {
            // Built only once; the listeners attached here keep reading positionToAdd each time
            // the sheet is shown again.
            addContentDialog = new BbKitBottomSheetDialog(fragment.requireActivity());
            List<String> items = new ArrayList<>();
            items.add(AssessmentResUtil.getString(R.string.bbassessment_submission_add_content_text));
            items.add(AssessmentResUtil.getString(R.string.bbassessment_submission_add_content_file));
            addContentDialog.updateArrayListData(items);
            addContentDialog.setListItemClickListener(new BottomSheetListAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(String listName, int index)
                {
                    // Copied before dismiss because dismissing runs the dismiss listener; index 0
                    // becomes a text block and any other index becomes a file block.
                    int addAt = positionToAdd;
                    addContentDialog.dismiss();
                    adapter.addContent(addAt, index == 0 ? CONTENT_TYPE_TEXT : CONTENT_TYPE_FILE);
                }
            });
            addContentDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // the controller of the row collapses again
                    adapter.resetBottomMargin(positionToAdd);
                }
            });
        }
        addContentDialog.show();
        // The same row as positionToAdd; the dismiss listener calls this again for that row when
        // the sheet closes.
        adapter.resetBottomMargin(position);
    }

    public void showTextDialog(CharSequence previousText)
    {
        // A new dialog every time, filled with the previous text, or with an empty string when
        // that text is null.
        textDialog = AssessmentSubmissionEditTextDialog.newInstance(previousText == null ? "" : previousText.toString());
        textDialog.setEditTextDialogCallback(presenter);
        // Shown under DIALOG_TEXT_EDIT so a restored instance can be found and given the presenter
        // again.
        textDialog.show(fragment.requireFragmentManager(), DIALOG_TEXT_EDIT);
    }

    public void showDeleteBlockDialog(int position)
    {
        // Updated on every call even though the dialog is reused, because the button listener
        // reads this field when it is tapped.
        positionToDelete = position;
        if (deleteBlockDialog == null)
        {
            deleteBlockDialog = new AssessmentCustomDialog.Builder(fragment, DIALOG_DELETE_BLOCK, this)
                    .setTitle(AssessmentResUtil.getString(R.string.bbassessment_submission_delete_block_dialog_title))
                    .setMsg(AssessmentResUtil.getString(R.string.bbassessment_submission_delete_block_dialog_msg))
                    .setPositiveButton(R.string.bbassessment_submission_delete_block_dialog_delete)
                    .setNegativeButton(R.string.cancel).build();
            initDeleteBlockDialog();
        }
        deleteBlockDialog.show();
    }

    /**
     * Connects the delete dialog to this fragment and helper and sets its button handlers; it runs
     * after the first build and again when a restore takes the dialog from the fragment manager.
     */
    public final void initDeleteBlockDialog()
    {
        deleteBlockDialog.reset(fragment, DIALOG_DELETE_BLOCK, this);
        deleteBlockDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener()
        {
            @Override
            public void onTapPrimaryButton()
            {
                deleteBlockDialog.dismiss();
                // -1 means no row, so nothing is deleted; the field is reset in either case.
                if (positionToDelete >= 0)
                {
                    presenter.deleteAttachmentFromSubmissionBlock(positionToDelete);
                }
                positionToDelete = -1;
            }

            @Override
            public void onTapSecondaryButton()
            {
                deleteBlockDialog.dismiss();
                positionToDelete = -1;
            }
        });
    }

    @Override
    public void refreshView(AssessmentCustomDialog dialog)
    {
        // the texts are set by the builder
    }

    /**
     * Each dialog is dismissed only if it exists and is showing, so this can be called in any
     * state.
     */
    public void dismissAll()
    {
        if (isAddContentDialogShowing())
        {
            addContentDialog.dismiss();
        }
        if (textDialog != null && textDialog.isShowing())
        {
            textDialog.dismiss();
        }
        if (deleteBlockDialog != null && deleteBlockDialog.isShowing())
        {
            deleteBlockDialog.dismiss();
        }
    }

    /**
     * True when the file can be downloaded now; otherwise the permission is asked for and the
     * download starts once it is granted.
     */
    public boolean checkDownloadPermission(String url)
    {
        // When the permission is already granted, any waiting url is dropped; otherwise this url
        // replaces any waiting download or file pick.
        if (fragment.checkExternalStoragePermission())
        {
            pendingDownloadUrl = null;
            return true;
        }
        pendingDownloadUrl = url;
        pendingFilePickPosition = -1;
        return false;
    }

    /**
     * True when a file can be picked now; otherwise the permission is asked for and the picker
     * opens once it is granted.
     */
    public boolean checkFilePickPermission()
    {
        if (fragment.checkExternalStoragePermission())
        {
            pendingFilePickPosition = -1;
            return true;
        }
        // The pick is tied to positionToAdd, the row the add sheet was last opened for.
        pendingFilePickPosition = positionToAdd;
        pendingDownloadUrl = null;
        return false;
    }

    public void onExternalStoragePermissionGranted()
    {
        // A waiting download goes before a file pick; each value is cleared before the call, so a
        // repeated grant does not replay it.
        if (pendingDownloadUrl != null)
        {
            String url = pendingDownloadUrl;
            pendingDownloadUrl = null;
            adapter.getViewListeners().downloadStart(url);
        }
        else if (pendingFilePickPosition >= 0)
        {
            int position = pendingFilePickPosition;
            pendingFilePickPosition = -1;
            adapter.getViewListeners().pickFile(position);
        }
    }

    /**
     * Copies the picked file into the app's files, then adds it as a block after the row it was
     * picked for. A file with the same name and extension as one already added is refused.
     */
    public void onPickFileResult(int resultCode, Intent data)
    {
        // A cancelled or empty pick only has the presenter reset the block positions; nothing is
        // added.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
        {
            presenter.resetBlockPositions();
            return;
        }
        // The application context is taken for the io thread, so the copy does not hold on to the
        // activity.
        final Context context = fragment.requireContext().getApplicationContext();
        final Uri uri = data.getData();
        // Falls back to the uri's last path segment when the provider gives no name.
        final String fileName = queryDisplayName(context, uri);
        String extension = FileUtil.getFileExtension(fileName);
        // The duplicate check runs before copying, so a refused file is never written locally.
        if (presenter.checkFileAlreadyExisted(fileName, extension))
        {
            fragment.showFileExistedDialog();
            return;
        }

        fragment.showAddingFileIndicator();
        // The copy runs on Schedulers.io(), and the path is delivered on the main thread, where
        // the indicator and the presenter are used.
        Observable.fromCallable(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                return copyToLocalFile(context, uri, fileName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A failed copy only hides the indicator with false; no block is added.
                        fragment.hideAddingFileIndicator(false);
                    }

                    @Override
                    public void onNext(String filePath)
                    {
                        // The new block gets the display name and the absolute path of the local
                        // copy.
                        presenter.addAttachmentSubmissionBlock(fileName, filePath);
                        fragment.hideAddingFileIndicator(true);
                    }
                });
    }

    /**
     * Reads the DISPLAY_NAME column from the first row only; an empty or missing name falls back
     * to the uri's last path segment, which can itself be null.
     */
    public static String queryDisplayName(Context context, Uri uri)
    {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    name = cursor.getString(0);
                }
            }
            finally
            {
                cursor.close();
            }
        }
        return StringUtil.isEmpty(name) ? uri.getLastPathSegment() : name;
    }

    public static String copyToLocalFile(Context context, Uri uri, String fileName) throws Exception
    {
        // Files go into filesDir/submission_files; the FileOutputStream overwrites an existing
        // file with the same name.
        File folder = new File(context.getFilesDir(), PICKED_FILE_FOLDER);
        if (!folder.exists() && !folder.mkdirs())
        {
            throw new IllegalStateException("Cannot create " + folder);
        }
        // Only the last name part is kept, so a name such as a/b.pdf becomes b.pdf inside the
        // folder.
        File target = new File(folder, new File(fileName).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null)
        {
            throw new IllegalStateException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try
        {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; read may
            // return fewer bytes than the buffer holds, so only the bytes read are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
        }
        finally
        {
            in.close();
            out.close();
        }
        // The absolute path goes to onNext, which passes it to the presenter.
        return target.getAbsolutePath();
    }

    public void onSaveInstanceState(Bundle outState)
    {
        outState.putInt(SAVE_INSTANCE_POSITION_TO_ADD, positionToAdd);
        // Only whether the sheet is open is saved, not the sheet itself; the restore reopens it
        // for the saved row.
        outState.putBoolean(SAVE_INSTANCE_ADD_CONTENT_SHOWING, isAddContentDialogShowing());
        outState.putInt(SAVE_INSTANCE_DELETE_POSITION, positionToDelete);
        // pendingDownloadUrl can be null, and the Bundle stores it and returns it as null.
        outState.putString(SAVE_INSTANCE_PENDING_DOWNLOAD, pendingDownloadUrl);
    }

    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState)
    {
        // The defaults of -1 and null match the fields' initial values when a key is missing.
        positionToAdd = savedInstanceState.getInt(SAVE_INSTANCE_POSITION_TO_ADD, -1);
        positionToDelete = savedInstanceState.getInt(SAVE_INSTANCE_DELETE_POSITION, -1);
        pendingDownloadUrl = savedInstanceState.getString(SAVE_INSTANCE_PENDING_DOWNLOAD);
        // The dialog fragments come back with the fragment manager; they get their listeners again.
        androidx.fragment.app.Fragment found = fragment.requireFragmentManager().findFragmentByTag(DIALOG_DELETE_BLOCK);
        if (found instanceof AssessmentCustomDialog)
        {
            deleteBlockDialog = (AssessmentCustomDialog) found;
            initDeleteBlockDialog();
        }
        found = fragment.requireFragmentManager().findFragmentByTag(DIALOG_TEXT_EDIT);
        if (found instanceof AssessmentSubmissionEditTextDialog)
        {
            textDialog = (AssessmentSubmissionEditTextDialog) found;
            textDialog.setEditTextDialogCallback(presenter);
        }
        // Reopened only when a row was saved; this builds the sheet anew, because a new helper has
        // none.
        if (savedInstanceState.getBoolean(SAVE_INSTANCE_ADD_CONTENT_SHOWING, false) && positionToAdd >= 0)
        {
            showAddContentDialog(positionToAdd);
        }
    }
}
