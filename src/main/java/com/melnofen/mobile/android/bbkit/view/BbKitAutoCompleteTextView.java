/*
 * An auto-complete field that runs its own PopupWindow beside the standard suggestion list, and an
 * animated status indicator in the end compound-drawable slot. Typing flows through
 * afterTextChanged: text below the filter threshold shows a completion hint. Enough text reaches
 * performFiltering, which shows a spinning filtering view. onFilterComplete then swaps that view
 * for an empty-result hint or the standard dropdown. The loadingShown and completionShown flags
 * record which content the shared popup holds, so repeated calls don't re-show it. load, ok, error
 * and reset move the indicator through DEFAULT, OK, ERROR and LOADING, playing a lead-in drawable
 * before the final one. The enable flags and the indicator state survive save and restore.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreLoadingDrawable;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;

/**
 * Form field auto complete text view to support auto completion and hint popup window
 */

public class BbKitAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Drives which drawable sits in the end slot; each transition method returns early when asked
     * to enter the state it is already in.
     */
    public enum IndicatorState {
        DEFAULT, OK, ERROR, LOADING
    }

    /**
     * Read and written only on the UI thread by the transition methods and the restore path; the
     * pending animation listeners check it to tell whether their transition is still current.
     */
    public IndicatorState indicatorState = IndicatorState.DEFAULT;
    public boolean hintDropdownEnabled = true;
    public boolean autoCompletionEnabled = true;
    /**
     * Set only around the superclass restore so that re-applying the saved text does not start a
     * filter pass.
     */
    public boolean suppressFiltering = false;

    // Tracks which content the popup window currently shows.
    public boolean loadingShown;
    /**
     * Lets showCompletionPopup skip re-showing the popup when it already holds the completion
     * view; onFilterComplete clears both this flag and loadingShown.
     */
    public boolean completionShown;
    /**
     * Null when the attribute is absent; setTint and createFilteringView pass it straight through.
     */
    public ColorStateList indicatorTint;
    public CharSequence emptyHint, completionHint;

    @LayoutRes
    public int filteringViewLayout, emptyViewLayout, completionViewLayout;

    @IdRes
    public int fieldId;

    public View filteringView;
    public View emptyView;
    public View completionView;

    public int indicatorWidth;
    public int indicatorHeight;
    /**
     * Separate from the superclass suggestion list; only one of its three content views is
     * attached at a time.
     */
    public PopupWindow dropDownPopup;
    public BbKitTypefaceHelper typefaceHelper;

    /**
     * Looping spinner shown after the pre-loading animation, turned by indicatorAnimator.
     */
    public RotateDrawable indicatorDrawable;
    public ObjectAnimator indicatorAnimator;

    /**
     * End padding captured once after construction; setIndicator restores it on handsets when the
     * indicator is removed.
     */
    public int endPadding;

    @SuppressWarnings("WeakerAccess")
    public BbKitAutoCompleteTextView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public BbKitAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    @SuppressWarnings("WeakerAccess")
    public BbKitAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every read from typedArray must happen before recycle further down, including the
        // typeface attributes consumed by the helper.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbKitAutoCompleteTextView,
                defStyleAttr, 0);

        // Get parameters should be set
        indicatorTint = typedArray.getColorStateList(
                R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_tint);
        filteringViewLayout = typedArray.getResourceId(
                R.styleable.BbKitAutoCompleteTextView_bbkit_filtering_view,
                R.layout.bbkit_auto_complete_text_view_item_filtering_view);

        fieldId = typedArray.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_field_id, 0);

        int resId = typedArray.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_empty_hint,
                R.string.bbkit_auto_complete_text_view_empty_hint);
        emptyHint = getResources().getString(resId);

        resId = typedArray.getResourceId(
                R.styleable.BbKitAutoCompleteTextView_bbkit_completion_hint,
                R.string.bbkit_auto_complete_text_view_completion_hint);
        // The threshold is passed as a format argument, so a string resource with a placeholder
        // shows the current minimum length. A later setThreshold call does not update this text.
        completionHint = getResources().getString(resId, getThreshold());

        completionViewLayout = typedArray.getResourceId(
                R.styleable.BbKitAutoCompleteTextView_bbkit_completion_view,
                R.layout.bbkit_auto_complete_text_view_item_view);
        emptyViewLayout = typedArray.getResourceId(
                R.styleable.BbKitAutoCompleteTextView_bbkit_empty_view,
                R.layout.bbkit_auto_complete_text_view_item_view);

        // Must run after the layout ids, fieldId and both hint strings are read, because the
        // create methods read those fields.
        filteringView = createFilteringView();
        emptyView = createEmptyView();
        completionView = createCompletionView();

        float defaultDimensionSize = getResources().getDimension(
                R.dimen.bbkit_auto_complete_text_view_indicator_width);
        indicatorWidth = (int) typedArray.getDimension(
                R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_width, defaultDimensionSize);

        defaultDimensionSize = getResources().getDimension(
                R.dimen.bbkit_auto_complete_text_view_indicator_height);
        indicatorHeight = (int) typedArray.getDimension(
                R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_height,
                defaultDimensionSize);

        // getLayoutDimension keeps the MATCH_PARENT and WRAP_CONTENT constants as well as pixel
        // sizes, so the popup accepts either.
        int dropDownWidth = typedArray.getLayoutDimension(
                R.styleable.BbKitAutoCompleteTextView_bbkit_dropdown_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dropDownHeight = typedArray.getLayoutDimension(
                R.styleable.BbKitAutoCompleteTextView_bbkit_dropdown_height, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Whenever the helper runs this callback, it re-applies the helper's current typeface to
        // the text.
        typefaceHelper = new BbKitTypefaceHelper(context, new Runnable() {
            @Override
            public void run() {
                refreshTypeface();
            }
        });

        typefaceHelper.setTypefaceFromAttrs(
                typedArray,
                R.styleable.BbKitAutoCompleteTextView_bbkitFontFamily,
                R.styleable.BbKitAutoCompleteTextView_bbkitFontStyle);

        if (typefaceHelper.getFontFamily() == null || typefaceHelper.getFontStyle() == null) {
            Logr.debug("BbKitAutoComplete", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
        }

        // Built with the same attribute set and default style as the view, then sized from the
        // dropdown attributes read above.
        dropDownPopup = new PopupWindow(getContext(), attrs, defStyleAttr);
        dropDownPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dropDownPopup.setWidth(dropDownWidth);
        dropDownPopup.setHeight(dropDownHeight);
        // Outside touches can dismiss it by default; showLoadingPopup turns this off while
        // filtering.
        dropDownPopup.setOutsideTouchable(true);

        typedArray.recycle();

        // Setup loading indicator
        indicatorDrawable = (RotateDrawable) getResources().getDrawable(
                R.drawable.bbkit_formfield_loading_rotate);
        setTint(indicatorDrawable);

        // Counts the drawable level down from 9999 to 0 once per second with no easing, forever.
        // RotateDrawable maps level 0 to 10000 onto its rotation range, so this gives a steady
        // spin.
        indicatorAnimator = ObjectAnimator.ofInt(indicatorDrawable, "level", 9999, 0);
        indicatorAnimator.setDuration(1000);
        indicatorAnimator.setInterpolator(new LinearInterpolator());
        indicatorAnimator.setRepeatCount(ValueAnimator.INFINITE);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Don't need to implement.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Don't need to implement.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a threshold of 2, typing "a" shows the completion hint, while "ab" is left
                // to filtering. Because enoughToFilter also checks autoCompletionEnabled,
                // disabling auto completion makes every non-empty text show the hint. Clearing the
                // text hides the popup and resets both flags.
                if (s.length() > 0 && !enoughToFilter()) {
                    showCompletionPopup();
                } else if (s.length() == 0) {
                    dropDownPopup.dismiss();
                    completionShown = false;
                    loadingShown = false;
                }

            }
        });

        // Read last so it reflects the padding after the style and attributes were applied by the
        // superclass constructor.
        endPadding = getPaddingEnd();
    }

    /**
     * Places the drawable in the end slot. With indicatorWidth 24, endPadding 16 and lineHeight
     * 48, indicatorMargin is 8 and top is 12. On a handset in LTR the bounds run from 8 to 32, and
     * the end padding becomes 8 so the text stops before the icon. A null drawable on a handset
     * restores endPadding. Tablets keep the padding and use bounds 0 to 24 in LTR.
     */
    private void setIndicator(Drawable drawable) {
        int indicatorMargin = indicatorWidth - endPadding;
        boolean isTablet = getResources().getBoolean(R.bool.bbfoundation_is_tablet);
        int top = (this.getLineHeight() - indicatorWidth) / 2;
        int bottom = top + indicatorHeight;

        if (isTablet) {
            if (drawable != null) {
                if (BbRtlUtil.isRtl(getContext())) {
                    drawable.setBounds(-indicatorMargin, top, indicatorWidth - indicatorMargin, bottom);
                } else {
                    drawable.setBounds(0, top, indicatorWidth, bottom);
                }
            }
        } else {
            // In handset, translate the indicator so it looks like the tablet UI
            if (drawable != null) {
                // Increase end padding to avoid text overlapping the indicator
                setPaddingRelative(getPaddingStart(), getPaddingTop(), indicatorMargin, getPaddingBottom());

                if (BbRtlUtil.isRtl(getContext())) {
                    drawable.setBounds(-indicatorMargin, top, indicatorWidth - indicatorMargin, bottom);
                } else {
                    drawable.setBounds(indicatorMargin, top, indicatorWidth + indicatorMargin, bottom);
                }
            } else {
                setPaddingRelative(getPaddingStart(), getPaddingTop(), endPadding, getPaddingBottom());
            }
        }

        setCompoundDrawablesRelative(null, null, drawable, null);
    }

    /**
     * Applies indicatorTint through the framework on API 21 and above, and through DrawableCompat
     * below that.
     */
    private void setTint(Drawable drawable) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTintList(indicatorTint);
        } else {
            DrawableCompat.setTintList(drawable, indicatorTint);
        }

    }

    /**
     * The layout root must be an ImageView or the cast throws. API 21 and above tint the image;
     * older versions tint the background instead.
     */
    public View createFilteringView() {
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(filteringViewLayout,
                null);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(indicatorTint);
        } else {
            ViewCompat.setBackgroundTintList(imageView, indicatorTint);
        }

        return imageView;
    }

    /**
     * A fieldId that is set but missing from the layout throws RuntimeException. A found view that
     * is not a TextView throws IllegalStateException. The inflated view is built once here and
     * reused by setEmptyText.
     */
    public final View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(emptyViewLayout, null);

        TextView emptyTextView;

        try {
            if (fieldId == 0) {
                //  If no field ID is specified, then we assume the data is in the
                //  resource ID set to be a TextView.
                emptyTextView = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                emptyTextView = (TextView) view.findViewById(fieldId);

                if (emptyTextView == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + getContext().getResources().getResourceName(fieldId)
                            + " in item layout");
                }
            }
        } catch (ClassCastException classCastException) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", classCastException);
        }

        emptyTextView.setText(emptyHint);

        return view;
    }

    /**
     * Same lookup rules as createEmptyView, applied to completionViewLayout and filled with
     * completionHint.
     */
    public final View createCompletionView() {
        View view = LayoutInflater.from(getContext()).inflate(completionViewLayout, null);

        TextView completionTextView;

        try {
            if (fieldId == 0) {
                //  If no field ID is specified, then we assume the data is in the
                //  resource ID set to be a TextView.
                completionTextView = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                completionTextView = (TextView) view.findViewById(fieldId);

                if (completionTextView == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + getContext().getResources().getResourceName(fieldId)
                            + " in item layout");
                }
            }

        } catch (ClassCastException classCastException) {
            Logr.error("BbKitACTV", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "BbKitAutoCompleteTextView requires the resource ID to be a TextView", classCastException);
        }

        completionTextView.setText(completionHint);
        return view;
    }

    /**
     * Enable or disable auto completion
     * @param enableAutoCompletion true to enable and false to disable
     */
    public void setEnableAutoCompletion(boolean enableAutoCompletion){
        this.autoCompletionEnabled = enableAutoCompletion;
    }

    /**
     * @return hint drop down window enabled
     */
    public boolean isEnableHintDropdown() {
        return hintDropdownEnabled;
    }

    /**
     * @return auto completion enabled
     */
    public boolean isEnableAutoCompletion() {
        return autoCompletionEnabled;
    }

    /**
     * Disable hint popup window(Contains search, no result and completion hint)
     * @param enabled true to enable and false to disable
     */
    public void enableHintDropdown(boolean enabled) {
        // The show methods all check this flag, so once disabled, no hint popup appears until it
        // is enabled again.
        this.hintDropdownEnabled = enabled;

        if(!enabled) {
            if(dropDownPopup.isShowing()) {
                dropDownPopup.dismiss();
            }
        }
    }

    /**
     * @param text completion text
     */
    public void setCompletionText(CharSequence text) {
        // Updates the stored hint, which is also what showCompletionPopup announces for
        // accessibility, then rewrites the text of the already-inflated completionView.
        completionHint = text;
        TextView completionTextView;

        try {
            if (fieldId == 0) {
                //  If no field ID is specified, then we assume the data is in the
                //  resource ID set to be a TextView.
                completionTextView = (TextView) completionView;
            } else {
                //  Otherwise, find the TextView field within the layout
                completionTextView = (TextView) completionView.findViewById(fieldId);

                if (completionTextView == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + getContext().getResources().getResourceName(fieldId)
                            + " in item layout");
                }
            }

            if (completionTextView != null) {
                completionTextView.setText(completionHint);
            } else {
                super.setCompletionHint(text);

            }
        } catch (ClassCastException classCastException) {
            Logr.error("BbKitACTV", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "BbKitAutoCompleteTextView requires the resource ID to be a TextView", classCastException);
        }
    }

    /**
     * Set drop down window width, same as popup window's
     * @param pixels Dimension value to set
     */
    @Override
    public void setDropDownWidth(int pixels) {
        // Keeps the custom popup as wide as the standard suggestion list.
        super.setDropDownWidth(pixels);

        // The popup may not be created yet
        if(dropDownPopup != null) {
            dropDownPopup.setWidth(pixels);
        }

    }

    /**
     * Set hint while showing the search empty result
     * @param text empty hint to set
     */
    public void setEmptyText(CharSequence text) {
        // Rewrites the text of the existing emptyView in place, using the same fieldId lookup and
        // exceptions as createEmptyView.
        this.emptyHint = text;
        TextView emptyTextView;

        try {
            if (fieldId == 0) {
                //  If no field ID is specified, then we assume the data is in the
                //  resource ID set to be a TextView.
                emptyTextView = (TextView) emptyView;

            } else {
                //  Otherwise, find the TextView field within the layout
                emptyTextView = (TextView) emptyView.findViewById(fieldId);

                if (emptyTextView == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + getContext().getResources().getResourceName(fieldId)
                            + " in item layout");
                }
            }

            emptyTextView.setText(text);

        } catch (ClassCastException classCastException) {
            Logr.error("BbKitACTV", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "BbKitAutoCompleteTextView requires the resource ID to be a TextView", classCastException);
        }
    }


    /**
     * Change indicator to LOADING state to tell users something is in progress.
     */
    public void load() {
        if(indicatorState == IndicatorState.LOADING) {
            return;
        }

        // The state is set before the lead-in starts, so ok, error or reset called during it see
        // LOADING and can take over.
        indicatorState = IndicatorState.LOADING;
        final BbAnimationDrawable preLoadingDrawable = new PreLoadingDrawable(getContext());
        setTint(preLoadingDrawable);
        setIndicator(preLoadingDrawable);

        preLoadingDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {

            @Override
            public void onAnimationFinished() {
                // Slot 2 of the relative drawables is the end slot. If the state has moved on, or
                // another drawable has replaced this lead-in, a late finish callback must not
                // bring the spinner back over the newer indicator.
                if (indicatorState != IndicatorState.LOADING
                        || getCompoundDrawablesRelative()[2] != preLoadingDrawable) {
                    return;
                }
                setIndicator(indicatorDrawable);
                indicatorAnimator.start();
            }
        });

        preLoadingDrawable.start();
    }

    /**
     * Change indicator to OK state to tell users they kicked something right!
     */
    public void ok() {
        if(indicatorState == IndicatorState.OK) {
            return;
        }

        // Coming from LOADING, the spinner is stopped and a pre-confirm animation plays before the
        // final confirm drawable. From DEFAULT or ERROR, the confirm drawable is shown directly.
        if(indicatorState == IndicatorState.LOADING) {
            indicatorState = IndicatorState.OK;
            indicatorAnimator.cancel();

            BbAnimationDrawable preConfirmDrawable = new PreConfirmDrawable(getContext());
            setTint(preConfirmDrawable);
            preConfirmDrawable.setAnimationFinishListener(new BbAnimationDrawable
                    .AnimationDrawableFinishedListener() {
                @Override
                public void onAnimationFinished() {
                    postConfirmIndicator();
                }
            });
            setIndicator(preConfirmDrawable);
            preConfirmDrawable.start();
        } else {
            indicatorState = IndicatorState.OK;
            postConfirmIndicator();
        }



    }

    /**
     * Change indicator to ERROR state to tell users they failed in something.
     */
    public void error() {
        if(indicatorState == IndicatorState.ERROR) {
            return;
        }

        // Mirrors ok: leaving LOADING plays a pre-error lead-in, while other states go straight to
        // the error drawable.
        if(indicatorState == IndicatorState.LOADING) {
            indicatorState = IndicatorState.ERROR;
            indicatorAnimator.cancel();

            BbAnimationDrawable preErrorDrawable = new PreErrorDrawable(getContext());
            setTint(preErrorDrawable);
            preErrorDrawable.setAnimationFinishListener(new BbAnimationDrawable
                    .AnimationDrawableFinishedListener() {
                @Override
                public void onAnimationFinished() {
                    postErrorIndicator();
                }
            });
            setIndicator(preErrorDrawable);
            preErrorDrawable.start();
        } else {
            indicatorState = IndicatorState.ERROR;
            postErrorIndicator();
        }
    }

    public final void postConfirmIndicator() {
        // Deferred to the view's message queue, so the swap runs after the current callback, such
        // as a finished lead-in animation, has returned.
        post(new Runnable() {
            @Override
            public void run() {
                BbAnimationDrawable confirmDrawable = new ConfirmDrawable(getContext());
                setIndicator(confirmDrawable);
                confirmDrawable.start();
            }
        });
    }

    public final void postErrorIndicator() {
        post(new Runnable() {
            @Override
            public void run() {
                BbAnimationDrawable errorDrawable = new ErrorDrawable(getContext());
                setIndicator(errorDrawable);
                errorDrawable.start();
            }
        });
    }

    /**
     * Reset the indicator to default state - No indicator.
     */
    public void reset() {
        if(indicatorState == IndicatorState.DEFAULT) {
            return;
        }

        indicatorState = IndicatorState.DEFAULT;
        // Cancelling is harmless when the spinner is not running; passing null clears the end slot
        // and, on handsets, restores the end padding.
        indicatorAnimator.cancel();
        setIndicator(null);
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissed before detaching so the popup window does not stay attached to an anchor that
        // has left the window.
        dropDownPopup.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        return super.convertSelectionToString(selectedItem);

    }

    @Override
    public boolean enoughToFilter() {
        // Both the superclass filter trigger and this class's popup choices go through here, so
        // turning auto completion off stops filtering regardless of text length.
        return autoCompletionEnabled && super.enoughToFilter();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Re-anchor the showing popup when the layout bounds change.
        if (changed && dropDownPopup.isShowing()) {
            dropDownPopup.dismiss();
            dropDownPopup.showAsDropDown(this);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the enable flags and indicator state are persisted; popup contents and flags are
        // rebuilt from later text and filter events.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.autoCompletionEnabled = autoCompletionEnabled;
        savedState.hintDropdownEnabled = hintDropdownEnabled;
        savedState.hintDropdownEnabled = hintDropdownEnabled;
        savedState.indicatorState = indicatorState;

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            autoCompletionEnabled = savedState.autoCompletionEnabled;
            hintDropdownEnabled = savedState.hintDropdownEnabled;
            indicatorState = savedState.indicatorState;

            // Restoring the text triggers performFiltering; suppress it while in the OK state.
            if(indicatorState == IndicatorState.OK) {
                suppressFiltering = true;
            }

            // The superclass restores the text here, which would normally fire performFiltering;
            // the flag set just above makes that call return early for OK.
            super.onRestoreInstanceState(savedState.getSuperState());

            switch (indicatorState) {
                case OK:
                    postConfirmIndicator();
                    break;
                case ERROR:
                    postErrorIndicator();
                    break;
                case LOADING:
                    // Restoring into LOADING replays the lead-in then the spinner. This listener
                    // has no state check, unlike the one in load.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            BbAnimationDrawable preLoadingDrawable = new PreLoadingDrawable(getContext());
                            setTint(preLoadingDrawable);
                            setIndicator(preLoadingDrawable);

                            preLoadingDrawable.setAnimationFinishListener(() -> {
                                setIndicator(indicatorDrawable);
                                indicatorAnimator.start();
                            });

                            preLoadingDrawable.start();
                        }
                    });
                    break;
                default:
                    // DEFAULT clears the end slot, which on handsets also resets the end padding
                    // to endPadding.
                    setIndicator(null);
                    break;
            }
        } else {
            super.onRestoreInstanceState(state);
        }

        // Cleared on both branches, so filtering works again for the next text change.
        suppressFiltering = false;
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        // Suppress text changed filtering here if retaining the state.
        if(suppressFiltering) {
            return;
        }

        Logr.debug("BbKitAutoComplete", "Filter by " + text.toString());

        // The loading view is shown and the standard list hidden before the filter starts; the
        // result arrives later in onFilterComplete.
        showLoadingPopup();
        dismissDropDown();

        super.performFiltering(text,keyCode);
    }

    @Override
    public void performCompletion() {
        // Completion is intentionally disabled
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);

        // A result can arrive after the view has left the window; showing a popup then would have
        // no valid anchor.
        if(!ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        // Returns here for a count of -1 without touching the popup or the flags.
        if(count == -1) {
            return;
        }

        // Zero matches with enough text shows the empty hint; for example 3 matches dismisses the
        // custom popup and opens the standard list. Exactly one match also triggers a spoken
        // accessibility announcement.
        if(enoughToFilter() && count == 0) {
            Logr.debug("BbKitAutoComplete", "Display empty results.");
            showEmptyPopup();

        } else {
            dropDownPopup.dismiss();

            if (count == 1) {
                AccessibilityUtil.announceText(this,
                        getContext().getString(R.string.bbkit_auto_complete_text_view_one_item_returned_ax));
            }
            showDropDown();
        }

        // Reset after any popup window is shown.
        loadingShown = false;
        completionShown = false;
    }

    /**
     * Make sure the IME is dismissed on back press while the popup is showing.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only when the standard suggestion list is showing. If the keyboard was actually hidden,
        // the event is consumed so the list stays open; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isPopupShowing()) {
            // The IME is active
            if (dismissKeyboard()) {
                return true;
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public boolean dismissKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true only if the IME was showing and is now hidden.
        return imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void showCompletionPopup() {
        if(hintDropdownEnabled && isFocusedInWindow()) {
            if (completionShown && dropDownPopup.isShowing()) {
                return;
            }

            // PopupWindow ignores setContentView while it is showing, so every show method
            // dismisses first before swapping content.
            dropDownPopup.dismiss();
            dropDownPopup.setOutsideTouchable(true);
            loadingShown = false;
            completionShown = true;

            dropDownPopup.setContentView(completionView);
            dropDownPopup.showAsDropDown(this);

            // The hint is spoken each time the completion view is newly shown.
            AccessibilityUtil.announceText(this, this.completionHint);
        }
    }

    public final void showLoadingPopup() {
        if(hintDropdownEnabled && isFocusedInWindow()) {
            // Keep the loading view if it is already showing
            if (dropDownPopup.isShowing() && loadingShown) {
                return;
            }

            // Display loading view
            dropDownPopup.dismiss();

            loadingShown = true;
            completionShown = false;

            // Outside touches cannot dismiss the popup while filtering, so the loading view stays
            // until onFilterComplete replaces or dismisses it.
            dropDownPopup.setOutsideTouchable(false);

            // Load animation
            Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.bbkit_loading_view_rotate);
            loadingAnimation.setInterpolator(new LinearInterpolator());

            // Start animation
            filteringView.startAnimation(loadingAnimation);
            dropDownPopup.setContentView(filteringView);
            dropDownPopup.showAsDropDown(this);

        }


    }

    /**
     * Always re-shows, even when the empty view is already displayed, so the empty hint is
     * announced again for each empty result.
     */
    public final void showEmptyPopup() {
        if(hintDropdownEnabled && isFocusedInWindow()) {
            if (dropDownPopup.isShowing()) {
                dropDownPopup.dismiss();
            }

            dropDownPopup.setOutsideTouchable(true);
            dropDownPopup.setContentView(emptyView);

            dropDownPopup.showAsDropDown(this);

            AccessibilityUtil.announceText(this, this.emptyHint);
        }
    }

    public final boolean isFocusedInWindow() {
        // Requires both view focus and window focus, so popups never open for a field the user is
        // not typing into or when another window is in front.
        return hasFocus() && hasWindowFocus();
    }

    public final void refreshTypeface() {
        setTypeface(typefaceHelper.getTypeface());
    }

    public static class SavedState extends BaseSavedState {

        /**
         * Rebuilds the state from a parcel through the reading constructor below.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public boolean hintDropdownEnabled = true;
        public boolean autoCompletionEnabled = true;
        public IndicatorState indicatorState = IndicatorState.DEFAULT;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Write order must match the read order in the Parcel constructor: auto completion,
            // hint dropdown, then the indicator state name. Booleans are stored as 1 or 0.
            out.writeInt(autoCompletionEnabled ? 1 : 0);
            out.writeInt(hintDropdownEnabled ? 1 : 0);
            out.writeString(indicatorState.name());
        }

        public SavedState(Parcel source) {
            super(source);
            autoCompletionEnabled = (source.readInt() == 1);
            hintDropdownEnabled = (source.readInt() == 1);
            // valueOf throws IllegalArgumentException for a name that is not one of the four enum
            // constants.
            indicatorState = IndicatorState.valueOf(source.readString());
        }
    }
}
