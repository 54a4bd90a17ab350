/*
 * Drives a RecyclerView of submission blocks. doUpdate refills adapterData from a submission
 * through the view factory, and each position's view type, margins and bound data come from that
 * list. Editing runs through the presenter, helper and view listeners built in the constructor.
 * The presenter keeps dialog target positions and the helper shows the add-content, text and
 * delete dialogs and takes file-pick results, while addData, deleteData and updateTextView change
 * the list or the shown text. A sticky controller header looks expanded only while the add-content
 * dialog targets its position, and pending dialog positions survive recreation through the save
 * and restore methods.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionAdapterHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockControllerView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockTextView;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

import java.util.ArrayList;

public class AssessmentSubmissionAdapter extends AssessmentSubmissionStickyHeaderBaseAdapter implements AssessmentSubmissionAdapterViewer {
    /**
     * Holds one block view; mRoot and getView return the same view passed to the constructor.
     */
    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        public AssessmentBaseView mRoot;

        public AdapterViewHolder(AssessmentBaseView view){
            super(view);
            mRoot = view;
        }

        public AssessmentBaseView getView(){
            return mRoot;
        }
    }

    public AssessmentSubmissionViewFactory viewFactory;
    /**
     * The single source for every position: item count, view type and bound data all read this
     * list.
     */
    public ArrayList<AdapterData> adapterData = new ArrayList<>();
    public AssessmentSubmissionFragment fragment;
    public boolean editable = false;

    public AssessmentSubmissionQuestionUpdatedListener questionUpdatedListener;
    //used in doUpdate;
    public Submission submission;

    public AssessmentSubmissionAdapterHelper helper;
    public AssessmentSubmissionAdapterPresenter presenter;
    public AssessmentSubmissionViewListeners viewListeners;

    public LinearLayoutManager layoutManager;

    /**
     * Read once in the constructor from a dimension resource.
     */
    public int controllerPlaceholderHeight;

    public AssessmentSubmissionAdapter(AssessmentSubmissionFragment fragment, LinearLayoutManager layoutManager, boolean isEditable){
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.editable = isEditable;
        // Order matters: the presenter must exist before the view listeners and helper take it,
        // and the fragment must be set before its resources are read.
        this.viewFactory = new AssessmentSubmissionViewFactory(this);
        this.presenter = new AssessmentSubmissionAdapterPresenter(this);
        this.viewListeners = new AssessmentSubmissionViewListenersImpl(this, this.presenter);
        this.helper = new AssessmentSubmissionAdapterHelper(this.fragment, this, presenter);
        controllerPlaceholderHeight = this.fragment.getResources().getDimensionPixelSize(R.dimen.bbassessment_submission_block_placeholder_height);
    }

    public AssessmentSubmissionAdapterHelper getHelper(){
        return helper;
    }

    /**
     * Resets the bottom margin at the helper's pending add position first. Type 0 opens an empty
     * text dialog for a new block, type 1 starts a file pick, and any other type only resets the
     * margin.
     */
    public void addContent(int position, int type){
        int positionToAdd = helper.getPositionToAdd();
        resetBottomMargin(positionToAdd);
        // 0: text block, 1: file block
        if (type == 0) {
            viewListeners.showTextDialog(position, "" , false);
        } else if (type == 1){
            viewListeners.pickFile(position);
        }
    }

    @Override
    public void addData(int position, final AdapterData data) {
        // Later items shift down by one, so the whole list is redrawn, because positions, margins
        // and decorations depend on index.
        adapterData.add(position, data);
        fragment.setScrollToPositionForController(position);
        notifyDataSetChanged();
    }

    public final void refreshDecoration( int positionToAdd){
        clearHeader();
        fragment.refreshItemDecoration(positionToAdd);
    }

    public final void updateBottomMargin(View itemView, int position){
        if (null != itemView){
            int bottomMargin = 0;
            //only update when it's the last item
            if (position == getItemCount() - 1){
                // When a controller shows under the last block, half the controller icon size is
                // used as the margin.
                int resourceId = hasSubmissionController(position) ? R.dimen.bbassessment_submission_block_controller_icon_size_half :
                        R.dimen.bbassessment_submission_block_margin_vertical;
                bottomMargin = AssessmentResUtil.getResources().getDimensionPixelOffset(resourceId);
            }
            AssessmentUiUtil.setBottomMargin(itemView, bottomMargin);
        }
    }

    @Override
    public void deleteData(int position) {
        // Throws for an out-of-range position. Later items shift up, hence the full redraw.
        adapterData.remove(position);
        notifyDataSetChanged();
    }

    public void dismissAllDialog() {
        helper.dismissAll();
    }

    public void doUpdate(Submission newSubmission){
        // Keeps the submission obtained by passing newSubmission through its string form. The
        // factory then refills adapterData from it before the redraw.
        this.submission = AssessmentSubmissionGsonBuilderHelper.getSubmission(AssessmentSubmissionGsonBuilderHelper.getSubmissionString(newSubmission));
        viewFactory.generateViewDataAndType(this.submission, adapterData);
        notifyDataSetChanged();
    }

    public int getControllerPlaceholderHeight() {
        return controllerPlaceholderHeight;
    }

    @Override
    public AdapterData getData(int position) {
        return adapterData.get(position);
    }

    public AssessmentSubmissionFragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the list is null.
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterData.get(position).getViewType();
    }

    @Override
    public Submission getSubmission() {
        return submission;
    }

    public AssessmentSubmissionViewListeners getViewListeners(){
        return this.viewListeners;
    }

    public boolean hasSubmissionController(int position){
        if (isEditable()){
            // Uses -1 when no add-content dialog is showing, so the factory gets no pending add
            // position.
            int positionToAdd = helper.isAddContentDialogShowing() ? helper.getPositionToAdd() : -1;
            return viewFactory.hasSubmissionController(position, positionToAdd);
        }
        // Read-only lists never show a controller.
        return false;
    }

    public boolean isEditable() {
        return editable;
    }

    public void onActivityResultDelegate(int requestCode, int resultCode, Intent data){
        // request code of the file picker
        if (requestCode == AssessmentSubmissionViewListeners.REQUEST_CODE_PICK_FILE){
            // Other request codes are ignored here.
            helper.onPickFileResult(resultCode, data);
        }
    }

    @Override
    public void onBindStickyHeaderViewHolder(View header, int position) {
        // Casts the header, which relies on onCreateStickyHeaderViewHolder always building an
        // AssessmentBlockControllerView.
        if (helper.isAddContentDialogShowing() && helper.getPositionToAdd() == position){
            ((AssessmentBlockControllerView) header).setExpandedStatus(true);
        } else {
            ((AssessmentBlockControllerView) header).setExpandedStatus(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an AdapterViewHolder.
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;

        AdapterData data = adapterData.get(position);
        AssessmentBaseView view = viewHolder.getView();
        // The view is told its current position, since recycling and inserts change it.
        view.setPosition(position);
        view.setTopMargin(viewFactory.hasTopMargin(position));
        updateBottomMargin(view, position);

        // Links the data item to the holder now showing it.
        data.setViewHolder(viewHolder);
        viewFactory.bindView(view, data);
    }

    @Override
    public View onCreateStickyHeaderViewHolder(ViewGroup parent) {
        final LinearLayout view = new AssessmentBlockControllerView(parent.getContext());
        // Matches the header's layout direction to the context's RTL setting.
        view.setLayoutDirection(BbRtlUtil.isRtl(parent.getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return view;
    }

    public void onExternalStoragePermissionGranted(){
        helper.onExternalStoragePermissionGranted();
    }

    public void onItemControllerClicked(int position) {
        // Nothing happens when the list is read-only or the factory reports no controller at this
        // position.
        if (hasSubmissionController(position)) {
            showAddContentDialog(position, true);
        }
    }

    public void onQuestionViewAnswerUpdated(){
        if (questionUpdatedListener != null) {
            // Expects doUpdate to have set the submission first.
            questionUpdatedListener.onQuestionViewAnswerUpdated(submission.getSections());
        }
    }

    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState){
            // Keys and -1 defaults must match onSaveInstanceState; -1 means nothing was pending.
            // The presenter is restored before the helper.
            presenter.setBlockToAddPosition(savedInstanceState.getInt("SAVE_INSTANCE_FILE_PICK_VIEW", -1));
            int editDialogViewPosition = savedInstanceState.getInt("SAVE_INSTANCE_TEXT_DIALOG_POSITION", -1);
            int actionType = savedInstanceState.getInt("SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE", -1);
            presenter.setEditTextDialogViewPosition(editDialogViewPosition, actionType);
            helper.onRestoreFromSaveInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState){
        // Saves the text dialog target and action and the add-block position, so an open dialog or
        // file pick can resume after recreation.
        outState.putInt("SAVE_INSTANCE_TEXT_DIALOG_POSITION", presenter.getEditTextDialogViewPosition());
        outState.putInt("SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE", presenter.getEditTextDialogActionType());
        outState.putInt("SAVE_INSTANCE_FILE_PICK_VIEW", presenter.getBlockToAddPosition());
        helper.onSaveInstanceState(outState);
    }

    @Override
    public @NonNull
    AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AssessmentBaseView baseView;
        baseView = viewFactory.createView(parent, viewType);
        baseView.setAssessmentSubmissionViewListeners(viewListeners);

        return new AdapterViewHolder(baseView);
    }

    @Override
    public void resetBottomMargin(int position){
        refreshDecoration(position);
        // Returns null when the row is not laid out, and updateBottomMargin then does nothing.
        View theLastView = layoutManager.findViewByPosition(position);
        updateBottomMargin(theLastView, position);
    }

    public void setItemExpanding(int position, boolean isExpanding){
        adapterData.get(position).setExpanding(isExpanding);
    }

    public void setQuestionViewAnswerAddedListener(AssessmentSubmissionQuestionUpdatedListener questionUpdatedListener){
        this.questionUpdatedListener = questionUpdatedListener;
    }

    public void showAddContentDialog(int position, boolean isManual){
        // If the fragment handles the request as a preview, no add-content dialog is shown.
        if (fragment.showPreviewAddContentDialog()){
            return;
        }
        if (isManual){
            refreshDecoration(position);
            // Scrolls only when the row is at or past the last fully visible one. With that at 6,
            // position 6 or 8 scrolls and position 3 does not.
            if (position >= layoutManager.findLastCompletelyVisibleItemPosition()){
                fragment.setScrollToPositionForController(position);
            }

        }
        helper.showAddContentDialog(position);

    }

    public void showDeleteBlockDialog(int position){
        helper.showDeleteBlockDialog(position);
    }

    public void showTextDialog(int position, CharSequence previousText, boolean isModify){
        int action = isModify ? AssessmentSubmissionAdapterPresenter.ACTION_TO_UPDATE : AssessmentSubmissionAdapterPresenter.ACTION_TO_ADD;
        // The presenter records the target and whether to add or update before the dialog opens,
        // so the result goes to the right block and survives onSaveInstanceState.
        presenter.setEditTextDialogViewPosition(position, action);
        helper.showTextDialog(previousText);
    }

    @Override
    public long getStickyHeaderTag(int position) {
        // Each position is its own tag, so no two rows share a sticky header.
        return position;
    }

    @Override
    public void updateTextView(int position, CharSequence text) {
        // Throws for an out-of-range position; the null check only covers a null entry.
        AdapterData data = adapterData.get(position);
        if (data != null){
            // Looks up the view currently shown at this position, since holders are recycled.
            View view = layoutManager.findViewByPosition(position);
            // Off-screen rows or rows of other block types are left alone.
            if (view instanceof AssessmentBlockTextView) {
                ((AssessmentBlockTextView)view).onTextUpdated(text);
            }
        }
    }
}
