/*
 * Wraps a base alert dialog with a fluent Builder that packs the title, message, button string
 * resources and custom layout id into a DialogModal parcelable, stored under the
 * "DIALOG_PARAMETER" argument key. The dialog keeps its host fragment and tag so show() can
 * display it without the caller passing a FragmentManager. The text setters write straight to
 * inherited views, so those views must already exist. The OnViewCreatedListener, called once the
 * superclass has built the view, is where such calls can safely run.
 */
package com.melnofen.android.assessmentdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class AssessmentCustomDialog extends BbKitAlertDialog implements BbKitAlertDialog.AlertDialogListener{
    /**
     * Host whose fragment manager show() uses; reset must set it before show() is called.
     */
    public Fragment hostFragment;
    public String dialogTag;
    public OnViewCreatedListener viewCreatedListener;

    public interface OnViewCreatedListener {
        void onViewCreated(AssessmentCustomDialog assessmentCustomDialog);
    }

    /**
     * Negative maps to the inherited primary button field and positive maps to the secondary one,
     * and the label setters below follow the same mapping.
     */
    public View getNegativeButton() {
        return mPrimaryButton;
    }

    public View getPositiveButton() {
        return mSecondaryButton;
    }

    public boolean isShowing()
    {
        // getDialog() is null until the dialog fragment creates its dialog, so the null check
        // comes first.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the superclass has inflated and bound its views, so the listener may call
        // this dialog's text setters.
        if(viewCreatedListener != null)
            viewCreatedListener.onViewCreated(this);
        return contentView;
    }

    @Override
    public void onTapPrimaryButton() {
        // Both taps only dismiss; these handlers run when build() registered the dialog as its own
        // listener.
        dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
        dismiss();
    }

    public void reset(Fragment hostFragment, String dialogTag, OnViewCreatedListener viewCreatedListener) {
        this.hostFragment = hostFragment;
        this.dialogTag = dialogTag;
        this.viewCreatedListener = viewCreatedListener;
    }

    public void setBodyText(String bodyText) {
        mMsg.setText(bodyText);
    }

    public void setNegativeButton(String text, BbKitAlertDialog.AlertDialogListener alertDialogListener) {
        mPrimaryButton.setTitleForState(text,null);
        setAlertDialogListener(alertDialogListener);
    }

    public void setPositiveButton(String text, BbKitAlertDialog.AlertDialogListener alertDialogListener) {
        mSecondaryButton.setTitleForState(text,null);
        setAlertDialogListener(alertDialogListener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleVisible(boolean visible) {
        mTitle.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void show() {
        // The isAdded guard stops a second show() call from adding the same fragment again while
        // it is still attached.
        if(!isAdded()) {
            show(hostFragment.getFragmentManager(), dialogTag);
        }
    }

    /**
     * Changes only the label and leaves the registered listener as it was.
     */
    public void setNegativeButton(String text) {
        mPrimaryButton.setTitleForState(text,null);
    }

    public void setPositiveButton(String text) {
        mSecondaryButton.setTitleForState(text,null);
    }

    //**************
    // Builder
    //**************
    public static class Builder {
        public AssessmentCustomDialog dialog;

        public String title;
        public String msg;
        @StringRes
        public int secondaryButtonTextRes;
        @StringRes
        public int primaryButtonTextRes;
        @LayoutRes
        public int customLayoutId;
        /**
         * When true, build() makes the dialog its own listener, so either button simply dismisses
         * it.
         */
        public boolean defaultListener = false;

        public Builder(Fragment hostFragment, String dialogTag, OnViewCreatedListener viewCreatedListener) {
            // The dialog is created up front so reset can store the host, tag and listener; the
            // other builder fields take effect only in build().
            dialog = new AssessmentCustomDialog();
            dialog.reset(hostFragment, dialogTag, viewCreatedListener);
        }

        public Builder setMsg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setPrimaryButton(@StringRes int value) {
            this.primaryButtonTextRes = value;
            return this;
        }

        public Builder setSecondaryButton(@StringRes int value) {
            this.secondaryButtonTextRes = value;
            return this;
        }

        public Builder setCustomLayoutId(@LayoutRes int value) {
            this.customLayoutId = value;
            return this;
        }

        public Builder setDefaultListener(boolean enable) {
            this.defaultListener = enable;
            return this;
        }

        public AssessmentCustomDialog build() {
            // The two leading zeros and the null are passed to DialogModal unchanged, and any
            // button resource never set also stays 0.
            DialogModal dialogModal = new DialogModal(0, 0, title, msg,
                    null, primaryButtonTextRes, secondaryButtonTextRes);
            dialogModal.setCustomLayout(customLayoutId);
            Bundle arg = new Bundle();
            arg.putParcelable("DIALOG_PARAMETER", dialogModal);
            // Arguments must be attached before the fragment is added, so build() has to run
            // before show().
            dialog.setArguments(arg);
            if(defaultListener)
                dialog.setAlertDialogListener(dialog);
            return dialog;
        }
    }
}
