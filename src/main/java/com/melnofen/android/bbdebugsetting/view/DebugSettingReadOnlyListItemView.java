/*
 * Shows a setting's value as plain, non-editable text beside its title. The base constructor
 * inflates this class's layout and calls init to find the text view, and fillData sets that text
 * after the base has bound the title and subtitle.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingReadOnlyListItemView extends DebugSettingListItemViewBase {
    public TextView valueText;

    public DebugSettingReadOnlyListItemView(Context context) {
        // The shorter constructors chain down to the three-argument one, so the base builds the
        // row exactly once whichever is used.
        this(context, null);
    }

    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem data) {
        super.fillData(data);
        valueText.setText(data.getValue());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_read_only_list_item_layout;
    }

    @Override
    public void init(Context context) {
        valueText = (TextView) findViewById(R.id.bbdebugsetting_read_only_list_item);
    }
}
