/*
 * Edit text that adds library fonts through BbKitTypefaceHelper, an error drawable state and a
 * backspace hook. Construction runs initTypeface, which reads the font attributes, applies end
 * ellipsizing and installs a watcher that drops the error state on any text change. Soft-keyboard
 * input is wrapped so backspaces reach onBackPressedInEditText much as hardware keys do, and an
 * optional listener sees keys before the IME.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;
import com.melnofen.mobile.android.bbkit.util.BbKitTextWatcher;

import unnamed.EllipsizeUtils;

public class BbKitEditText extends AppCompatEditText implements BbKitTypefaceInfo {

    public static final String TAG = BbKitEditText.class.getSimpleName();
    /**
     * Custom drawable state merged in while errorState is set, letting state-list backgrounds draw
     * the error look.
     */
    public static final int[] ERROR_STATE_SET = {R.attr.bbkitEditTextStateError};

    public boolean errorState;
    public BbKitTypefaceHelper typefaceHelper;
    public OnKeyPreImeListener keyPreImeListener;

    public BbKitEditText(Context context) {
        this(context, null);
    }

    public BbKitEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style attribute keeps the theme's standard edit
        // text styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BbKitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeface(context, attrs, defStyle, 0);
    }

    /**
     * Never returns null; an absent Editable reads as an empty string.
     */
    public String getInputText() {
        return super.getText() == null ? "" : super.getText().toString();
    }

    /* Trigger when back key pressed in edit text.
     * Supports for soft keyboard and IME removes characters/back key pressed.
     * It not trigger with onKeyPreIME when soft keyboard and IME used.Support both in this callback
     */
    public class BackKeyInputConnection extends InputConnectionWrapper {

        public BackKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Turning a one-character delete into DEL key events routes it through sendKeyEvent below,
         * so the hook fires. The result is true only if both events are accepted, and UP is not
         * sent when DOWN fails. Other lengths, such as (2, 0), go straight to the wrapped
         * connection without notifying.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is treated as a backspace
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * Only the DOWN half of DEL notifies, so a backspace gives one callback; the event is
         * always forwarded afterwards.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                onBackPressedInEditText();
            }
            return super.sendKeyEvent(event);
        }
    }

    public void onBackPressedInEditText() {
        //derived class implementation;
    }

    /**
     * Fires for programmatic setText as well as typing, so any text change clears a shown error
     * and redraws the drawable state.
     */
    public final void watchTextForErrorReset() {
        addTextChangedListener(new BbKitTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (errorState) {
                    setErrorState(false);
                }
            }
        });
    }

    /**
     * In the layout editor this returns early, leaving typefaceHelper null and installing neither
     * ellipsizing nor the error watcher. The helper gets applyTypeface as its callback, and
     * recycle runs in finally so the TypedArray is released even if reading the font fails.
     */
    public final void initTypeface(Context context, AttributeSet attrs, int defStyle, int defRes) {
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.BbKitTextView, defStyle, defRes);

        try {
            typefaceHelper = new BbKitTypefaceHelper(getContext(), new Runnable() {
                @Override
                public void run() {
                    applyTypeface();
                }
            });

            typefaceHelper.setTypefaceFromAttrs(typedArray, R.styleable.BbKitEditText_bbkitFontFamily, R.styleable.BbKitEditText_bbkitFontStyle);

            if ( typefaceHelper.getFontFamily() == null ||  typefaceHelper.getFontStyle() == null ) {
                Logr.debug(TAG, "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }

        } finally {
            typedArray.recycle();
        }

        EllipsizeUtils.applyEndEllipsize(this);
        watchTextForErrorReset();
    }

    public final void applyTypeface() {
        setTypeface(typefaceHelper.getTypeface());
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily family) {
        typefaceHelper.setFontFamily(family);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle style) {
        typefaceHelper.setFontStyle(style);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily family, @Nullable BbKitFontStyle style) {
        typefaceHelper.setTypeface(family, style);
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return typefaceHelper.getFontFamily();
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return typefaceHelper.getFontStyle();
    }

    /**
     * One extra slot is requested so mergeDrawableStates has room for the single error state;
     * without it the merge would write past the array.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (errorState) {
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }
        return drawableState;
    }

    /**
     * A null connection, which a non-editable view can return, is passed through instead of
     * wrapped.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);

        if (inputConnection == null) {
            return null;
        }

        return new BackKeyInputConnection(inputConnection, true);
    }

    /**
     * The listener's return value is ignored; super always decides whether the key is consumed.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //notify the listener before the IME handles the key
        if (keyPreImeListener != null) {
            keyPreImeListener.onKeyPreIme(keyCode, event);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * refreshDrawableState makes onCreateDrawableState run again, so the error state is added or
     * dropped right away.
     */
    public void setErrorState(boolean state) {
        errorState = state;

        refreshDrawableState();
    }

    public boolean isError() {
        return errorState;
    }

    public void setKeyPreImeListener(OnKeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }

    public OnKeyPreImeListener getKeyPreImeListener() {
        return keyPreImeListener;
    }

    /**
     * Its boolean result is not used by this class.
     */
    public interface OnKeyPreImeListener {
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }
}
