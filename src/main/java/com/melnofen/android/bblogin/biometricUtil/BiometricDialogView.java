/*
 * Shows a bottom-sheet biometric prompt with a title, description, fingerprint image, status line
 * and cancel button. The constructor inflates the layout and binds the views, so the setters work
 * only after construction. The cancel button closes the sheet and reports the cancellation to the
 * BiometricCallback. updateStatus shows an error for a moment and then restores the sensor look.
 */
package com.melnofen.android.bblogin.biometricUtil;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bblogin.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BiometricDialogView extends BottomSheetDialog implements View.OnClickListener {

    public Button cancelButton;
    public BiometricCallback callback;

    public TextView titleView;
    public TextView descriptionView;
    public ImageView fingerprintImage;
    public TextView statusView;

    public BiometricDialogView(@NonNull Context context, BiometricCallback biometricCallback) {
        super(context, R.style.BottomSheetDialogTheme);
        callback = biometricCallback;
        initViews();
    }

    /**
     * Dismissal is requested before the callback is notified, so the callback runs after the sheet
     * has been told to close.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        callback.onAuthenticationCancelled();
    }

    public void setButtonText(String title) {
        cancelButton.setText(title);
    }

    public void setDescription(String description) {
        this.descriptionView.setText(description);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Each call schedules its own restore one second later. Example: with two errors 500 ms apart,
     * the first restore clears the second error after only 500 ms.
     */
    public void updateStatus(String errorStatus) {
        statusView.setText(errorStatus);
        fingerprintImage.setImageResource(R.drawable.ic_touch_id_error);
        statusView.setTextColor(getContext().getResources().getColor(R.color.bblogin_touch_id_error_message));
        // restore the sensor state after the error has been shown for a second
        statusView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fingerprintImage.setImageResource(R.drawable.ic_touch_id);
                statusView.setText("");
                statusView.setTextColor(getContext().getResources().getColor(R.color.bblogin_touch_id_sensor));
            }
        }, 1000);
    }

    public final void initViews() {
        setContentView(getLayoutInflater().inflate(R.layout.bblogin_view_bottom_sheet, null));
        cancelButton = findViewById(R.id.btn_cancel);
        // The click listener is attached only when the layout contains the cancel button.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        titleView = findViewById(R.id.item_title);
        fingerprintImage = findViewById(R.id.img_fingerprint);
        statusView = findViewById(R.id.item_status);
        descriptionView = findViewById(R.id.description);
    }

}
