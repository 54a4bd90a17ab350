package com.melnofen.mobile.android.bbkit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BbKitAlertDialogTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void show(BbKitAlertDialog dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleMessageAndButtonsAndReportsTheTappedButton() {
        final List<String> taps = new ArrayList<>();
        BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0, "Delete post", "It is gone for good.", null,
                R.string.bbkit_delete, R.string.bbkit_cancel);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                taps.add("primary");
            }

            @Override
            public void onTapSecondaryButton() {
                taps.add("secondary");
            }
        });
        show(dialog);

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Delete post", dialog.mTitle.getText().toString());
        assertEquals("It is gone for good.", dialog.mMsg.getText().toString());
        assertEquals(View.GONE, dialog.mAlertMsg.getVisibility());
        assertEquals("Delete", dialog.mPrimaryButton.mTitleView.getText().toString());
        assertEquals("Cancel", dialog.mSecondaryButton.mTitleView.getText().toString());

        dialog.mSecondaryButton.performClick();
        dialog.mPrimaryButton.performClick();
        assertEquals(List.of("secondary", "primary"), taps);
    }

    @Test
    public void builtDialogHandsItselfToTheAdapterAndHidesTheMissingButton() {
        final List<BbKitAlertDialog> tapped = new ArrayList<>();
        BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(activity)
                .title("Log out?")
                .primary(R.string.bbkit_alert_dialog_title_okay)
                .listener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog d) {
                        tapped.add(d);
                        d.dismiss();
                    }
                })
                .build();
        show(dialog);

        assertEquals(View.GONE, dialog.mSecondaryButton.getVisibility());
        assertEquals(View.GONE, dialog.mMsg.getVisibility());
        dialog.mPrimaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, tapped.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void progressDialogEndsInTheSuccessStateWithItsTextsAndButton() {
        BbKitAlertDialog dialog = BbKitAlertDialog.createCompoundDialog(true);
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modals = new HashMap<>();
        modals.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(0,
                R.array.bbkit_dialog_loading_array_prepare, "Submitting", null, null, 0, 0));
        modals.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(0,
                R.array.bbkit_dialog_loading_array_repeat, "Submitting", null, null, 0, 0));
        modals.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(0,
                R.array.bbkit_dialog_loading_array_success, "Submitted", "All done.", null, R.string.bbkit_alert_dialog_title_close, 0));
        modals.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(0,
                R.array.bbkit_dialog_loading_array_fail, "Not submitted", null, null, R.string.bbkit_message_retry, 0));
        dialog.setDialogModalHashMap(modals);
        show(dialog);

        assertEquals("Submitting", dialog.mTitle.getText().toString());
        assertEquals(View.GONE, dialog.mFooter.getVisibility());

        dialog.stop(true);
        // The result waits for the PREPARE frames and one REPEAT cycle, then plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(BbKitAlertDialog.DialogState.SUCCESS, dialog.getDialogState());
        assertEquals("Submitted", dialog.mTitle.getText().toString());
        assertEquals("All done.", dialog.mMsg.getText().toString());
        assertEquals("Close", dialog.mPrimaryButton.mTitleView.getText().toString());
    }
}
