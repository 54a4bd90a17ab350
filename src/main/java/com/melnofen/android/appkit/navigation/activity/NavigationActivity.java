/*
 * Adds a start-side navigation drawer to the component host. It uses a layout containing a
 * DrawerLayout and forwards the drawer menu's events to the activity. The content slides alongside
 * the drawer instead of being dimmed. The toolbar's nav icon opens the drawer, choosing a menu
 * item starts that item's component and closes the drawer, and back closes an open drawer first.
 * The banner image path comes from the presenter and is applied at creation and again whenever the
 * drawer opens or closes.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayout;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.util.CommonUtil;

/**
 * Added the drawer layout to create the navigation menu to navigate to different component
 *
 */
public class NavigationActivity extends ComponentActivity<NavigationActivityPresenter> implements NavigationActivityViewer {

    /**
     * Slide fraction above which the toolbar shows the modal nav icon style while the drawer is
     * being dragged.
     */
    public static final float DRAWER_SLIDE_RATIO = 0.6f;
    /**
     * Passed directly as the drawer's elevation, so the drawer casts no shadow.
     */
    public static final float DRAWER_ELEVATION_RATIO = 0.0f;
    public DrawerLayout drawerLayout;
    public DrawerMenuLayout mDrawerMenuLayout;
    public RelativeLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate inflates the navigation layout from getLayoutRes, so the drawer
        // views below can be found only after it returns.
        super.onCreate(savedInstanceState);

        mDrawerMenuLayout = (DrawerMenuLayout) findViewById(R.id.activity_navigation_drawer_content_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_navigation_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.content);

        mDrawerMenuLayout.setOnDrawerMenuEventListener(this);
        mDrawerMenuLayout.setSelectedItem(mComponentName);

        // A transparent scrim leaves the content undimmed, because the content itself moves with
        // the drawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerElevation(DRAWER_ELEVATION_RATIO);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // For example, with a 300 px drawer and slideOffset 0.5, moveFactor is 150. The
                // content shifts 150 px right in LTR layouts or 150 px left in RTL layouts, and
                // because 0.5 does not exceed 0.6 the nav icon style is null. At 0.7 the style
                // switches to MODAL.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                // Shift the content along with the drawer, mirrored for RTL layouts.
                if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                   contentLayout.setTranslationX(-moveFactor);
                } else {
                    contentLayout.setTranslationX(moveFactor);
                }

                if(slideOffset > DRAWER_SLIDE_RATIO){
                 mBbToolbar.setNavIconStyle(Component.Mode.MODAL);
                }else{
                 mBbToolbar.setNavIconStyle(null);
                }

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDrawerMenuLayout.setBannerImage(mPresenter.getSavedBanner());
                //Update the dynamic menu item: BB assist
                if (!CommonUtil.isInstructor()) {
                    // The BB assist entry is refreshed only for users who are not instructors.
                    mDrawerMenuLayout.updateBbAssistMenu();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerMenuLayout.setBannerImage(mPresenter.getSavedBanner());
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        mDrawerMenuLayout.setBannerImage(mPresenter.getSavedBanner());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.appkit_activity_navigation;
    }

    @Override
    public void setToolbarMode(Component.Mode mode) {
        // Ignores the requested mode, so initialToolbar always leaves the default nav icon style.
        // The drawer slide listener is the only place that switches the style to MODAL.
        mBbToolbar.setNavIconStyle(null);
    }

    @Override
    public void onNavigationIconClick() {
        openDrawer();
    }

    @Override
    public void onMenuClick(DrawerMenu selectedDrawerMenu) {
        startComponent(selectedDrawerMenu.getAppUri());
        closeDrawer();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, and only a closed drawer lets the fragment and
        // activity handle it.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this activity for the new component: it rebuilds the toolbar, replaces the tagged
        // fragment, and moves the drawer selection.
        int toolbarResId = intent.getIntExtra("toolbar_res", R.layout.appkit_marquee_toolbar);
        initialToolbar(toolbarResId);
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra("fragment_class");
        loadComponentFragment(fragmentClass);
        mDrawerMenuLayout.setSelectedItem(mComponentName);
    }

    @Override
    public void overridePendingTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public NavigationActivityPresenter createPresenter() {
        return new NavigationActivityPresenter(this);
    }
}
