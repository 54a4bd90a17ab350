package com.melnofen.android.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;

/**
 * Dialog with an optional title, body, custom view and two buttons, optionally ranked by a shared
 * manager.
 */
public class BbCustomDialog extends Dialog implements View.OnClickListener {

    public enum BbCustomDialogPriority {
        LOW, NORMAL, HIGH
    }

    public View rootView;
    public PositiveButtonCallbacks positiveCallbacks;
    public NegativeButtonCallbacks negativeCallbacks;
    public TextView bodyView, cancelButton, okButton;
    public ViewGroup contentContainer;
    public TextView titleView;
    public View customView;
    public BbCustomDialogManager manager;
    public BbCustomDialogPriority priority = BbCustomDialogPriority.LOW;

    /**
     * Constructor method for creating CustomDialog
     * @param context the context that the dialog is in
     */
    public BbCustomDialog(Context context) {
        super(context, R.style.BbAlertDialogStyle);
        // Inflated without a parent, so the layout root's own params are not used.
        rootView = getLayoutInflater().inflate(R.layout.shared_bb_dialog_layout, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        //set the width of dialog to 90% of current screen width and make width no more than maxWidth
        int width = DeviceUtil.getScreenWidth(getContext());
        int maxWidth = PixelUtil.getPXFromDIP(
                getContext(), getContext().getResources().getDimension(R.dimen.custom_dialog_max_width));
        // Screen width 1080 gives 972, which is then capped at maxWidth.
        width *= 0.9;
        if(width > maxWidth) {
            width = maxWidth;
        }
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        titleView = (TextView) rootView.findViewById(R.id.bb_dialog_title);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.bb_dialog_content_container);
        bodyView = (TextView) rootView.findViewById(R.id.bb_dialog_body);
        okButton = (TextView) rootView.findViewById(R.id.ok_button);
        cancelButton = (TextView)rootView.findViewById(R.id.cancel_button);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Buttons stay hidden until a label is set through setPositiveButton or setNegativeButton.
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);

        // avoid callback to be null; by default both buttons dismiss the dialog
        setPositiveButtonCallbacks(new PositiveButtonCallbacks() {
            @Override
            public void onPositiveButtonClick() {
                dismiss();
            }
        });

        setNegativeButtonCallbacks(new NegativeButtonCallbacks() {
            @Override
            public void onNegativeButtonClick() {
                dismiss();
            }
        });
    }

    public final void setNegativeButtonCallbacks(NegativeButtonCallbacks negativeCallbacks) {
        this.negativeCallbacks = negativeCallbacks;
    }

    public final void setPositiveButtonCallbacks(PositiveButtonCallbacks positiveCallbacks) {
        this.positiveCallbacks = positiveCallbacks;
    }

    /**
     * Enable or disable --Cancel-- button. After clicking the button, the listener will take effect on it. 
     *
     * @param isEnabled reflect the button is enabled if true, otherwise disabled
     */
    public void enableNegativeButton(boolean isEnabled) {
        if (cancelButton != null) {
            cancelButton.setEnabled(isEnabled);
            // A disabled button is dimmed to 30% opacity.
            cancelButton.setAlpha(isEnabled ? 1.0f : 0.3f);
        }
    }

    /**
     * Enable or disable --Ok-- button. After clicking the button, the listener will take effect on it.
     *
     * @param isEnabled reflect the button is enabled if true, otherwise disabled
     */
    public void enablePositiveButton(boolean isEnabled) {
        if (okButton != null) {
            okButton.setEnabled(isEnabled);
            okButton.setAlpha(isEnabled ? 1.0f : 0.3f);
        }
    }

    public BbCustomDialogPriority getBbCustomDialogPriority() {
        return priority;
    }

    public View getCustomView() {
        return customView;
    }

    public View getNegativeButton() {
        return cancelButton;
    }

    public View getPositiveButton() {
        return okButton;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, so the ids in the layout must match.
        if (v.getId() == R.id.ok_button) {
            if (this.positiveCallbacks != null) {
                this.positiveCallbacks.onPositiveButtonClick();
            }
        } else if (v.getId() == R.id.cancel_button) {
            if (this.negativeCallbacks != null) {
                this.negativeCallbacks.onNegativeButtonClick();
            }
        }
    }
    
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Sets the body text for the dialog
     * @param body the body text, may be null to unset
     */
    public void setBodyText(CharSequence body) {
        bodyView.setText(body);
    }

    /**
     * Sets the body to be visible or not.
     * @param visible the visibility of body to be set.
     */
    public void setBodyVisible(boolean visible) {
        // Modify the bottom margin of title when body is not visible.
        if (!visible) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            Resources res = getContext().getResources();
            int paddingBottom = res.getDimensionPixelOffset(R.dimen.bb_custom_dialog_title_padding_top);
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, paddingBottom);
            titleView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            titleView.setLayoutParams(layoutParams);
        }
        bodyView.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    /**
     * Sets the text for the negative button
     * @param buttonText the text for the button
     */
    public void setNegativeButton(String buttonText) {
        cancelButton.setText(buttonText);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the given callbacks to the negative button
     * @param label the text for the button
     * @param callback the callback for when the negative button is clicked
     */
    public void setNegativeButton(String label, NegativeButtonCallbacks callback) {
        setNegativeButton(label);
        // Passing null leaves the click with no action, not even a dismiss.
        setNegativeButtonCallbacks(callback);
    }

    /**
     * Sets the text for the positive button
     * @param buttonText the text for the button
     */
    public void setPositiveButton(String buttonText) {
       okButton.setText(buttonText);
       okButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the given listener to the positive button
     * @param label the text for the button
     * @param callback the callback for when the positive button is clicked
     */
    public void setPositiveButton(String label, PositiveButtonCallbacks callback) {
        setPositiveButton(label);
        setPositiveButtonCallbacks(callback);
    }

    /**
     * Sets the title view to be visible or not
     * @param visible the visibility of title to be set
     */
    public void setTitleVisible(boolean visible) {
        int visibility = visible? View.VISIBLE: View.GONE;
        titleView.setVisibility(visibility);
    }

    @Override
    public void show() {
        // A second show while visible is ignored.
        if(isShowing()) {
            // Do nothing
        }
        else if(manager != null && manager.contains(this) == true) {
            if(manager.shouldShow(this)) {
                super.show();
            }
        }
        else {
            super.show();
        }

    }
    
    /**
     * Do not use this constructor unless necessary.  
     *
     * @param context
     * @param layoutId the layoutId of the custom view to be added 
     */
    public BbCustomDialog(Context context, int layoutId) {
        this(context);
        // A custom view replaces the body text area.
        bodyView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        customView = getLayoutInflater().inflate(layoutId, null);
        contentContainer.addView(customView);
    }

    public BbCustomDialog(Context context, BbCustomDialogManager manager, BbCustomDialogPriority priority) {
        this(context);
        this.manager = manager;
        this.priority = priority;
        // Registration happens on construction; the manager holds the dialog until remove is
        // called.
        manager.add(this);
    }

    public BbCustomDialog(Context context, int layoutId, BbCustomDialogManager manager, BbCustomDialogPriority priority) {
        this(context, layoutId);
        this.manager = manager;
        this.priority = priority;
        manager.add(this);
    }

    /**
     * Shared list of dialogs that decides which one may be shown by priority.
     */
    public static class BbCustomDialogManager {
        public ArrayList<BbCustomDialog> dialogs = new ArrayList();

        public void add(BbCustomDialog object) {
            // Null and duplicate entries are skipped.
            if(object != null && dialogs.contains(object) == false) {
                dialogs.add(object);
            }
        }

        public boolean contains(BbCustomDialog dialog) {
            return dialogs.contains(dialog);
        }

        public void remove(BbCustomDialog object) {
            if(dialogs.contains(object)) {
                dialogs.remove(object);
            }
        }

        /**
         * Returns false if a showing dialog has a higher priority, and dismisses the candidate in
         * that case. Showing dialogs of equal or lower priority are dismissed.
         */
        public boolean shouldShow(BbCustomDialog object) {
            // Walks backwards so removing null entries does not skip an index.
            for(int i=dialogs.size()-1; i>=0; i--) {
                BbCustomDialog dialog = dialogs.get(i);
                if(dialog == null) {
                    dialogs.remove(i);
                }
                else if(dialog.isShowing() && dialog != object) {
                    // Higher ordinal means higher priority: HIGH beats NORMAL beats LOW.
                    if(dialog.getBbCustomDialogPriority().ordinal() > object.getBbCustomDialogPriority().ordinal()) {
                        if(object.isShowing()) {
                            object.dismiss();
                        }
                        return false;
                    }
                    dialog.dismiss();
                }
            }

            // Stops a dialog that is already showing from being shown again.
            if(object.isShowing()) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    // callbacks for when the two buttons are clicked
    public interface PositiveButtonCallbacks {
        void onPositiveButtonClick();
    }

    public interface NegativeButtonCallbacks {
        void onNegativeButtonClick();
    }
}
