/*
 * Base for dialog fragments shown as a bottom sheet. onCreateDialog creates the subclass
 * presenter, inflates the subclass layout into the dialog, starts keyboard detection and
 * configures the sheet behaviour. When the dialog is shown, the sheet is sized to
 * getMaxHeightExpanded and expanded, and reaching the collapsed state dismisses it. Keyboard
 * visibility is kept in keyboardVisible and reported to the subclass only when it changes, and the
 * layout listener is removed in onDismiss.
 */
package com.melnofen.android.coursemessages.library.composemessage.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.host.CourseMessageTabletActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BbBaseBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateDialog; null before then.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public View mBottomSheetView;
    public P presenter;     // For the sub-class level
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Last reported keyboard state. It starts false, so the first report happens only when the
     * keyboard is detected open.
     */
    public boolean keyboardVisible;

    public abstract P attachPresenter();

    /**
     * Acts only on tablets, where it assumes the host is a CourseMessageTabletActivity.
     */
    public void dismissExistingTabletView(int currentview) {
        if (getActivity() != null && DeviceUtil.isTablet(getActivity())) {
            ((CourseMessageTabletActivity) getActivity()).dismissExistingTabletView(currentview);
        }
    }

    /*
    this function get FrameLayout of BottomSheetDialog
     */
    public final FrameLayout findBottomSheetLayout(BottomSheetDialog dialog) {
        // design_bottom_sheet is the Material library's container that holds the dialog's content
        // view.
        return (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);

    }

    /*
    This function is used for detecting Keyboard open/collapsed
     */
    public final void registerKeyboardListener() {
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                mBottomSheetView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = mBottomSheetView.getRootView().getHeight();

                // rect.bottom is the position above soft keypad
                // 0.15 * screenHeight: It's an empirical constant for soft keyboard pop-up
                int keypadHeight = screenHeight - rect.bottom;
                Log.d("BottomSheet", "keypadHeight = " + keypadHeight);
                // Example: with screenHeight 2000 and rect.bottom 1200, keypadHeight is 800, which
                // is above 300, so the keyboard counts as open. With rect.bottom 1950 the gap is
                // 50, so it counts as closed.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        // The callback fires only on a transition, not on every layout pass.
                        onKeyboardVisibilityChanged(true);
                    }
                } else {
                    // keyboard is closed
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        onKeyboardVisibilityChanged(false);
                    }
                }
            }

        };

        // The listener runs on every global layout of the sheet's view tree until onDismiss
        // removes it.
        mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @LayoutRes
    public abstract int getBottomSheetLayout();

    public abstract void onKeyboardVisibilityChanged(boolean isKeyboardVisible);


    public View getBottomSheetView() {
        return mBottomSheetView;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Returns a pixel height or a layout constant such as MATCH_PARENT, applied to the sheet
     * container.
     */
    public abstract int getMaxHeightExpanded();

    public final void expandBottomSheet(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = findBottomSheetLayout(bottomSheetDialog);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The container is made transparent so that only the inflated layout draws a background.
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        if (layoutParams != null) {
            // If the params are null, no height is set and the existing params are re-applied
            // unchanged.
            layoutParams.height = getMaxHeightExpanded();
        }
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenter is created before any view exists, so attachPresenter must not touch the
        // views.
        presenter = attachPresenter();

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        dialog.setContentView(mBottomSheetView);

        registerKeyboardListener();

        // The inflated view's parent is the sheet container only after setContentView, so this
        // must follow it.
        bottomSheetBehavior = BottomSheetBehavior
                .from((View) mBottomSheetView.getParent());
        // A 3 px peek height and no dragging mean the user cannot drag the sheet down.
        bottomSheetBehavior.setPeekHeight(3);
        bottomSheetBehavior.setDraggable(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // Expansion waits until the dialog is shown, when the container can be found and
                // resized.
                expandBottomSheet(d);
            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The sheet never rests in its 3 px peek state; collapsing always dismisses it.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Guards against the case where onCreateDialog never ran, leaving both fields null.
        if (keyboardListener != null && mBottomSheetView != null) {
            mBottomSheetView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardListener);
        }

        super.onDismiss(dialog);
    }
}
