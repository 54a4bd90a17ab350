/*
 * Shows a boolean setting as a Switch and keeps the bound SettingItem's on flag in step with it,
 * so toggling the switch changes the item directly. The switch is found and this listener attached
 * in init, which the base class calls during construction.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingSwitcherListItemView extends DebugSettingListItemViewBase implements CompoundButton.OnCheckedChangeListener{
    public Switch switcher;

    public DebugSettingSwitcherListItemView(Context context) {
        this(context, null);
    }

    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem data) {
        super.fillData(data);
        // mItem already points at the new item here, so if setChecked changes the state, the
        // listener it fires stores the same value into the new item rather than into the one shown
        // before.
        switcher.setChecked(data.isOn());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_switcher_list_item_layout;
    }

    @Override
    public void init(Context context) {
        switcher = findViewById(R.id.bbdebugsetting_switcher_list_item);
        switcher.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mItem.setOn(isChecked);
    }
}
