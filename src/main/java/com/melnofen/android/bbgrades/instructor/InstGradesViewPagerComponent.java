/*
 * Registers the instructor grades pager under the component name "grades", opening
 * InstGradesViewPagerFragment as its screen.
 */
package com.melnofen.android.bbgrades.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class InstGradesViewPagerComponent extends BaseFragmentComponentImpl {
    public final static String COMPONENT_NAME = "grades";

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return InstGradesViewPagerFragment.class;
    }
}
