/*
 * Shows a full-screen translucent first-run dialog through one static shared instance. show stores
 * the instructor flag in a static field, creates the dialog only when none exists, rebuilds its
 * content and shows it if it is not already showing. setupContent inflates a fresh layout on each
 * call, applies the instructor colors and text when the flag is set, wires the continue button and
 * repositions a label on phones. The dismiss listener clears the static instance, so the next show
 * creates a new dialog; back and continue presses are forwarded to the ClickHandler before the
 * dialog closes.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.Locale;

/**
 * A custom Dialog for displaying a FTUE screen
 *
 */
public class BbKitFtueDialog extends Dialog {

    /**
     * Static, so it is shared by all instances and read by setupContent; show sets it before
     * rebuilding the content.
     */
    public static boolean instructorMode;

    public interface ClickHandler {
        void onBackPressed();
        void onContinueButtonPressed();
    }

    /**
     * The single dialog being shown, or null once it has been dismissed.
     */
    public static BbKitFtueDialog sFtueDialog;

    public ClickHandler clickHandler;

    public BbKitFtueDialog(@NonNull  Context context, ClickHandler clickHandler) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.clickHandler = clickHandler;
        // Clearing the static reference on dismiss lets dismissIfShowing and
        // onConfigurationChanged do nothing later, and makes the next show build a new dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sFtueDialog = null;
            }
        });
    }

    public static ClickHandler getClickHandler(BbKitFtueDialog dialog) {
        return dialog.clickHandler;
    }

    public static void dismissIfShowing() {
        if(sFtueDialog != null && sFtueDialog.isShowing()) {
            sFtueDialog.dismiss();
        }
    }

    /**
     * Rebuilds the content of a showing dialog, so it picks up the new configuration's resources
     * and tablet check.
     */
    public static void onConfigurationChanged() {
        if(sFtueDialog != null && sFtueDialog.isShowing()) {
            sFtueDialog.setupContent();
        }
    }

    public static void show(Context context, boolean isInstructor,  ClickHandler clickHandler) {
        instructorMode = isInstructor;
        // An existing dialog is reused and keeps the click handler it was created with; the
        // handler passed here is used only when a new dialog is made.
        if(sFtueDialog == null) {
            sFtueDialog = new BbKitFtueDialog(context, clickHandler);
        }

        sFtueDialog.setupContent();

        if(!sFtueDialog.isShowing()) {
            sFtueDialog.show();
        }
    }

    public final void setupContent() {
        // Inflating a new layout each time means the instructor styling below starts from the
        // layout's defaults, so a non-instructor call never keeps colors from an earlier
        // instructor call.
        View content = getLayoutInflater().inflate(R.layout.bbkit_ftue_screen, null, false);

        BbKitTextView description = content.findViewById(R.id.user_guide_description);
        BbKitTextView title = content.findViewById(R.id.user_guide_title);
        BbKitScrollView bgColor = content.findViewById(R.id.sv_ftu_parent_container);
        BbKitButton continueButton = content.findViewById(R.id.btnContinue);

        if (instructorMode) {
            bgColor.setBackgroundColor(getContext().getResources().getColor(R.color.bbkit_red_orange));
            description.setTextColor(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color));
            title.setTextColor(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color));
            continueButton.setBorderColorForState(
                    getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color),
                    BbKitButton.ButtonState.Normal);
            continueButton.setTitleColorForState(
                    getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color),
                    BbKitButton.ButtonState.Normal);
            description.setText(getContext().getString(R.string.bbkit_instructor_ftue_description_figma_new));

        }

        content.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickHandler != null) {
                    clickHandler.onContinueButtonPressed();
                }
                // Dismiss runs after the handler, so the dismiss listener clears the static
                // instance once the continue press has been reported.
                dismiss();
            }
        });

        // Position the activity stream label in the action bar for non-tablet devices
        if (!DeviceUtil.isTablet(getContext())) {
            // The action bar's constraints are copied, the label's start edge is changed and the
            // result is applied back to the same ConstraintLayout.
            ConstraintSet actionSet = new ConstraintSet();
            ConstraintLayout viewLayout = content.findViewById(R.id.action_bar);

            actionSet.clone(viewLayout);

            // Japanese: place the label after the drawer icon
            if (Locale.getDefault()
                    .getLanguage()
                    .equals(Locale.JAPANESE.getLanguage())) {
                actionSet.connect(R.id.activity_stream_label,
                        ConstraintSet.START, R.id.drawer_icon,
                        ConstraintSet.END, 0);
            } else { // Otherwise align the label with the start of the action bar
                actionSet.connect(R.id.activity_stream_label,
                        ConstraintSet.START, viewLayout.getId(),
                        ConstraintSet.START, 0);
            }
            actionSet.applyTo(viewLayout);
        }
        FtueDropShadow.addToRootView(content);
        // Setting the content last makes the fully configured view, including the constraint
        // changes, replace any earlier content.
        setContentView(content);
    }

    @Override
    public void onBackPressed() {
        if (clickHandler != null) {
            clickHandler.onBackPressed();
        }
        // The handler is told first; the default Dialog behavior then runs and cancels the dialog
        // when it is cancelable.
        super.onBackPressed();
    }
}
