/*
 * A list row that pairs a BbKitListItemView with a non-clickable BbKitCheckBox whose state mirrors
 * a SelectStatus. The constructors chain into initView, which inflates the layout and finds both
 * children. fillData then binds the row data and, for OfflineContentItemViewData, also sets
 * clickability and the check box state. The check box is always hidden from accessibility, and the
 * list item is too whenever it has a primary text view. The row itself reports the checked state
 * and a description built from the title and the check box state.
 */
package com.melnofen.android.offlinecontentselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class OfflineContentSelectListItemView <T extends BbKitListItemData> extends FrameLayout {
    public BbKitCheckBox checkBox;
    public BbKitListItemView listItemView;

    public OfflineContentSelectListItemView(@NonNull Context context) {
        this(context, null);
    }

    public OfflineContentSelectListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineContentSelectListItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initView runs during construction, so checkBox and listItemView are set before any other
        // method reads them.
        initView(context);
    }

    private String getContentDescriptionByState() {
        String contentDescription;
        // Disabled is checked before partial, and partial before checked. A disabled box therefore
        // reads as disabled whatever its checked flag.
        if (!checkBox.isEnabled()) {
            contentDescription = getResources().getString(R.string.offline_content_offline_item_disabled_ax);
        } else if (checkBox.isPartialSelected()) {
            contentDescription = getResources().getString(R.string.offline_content_offline_item_partial_selected_ax);
        } else if (checkBox.isChecked()){
            contentDescription = getResources().getString(R.string.offline_content_select_offline_item_selected_ax);
        } else if (!checkBox.isChecked()) {
            contentDescription = getResources().getString(R.string.offline_content_offline_item_unselected_ax);
        } else {
            contentDescription = "";
        }
        // The result is the title's content description, a comma, then the state text, for example
        // the title followed by the selected string.
        return listItemView.getPrimaryTextView().getContentDescription() + "," + contentDescription;
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.offline_content_select_list_item_view_ext, this);
        listItemView = findViewById(R.id.list_item);
        // Styling and hiding the list item from accessibility happen only when a primary text view
        // exists. Tablets get regular weight and phones get semi-bold, at a size given in pixels.
        if (listItemView.getPrimaryTextView() != null) {
            listItemView.getPrimaryTextView().setFontStyle(DeviceUtil.isTablet(context) ? BbKitFontStyle.REGULAR : BbKitFontStyle.SEMI_BOLD);
            listItemView.getPrimaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.offline_content_select_list_item_view_font_size));
            listItemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        checkBox = findViewById(R.id.checkBox);
        // With the check box hidden, the accessibility overrides below announce its state on
        // behalf of the row.
        checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public void fillData(T listItemData) {
        // Any item data is bound to the list item. Only OfflineContentItemViewData also drives
        // clickability and the check box, which is updated without animation.
        listItemView.fillData(listItemData);
        if (listItemData instanceof OfflineContentItemViewData) {
            OfflineContentItemViewData viewData = (OfflineContentItemViewData)listItemData;
            listItemView.setClickable(((OfflineContentItemViewData) listItemData).isClickable());
            setCheckBoxState(viewData.getSelectStatus(), false);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);

        // The checked flag and description are recomputed on each event, so they follow the most
        // recent setCheckBoxState call.
        event.setChecked(checkBox.isChecked());
        event.setContentDescription(getContentDescriptionByState());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The row is reported as checkable only while the check box is enabled, which after
        // setCheckBoxState means the status is not DISABLED.
        info.setCheckable(checkBox.isEnabled());
        info.setChecked(checkBox.isChecked());
    }

    public void setCheckBoxState(SelectStatus selectStatus, boolean animated) {
        // Each call first resets the box to non-clickable and enabled. This way a reused row that
        // was DISABLED becomes enabled again unless the new status is DISABLED too.
        checkBox.setClickable(false);
        checkBox.setEnabled(true);

        if (selectStatus == null) {
            // A null status clears the box through the overload without an animation flag, so the
            // animated argument is not passed on.
            checkBox.setChecked(false);
            return;
        }

        switch (selectStatus) {
            case NOT_CHECKED:
                checkBox.setChecked(false, animated);
                break;
            case PARTIAL_CHECKED:
                checkBox.enablePartialSelected(animated);
                break;
            case CHECKED:
                checkBox.setChecked(true, animated);
                break;
            case DISABLED:
                // DISABLED turns the box off and unchecks it, and the default branch does the same
                // for any other value.
                checkBox.setEnabled(false);
                checkBox.setChecked(false, animated);
                break;
            default:
                checkBox.setEnabled(false);
                checkBox.setChecked(false, animated);
        }
    }
}
