/*
 * An institution search field built on an auto-complete text view that hands query work and input
 * events to an InstitutionInputEventListener. A layout listener on the root view estimates the
 * keyboard height after each global layout and shrinks the dropdown so it fits between the field
 * and the keyboard; when the keyboard goes away it restores the height from a
 * DropDownHeightHelper. The field starts non-focusable and becomes typeable only after
 * displaySearchInput(). The event listener is dropped on detach, so it must be set again if the
 * view is attached once more.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.InstitutionItemTouchListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class BbLoginInstitutionSearchView extends BbKitAutoCompleteTextView {

    /**
     * Supplies the dropdown height to use when no keyboard is on screen; it also caps the height
     * computed while the keyboard is shown.
     */
    public static interface DropDownHeightHelper {
        int heightOnKeyboardHidden();
    }

    public static interface InstitutionInputEventListener {
        void onInstitutionGetFocus();

        void onInstitutionShown();

        void onKeywordChanged(String keyword);

        void onSearchOptionItemClick(int index);

        List<BaseAutoCompleteOption> performQuery(CharSequence keyword);
    }

    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated on each layout pass; index 1
     * holds the view's top on screen.
     */
    private int[] location = new int[2];

    /**
     * Kept so that onDetachedFromWindow can unregister the same instance; a new one is made on
     * each attach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private DropDownHeightHelper dropDownHeightHelper;
    private InstitutionInputEventListener institutionInputEventListener;

    private int orientation;

    public BbLoginInstitutionSearchView(Context context) {
        super(context);
        initView(context);
    }

    public BbLoginInstitutionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginInstitutionSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    private void handleFocusGained() {
        notifyInstitutionGetFocus();
    }

    private void handleKeyboardHidden(@Px int keyboardHeight) {
        resetDropDownHeight(keyboardHeight);
    }

    private void handleKeyboardShown(@Px int keyboardHeight) {
        updateDropDownHeightForKeyboard(keyboardHeight);
    }

    private void initView(Context context) {
        orientation = getOrientation();

        Drawable drawable = getBackground();
        DrawableUtil.applyTint(drawable, Color.WHITE);
        setDropDownBackgroundResource(R.drawable.bblogin_institution_drop_down_background);

        // Adapter whose filtering asks the event listener for options, so the results come from
        // outside the view.
        BbKitAutoCompleteAdapter<BaseAutoCompleteOption> adapter = new BbKitAutoCompleteAdapter<BaseAutoCompleteOption>(getContext(), R.layout.bblogin_item_institution) {
            // One touch listener instance is shared by every row view the adapter hands out.
            public View.OnTouchListener touchListener = new InstitutionItemTouchListener(this);

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Set on every returned view, including recycled convertViews, so each visible row
                // carries the listener.
                View view = super.getView(position, convertView, parent);
                if (view != null) {
                    view.setOnTouchListener(touchListener);
                }
                return view;
            }

            @NonNull
            @Override
            public List<BaseAutoCompleteOption> performQuery(CharSequence constraint) {
                List<BaseAutoCompleteOption> options;
                InstitutionInputEventListener inputEventListener = getInstitutionInputEventListener();
                if (inputEventListener != null) {
                    options = inputEventListener.performQuery(constraint);
                } else {
                    // Without a listener the query yields an empty list rather than null, which
                    // keeps the @NonNull contract.
                    options = new ArrayList<>();
                }
                return options;
            }
        };
        setAdapter(adapter);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // reset() runs on every text change, so a previous ok or error state is cleared as
                // soon as the text is edited.
                reset();

                InstitutionInputEventListener inputEventListener = getInstitutionInputEventListener();
                if (inputEventListener != null) {
                    inputEventListener.onKeywordChanged(s.toString());
                }
            }
        });

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the field as accepted before the listener learns the chosen position.
                ok();

                InstitutionInputEventListener inputEventListener = getInstitutionInputEventListener();
                if (inputEventListener != null) {
                    inputEventListener.onSearchOptionItemClick(position);
                }
            }
        });

        // Starts non-focusable so the field cannot take input until displaySearchInput turns focus
        // back on.
        enableAutoCompletion(false);

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    handleFocusGained();
                }
            }
        });
    }

    private void notifyInstitutionGetFocus() {
        if (institutionInputEventListener != null) {
            institutionInputEventListener.onInstitutionGetFocus();
        }
    }

    private void resetDropDownHeight(@Px int keyboardHeight) {
        // The keyboard height is not needed here; the helper's height is restored whatever it was.
        if (dropDownHeightHelper == null) return;
        setDropDownHeight(dropDownHeightHelper.heightOnKeyboardHidden());
    }

    private void updateDropDownHeightForKeyboard(@Px int keyboardHeight) {
        if (dropDownHeightHelper == null) return;

        // The helper's height is the upper bound for the dropdown while the keyboard is shown.
        int maxDropDownHeight = dropDownHeightHelper.heightOnKeyboardHidden();
        getLocationOnScreen(location);
        // Space left below the field above the keyboard. Example: screen 2000 px, keyboard 800,
        // field height 100, field top at 300 gives 2000 - 800 - 100 - 300 = 800.
        int newMaxDropDownHeight =
                DeviceUtil.getScreenHeight(getContext()) - keyboardHeight - getMeasuredHeight() - location[1];
        // With a helper height of 900, the 800 from the example fits, so the dropdown is set to
        // 800 minus one dp in pixels; had the free space been 1000, it would be capped at 900.
        if (newMaxDropDownHeight <= maxDropDownHeight) {
            setDropDownHeight(newMaxDropDownHeight - PixelUtil.getPXFromDIP(getContext(), 1));
        } else {
            setDropDownHeight(maxDropDownHeight);
        }
    }

    /**
     * 200 dp in pixels, used as the threshold for treating the gap below the visible frame as a
     * keyboard; at density 3 this is 600 px.
     */
    private float computeMinDropDownHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return 200 * dm.density;
    }

    public void displaySearchInput() {
        setVisibility(VISIBLE);
        setEnabled(true);

        if (institutionInputEventListener != null) {
            institutionInputEventListener.onInstitutionShown();
        }

        // Done last so the field becomes focusable only after it is visible, enabled and the
        // listener has been told it is shown.
        enableAutoCompletion(true);
    }

    public void enableAutoCompletion(boolean enabled) {
        // Both flags are switched together so touch and key navigation agree on whether the field
        // can take focus.
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
    }

    private InstitutionInputEventListener getInstitutionInputEventListener() {
        return institutionInputEventListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private Rect visibleFrame = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        getWindowVisibleDisplayFrame(visibleFrame);
                        int screenHeight = DeviceUtil.getScreenHeight(getContext());
                        // Gap between the screen bottom and the visible frame. Example at density
                        // 3: a frame bottom of 1200 on a 2000 px screen gives 800, which passes
                        // the 600 px threshold and counts as a keyboard; a bottom of 1900 gives
                        // 100 and counts as hidden.
                        int heightDiff = screenHeight - visibleFrame.bottom;
                        if (heightDiff >= computeMinDropDownHeight()) {
                            handleKeyboardShown(heightDiff);
                        } else {
                            handleKeyboardHidden(heightDiff);
                        }
                    }
                };
        // Registered on the root view's observer so it runs on every layout in the window,
        // including the resize when a keyboard opens or closes.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        if (orientation != this.orientation) {
            this.orientation = orientation;

            // The cast requires the parent to supply margin layout params; the dimension is
            // re-read so a value that differs per orientation takes effect.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.topMargin = getResources()
                    .getDimensionPixelSize(R.dimen.bblogin_institution_margin_top);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters from the same root observer it was added to, so the window no longer calls
        // back into a detached view.
        if (globalLayoutListener != null) {
            ViewTreeObserver vto = getRootView().getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // Cleared so no events reach the listener after detach; setInstitutionInputEventListener
        // must be called again before reuse.
        institutionInputEventListener = null;
    }

    /**
     * @param height New height for the dropdown's view. Must be either a positive pixel value,
     *               WRAP_CONTENT, or MATCH_PARENT. Invalid values are logged and ignored.
     */
    @Override
    public void setDropDownHeight(int height) {
        // Zero and positive values pass, as do WRAP_CONTENT (-2) and MATCH_PARENT (-1); for
        // example -5 is logged and ignored.
        final boolean validMeasure = height >= 0 || ViewGroup.LayoutParams.WRAP_CONTENT == height || ViewGroup.LayoutParams.MATCH_PARENT == height;
        if (!validMeasure) {
            Logr.error("Invalid height. Must be a positive value, MATCH_PARENT, "
                    + "or WRAP_CONTENT.");
            return;
        }

        // Returning early on an unchanged value matters because the layout listener calls this on
        // every global layout pass, and each real change may re-show the popup.
        if (getDropDownHeight() == height) {
            return;
        }

        super.setDropDownHeight(height);

        // _hackish_ force update the height if the dropdown is showing
        if (isPopupShowing()) {
            showDropDown();
        }
    }

    public void setDropDownHeightHelper(DropDownHeightHelper dropDownHeightHelper) {
        this.dropDownHeightHelper = dropDownHeightHelper;
    }

    /**
     * An empty or null institution leaves the field untouched. setText runs the text watcher
     * synchronously, and that watcher calls reset(), so ok() or error() must come after setText
     * for the chosen state to stick; useDefault selects which of the two is shown.
     */
    public void setInstitution(String institution, boolean useDefault) {
        Logr.debug("BbLoginInstitutionSearchView", "setInstitution " + institution);
        if (!TextUtils.isEmpty(institution)) {
            // The text is replaced while this inherited auto-completion switch is off and turned
            // back on afterward.
            setEnableAutoCompletion(false);
            if (useDefault) {
                setText(institution);
                ok();
            }
            else {
                setText(institution);
                error();
            }
            setEnableAutoCompletion(true);
        }

    }

    public void setInstitutionInputEventListener(InstitutionInputEventListener institutionInputEventListener) {
        this.institutionInputEventListener = institutionInputEventListener;
    }
}
