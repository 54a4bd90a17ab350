/*
 * Shows a dialog fragment whose image, texts, custom view and buttons are filled from DialogModal
 * objects by bindModal. A plain dialog reads its one modal from the arguments. A compound dialog
 * is marked by the AUTO_START argument or by a modal map; it looks up the modal for mDialogState
 * and lets a BbKitDialogHelper drive the image animation. The helper calls back onAnimationStarted
 * to move the state and rebind. Setters that run before the view exists only store their values,
 * and onCreateDialog, onCreateView and onStart apply them later.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitDialogHelper;

import java.util.HashMap;

/**
 * The kit's alert dialog: an optional image or frame animation (the compound view), a title, a
 * message, an alert message, an optional custom view and up to two buttons. What it shows comes
 * from a {@link DialogModal}: the one in the "DIALOG_PARAMETER" argument, or, for a compound
 * dialog, the modal of its current {@link DialogState}. Taps on the buttons are reported to the
 * {@link AlertDialogListener}.
 */
public class BbKitAlertDialog extends DialogFragment implements BbKitDialogHelper.AnimationProgressListener {

    /**
     * Key of the parcelable modal that getArgumentModal reads; only plain dialogs set it.
     */
    public static final String DIALOG_PARAMETER = "DIALOG_PARAMETER";
    /**
     * Its presence alone makes the dialog compound, whatever the boolean says; the value only
     * decides whether onStart starts the animation.
     */
    public static final String AUTO_START = "AUTO_START";

    /**
     * The states of a compound (progress) dialog: PREPARE plays once, REPEAT loops while the work
     * runs, SUCCESS or ERROR end it.
     */
    public enum DialogState {
        BEFORE, PREPARE, REPEAT, SUCCESS, ERROR
    }

    /**
     * Reports the taps on the two buttons.
     */
    public interface AlertDialogListener {
        void onTapPrimaryButton();

        void onTapSecondaryButton();
    }

    /**
     * Listener whose callbacks get the dialog; a tap outside that cancels the dialog is reported
     * too.
     */
    public static class AlertDialogListenerAdapter implements AlertDialogListener {
        @Override
        public void onTapPrimaryButton() {
        }

        @Override
        public void onTapSecondaryButton() {
        }

        /**
         * Called instead of the no-argument variant whenever this adapter is the dialog's
         * listener; the dialog is passed so the callback can dismiss it.
         */
        public void onTapPrimaryButton(BbKitAlertDialog dialog) {
        }

        public void onTapSecondaryButton(BbKitAlertDialog dialog) {
        }

        /**
         * Called from onCancel, so it hears every cancel that reaches the fragment, not only
         * touches outside.
         */
        public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
        }
    }

    /**
     * Told when the custom view is added to and removed from the dialog.
     */
    public interface CustomViewStateChangeListener {
        void onViewAttached(View view);

        void onViewDetached(View view);
    }

    /**
     * What the dialog shows in one state: a still image, a frame animation (an array of
     * drawables), title, message, alert message, the two buttons and an optional custom layout.
     */
    public static class DialogModal implements Parcelable {
        /**
         * Shown as a still image only while drawableArrayRes is 0; 0 here means no image.
         */
        @DrawableRes
        public int drawableRes;
        /**
         * Non-zero marks a frame animation; bindModal then shows the image view but does not set
         * its picture.
         */
        @ArrayRes
        public int drawableArrayRes;
        public String title;
        public String message;
        public String alertMessage;
        @StringRes
        public int primaryButtonRes;
        @StringRes
        public int secondaryButtonRes;
        /**
         * A non-empty text takes precedence over the matching string resource in bindButton.
         */
        public String primaryButtonText;
        public String secondaryButtonText;
        @LayoutRes
        public int customLayout;

        public DialogModal(@DrawableRes int drawableRes, @ArrayRes int drawableArrayRes, String title, String message,
                           String alertMessage, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
            this.drawableRes = drawableRes;
            this.drawableArrayRes = drawableArrayRes;
            this.title = title;
            this.message = message;
            this.alertMessage = alertMessage;
            this.primaryButtonRes = primaryButtonRes;
            this.secondaryButtonRes = secondaryButtonRes;
        }

        /**
         * Reads in exactly the order writeToParcel writes; a field added to one method but not the
         * other shifts every later value.
         */
        public DialogModal(Parcel in) {
            drawableRes = in.readInt();
            drawableArrayRes = in.readInt();
            title = in.readString();
            message = in.readString();
            alertMessage = in.readString();
            primaryButtonRes = in.readInt();
            secondaryButtonRes = in.readInt();
            primaryButtonText = in.readString();
            secondaryButtonText = in.readString();
            customLayout = in.readInt();
        }

        public int getDrawableArrayRes() {
            return drawableArrayRes;
        }

        /**
         * Makes the primary button the "Okay" button.
         */
        public void okayButton() {
            // Sets only the resource, so a primaryButtonText set earlier still wins in bindButton.
            primaryButtonRes = R.string.bbkit_alert_dialog_title_okay;
        }

        public void setCustomLayout(@LayoutRes int customLayout) {
            this.customLayout = customLayout;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(drawableRes);
            dest.writeInt(drawableArrayRes);
            dest.writeString(title);
            dest.writeString(message);
            dest.writeString(alertMessage);
            dest.writeInt(primaryButtonRes);
            dest.writeInt(secondaryButtonRes);
            dest.writeString(primaryButtonText);
            dest.writeString(secondaryButtonText);
            dest.writeInt(customLayout);
        }

        public static final Creator<DialogModal> CREATOR = new Creator<DialogModal>() {
            @Override
            public DialogModal createFromParcel(Parcel in) {
                return new DialogModal(in);
            }

            @Override
            public DialogModal[] newArray(int size) {
                return new DialogModal[size];
            }
        };
    }

    /**
     * Builds a plain dialog from texts or string resources.
     */
    public static class Builder {
        public final Context context;
        /**
         * Starts all zero and null: no image, no texts and no buttons, so with nothing set the
         * footer is hidden too.
         */
        public final DialogModal modal = new DialogModal(0, 0, null, null, null, 0, 0);
        public AlertDialogListener listener;
        public boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int title) {
            return title(context.getString(title));
        }

        public Builder title(String title) {
            modal.title = title;
            return this;
        }

        public Builder message(@StringRes int message) {
            return message(context.getString(message));
        }

        public Builder message(String message) {
            modal.message = message;
            return this;
        }

        public Builder alertMessage(String alertMessage) {
            modal.alertMessage = alertMessage;
            return this;
        }

        public Builder primary(@StringRes int primary) {
            return primary(context.getString(primary));
        }

        public Builder primary(String primary) {
            // The Builder stores texts, not resources, so these always override a button resource.
            modal.primaryButtonText = primary;
            return this;
        }

        public Builder secondary(@StringRes int secondary) {
            return secondary(context.getString(secondary));
        }

        public Builder secondary(String secondary) {
            modal.secondaryButtonText = secondary;
            return this;
        }

        public Builder listener(AlertDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public BbKitAlertDialog build() {
            BbKitAlertDialog dialog = newDialog(modal);
            dialog.setAlertDialogListener(listener);
            // Stored in the fragment field, because the Dialog does not exist until
            // onCreateDialog.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }

    public View mRootView;
    public View mCompoundView;
    public TextView mTitle;
    public TextView mMsg;
    public TextView mAlertMsg;
    public ViewGroup mCustomViewContainer;
    public View mCustomView;
    public View mFooter;
    public BbKitButton mPrimaryButton;
    public BbKitButton mSecondaryButton;

    /**
     * Starts in PREPARE, and show and start reset it to PREPARE; with a modal map it selects the
     * modal that bindModal shows.
     */
    public DialogState mDialogState = DialogState.PREPARE;
    /**
     * A non-null map makes the dialog compound; the same map object is handed to mDialogHelper, so
     * entries added later are seen by both.
     */
    public HashMap<DialogState, DialogModal> mDialogModals;
    public BbKitDialogHelper mDialogHelper;
    /**
     * True from start until the helper reports onAnimationEnded; it decides whether stop goes
     * through the helper or sets the end state directly.
     */
    public boolean mRunning;

    public AlertDialogListener mAlertDialogListener;
    public CustomViewStateChangeListener mCustomViewStateChangeListener;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public DialogInterface.OnCancelListener mOnCancelListener;
    /**
     * Defaults to true; kept here so the value applies once the dialog is created.
     */
    public boolean mCanceledOnTouchOutside = true;
    public boolean mHideCustomViewPadding;
    public int mMsgAlignment = View.TEXT_ALIGNMENT_INHERIT;
    /**
     * The tag that checkPendingShowDialog uses while mPendingShow is set.
     */
    public String mPendingShowTag;
    public boolean mPendingShow;

    public static BbKitAlertDialog newDialog(DialogModal modal) {
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle args = new Bundle();
        // The modal goes into the arguments, which the fragment keeps when it is recreated; that
        // is why DialogModal is Parcelable.
        args.putParcelable(DIALOG_PARAMETER, modal);
        dialog.setArguments(args);
        return dialog;
    }

    public static BbKitAlertDialog createAlertDialog(@DrawableRes int drawableRes, String title, String message, String alertMessage,
                                                     @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        return newDialog(new DialogModal(drawableRes, 0, title, message, alertMessage, primaryButtonRes, secondaryButtonRes));
    }

    public static BbKitAlertDialog createOkayAlertDialog(@DrawableRes int drawableRes, String title, String message, String alertMessage) {
        // A secondary resource of 0 hides that button, leaving one Okay button.
        return createAlertDialog(drawableRes, title, message, alertMessage, R.string.bbkit_alert_dialog_title_okay, 0);
    }

    public static BbKitAlertDialog createCloseAlertDialog(@DrawableRes int drawableRes, String title, String message, String alertMessage) {
        return createAlertDialog(drawableRes, title, message, alertMessage, R.string.bbkit_alert_dialog_title_close, 0);
    }

    /**
     * A dialog whose body is the given layout, with two buttons.
     */
    public static BbKitAlertDialog createCustomDialog(@LayoutRes int layout, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        // With no title, message or image, only the custom layout and the buttons are visible.
        DialogModal modal = new DialogModal(0, 0, null, null, null, primaryButtonRes, secondaryButtonRes);
        modal.setCustomLayout(layout);
        return newDialog(modal);
    }

    /**
     * A dialog with title and message and a view component (the given layout) below them, with two
     * buttons.
     */
    public static BbKitAlertDialog createViewComponentAlertDialog(@LayoutRes int layout, String title, String message, String alertMessage,
                                                                  @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        DialogModal modal = new DialogModal(0, 0, title, message, alertMessage, primaryButtonRes, secondaryButtonRes);
        modal.setCustomLayout(layout);
        return newDialog(modal);
    }

    public static BbKitAlertDialog createFileNotExistDialog(Context context, String fileName) {
        return createOkayAlertDialog(0, context.getString(R.string.bbkit_file_not_exist_title),
                context.getString(R.string.bbkit_file_not_exist_message, fileName), null);
    }

    /**
     * A progress dialog whose texts, buttons and animation follow its state; the modals come from
     * {@link #setDialogModalHashMap(HashMap)}. With autoStart the animation starts when it shows,
     * unless stop() has ended it before.
     */
    public static BbKitAlertDialog createCompoundDialog(boolean autoStart) {
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle args = new Bundle();
        // No DIALOG_PARAMETER is set, so the content must come from setDialogModalHashMap or
        // updateDialogModal; until then bindModal has nothing to show.
        args.putBoolean(AUTO_START, autoStart);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window's own title bar, so only the layout's title view shows
        // a title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied from the field, because setCanceledOnTouchOutside may have run before this
        // dialog existed.
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.bbkit_alert_dialog, container, false);
        mCompoundView = mRootView.findViewById(R.id.bbkit_alert_dialog_compound_view);
        mTitle = mRootView.findViewById(R.id.tv_alertdialog_title);
        mMsg = mRootView.findViewById(R.id.bbkit_alert_dialog_message);
        mAlertMsg = mRootView.findViewById(R.id.bbkit_alert_dialog_alert_message);
        mCustomViewContainer = mRootView.findViewById(R.id.bbkit_alert_dialog_custom_container);
        mFooter = mRootView.findViewById(R.id.bbkit_alert_dialog_footer);
        mPrimaryButton = mRootView.findViewById(R.id.btn_dialog_primary);
        mSecondaryButton = mRootView.findViewById(R.id.btn_dialog_secondary);

        mPrimaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrimaryButtonClicked();
            }
        });
        mSecondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondaryButtonClicked();
            }
        });

        DialogModal modal = getArgumentModal();
        if (modal != null && modal.customLayout != 0) {
            // Inflated against the container to get its layout parameters but not attached, so the
            // addView below attaches it exactly once.
            mCustomView = inflater.inflate(modal.customLayout, mCustomViewContainer, false);
            mCustomViewContainer.addView(mCustomView);
            mCustomViewContainer.setVisibility(View.VISIBLE);
            // Applies a hideCustomViewPadding call made before the view existed.
            if (mHideCustomViewPadding) {
                mCustomViewContainer.setPadding(0, 0, 0, 0);
            }
            if (mCustomViewStateChangeListener != null) {
                mCustomViewStateChangeListener.onViewAttached(mCustomView);
            }
        }

        if (isCompound()) {
            // The compound view must be an ImageView here; the helper gets whatever map is set
            // now, possibly null, and setDialogModalHashMap updates it later.
            mDialogHelper = new BbKitDialogHelper((ImageView) mCompoundView, mDialogModals);
            mDialogHelper.setAnimationProgressListener(this);
        }
        mMsg.setTextAlignment(mMsgAlignment);
        // Applies content set before the view existed; for a compound dialog this is the modal of
        // the current state.
        bindModal(getCurrentModal());
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // 90% of the screen width, but no wider than the kit's dialog width.
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // For example, a screen 1080 px wide gives 972 px, unless the max width dimension
                // is smaller.
                int width = Math.min((int) (metrics.widthPixels * 0.9f),
                        getResources().getDimensionPixelSize(R.dimen.bbkit_alertdialog_max_width));
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.drawable.bbkit_alert_dialog_background);
            }
        }
        // Started only while still in PREPARE: when the work ended after show() but before the
        // dialog started, the state that stop() set (SUCCESS or ERROR) is kept.
        if (isCompound() && !mRunning && mDialogState == DialogState.PREPARE
                && getArguments() != null && getArguments().getBoolean(AUTO_START, false)) {
            start();
        }
    }

    @Override
    public void onDestroyView() {
        if (mDialogHelper != null && mRunning) {
            // Cancels a running animation before its image view goes away; mRunning is then
            // cleared, so a later stop sets the end state directly.
            mDialogHelper.cancel();
        }
        mRunning = false;
        if (mCustomView != null && mCustomViewStateChangeListener != null) {
            mCustomViewStateChangeListener.onViewDetached(mCustomView);
        }
        super.onDestroyView();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only an adapter hears cancels; a plain AlertDialogListener is told nothing.
        if (mAlertDialogListener instanceof AlertDialogListenerAdapter) {
            ((AlertDialogListenerAdapter) mAlertDialogListener).onTapOutsideToDismiss(this);
        }
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public final void onPrimaryButtonClicked() {
        // With no listener a tap just dismisses the dialog; with a listener nothing is dismissed
        // here, so the listener must do it. An adapter gets the variant that receives this dialog.
        if (mAlertDialogListener == null) {
            dismiss();
        } else if (mAlertDialogListener instanceof AlertDialogListenerAdapter) {
            ((AlertDialogListenerAdapter) mAlertDialogListener).onTapPrimaryButton(this);
        } else {
            mAlertDialogListener.onTapPrimaryButton();
        }
    }

    public final void onSecondaryButtonClicked() {
        if (mAlertDialogListener == null) {
            dismiss();
        } else if (mAlertDialogListener instanceof AlertDialogListenerAdapter) {
            ((AlertDialogListenerAdapter) mAlertDialogListener).onTapSecondaryButton(this);
        } else {
            mAlertDialogListener.onTapSecondaryButton();
        }
    }

    /**
     * Shows the dialog from the fragment; while the fragment is not resumed the show waits for
     * {@link #checkPendingShowDialog(Fragment)}.
     */
    public void show(Fragment fragment, String tag) {
        // Only a resumed fragment shows the dialog at once; otherwise the tag is kept, and
        // checkPendingShowDialog shows the dialog later.
        if (fragment.isResumed()) {
            mPendingShow = false;
            show(fragment.getFragmentManager(), tag);
        } else {
            mPendingShow = true;
            mPendingShowTag = tag;
        }
    }

    public void checkPendingShowDialog(Fragment fragment) {
        // Does nothing unless an earlier show found the fragment not resumed; if the fragment is
        // still not resumed, the show stays pending.
        if (mPendingShow) {
            show(fragment, mPendingShowTag);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A dialog already added is not added twice.
        if (isAdded()) {
            return;
        }
        // Each showing starts from PREPARE, also when an earlier one ended in SUCCESS or ERROR.
        mDialogState = DialogState.PREPARE;
        super.show(manager, tag);
    }

    public void setAlertDialogListener(AlertDialogListener listener) {
        mAlertDialogListener = listener;
    }

    public void setCustomViewStateChangeListener(CustomViewStateChangeListener listener) {
        mCustomViewStateChangeListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        // Applies at once when the dialog exists; otherwise onCreateDialog and onStart pick the
        // value up from the field.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    public void setMsgAlignment(int alignment) {
        mMsgAlignment = alignment;
        if (mMsg != null) {
            mMsg.setTextAlignment(alignment);
        }
    }

    public void hideCustomViewPadding(boolean hide) {
        mHideCustomViewPadding = hide;
        if (hide && mCustomViewContainer != null) {
            mCustomViewContainer.setPadding(0, 0, 0, 0);
        }
    }

    public View getCustomView() {
        return mCustomView;
    }

    public void setDialogModalHashMap(HashMap<DialogState, DialogModal> modals) {
        mDialogModals = modals;
        if (mDialogHelper != null) {
            // Keeps the helper working on the same map as this dialog.
            mDialogHelper.modals = modals;
        }
        // Rebinds at once; before the view exists bindModal does nothing and onCreateView binds
        // instead.
        bindModal(getCurrentModal());
    }

    public void updateDialogModal(DialogState state, DialogModal modal) {
        if (mDialogModals == null) {
            // Creating the map makes isCompound true from here on.
            mDialogModals = new HashMap<>();
            if (mDialogHelper != null) {
                mDialogHelper.modals = mDialogModals;
            }
        }
        mDialogModals.put(state, modal);
        // Modals for other states are only stored, and they appear when the state moves to them.
        if (state == mDialogState) {
            bindModal(modal);
        }
    }

    public DialogState getDialogState() {
        return mDialogState;
    }

    /**
     * Starts the progress animation from PREPARE.
     */
    public void start() {
        // PREPARE is bound even without a helper; the animation runs, and mRunning is set, only
        // once onCreateView has created the helper.
        mDialogState = DialogState.PREPARE;
        bindModal(getCurrentModal());
        if (mDialogHelper != null) {
            mRunning = true;
            mDialogHelper.start();
        }
    }

    /**
     * Ends the progress: it goes on to SUCCESS or ERROR, showing that state's texts and buttons.
     */
    public void stop(boolean success) {
        DialogState next = success ? DialogState.SUCCESS : DialogState.ERROR;
        if (mDialogHelper != null && mRunning) {
            // The helper moves to the end state itself and reports it through onAnimationStarted,
            // which updates mDialogState and the texts.
            mDialogHelper.stop(next);
        } else {
            // With no running animation, for example before the dialog starts, the end state
            // applies at once; onStart then does not auto-start, because the state is no longer
            // PREPARE.
            mDialogState = next;
            bindModal(getCurrentModal());
        }
    }

    @Override
    public void onAnimationStarted(DialogState state) {
        // The helper decides when the state changes, for example from PREPARE to REPEAT, and the
        // texts and buttons follow.
        mDialogState = state;
        bindModal(getCurrentModal());
    }

    @Override
    public void onAnimationEnded(DialogState state) {
        // Lets a later stop set its end state directly instead of going through the helper.
        mRunning = false;
    }

    public final boolean isCompound() {
        return mDialogModals != null || (getArguments() != null && getArguments().containsKey(AUTO_START));
    }

    @Nullable
    public final DialogModal getArgumentModal() {
        return getArguments() == null ? null : (DialogModal) getArguments().getParcelable(DIALOG_PARAMETER);
    }

    @Nullable
    public final DialogModal getCurrentModal() {
        if (mDialogModals != null) {
            // A map with no entry for the current state gives null, and bindModal then leaves the
            // previous content in place.
            return mDialogModals.get(mDialogState);
        }
        return getArgumentModal();
    }

    /**
     * Shows the modal's texts and buttons; parts it leaves empty are hidden.
     */
    public final void bindModal(@Nullable DialogModal modal) {
        if (mRootView == null || modal == null) {
            // Before onCreateView there are no views to fill; the stored values are bound there
            // instead.
            return;
        }
        setTextOrHide(mTitle, modal.title);
        setTextOrHide(mMsg, modal.message);
        setTextOrHide(mAlertMsg, modal.alertMessage);

        boolean hasImage = modal.drawableArrayRes != 0 || modal.drawableRes != 0;
        // Only a still image is set here; for a frame animation the view is made visible, but this
        // method does not set its drawable.
        if (modal.drawableArrayRes == 0 && modal.drawableRes != 0) {
            ((ImageView) mCompoundView).setImageResource(modal.drawableRes);
        }
        mCompoundView.setVisibility(hasImage ? View.VISIBLE : View.GONE);

        boolean primary = bindButton(mPrimaryButton, modal.primaryButtonText, modal.primaryButtonRes);
        boolean secondary = bindButton(mSecondaryButton, modal.secondaryButtonText, modal.secondaryButtonRes);
        // The footer is hidden only when both buttons are gone.
        mFooter.setVisibility(primary || secondary ? View.VISIBLE : View.GONE);
    }

    public static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        // Both null and empty text hide the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static boolean bindButton(BbKitButton button, String text, @StringRes int textRes) {
        // Text wins over the resource; with neither, the button is hidden and false tells
        // bindModal that no button is shown.
        if (!TextUtils.isEmpty(text)) {
            button.setTitleForState(text, null);
        } else if (textRes != 0) {
            button.setTitleForState(textRes, null);
        } else {
            button.setVisibility(View.GONE);
            return false;
        }
        button.setVisibility(View.VISIBLE);
        return true;
    }
}
