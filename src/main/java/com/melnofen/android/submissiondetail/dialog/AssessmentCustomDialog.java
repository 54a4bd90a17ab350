/*
 * Wraps the kit alert dialog for reuse. Builder creates the instance, stores the host fragment,
 * tag and refresh listener through reset, and puts the title, message, button string resources and
 * custom layout into a DialogModal under the "DIALOG_PARAMETER" argument. The first show() adds
 * the dialog through the stored fragment's FragmentManager; once the dialog is added, show() only
 * calls the refresh listener again. The listener also runs each time the view is created, which is
 * where callers can fill the title, body and buttons through the setters that write to the
 * inherited views.
 */
package com.melnofen.android.submissiondetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Common reusing Dialog for Assessment features
 */
@SuppressWarnings("unused")
public class AssessmentCustomDialog extends BbKitAlertDialog {

    /**
     * Used only by show() to get a FragmentManager, so it must be non-null and attached when
     * show() runs, because requireFragmentManager throws otherwise.
     */
    public Fragment fragment;
    public String fragmentTag;
    public RefreshViewListener refreshViewListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Turns off the pressed effect on both buttons once the parent has built the view, then
        // lets the listener fill in the newly created views.
        mSecondaryButton.setEffectEnabled(false);
        mPrimaryButton.setEffectEnabled(false);
        if(null != refreshViewListener) {
            refreshViewListener.refreshView(this);
        }
        return view;
    }

    public View getPositiveButton(){
        return mPrimaryButton;
    }

    public View getNegativeButton(){
        return mSecondaryButton;
    }

    /**
     * False until the fragment has created its Dialog, not only when a created dialog is hidden.
     */
    public boolean isShowing(){
        return null != getDialog() && getDialog().isShowing();
    }

    /**
     * Setup and reset properties
     */
    public void reset(Fragment fragment, String fragmentTag, RefreshViewListener refreshViewListener){
        // Replaces all three references together, so passing a null listener turns off both the
        // onCreateView refresh and the show() refresh.
        this.fragment = fragment;
        this.fragmentTag = fragmentTag;
        this.refreshViewListener = refreshViewListener;
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitleVisible(boolean isVisible) {
        mTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // With the title hidden, the message gets the bbkit_alertdialog_msg_margin_bottom
        // dimension as its top margin; with the title shown, that margin is 0.
        AssessmentUiUtil.setTopMargin(mMsg, isVisible? 0 : AssessmentResUtil.getResources().getDimensionPixelOffset
                (R.dimen.bbkit_alertdialog_msg_margin_bottom));
    }

    public void setBodyText(String message){
        mMsg.setText(message);
    }

    public void setNegativeButton(String negativeMsg, AlertDialogListener listener){
        // Sets the label first, then registers the listener through setAlertDialogListener, the
        // same setter the positive-button overload calls.
        setNegativeButton(negativeMsg);
        setAlertDialogListener(listener);
    }

    public void setNegativeButton(String negativeMsg){
        mSecondaryButton.setTitleForState(negativeMsg, null);
    }

    public void setPositiveButton(String okMsg, AlertDialogListener listener){
        setPositiveButton(okMsg);
        setAlertDialogListener(listener);
    }

    public void setPositiveButton(String okMsg){
        mPrimaryButton.setTitleForState(okMsg, null);
    }

    public void show(){
        // don't show again when the fragment is already added, only refresh it
        if(isAdded()){
            if(null != refreshViewListener){
                refreshViewListener.refreshView(AssessmentCustomDialog.this);
            }
        }else{
            show(fragment.requireFragmentManager(), fragmentTag);
        }
    }

    /**
     * Call back listeners
     */
    public interface RefreshViewListener {
        void refreshView(AssessmentCustomDialog dialog);
    }

    /**
     * Builder to generate custom AlertDialog
     */
    public static class Builder{

        /**
         * Created eagerly in the constructor; every build() call returns this same instance and
         * replaces its arguments.
         */
        public AssessmentCustomDialog dialog;
        /**
         * Any id or string left unset stays 0 or null and is passed to DialogModal as it is.
         */
        @LayoutRes
        public int customLayoutId;
        public String title, msg;
        @StringRes
        public int positiveButtonRes;
        @StringRes
        public int negativeButtonRes;

        public Builder(Fragment fragment, String fragmentTag, RefreshViewListener refreshViewListener){
            dialog = new AssessmentCustomDialog();
            dialog.reset(fragment, fragmentTag, refreshViewListener);
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg){
            this.msg = msg;
            return this;
        }

        public Builder setPositiveButton(@StringRes int btn){
            positiveButtonRes = btn;
            return this;
        }

        public Builder setCustomLayoutId(@LayoutRes int layoutId){
            customLayoutId = layoutId;
            return this;
        }

        public Builder setNegativeButton(@StringRes int btn){
            negativeButtonRes = btn;
            return this;
        }

        public AssessmentCustomDialog build(){
            // Packs the values collected so far into a parcelable DialogModal, so calling a setter
            // after build() has no effect until build() runs again.
            DialogModal modal = new DialogModal(0, 0, title, msg, null, positiveButtonRes, negativeButtonRes);
            modal.setCustomLayout(customLayoutId);
            Bundle bundle = new Bundle();
            bundle.putParcelable("DIALOG_PARAMETER", modal);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
