/*
 * Hosts a single component screen. It inflates a layout holding a toolbar frame and a content
 * frame, inflates a chosen toolbar layout into the toolbar frame, and places a fragment into the
 * content frame. The fragment's class comes from the launching intent, and the fragment is tagged
 * with the component id. Back presses and key-ups go first to that fragment, found again by the
 * same tag, and fall back to default handling only when the fragment does not consume them. The
 * toolbar layout id is kept in the saved state so a re-created activity rebuilds the same toolbar.
 * Toolbar navigation and menu taps route to overridable hooks, and navigation finishes the
 * activity by default.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;

public class ComponentActivity<P extends ComponentActivityPresenter> extends BaseComponentActivity<P> implements ComponentActivityViewer, BbToolbar.OnToolbarChildClickListener, BbToolbar.ToolbarInteractionListener {
    public FrameLayout mContentFl;
    public View mColorBar;
    public View mShadowBar;
    public FrameLayout mToolbarFl;
    public ViewGroup mOfflineMessageBarFl;
    /**
     * Starts as the default toolbar layout. initialToolbar replaces it with any non-zero id it is
     * given, and onSaveInstanceState stores it.
     */
    @LayoutRes public int toolbarLayoutRes = R.layout.appkit_marquee_toolbar;
    public BbMarqueeToolBar mBbToolbar;

    @Override
    @Deprecated
    public void onNavigationIconClick() {
        // Default navigation behaviour closes the screen. NavigationActivity overrides this to
        // open its drawer.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before the findViewById lookups below. Subclasses swap the
        // whole layout through getLayoutRes.
        setContentView(getLayoutRes());
        Intent intent = getIntent();
        mContentFl = (FrameLayout) findViewById(R.id.activity_component_content_fl);
        mToolbarFl = (FrameLayout) findViewById(R.id.activity_component_toolbar_fl);
        // On a fresh start the fragment is created from the intent. On re-creation the fragment
        // manager restores the existing fragment, so only the toolbar is rebuilt, from the saved
        // id.
        if (savedInstanceState == null) {
            int toolbarResId = intent.getIntExtra("toolbar_res", R.layout.appkit_marquee_toolbar);
            initialToolbar(toolbarResId);
            // The extra must hold a Fragment subclass that has a public no-argument constructor,
            // because loadComponentFragment calls newInstance on it.
            Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra("fragment_class");
            loadComponentFragment(fragmentClass);
        } else {
            int toolbarResId = savedInstanceState.getInt("toolbar_res", R.layout.appkit_marquee_toolbar);
            initialToolbar(toolbarResId);
        }

        // The version check runs only when this activity is the root of its task.
        if (isTaskRoot()) {
            AppVersionChecker.checkForNewVersion(this);
        }
    }

    public void initialToolbar(@LayoutRes int resId) {
        // Clearing first lets this method be called again, for example from onNewIntent, without
        // stacking a second toolbar.
        mToolbarFl.removeAllViews();
        // A value of 0 keeps the current layout. For example, with toolbarLayoutRes set to the
        // marquee toolbar and resId 0, the marquee toolbar is inflated again.
        if (resId != 0 && toolbarLayoutRes != resId) {
            toolbarLayoutRes = resId;
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(toolbarLayoutRes, mToolbarFl);
        // These lookups run after inflation, so bb_toolbar must exist in the inflated toolbar
        // layout.
        mBbToolbar = findViewById(R.id.bb_toolbar);
        mBbToolbar.addToolbarInteractionListener(this);
        mColorBar = findViewById(R.id.activity_component_color_bar);
        mOfflineMessageBarFl = (ViewGroup) findViewById(R.id.activity_component_offline_bar_fl);
        mShadowBar = findViewById(R.id.activity_component_shadow_bar);
        // Each rebuild resets the color bar to transparent and hidden.
        mColorBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mColorBar.setVisibility(View.GONE);

        setToolbarMode(mMode);
    }

    public void setToolbarMode(Component.Mode mode) {
        mBbToolbar.setNavIconStyle(mode);
    }

    @LayoutRes
    public int getLayoutRes() {
        return R.layout.appkit_activity_component;
    }

    /**
     * The fragment's arguments are a copy of the intent extras plus the component id and name. If
     * instantiation fails, the error is only logged and no fragment is shown.
     */
    public void loadComponentFragment(Class<? extends Fragment> fragmentClass) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            Bundle arguments = new Bundle(getIntent().getExtras());
            arguments.putString("component_id", mComponentId);
            arguments.putString("component_name", mComponentName);
            fragment.setArguments(arguments);

            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.activity_component_content_fl, fragment, mComponentId)
                    .commit();
        } catch (InstantiationException e) {
            Logr.debug("ComponentActivity", e);
        } catch (IllegalAccessException e) {
            Logr.debug("ComponentActivity", e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout that is actually in use, so the restore branch in onCreate inflates
        // the same toolbar.
        outState.putInt("toolbar_res", toolbarLayoutRes);
    }

    @Nullable
    @Override
    public View getShadowBar() {
        return mShadowBar;
    }

    @Nullable
    @Override
    public View getColorBar() {
        return mColorBar;
    }

    @Nullable
    @Override
    public View getOfflineMessageBarFl() {
        return mOfflineMessageBarFl;
    }

    @Override
    public int getCenterContentResId() {
        return R.id.activity_component_content_fl;
    }


    @Nullable
    @Override
    public BbMarqueeToolBar getToolbar() {
        return mBbToolbar;
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true from onBackEvent consumes the back press, and the activity
        // is not closed.
        ComponentFragment componentFragment = (ComponentFragment) getSupportFragmentManager().findFragmentByTag(mComponentId);
        if (componentFragment != null && componentFragment.onBackEvent()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ComponentFragment componentFragment = (ComponentFragment) getSupportFragmentManager().findFragmentByTag(mComponentId);
        if (componentFragment != null && componentFragment.onKeyUp(keyCode, event)) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onNavigationClick() {
        onNavigationIconClick();
        return true;
    }

    @Override
    public boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
        return false;
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar's start and stop are forwarded after the activity's own lifecycle call.
        mBbToolbar.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBbToolbar.onActivityStop();
    }

    @Override
    public boolean onMenuClick() {
        onMenuIconClick();
        return true;
    }

    @Deprecated
    @Override
    public void onMenuIconClick() {

    }

    @Override
    public BbKitLoadingHelper getLoadingHelper() {
        // Created lazily on first request, wraps the content frame, and is reused afterwards.
        if (mLoadingHelper == null) {
            mLoadingHelper = new BbKitLoadingHelper(mContentFl, null);
        }
        return mLoadingHelper;
    }
}
