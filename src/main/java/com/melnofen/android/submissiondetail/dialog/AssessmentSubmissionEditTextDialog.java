/*
 * Bottom-anchored text editor dialog that reports its result through
 * AssessmentsEditTextDialogCallback. The done button reports DONE with the field converted by
 * HtmlUtil.toHtml. The cancel button reports CANCEL with the same conversion, while a back-press
 * or other cancel reports CANCEL with an empty string. The delete button only clears the field. A
 * showing flag, set after show() and cleared in onDismiss, blocks a second show while the dialog
 * is up, and text supplied before creation waits in submissionText until onCreateDialog copies it
 * into the EditText.
 */
package com.melnofen.android.submissiondetail.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class AssessmentSubmissionEditTextDialog extends DialogFragment implements View.OnClickListener {

    public enum Action {
        DONE,
        CANCEL,
        DELETE
    }

    public interface AssessmentsEditTextDialogCallback {
        void onTextEdited(Action action, String result);
    }

    /**
     * Follows this class's own show/dismiss pair rather than asking the Dialog window whether it
     * is visible.
     */
    public boolean showing =false;
    public String submissionText;
    public EditText editText;
    public AssessmentsEditTextDialogCallback callback;

    public static AssessmentSubmissionEditTextDialog newInstance(String text) {
        AssessmentSubmissionEditTextDialog editTextDialog = new AssessmentSubmissionEditTextDialog();
        // The stored text is read only when onCreateDialog runs, so setting it here before showing
        // is enough.
        editTextDialog.submissionText = text;
        return editTextDialog;
    }

    public boolean isShowing(){
        return showing;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs for a back-press and similar cancels but not for the explicit dismiss() calls in
        // onClick, so it passes an empty result while the cancel button passes the typed text.
        super.onCancel(dialog);
        if (null != callback) {
            callback.onTextEdited(Action.CANCEL, "");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.cancel_button) {
            if (null != callback) {
                callback.onTextEdited(Action.CANCEL, HtmlUtil.toHtml(editText.getText().toString()));
            }
            this.dismiss();
        } else if (v.getId() ==R.id.delete_button) {
            // Clears the field only: no callback fires and the dialog stays open.
            editText.setText("");
        } else if (v.getId() ==R.id.done_button) {
            String editResult = HtmlUtil.toHtml(editText.getText().toString());
            if (null != callback) {
                callback.onTextEdited(Action.DONE, editResult);
            }
            this.dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.bbassessment_submission_edit_dialog, null);
        editText = v.findViewById(R.id.entered_text);
        String tmpText = submissionText;
        // When StringUtil.isEmpty reports the stored text as empty, the field keeps whatever
        // content the layout gives it.
        if (!StringUtil.isEmpty(tmpText)){
            editText.setText(tmpText);
        }
        // Focus together with SOFT_INPUT_STATE_VISIBLE below opens the keyboard along with the
        // dialog.
        editText.requestFocus();
        View done =v.findViewById(R.id.done_button);
        done.setEnabled(true);
        done.setOnClickListener(this);
        View cancel =v.findViewById(R.id.cancel_button);
        cancel.setEnabled(true);
        cancel.setOnClickListener(this);
        View delete =v.findViewById(R.id.delete_button);
        // Delete gets the click listener but, unlike done and cancel, is not explicitly enabled,
        // so it keeps the enabled state from the layout.
        delete.setOnClickListener(this);

        builder.setView(v);
        Dialog d = builder.create();
        // Taps outside are ignored, leaving the buttons or a back-press as the ways to close the
        // dialog.
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return d;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on every dismissal path, so a later show() is allowed again.
        showing = false;
    }

    public void setEditTextDialogCallback(AssessmentsEditTextDialogCallback _callback) {
        callback = _callback;
    }

    public void setText(String text) {
        submissionText = text;
        // Before onCreateDialog the EditText is null, and the text waits in submissionText.
        if (null != editText) {
            editText.setText(text);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A show() call while the flag is set is dropped, so repeated calls cannot add the
        // fragment twice.
        if (showing) {
            return;
        }
        super.show(manager, tag);
        showing = true;
    }
}
