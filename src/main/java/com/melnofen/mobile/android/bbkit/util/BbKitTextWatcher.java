/*
 * Abstract TextWatcher whose beforeTextChanged and afterTextChanged do nothing, so subclasses need
 * only implement onTextChanged.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.text.Editable;
import android.text.TextWatcher;

@SuppressWarnings("unused")
public abstract class BbKitTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
