/*
 * Keeps a submission's additional text and file items in step with the adapter rows that show
 * them, for a viewer that owns both. Before a file pick or text dialog, the viewer records a
 * pending row with setBlockToAddPosition or setEditTextDialogViewPosition, and each of these
 * clears the other's position. The picked file or the dialog's onTextEdited callback then uses
 * that row to insert, update or delete a block. Each edit changes the model list first and the
 * adapter row second, so both keep the same order.
 */
package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.dialog.AssessmentSubmissionEditTextDialog;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentSubmissionAdapterPresenter extends RxPresenter<AssessmentSubmissionAdapterViewer> implements AssessmentSubmissionEditTextDialog.AssessmentsEditTextDialogCallback {
    /**
     * Text dialog modes: add inserts a new block after the dialog row, update rewrites the block
     * at that row or deletes it.
     */
    public static int ACTION_TO_ADD = 0;
    public static int ACTION_TO_UPDATE = 1;

    /**
     * Rows remembered between opening a picker or dialog and getting its result; -1 means nothing
     * is pending.
     */
    public int blockToAddPosition = -1;
    public int editTextDialogViewPosition = -1;
    public int editTextDialogActionType = ACTION_TO_ADD;

    public AssessmentSubmissionAdapterPresenter(AssessmentSubmissionAdapterViewer viewer) {
        super(viewer);
    }

    /**
     * Reads blockToAddPosition, so setBlockToAddPosition must run before the file result arrives.
     */
    public void addAttachmentSubmissionBlock(String title, String filePath) {
        AdapterData data = AssessmentSubmissionViewFactory.getFileSubmissionBlockAdapterData(title, filePath, true);
        insertDataBlock(data, blockToAddPosition);
    }

    public void addTextSubmissionBlock(int textViewPosition, String text) {
        AdapterData data = AssessmentSubmissionViewFactory.getTextSubmissionBlockAdapterData(text, true);
        insertDataBlock(data, textViewPosition);
    }

    /**
     * Puts the item in the model list just after the item shown at referPosition, and the row just
     * after referPosition. Example: if row 5 shows list index 2, the item goes to index 3 and the
     * row to 6. If row referPosition holds no additional item, such as the block header, or
     * indexOf misses (-1 + 1), the item goes to index 0.
     */
    public final void insertDataBlock(AdapterData data, int referPosition) {
        List<AdditionalContent.AdditionalItem> existedItems = AssessmentUtil.getAdditionalItems(mViewer.getSubmission());
        int itemInsertedPosition = 0;
        // When the list is empty, a new one is attached to the submission and the reference row is
        // not read.
        if (CollectionUtil.isEmpty(existedItems)) {
            existedItems = new ArrayList<>();
            mViewer.getSubmission().getAdditionalContent().setItems(existedItems);
        } else {
            AdapterData selectedData = mViewer.getData(referPosition);
            if (selectedData.getData() instanceof AdditionalContent.AdditionalItem) {
                itemInsertedPosition = existedItems.indexOf(selectedData.getData()) + 1;
            }
        }

        existedItems.add(itemInsertedPosition, (AdditionalContent.AdditionalItem) data.getData());
        mViewer.addData(referPosition + 1, data);
    }

    public final void resetBlockPositions() {
        blockToAddPosition = -1;
        editTextDialogViewPosition = -1;
    }

    /**
     * A match needs both the title and the extension; text items are skipped.
     */
    public boolean checkFileAlreadyExisted(String fileName, String extension) {
        List<AdditionalContent.AdditionalItem> existedItems = AssessmentUtil.getAdditionalItems(mViewer.getSubmission());
        if (CollectionUtil.isNotEmpty(existedItems)) {
            for (AdditionalContent.AdditionalItem item : existedItems) {
                if (item instanceof AdditionalContent.FileAdditionalItem) {
                    Attachment attachment = ((AdditionalContent.FileAdditionalItem) item).getAttachment();
                    boolean isSameName = StringUtil.equals(attachment.getTitle(), fileName);
                    boolean isSameExtension = StringUtil.equals(AssessmentAttachmentUtil.getAttachmentExtension(attachment), extension);
                    if (isSameName && isSameExtension) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Clears both pending positions, then removes the item from the model and its row. Rows
     * without an additional item are left alone. This serves text blocks as well as files.
     */
    public void deleteAttachmentFromSubmissionBlock(int position) {
        resetBlockPositions();

        AdapterData data = mViewer.getData(position);
        if (data.getData() instanceof AdditionalContent.AdditionalItem) {
            AssessmentUtil.getAdditionalItems(mViewer.getSubmission()).remove(
                    (AdditionalContent.AdditionalItem) data.getData()
            );
            mViewer.deleteData(position);
        }
    }

    public int getBlockToAddPosition() {
        return blockToAddPosition;
    }

    public int getEditTextDialogActionType() {
        return editTextDialogActionType;
    }

    public int getEditTextDialogViewPosition() {
        return editTextDialogViewPosition;
    }

    @Override
    public void onTextEdited(AssessmentSubmissionEditTextDialog.Action action, String text) {
        switch (action) {
            case DONE:
                if (editTextDialogActionType == ACTION_TO_UPDATE) {
                    if (StringUtil.isEmpty(text)) {
                        deleteAttachmentFromSubmissionBlock(editTextDialogViewPosition);
                    } else {
                        updateTextSubmissionBlock(editTextDialogViewPosition, text);
                    }
                } else {
                    // We should not add an empty submission block
                    if (!StringUtil.isEmpty(text)) {
                        addTextSubmissionBlock(editTextDialogViewPosition, text);
                    }
                }

                break;
            case CANCEL:
                mViewer.resetBottomMargin(editTextDialogViewPosition);
                break;
        }
    }

    public void setBlockToAddPosition(int position) {
        resetBlockPositions();
        this.blockToAddPosition = position;
    }

    /**
     * onTextEdited treats any actionType other than ACTION_TO_UPDATE as add.
     */
    public void setEditTextDialogViewPosition(int position, int actionType) {
        resetBlockPositions();
        this.editTextDialogViewPosition = position;
        this.editTextDialogActionType = actionType;
    }

    /**
     * The model item is changed in place and only the row's view is refreshed; non-text rows are
     * ignored.
     */
    public void updateTextSubmissionBlock(int position, String text) {
        AdapterData data = mViewer.getData(position);
        if (data.getData() instanceof AdditionalContent.TextAdditionalItem) {
            AdditionalContent.TextAdditionalItem item = (AdditionalContent.TextAdditionalItem) data.getData();
            item.setText(text);
            mViewer.updateTextView(position, text);
        }
    }
}
