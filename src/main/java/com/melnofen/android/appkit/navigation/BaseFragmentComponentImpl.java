/*
 * Adapts the base component to screens that show a fragment. The activity class depends on whether
 * the component has a parent and whether it runs on a tablet, and the intent also names the
 * fragment class to display.
 */
package com.melnofen.android.appkit.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneNavigationActivity;

public abstract class BaseFragmentComponentImpl extends BaseComponentImpl {
    @Override
    public final Class<? extends BaseComponentActivity> getActivityClass() {
        // Final, so subclasses can change the choice only by overriding the two getters below; a
        // component without a parent opens the navigation activity.
        return getParent() == null ? getNavigationActivityClass() : getComponentActivityClass();
    }

    // Difference between getActivityClass() with getNavigationActivityClass()/getComponentActivityClass()
    // getActivityClass() will get ComponentActivity/NavigationActivity depending on whether the component has a parent.
    // But getNavigationActivityClass()/getComponentActivityClass() only can get the fixed one.

    public Class<? extends ComponentActivity> getNavigationActivityClass() {
        // Tablets get the navigation activity and phones the phone variant;
        // getComponentActivityClass below splits the same way.
        return isTablet() ? NavigationActivity.class : PhoneNavigationActivity.class;
    }

    public Class<? extends ComponentActivity> getComponentActivityClass() {
        return isTablet() ? ComponentActivity.class : PhoneComponentActivity.class;
    }

    @Override
    public Intent newIntent(Context context) {
        Intent intent = super.newIntent(context);
        // Adds the fragment class on top of the base extras; a Class object is Serializable, so it
        // travels as a serializable extra.
        intent.putExtra(PARAM_FRAGMENT_CLASS, getFragmentClass());
        return intent;
    }

    @Override
    @StringRes
    public int getComponentTitleRes() {
        // Zero is the default title resource, sent as the title extra by the base newIntent.
        return 0;
    }

    @Deprecated
    @LayoutRes
    public int getToolbarLayoutResId() {
        return 0;
    }

    @NonNull
    public abstract Class<? extends Fragment> getFragmentClass();
}
