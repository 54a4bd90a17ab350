/*
 * Shows an underlined reset-password link and forwards its clicks to an optional listener. show
 * and hide toggle the view between VISIBLE and INVISIBLE.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginPasswordResetView extends LinearLayout {

    /**
     * Null until set; clicks are ignored while it is null.
     */
    public onResetPasswordClickListener resetPasswordClickListener;

    public BbLoginPasswordResetView(Context context) {
        super(context);
        initView(context);
    }

    public BbLoginPasswordResetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginPasswordResetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates into this view so the link becomes its child.
        inflate(context, R.layout.bblogin_layout_password_reset, this);
        TextView passwordResetTextView = (BbKitTextView) findViewById(R.id.bbkit_tv_password_reset);
        // ORs in the underline flag so the existing paint flags are kept.
        passwordResetTextView.setPaintFlags(passwordResetTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        passwordResetTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after construction still
                // receives clicks.
                if (resetPasswordClickListener != null) {
                    resetPasswordClickListener.onResetPasswordClick(view);
                }
            }
        });
    }

    /**
     * Hide the reset password view
     */
    public void hide() {
        // INVISIBLE keeps the view's space in the layout.
        setVisibility(INVISIBLE);
    }

    /**
     * set reset password event listener
     *
     * @param listener event listener
     */
    public void setOnResetPasswordClickListener(onResetPasswordClickListener listener) {
        this.resetPasswordClickListener = listener;
    }

    /**
     * Display the reset password view
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public interface onResetPasswordClickListener {
        public void onResetPasswordClick(View view);
    }
}
