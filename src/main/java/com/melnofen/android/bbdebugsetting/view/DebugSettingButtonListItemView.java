/*
 * Shows a setting as a button labelled with the setting's title, and hands each click, with the
 * bound SettingItem, to an optional OnItemClickListener. The base class builds the row during
 * construction and calls getCustomLayoutRes and init there, so the button exists before fillData
 * runs or any click arrives.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;

public class DebugSettingButtonListItemView extends DebugSettingListItemViewBase implements View.OnClickListener{
    /**
     * Assigned in init, which runs inside the base constructor, so this field must keep no
     * initializer; one would run after super() returns and reset it to null.
     */
    public Button button;

    public OnItemClickListener<SettingItem> onItemClickListener;

    public DebugSettingButtonListItemView(Context context) {
        super(context);
    }

    public DebugSettingButtonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugSettingButtonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingButtonListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem data) {
        super.fillData(data);
        button.setText(data.getTitle());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_button_list_item_layout;
    }

    @Override
    public void init(Context context) {
        button = (Button) findViewById(R.id.bbdebugsetting_button_list_item);
        button.setOnClickListener(this);
    }

    /**
     * Passes mItem, the item from the latest fillData, so the listener gets the data currently
     * shown; with no listener set the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v, mItem);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<SettingItem> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
