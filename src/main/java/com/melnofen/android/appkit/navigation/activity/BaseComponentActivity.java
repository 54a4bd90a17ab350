/*
 * Base activity for screens that each host one navigation component, identified by an id, name and
 * mode read from the launch intent or from saved state. It forwards navigation requests to the
 * app's navigator. On finish it pops its component from the navigator's stack before closing with
 * a layout-direction-aware exit animation. Activity results are either rebuilt from the
 * component's own path parameters or merged into its state, then handed to the root fragment
 * tagged with the component id. It can also size a center content view to the screen's shorter
 * side, and it logs render-end telemetry on the first resume after a create or new intent.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.OnFragmentInteractionListener;
import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseComponentActivity<P extends RxPresenter> extends BbActivity<P> implements OnFragmentInteractionListener, CommonConstant {

    /**
     * Sentinel returned by getCenterContentResId meaning there is no center view to resize.
     */
    @IdRes
    public static final int INVALID_VIEW_RES_ID = -1;

    /**
     * Keys this screen's component in the navigator stack, in the data provider lookup and as the
     * root fragment's tag.
     */
    public String mComponentId;
    public String mComponentName;
    /**
     * Defaults to PUSHED when no mode name is given; a name that matches no constant makes valueOf
     * throw IllegalArgumentException.
     */
    public Component.Mode mMode;
    /**
     * True from onCreate or onNewIntent until the next onResume logs render end, so each of those
     * is measured once.
     */
    public boolean needsRenderTelemetry = false;
    public boolean shouldHandleOrientationChanges = false;
    /**
     * Recorded at the end of onCreate and compared with the new orientation in
     * onConfigurationChanged.
     */
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Copies every entry as a string extra; for example, {"id" -> "5"} becomes extra "id" = "5",
     * and an empty map gives an intent with no extras.
     */
    public static Intent buildIntentFromMap(HashMap<String, String> map) {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    /**
     * The component is popped first, which may release the navigator's deferred push. The
     * transition is then overridden after super.finish, which is where Android expects it for this
     * exit.
     */
    @Override
    public void finish() {
        getAppKit().getNavigator().popup(this, mComponentId);
        super.finish();
        overridePendingTransition();
    }

    @Override
    public AppKit getAppKit() {
        return AppKit.getInstance();
    }

    /**
     * Looks up or creates the provider by this component's id and name.
     */
    public DataProvider getDataProvider() {
        return getAppKit().getDataProviderManager().createOrGetDataProvider(mComponentId, mComponentName);
    }

    @Override
    @Nullable
    public BbMarqueeToolBar getToolbar() {
        return null;
    }

    /**
     * Returns early when an action bar is present or querying it throws. Otherwise it sets the
     * toolbar title from the "component_title_res" extra when that id is positive. It then sets
     * the activity title from "component_title_res_ax", falling back to the first id, and sets a
     * null title when neither is positive or reading fails.
     */
    public void initialTitleAccessibility() {
        try {
            if (getSupportActionBar() != null) {
                return;
            }
            if (getSupportActionBar() != null) {
                return;
            }
        } catch(Exception e) {
            Logr.error("BaseComponentActivity", e);
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            int resId = intent.getIntExtra("component_title_res", 0);
            if (resId > 0) {
                BbToolbar tbBar = getToolbar();
                if (tbBar != null) {
                    tbBar.setTitle(getString(resId));
                }
            }
            // The accessibility title id defaults to the toolbar id, so one extra is enough to set
            // both titles.
            resId = intent.getIntExtra("component_title_res_ax", resId);
            if(resId > 0) {
                setTitle(resId);
            } else {
                setTitle(null);
            }
        } catch (Exception e) {
            Logr.debug("BaseComponentActivity", e);
            setTitle(null);
        }
    }

    @Override
    @Nullable
    public View getOfflineMessageBarFl() {
        return null;
    }

    public String getScreenTag() {
        return "";
    }

    @Override
    @Nullable
    public View getShadowBar() {
        return null;
    }

    @Override
    @Nullable
    public View getColorBar() {
        return null;
    }

    /**
     * On API 28 and above, the long version code is narrowed to int; the method returns 0 if the
     * package lookup fails.
     */
    public final int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
                versionCode=(int)packageInfo.getLongVersionCode();
            }else{
                versionCode=packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  versionCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled soft-update request only logs telemetry and returns, so the component never
        // sees it.
        if(AppVersionChecker.UPDATE_APP_REQUEST_CODE == requestCode&&RESULT_CANCELED==resultCode) {
            //log soft app update disagree
            AppVersionChecker.logSoftAppUpdateTelemetry(this, "SOFT_APP_UPDATE_DISAGREE", getVersionCode());
            return;
        }
        BaseComponentImpl component = getAppKit().getNavigator().getComponentById(mComponentId);
        // The state-changed result is delivered only when the component is still on the stack.
        if (resultCode == RESULT_STATE_CHANGED) {
            // Rebuild the result from the component's own path parameters
            if (component != null) {
                onComponentResult(requestCode, resultCode, buildIntentFromMap(component.getPathSegment().getParamsMap()));
            }
        } else {
            // For any other result, the extras are merged into the component's state when data is
            // present, and the result is forwarded even when data is null.
            if (data != null) {
                if (component != null) {
                    component.appendState(data.getExtras());
                }
            } else {
                Logr.warn("Navigation", "The result intent should not be null.");
            }
            onComponentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Delivers only to the fragment tagged with the component id; with no such fragment the result
     * is dropped.
     */
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        Fragment rootFragment = getSupportFragmentManager().findFragmentByTag(mComponentId);
        if (rootFragment != null) {
            rootFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The content is resized only when the orientation differs from the recorded one.
        if (newConfig.orientation != lastOrientation) {
            adjustCenterContentWidth();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Component fields are set before super.onCreate runs, and saved state takes precedence
        // over the intent on recreation. The saved-state path does not read
        // shouldHandleOrientationChanges, so it keeps its false default there.
        if (savedInstance != null) {
            mComponentId = savedInstance.getString("component_id");
            mComponentName = savedInstance.getString("component_name");
            String modeName = savedInstance.getString("preferred_navigate_mode");
            if (!TextUtils.isEmpty(modeName)) {
                mMode = Component.Mode.valueOf(modeName);
            } else {
                mMode = Component.Mode.PUSHED;
            }
        } else {
            readComponentData(getIntent());
        }
        needsRenderTelemetry = true;
        super.onCreate(savedInstance);
        initialTitleAccessibility();
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onCreate " + mComponentId);
        }
        adjustCenterContentWidth();
        lastOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onDestroy " + mComponentId);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so later getIntent calls, including the one in
        // initialTitleAccessibility, read the new intent.
        setIntent(intent);
        readComponentData(intent);
        initialTitleAccessibility();
        needsRenderTelemetry = true;
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onNewIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onPause " + mComponentId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs render_end once per create or new intent, using the logger named after the
        // component.
        if (needsRenderTelemetry) {
            TelemetryKit.getInstance().getLogManager().getLogger(mComponentName).perf("render_end", String.format("Component %s render end.", mComponentName));
            needsRenderTelemetry = false;
        }
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onResume " + mComponentId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("component_id", mComponentId);
        outState.putString("component_name", mComponentName);
        // mMode.name() is the string that onCreate parses back with valueOf.
        outState.putString("preferred_navigate_mode", mMode.name());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onStart " + mComponentId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (BbAppKitApplication.APPKIT_DEBUG_ENABLE) {
            Logr.debug("BaseComponentActivity", "onStop " + mComponentId);
        }
    }

    /**
     * The incoming screen fades in, and this one slides out to the left in right-to-left layouts
     * and to the right otherwise.
     */
    public void overridePendingTransition() {
        if (BbRtlUtil.isRtl(this)) {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    /**
     * Missing extras leave the id and name null and the orientation flag false.
     */
    public void readComponentData(Intent intent) {
        mComponentId = intent.getStringExtra("component_id");
        mComponentName = intent.getStringExtra("component_name");
        shouldHandleOrientationChanges = intent.getBooleanExtra("should_handle_orientation_changes", false);
        String modeName = intent.getStringExtra("preferred_navigate_mode");
        if (!TextUtils.isEmpty(modeName)) {
            mMode = Component.Mode.valueOf(modeName);
        } else {
            mMode = Component.Mode.PUSHED;
        }
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public void startComponent(String uri) {
        getAppKit().getNavigator().open(this, uri);
    }

    @Override
    public void startComponentForResult(String uri, int requestCode) {
        // The navigator throws if requestCode is positive and the URI resolves to more than one
        // component.
        getAppKit().getNavigator().open(this, uri, requestCode);
    }

    /**
     * Runs only when the intent enabled it and a subclass supplies a view id. The width becomes
     * the shorter screen side, so on a 1080x2340 screen it is 1080 in both orientations; a missing
     * view or missing layout params leaves everything unchanged.
     */
    public final void adjustCenterContentWidth() {
        if (shouldHandleOrientationChanges && getCenterContentResId() != INVALID_VIEW_RES_ID) {
            int size = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
            View view = findViewById(getCenterContentResId());
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.width = size;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    @IdRes
    public int getCenterContentResId() {
        return INVALID_VIEW_RES_ID;
    }
}
