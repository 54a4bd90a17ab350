/*
 * Shows a setting as an editable text field and writes every edit straight back into the bound
 * SettingItem's value, so the item itself holds the edited text for later reading. The field is
 * found and this watcher attached in init, which the base class calls during construction.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingInputListItemView extends DebugSettingListItemViewBase implements TextWatcher {
    public EditText editText;

    public DebugSettingInputListItemView(Context context) {
        super(context);
    }

    public DebugSettingInputListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugSettingInputListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingInputListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem data) {
        super.fillData(data);
        // super.fillData has already switched mItem to the new item, so the onTextChanged fired by
        // this setText writes the same value back into the new item rather than into the one shown
        // before.
        editText.setText(data.getValue());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_input_list_item_layout;
    }

    @Override
    public void init(Context context) {
        editText = (EditText) findViewById(R.id.bbdebugsetting_input_list_item);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mItem.setValue(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
