/*
 * Renders a selectable row in a check list, with a checkbox and avatar on the leading side and a
 * feedback icon and grade pill on the trailing side. Both sets of views are inflated into the base
 * list item's stub containers when the view is constructed. fillData stores the item, clears the
 * per-row secondary texts and lets the base class bind, then routes primary and secondary
 * graphical data by type to fillAvatar and fillGradePill. Press handling can be switched off: the
 * row then reports not pressed, does not pass presses to children and shows a plain white
 * background. When it is on, drawableStateChanged swaps between the normal and pressed secondary
 * text. setSecondaryText must be called after fillData, because fillData resets both texts.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

public class BbAssessmentCheckListItemView extends BbKitListItemView {

    /**
     * Captured at the end of initView and put back by setPressStateEnabled(true), so a background
     * set on this view later is replaced whenever press state is re-enabled.
     */
    public Drawable defaultBackground;
    public BbKitCheckBox checkBox;
    public BbKitAvatarView avatarView;
    public BbKitTintImageView feedbackView;
    public BbKitGradePillView gradePillView;
    /**
     * When false, isPressed reports false and presses are not dispatched to children, which also
     * keeps drawableStateChanged from showing pressedSecondaryText.
     */
    public boolean pressStateEnabled = true;
    /**
     * Last item passed to fillData; fillGradePill hands it to the pill's expansion click logic, so
     * it must be assigned before any binding runs.
     */
    public BbKitListItemData listItemData;
    /**
     * Normal and pressed texts swapped by drawableStateChanged; fillData clears both and
     * setSecondaryText sets both.
     */
    public CharSequence secondaryText;
    public CharSequence pressedSecondaryText;

    public BbAssessmentCheckListItemView(Context context) {
        super(context);
        initView();
    }

    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCheckListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // Skipping super keeps the checkbox and other children from taking a pressed state while
        // presses are disabled.
        if (pressStateEnabled) {
            super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Swapping happens only after setSecondaryText gave a non-null normal text; the drawable
        // state changes on each press and release, so the shown text follows the touch.
        if (mSecondaryTextView != null && secondaryText != null) {
            boolean isPressed = isPressed();
            mSecondaryTextView.setText(isPressed ? pressedSecondaryText : secondaryText);
        }
    }

    @Override
    public void fillAvatar(AvatarGraphicalData data) {
        // initView normally inflates this stub already, and a ViewStub leaves the hierarchy once
        // inflated, so the lookup usually returns null and the avatarView found then is reused.
        ViewStub stub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        if(stub != null) {
            stub.setLayoutResource(R.layout.bbassessment_check_list_item_prima_graphical_layout);
            LinearLayout view = (LinearLayout) stub.inflate();
            avatarView = (BbKitAvatarView) view.findViewById(R.id.bbkit_check_list_item_avatar);
        }

        // Null data still reaches setAvatar, passing null instead of skipping the call.
        avatarView.setAvatar(data == null ? null : data.getAvatar());
    }

    @Override
    public void fillData(BbKitListItemData data) {
        // Stored first so a grade pill bound below gets this item rather than the previous one
        // when the row is reused.
        this.listItemData = data;
        // Cleared so a reused row does not swap in texts left from an earlier item; callers set
        // them again with setSecondaryText after this call.
        pressedSecondaryText = null;
        secondaryText = null;
        super.fillData(data);
        GraphicalData primaryData = data.getPrimaryGraphicalData();
        GraphicalData secondaryData = data.getSecondaryGraphicalData();
        // The two graphical slots are bound only after the base class has filled its own views.
        bindPrimaryGraphical(primaryData);
        bindSecondaryGraphical(secondaryData);
    }

    @Override
    public void fillGradePill(GradePillGraphicalData data, int animationDelay) {
        // Works like fillAvatar: normally the stub is already gone and the gradePillView from
        // initView is reused, and only a fresh inflate also applies the small pill style.
        ViewStub stub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if(stub != null) {
            stub.setLayoutResource(R.layout.bbassessment_check_list_item_second_graphical_layout);
            LinearLayout view = (LinearLayout) stub.inflate();
            gradePillView = (BbKitGradePillView) view.findViewById(R.id.bbkit_check_list_item_pill);
            gradePillView.setAppearance(R.style.BbKit_GradePillViewStyle_Small);
        }

        gradePillView.setGrade(data.getGrade(), 3);
        // Ties the pill's click handling to this row and to the item stored by fillData.
        gradePillView.setOnClickListenerForExpansionLogic(this, listItemData);
    }

    public final void bindPrimaryGraphical(GraphicalData data) {
        // Null data hides the whole primary slot with GONE, while data of any type other than
        // AvatarGraphicalData leaves the slot as it is.
        View primaryGraphicalView = findViewById(R.id.bbkit_primary_graphical_view);
        if(data == null) {
            if(primaryGraphicalView != null) {
                primaryGraphicalView.setVisibility(View.GONE);
            }

            return;
        }

        if(primaryGraphicalView != null) {
            if(data instanceof AvatarGraphicalData) {
                fillAvatar((AvatarGraphicalData) data);
            }
        }
    }

    public BbKitCheckBox getCheckBox() {
        return checkBox;
    }

    public final void bindSecondaryGraphical(GraphicalData data) {
        // Same as bindPrimaryGraphical for the trailing slot: null hides it,
        // GradePillGraphicalData fills the pill with a zero delay and other types are left alone.
        View secondaryGraphicalView = findViewById(R.id.bbkit_secondary_graphical_view);
        if(data == null){
            if(secondaryGraphicalView != null){
                secondaryGraphicalView.setVisibility(View.GONE);
            }

            return;
        }

        if(secondaryGraphicalView != null){
            if(data instanceof GradePillGraphicalData){
                fillGradePill((GradePillGraphicalData) data, 0);
            }
        }
    }

    public final void initView() {
        // Both containers must already be set by the base constructor, which runs before every
        // call of this method.
        ViewStub primaryStub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        ViewStub secondaryStub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);

        if(primaryStub != null) {
            // use WRAP_CONTENT width instead of the predefined one
            ViewGroup.LayoutParams params = primaryStub.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            primaryStub.setLayoutParams(params);
            primaryStub.setLayoutResource(R.layout.bbassessment_check_list_item_prima_graphical_layout);
            View view = primaryStub.inflate();
            checkBox = (BbKitCheckBox) view.findViewById(R.id.bbkit_check_list_item_box_chb);
            // Not clickable, so the box does not consume taps itself; its state is driven from
            // outside through getCheckBox.
            checkBox.setClickable(false);
            avatarView = (BbKitAvatarView) view.findViewById(R.id.bbkit_check_list_item_avatar);
        }

        if(secondaryStub != null){
            secondaryStub.setLayoutResource(R.layout.bbassessment_check_list_item_second_graphical_layout);
            View view = secondaryStub.inflate();
            feedbackView = (BbKitTintImageView) view.findViewById(R.id.bbkit_check_list_item_feedback_iv);
            gradePillView = (BbKitGradePillView) view.findViewById(R.id.bbkit_check_list_item_pill);
        }
        // Read after both inflations, so it holds the row's background from construction, which
        // setPressStateEnabled restores.
        defaultBackground = getBackground();
    }

    @Override
    public boolean isPressed() {
        // Both conditions are needed: with presses disabled the row never reports pressed,
        // whatever the base state says.
        return pressStateEnabled && super.isPressed();
    }

    public void setFeedbackVisibility(boolean visible) {
        // feedbackView is set only if the secondary stub was inflated in initView.
        if (feedbackView != null) {
            feedbackView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPressStateEnabled(boolean enabled) {
        this.pressStateEnabled = enabled;
        // Disabling swaps in a plain white ColorDrawable, so the default background is not shown
        // while presses are off.
        setBackground(enabled ? defaultBackground : new ColorDrawable(AssessmentOverviewUtil.getColor(R.color.bbkit_white)));
    }

    public void setPrimaryText(String text, boolean accommodate) {
        if(mPrimaryTextView != null) {
            // With accommodate true, an icon goes on the text's start side with its own padding,
            // following layout direction; with false, a null drawable and zero padding clear any
            // icon left from an earlier bind.
            Drawable drawable = accommodate ? AssessmentOverviewUtil.getDrawable(getContext(), R.drawable.bbassessment_accommodations_selector) : null;
            if(drawable != null) {
                int size = AssessmentOverviewUtil.getDimensionPixelOffset(R.dimen.bbassessment_overview_check_list_item_exempt_icon_size);
                // setCompoundDrawablesRelative uses the bounds already on the drawable, so they
                // are fixed here to a square of size by size pixels.
                drawable.setBounds(0, 0, size, size);
            }
            int padding = accommodate ? AssessmentOverviewUtil.getDimensionPixelOffset(R.dimen.bbassessment_overview_check_list_item_exempt_icon_padding) : 0;
            mPrimaryTextView.setCompoundDrawablePadding(padding);
            mPrimaryTextView.setCompoundDrawablesRelative(drawable, null, null, null);
            mPrimaryTextView.setText(text);
        }
    }

    public void setSecondaryText(@Nullable CharSequence text, @Nullable CharSequence pressedText) {
        // Both are stored for drawableStateChanged, but only the normal text is shown right away;
        // the pressed text appears on the next press.
        secondaryText = text;
        pressedSecondaryText = pressedText;
        if(mSecondaryTextView != null) {
            mSecondaryTextView.setText(text);
        }
    }
}
