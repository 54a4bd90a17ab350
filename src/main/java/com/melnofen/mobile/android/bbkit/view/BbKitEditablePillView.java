/*
 * Pill that pairs an editable score field with a read-only total label. setEditContent copies text
 * size, typeface and maximum width from a BbKitGradablePickerView, seeds the text, focuses the
 * field and opens the keyboard. While typing, input passes a number filter and a 15-character cap,
 * is rewritten through BbKitPatternUtil with the GradeFormatter, and the total label shrinks so
 * both fit the field's maximum width. Focus shows a full-screen overlay whose taps either resume
 * or end editing, and back, done and focus loss are reported to OnEditableViewKeyListener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitFullScreenHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

/**
 * integrate editText and BbKitTextView together and maintain the interaction.
 * BbKitTextView set initially and use as Hint to user how much editText support to input
 */
public class BbKitEditablePillView extends LinearLayout implements BbKitFullScreenHelper.OnFullScreenClickListener {

    public BbKitEditText scoreInput;
    public BbKitTextView totalScoreView;
    public GradeFormatter gradeFormatter;
    public BbKitFullScreenHelper fullScreenHelper;
    public OnEditableViewKeyListener keyListener;
    /**
     * One-shot flag: the next afterTextChanged consumes it and leaves the text unformatted; it is
     * set before programmatic replacements.
     */
    public boolean skipFormat = false;
    /**
     * Measured with the picker's paint in setEditContent, so it stays 0 until that runs.
     */
    public int totalScoreWidth = 0;  //measured width of the total score text


    public BbKitEditablePillView(Context context) {
        this(context, null);
    }

    public BbKitEditablePillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitEditablePillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public String getScoreText() {
        return scoreInput.getText().toString();
    }

    public final void syncTextStyle(@NonNull BbKitGradablePickerView pickerView) {
        totalScoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pickerView.getTextSize());
        totalScoreView.setTypeface(pickerView.getTypeface());
        scoreInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, pickerView.getTextSize());
        // The input may span the picker's maximum width minus its horizontal padding; for example
        // 300 - 16 - 16 gives 268px.
        scoreInput.setMaxWidth(pickerView.getMaxWidth() - pickerView.getPaddingStart() - pickerView.getPaddingEnd());
        scoreInput.setTypeface(pickerView.getTypeface());

        setPaddingRelative(getPaddingStart(), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    public final void initViews() {
        inflate(getContext(), R.layout.bbkit_grade_editable_pill_view, this);
        scoreInput = findViewById(R.id.bbkit_editable_input_score);
        totalScoreView = findViewById(R.id.bbkit_editable_total_score);
        // This view is both the host and the listener for the overlay, so its taps arrive in
        // onFullScreenClicked.
        fullScreenHelper = new BbKitFullScreenHelper(this, this);

        scoreInput.setKeyPreImeListener(new BbKitEditText.OnKeyPreImeListener() {
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // Only the UP half of BACK is reported, giving one callback per press; the
                // returned false is not used by BbKitEditText.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyListener != null) {
                        keyListener.onBackKey();
                    }
                }
                return false;
            }
        });

        scoreInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed only when a listener exists; otherwise false lets the default
                // IME action run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (keyListener != null) {
                        keyListener.onKeyboardDone();
                        return true;
                    }
                }
                return false;
            }
        });

        scoreInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The overlay is shown while the field has focus and hidden when it loses it.
                fullScreenHelper.setFullScreenVisible(hasFocus);
            }
        });

        // Keyboard is plain text without suggestions; what may actually be entered is enforced by
        // the filters below.
        scoreInput.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Filters run in order: the number filter first, then the result is capped at 15
        // characters.
        scoreInput.setFilters(new InputFilter[]{new BbKitNumberInputFilter(), new InputFilter.LengthFilter(15)});
        scoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label narrows when input and total exceed the maximum: max 268, total 100,
                // input 200 gives label width max(0, 68) = 68. Shorter input widens it back: input
                // 100 with label 68 gives min(168, 100) = 100. getWidth reflects the last layout,
                // not a pending setWidth.
                int inputWidth = (int) scoreInput.getPaint().measureText(s.toString());
                if (totalScoreWidth + inputWidth > scoreInput.getMaxWidth()) {
                    totalScoreView.setWidth(Math.max(0, scoreInput.getMaxWidth() - inputWidth));
                } else if (totalScoreView.getWidth() < totalScoreWidth) {
                    totalScoreView.setWidth(Math.min(scoreInput.getMaxWidth() - inputWidth, totalScoreWidth));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below re-enters this method synchronously; the flag set before it
                // lets that nested call return at once instead of formatting again. It also keeps
                // text seeded by setEditContent exactly as given.
                if (skipFormat) {
                    skipFormat = false;
                    return;
                }

                String input = s.toString();
                String formattedText = BbKitPatternUtil.getFormatText(gradeFormatter, input);
                if (!input.equals(formattedText)) {
                    skipFormat = true;
                    s.replace(0, s.length(), formattedText);
                }
            }
        });
    }

    public void setInputGradeFormatter(GradeFormatter gradeFormatter) {
        this.gradeFormatter = gradeFormatter;
    }

    public void setEditContent(String editText, String totalScore, BbKitGradablePickerView pickerView) {
        // The total is measured before syncTextStyle, and skipFormat is set before setText, so the
        // width logic and formatter see the intended values.
        totalScoreWidth = (int) pickerView.getPaint().measureText(totalScore);
        syncTextStyle(pickerView);
        totalScoreView.setText(totalScore);
        skipFormat = true;
        scoreInput.setText(editText);
        scoreInput.requestFocus();
        // Places the cursor after the seeded text.
        scoreInput.setSelection(scoreInput.getText().length());
        showKeyboard();
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void setOnEditableViewKeyListener(OnEditableViewKeyListener listener) {
        this.keyListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clear focus during detachment to make sure full screen button isn't displayed in other screens
        scoreInput.clearFocus();
    }

    /**
     * Acts only while visible and editing: alignRight keeps editing with the keyboard and focus
     * back, otherwise focus is cleared, which hides the overlay through the focus listener, and
     * the loss is reported. In any other case the overlay is simply hidden.
     */
    @Override
    public void onFullScreenClicked(boolean alignRight) {
        if (getVisibility() == VISIBLE && scoreInput.hasFocus()) {
            if (alignRight) {
                showKeyboard();
                scoreInput.requestFocus();
            } else {
                scoreInput.clearFocus();
                if (keyListener != null) {
                    keyListener.onGradeFocusLost();
                }
            }
        } else {
            fullScreenHelper.setFullScreenVisible(false);
        }
    }

    public interface OnEditableViewKeyListener<V> {
        void onKeyboardDone();

        void onBackKey();

        void onGradeFocusLost();
    }
}
