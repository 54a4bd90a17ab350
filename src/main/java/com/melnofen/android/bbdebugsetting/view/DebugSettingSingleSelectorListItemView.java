/*
 * Shows a single-choice setting's current value as text beside its title. The base constructor
 * inflates this layout and calls init to find that text view, and fillData fills it after the base
 * binds the title and subtitle.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingSingleSelectorListItemView extends DebugSettingListItemViewBase {
    public TextView selectorText;

    public DebugSettingSingleSelectorListItemView(Context context) {
        this(context, null);
    }

    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem data) {
        super.fillData(data);
        // A null or empty value leaves selectorText unchanged, so it keeps the layout's own text
        // or the value of an item bound earlier to this view.
        if (!TextUtils.isEmpty(data.getValue())) {
            selectorText.setText(data.getValue());
        }
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_single_selector_list_item_layout;
    }

    @Override
    public void init(Context context) {
        selectorText = (TextView) findViewById(R.id.bbdebugsetting_single_selector_list_item);
    }
}
