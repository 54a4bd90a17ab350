package com.melnofen.android.assessmentdetail.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The util of Webview
 */
public class AssessmentWebViewUtil {
    public interface WebViewOnClickListener {
        void onClick();
    }

    /**
     * Treats a down then up with no move as a click. The listener returns false, so the WebView
     * still gets every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setWebViewOnClickListener(WebView webView, final WebViewOnClickListener
            onClickListener) {
        if (null == webView) {
            return;
        }

        // The state lives in this listener instance, so each WebView tracks its own gesture.
        webView.setOnTouchListener(new View.OnTouchListener() {
            // 0: idle, 1: pressed, 2: moving, 3: not a click
            public int touchState = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (touchState == 0) {
                            touchState = 1;
                        } else {
                            // A second down before an up, for example from a multi-touch gesture,
                            // marks the gesture as not a click.
                            touchState = 3;
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchState == 1 || touchState == 2) {
                            touchState = 2;
                        } else {
                            touchState = 3;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Only an up after a plain press fires the click;
                        // an up always resets the state to 0.
                        if (touchState == 1) {
                            touchState = 0;

                            if (onClickListener != null) {
                                onClickListener.onClick();
                            }
                        } else {
                            touchState = 0;
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture gets no up, so it ends here.
                        touchState = 0;

                        break;
                    default:
                        // Other actions mark the gesture as not a click until the next up.
                        touchState = 3;
                }

                return false;
            }
        });
    }
}
