/*
 * Shrinks the activity's root content view so that it fits above the soft keyboard. Construction
 * needs an activity whose content view is already set, and it attaches a global layout listener to
 * the first child of the content frame. On every layout pass resizeForKeyboard compares the
 * visible window height with the root view height. performInputKeyboardActions only constructs an
 * instance, which stays reachable through the listener it registers.
 */
package com.melnofen.android.submissiondetail.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AssessmentWebViewHelper {

    public View contentView;
    public int originalHeight;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    public int lastVisibleHeight;

    public AssessmentWebViewHelper(AppCompatActivity activity) {
        FrameLayout contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentLayout.getChildAt(0);

        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                AssessmentWebViewHelper.handleGlobalLayout(AssessmentWebViewHelper.this);
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Read after the listener is added; global layout callbacks come on a later layout pass,
        // and by then this value is set.
        originalHeight = contentLayoutParams.height;
    }

    public static void handleGlobalLayout(AssessmentWebViewHelper helper) {
        helper.resizeForKeyboard();
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    // Shrinks the content to the visible area while the soft keyboard covers more than a quarter of the screen.
    public final void resizeForKeyboard() {
        int visibleHeight = getVisibleHeight();

        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;

            // Example: a root of 2000 px with 1200 px visible gives a difference of 800, above
            // 500, so the height becomes 1200; with 1900 px visible the difference is 100 and the
            // original height returns.
            if (heightDiff > rootViewHeight / 4) {
                contentLayoutParams.height = rootViewHeight - heightDiff;
            } else {
                contentLayoutParams.height = originalHeight;
            }

            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public static void performInputKeyboardActions(AppCompatActivity activity) {
        new AssessmentWebViewHelper(activity);
    }
}
