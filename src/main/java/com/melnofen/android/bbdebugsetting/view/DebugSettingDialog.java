package com.melnofen.android.bbdebugsetting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melnofen.android.bbdebugsetting.R;

/**
 * Progress dialog of a debug setting's background task: shows the item's title with a spinner
 * until stop gives the outcome, then the result message and a button that reports the click.
 */
public class DebugSettingDialog extends DialogFragment {
    public static final String KEY_TITLE = "debug_setting_dialog_title";

    public TextView titleView;
    public ProgressBar progressBar;
    public TextView messageView;
    public Button button;
    public OnDialogClickedListener listener;

    public static DebugSettingDialog createDialog(String title) {
        DebugSettingDialog dialog = new DebugSettingDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbdebugsetting_dialog_layout, container, false);
        titleView = view.findViewById(R.id.bbdebugsetting_dialog_title);
        progressBar = view.findViewById(R.id.bbdebugsetting_dialog_progress);
        messageView = view.findViewById(R.id.bbdebugsetting_dialog_message);
        button = view.findViewById(R.id.bbdebugsetting_dialog_button);
        titleView.setText(requireArguments().getString(KEY_TITLE));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return view;
    }

    /**
     * Ends the progress: the spinner gives way to the message and the button.
     */
    public void stop(boolean isSuccess, String message) {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(isSuccess ? message : getString(R.string.bbdebugsetting_dialog_failed, message));
        button.setVisibility(View.VISIBLE);
    }

    public void setOnDialogClickedListener(OnDialogClickedListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickedListener {
        void onClick(View v);
    }
}
