package com.melnofen.mobile.android.bbkit.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * This SnackBar is a customized view which is built based on
 * {@link com.google.android.material.snackbar.Snackbar}
 * <p>
 * Use {@link #showAction(Activity, View, String, SnackBarType, ClickHandler)} or
 * {@link #showMessage(Activity, View, String)} to show one.
 */
public class BbKitSnackBar {

    /**
     * Only one snack bar is tracked at a time. Each new instance dismisses the previous one in its
     * constructor.
     */
    public static BbKitSnackBar sBbKitSnackBar;

    /**
     * Static and shared. showMessage does not clear it, so a message-only bar's action path could
     * reach a handler left by an earlier showAction.
     */
    public static ClickHandler clickHandler;

    public final Snackbar snackBar;

    public final Activity activity;

    public boolean actionClicked;

    public interface ClickHandler {

        void onActionButtonClicked();

        void onSnackBarDismiss();
    }

    public BbKitSnackBar(View view, Activity activity) {
        // Runs before sBbKitSnackBar is reassigned, so it closes the bar that is still showing.
        dismiss();
        // The duration is in milliseconds, so the bar stays for 20 seconds unless dismissed
        // sooner.
        snackBar = Snackbar.make(view, "", 20000);
        this.activity = activity;
        if (DeviceUtil.isTablet(activity)) {
            alignForTablet();
        }
    }

    /**
     * This method allows the caller to dismiss the current SnackBar.
     */
    public static void dismiss() {
        if (sBbKitSnackBar != null
                && sBbKitSnackBar.getSnackBar() != null
                && sBbKitSnackBar.getSnackBar().isShown()) {

            sBbKitSnackBar.getSnackBar().dismiss();
        }
        // Cleared even when the bar was not shown, so a later dismiss does nothing.
        sBbKitSnackBar = null;
    }

    public static void onConfigurationChanged() {
        // Closes the bar on a configuration change instead of keeping it for the new layout.
        if (sBbKitSnackBar != null && sBbKitSnackBar.getSnackBar().isShown()) {
            dismiss();
        }
    }

    /**
     * Shows an action based snack bar which has an action button.
     *
     * @param activity       Current activity.
     * @param view           View serving as an anchor for the snack bar position.
     * @param message        A String used as message on the left side of the snack bar.
     * @param type           A enum defining the type of the snack bar we're going to show
     * @param clickCallback returns a click listeners callbacks
     */
    public static void showAction(Activity activity, View view, String message,
                                  SnackBarType type, ClickHandler clickCallback) {
        clickHandler = clickCallback;
        sBbKitSnackBar = new BbKitSnackBar(view, activity);
        sBbKitSnackBar.setupAndShow(message, type);
    }

    /**
     * Show a message only snack bar.
     *
     * @param activity Current activity.
     * @param view     View serving as an anchor for the snack bar position.
     * @param message  A String used as message of the snack bar.
     */
    public static void showMessage(Activity activity, View view, String message) {
        sBbKitSnackBar = new BbKitSnackBar(view, activity);
        sBbKitSnackBar.setupAndShow(message, null);
    }

    /**
     * Updates the snack bar gravity and width for tablet devices
     */
    public final void alignForTablet() {
        // Any params type other than Coordinator or Frame throws ClassCastException. It is caught
        // and logged, and the bar keeps its default placement.
        try {
            final int customWidth = getSnackBarCustomWidth();
            View layout = getSnackBar().getView();
            ViewGroup.LayoutParams params = layout.getLayoutParams();

            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.START | Gravity.BOTTOM;
                ((CoordinatorLayout.LayoutParams) params).width = customWidth;
            } else {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.START | Gravity.BOTTOM;
                ((FrameLayout.LayoutParams) params).width = customWidth;
            }
            getSnackBar().getView().setLayoutParams(params);
        } catch (Exception e) {
            Log.e("BbKitSnackBar",
                    "Supported View Not found to align snackBar in tablet : " + e.getMessage());
        }
    }

    /**
     * Sets up and shows the snack bar. If type is null, it will
     * interpret this as a message only call.
     *
     * @param message Message text to be added to the snack bar.
     * @param type    The type of the snack bar to be shown.
     */
    public final void setupAndShow(String message, SnackBarType type) {
        // The default snackbar layout is kept but made transparent. The inflated custom view is
        // then inserted at index 0, so it draws beneath any existing children.
        final Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) getSnackBar()
                .getView();
        final View customSnackBarView = activity.getLayoutInflater()
                .inflate(R.layout.bbkit_sackbar_layout, null);
        final TextView actionTextView = (TextView) customSnackBarView
                .findViewById(R.id.tv_snackbar_action);
        final TextView messageTextView = (TextView) customSnackBarView
                .findViewById(R.id.tv_snackbar_message);
        final ImageView closeImageView = (ImageView) customSnackBarView
                .findViewById(R.id.iv_snackbar_close);

        final Typeface OpenSansRegularTypeface = Typeface.createFromAsset(activity.getAssets(),
                "fonts/OpenSans-Regular.ttf");
        final Typeface OpenSansBoldTypeface = Typeface.createFromAsset(activity.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        actionTextView.setTypeface(OpenSansBoldTypeface);
        messageTextView.setTypeface(OpenSansRegularTypeface);

        snackBarView.setBackgroundColor(Color.TRANSPARENT);

        final ClickHandler barHandler = clickHandler;
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        actionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so onDismissed knows the action was taken and skips
                // onSnackBarDismiss.
                actionClicked = true;

                if (barHandler != null) {
                    barHandler.onActionButtonClicked();
                }
                dismiss();
            }
        });

        if (type != null) {
            actionTextView.setVisibility(View.VISIBLE);
            if (type == SnackBarType.UNDO) {
                actionTextView.setText(activity.getString(R.string.bbkit_message_undo));
            } else {
                actionTextView.setText(activity.getString(R.string.bbkit_message_retry));
            }
        } else {
            actionTextView.setVisibility(View.GONE);
        }

        messageTextView.setText(message);
        snackBarView.addView(customSnackBarView, 0);

        getSnackBar().addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Only an UNDO bar that closed without its action being tapped notifies the
                // handler. This applies to timeout, swipe, close button or replacement.
                if (!actionClicked && type == SnackBarType.UNDO) {
                    actionClicked = false;
                    if (barHandler != null) {
                        barHandler.onSnackBarDismiss();
                    }
                }
            }

            @Override
            public void onShown(Snackbar snackbar) {
            }
        });

        getSnackBar().show();
    }

    public Snackbar getSnackBar() {
        return snackBar;
    }

    /**
     * allowed types to be used on the snack bar.
     */
    public enum SnackBarType {
        UNDO, RETRY
    }

    /**
     * Gets SnackBar custom width
     **/
    public int getSnackBarCustomWidth() {
        // 1000px is the fallback for non-tablets. The constructor only calls this on tablets,
        // where the width is 42% of the screen, for example 1200px gives 504.
        int width = 1000;
        if (DeviceUtil.isTablet(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = (int) (displayMetrics.widthPixels * .42f);
        }
        return width;
    }
}
