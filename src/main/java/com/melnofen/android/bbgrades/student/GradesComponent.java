/*
 * Registers the grades screen under the component name grades and tells the navigation layer to
 * show GradesFragment for it.
 */
package com.melnofen.android.bbgrades.student;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class GradesComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "grades";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return GradesFragment.class;
    }

}
