/*
 * Describes a debug navigation component whose screen is DebugFragment, and builds the Intent that
 * opens it. newIntent starts from the base component intent and adds two optional extras: a
 * description string and a result Intent. DebugFragment shows the description and returns the
 * result Intent when its close button is pressed. Subclasses supply both values by overriding
 * getDescription and getResult, which return null here, so by default neither extra is added.
 */
package com.melnofen.android.appkit.navigation.tools.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class DebugComponent extends BaseFragmentComponentImpl {
    public static final String PARAM_DESCRIPTION = "param_description";
    public static final String PARAM_RESULT = "param_result";

    public static final String COMPONENT_NAME = "debug";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return DebugFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.appkit_activity_debug_title;
    }

    public String getDescription() {
        return null;
    }

    public Intent getResult() {
        return null;
    }

    @Override
    public Intent newIntent(Context context) {
        Intent intent = super.newIntent(context);
        String description = getDescription();
        // TextUtils.isEmpty treats null and "" alike, so an empty description adds no extra.
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra(PARAM_DESCRIPTION, description);
        }
        Intent result = getResult();
        if (result != null) {
            intent.putExtra(PARAM_RESULT, result);
        }
        return intent;
    }
}
