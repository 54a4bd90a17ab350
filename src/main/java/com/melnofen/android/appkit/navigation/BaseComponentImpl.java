/*
 * Provides the shared lifecycle and navigation plumbing for app components. A component gets its
 * path segment and mode from initState or setState, receives an AppKit and a generated id through
 * attach, and is shown by start, which builds an activity intent from its name, id, mode and
 * segment parameters. Each lifecycle hook runs through a dispatch method that clears superCalled,
 * calls the overridable hook and throws if the override never reached the base version. serialize
 * and getUri turn the component back into segment strings, and unmounting releases the data
 * provider registered under the component id.
 */
package com.melnofen.android.appkit.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.SuperNotCalledException;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base Component Implementation Class, extending this class if represent a Component in app.
 */
public abstract class BaseComponentImpl implements Component{

    /**
     * A non-null parent makes overrideAnimation use a slide transition, and makes fragment
     * components open the component activity instead of the navigation activity.
     */
    public BaseComponentImpl parent;

    /**
     * Supplies the name, state string and intent parameters; getComponentName, getState,
     * getDataProvider and newIntent all dereference it, so setState or initState must run before
     * them.
     */
    public ComponentURI.PathSegment pathSegment;

    /**
     * Created lazily by getLogger under the component name.
     */
    public Logger logger;

    /**
     * Assigned only in attach; getNavigator, getDataProvider and the base onComponentWillUnmount
     * need it, so they must not run before attach.
     */
    public AppKit appKit;

    // generate global id when required.
    public String componentId;


    // flag for detect whether called the super method correctly.
    public boolean superCalled;

    /**
     * Shared by every instance in the process. Because ids use incrementAndGet on a counter
     * starting at 1, the first id issued carries number 2.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Written only by initState; setState keeps whatever value was there.
     */
    public boolean isTablet;

    /**
     * Either the mode named in the segment parameters or, when absent, getPreferredNavigateMode.
     */
    public Mode mode;

    /**
     * Orders entries by key, then by value for equal keys, so getUri does not depend on HashMap
     * iteration order; e.g. (b,1),(a,2),(a,1) sorts to (a,1),(a,2),(b,1). Keys and values must be
     * non-null for compareTo.
     */
    public static final Comparator<Map.Entry<String, String>> COMPARATOR_KEY_PARAMETER = new Comparator<Map.Entry<String, String>>() {
        @Override
        public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
            int keyResult = lhs.getKey().compareTo(rhs.getKey());
            return keyResult == 0 ? lhs.getValue().compareTo(rhs.getValue()) : keyResult;
        }
    };

    /**
     * Replaces the segment and re-derives the mode. A mode parameter must match a Mode constant
     * name exactly, such as PUSHED or MODAL, or Mode.valueOf throws IllegalArgumentException.
     */
    public void setState(@NonNull final ComponentURI.PathSegment pathSegment) {
        this.pathSegment = pathSegment;

        String modeStr = pathSegment.getParamsMap().get(PARAM_PREFERRED_NAVIGATE_MODE);
        mode = (modeStr != null) ? Mode.valueOf(modeStr) : getPreferredNavigateMode();
    }

    @Override
    public void setState(String state) {
        // Parses the raw state string into a segment and takes the same path as the overload
        // above.
        setState(new ComponentURI.PathSegment(state));
    }

    // appends every entry of the bundle to the current path segment
    public void appendState(final Bundle bundle){
        // A null bundle leaves the segment untouched.
        if(bundle == null){
            return;
        }

        for(String key : bundle.keySet()){
            // String.valueOf turns a null bundle value into the text "null", and non-string values
            // into their toString form.
            pathSegment.append(key, String.valueOf(bundle.get(key)));
        }
    }

    @Override
    public void setUri(String uri) {

    }

    @Override
    public Mode getPreferredNavigateMode() {
        // The fallback used when the segment carries no mode parameter, and always the value
        // newIntent sends.
        return Mode.PUSHED;
    }

    /**
     * 实例化后如果不执行这个方法则不从属于某个Navigator。
     *
     */
    public void attach(final AppKit appKit) {
        // The order matters: appKit must be set and the id generated before mount hooks run, so
        // overrides can use them. Id generation reads the component name, so the segment must
        // already be set.
        this.appKit = appKit;
        generateComponentId();
        dispatchMount();
    }

    public void initState(@NonNull ComponentURI.PathSegment pathSegment, boolean isTablet){
        this.pathSegment = pathSegment;

        String modeStr = pathSegment.getParamsMap().get(PARAM_PREFERRED_NAVIGATE_MODE);
        mode = (modeStr != null) ? Mode.valueOf(modeStr) : getPreferredNavigateMode();
        this.isTablet = isTablet;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void dispatchMount() {
        // Clearing the flag first stops a true left over from an earlier dispatch from satisfying
        // the check below.
        superCalled = false;
        getLogger().perf("render_start", "Component render start.");
        onComponentWillMount();
        if (!superCalled) {
            throw new SuperNotCalledException("Component " + getComponentName() + " did not call through to super.onComponentWillMount()");
        }
    }


    @Override
    public void onComponentWillMount() {
        // Setting this is what lets dispatchMount pass; an override that skips super leaves it
        // false and triggers the exception.
        superCalled = true;
    }

    public void dispatchActive() {
        superCalled = false;
        onComponentWillActive();
        if (!superCalled) {
            throw new SuperNotCalledException("Component " + getComponentName() + " did not call through to super.onComponentWillActive()");
        }
    }

    @Override
    public void onComponentWillActive() {
        superCalled = true;
    }


    public void dispatchInactive() {
        superCalled = false;
        onComponentWillInactive();
        if (!superCalled) {
            throw new SuperNotCalledException("Component " + getComponentName() + " did not call through to super.onComponentWillInactive()");
        }
    }

    @Override
    public void onComponentWillInactive() {
        superCalled = true;
    }

    public void dispatchUnmount() {
        superCalled = false;
        onComponentWillUnmount();
        if (!superCalled) {
            throw new SuperNotCalledException("Component " + getComponentName() + " did not call through to super.onComponentWillUnmount()");
        }
    }

    @Override
    public void onComponentWillUnmount() {
        superCalled = true;
        // Overrides that call super therefore also free the data provider created by
        // getDataProvider for this id.
        appKit.getDataProviderManager().release(getComponentId());
    }

    public final void generateComponentId() {
        // For a component named "course" with the counter at 1, this yields "component-course-#2".
        componentId = String.format("component-%s-#%d", getComponentName(), idCounter.incrementAndGet());
    }

    public String getComponentId() {
        return componentId;
    }

    public BaseComponentImpl getParent() {
        return parent;
    }

    public void setParent(BaseComponentImpl parent) {
        this.parent = parent;
    }

    public ComponentURI.PathSegment getPathSegment() {
        return pathSegment;
    }

    public DataProvider getDataProvider() {
        // Returns the provider kept under this component id, creating it from the segment name on
        // first use; it is released again on unmount.
        return appKit.getDataProviderManager().createOrGetDataProvider(componentId, pathSegment.getName());
    }

    public Logger getLogger() {
        if (logger == null) {
            logger = TelemetryKit.getInstance().getLogManager().getLogger(getComponentName());
        }
        return logger;
    }

    @Override
    public Navigator getNavigator() {
        return appKit.getNavigator();
    }

    @Override
    public String getComponentName() {
        return pathSegment.getName();
    }

    public String getState() {
        return pathSegment.getSegment();
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public boolean shouldHandleOrientationChanges() {
        return false;
    }

    public void overrideAnimation(Activity activity) {
        // Child components slide in (from the left in right-to-left layouts, otherwise from the
        // right); a root component fades in.
        if (parent != null) {
            if (BbRtlUtil.isRtl(activity)) {
                activity.overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
            } else {
                activity.overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
            }
        } else {
            activity.overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_fade_out);
        }
    }

    /**
     * Segment parameters are URL-decoded and written after the fixed extras, so a parameter whose
     * key matches a fixed extra such as component_name overwrites it.
     */
    public Intent newIntent(Context context) {
        final Intent intent = new Intent(context, getActivityClass());
        intent.putExtra(PARAM_COMPONENT_ID, componentId);
        intent.putExtra(PARAM_COMPONENT_TITLE_RES_AX, getComponentTitleRes());
        intent.putExtra(PARAM_COMPONENT_NAME, getComponentName());
        intent.putExtra(PARAM_SHOULD_HANDLE_ORIENTATION_CHANGES, shouldHandleOrientationChanges());
        intent.putExtra(PARAM_PREFERRED_NAVIGATE_MODE, getPreferredNavigateMode().name());
        for (Map.Entry<String, String> entry : pathSegment.getParamsMap().entrySet()) {
            intent.putExtra(entry.getKey(), URLDecoder.decode(entry.getValue()));
        }

        return intent;
    }

    public void start(FragmentActivity activity, int requestCode) {
        // Only a positive request code asks for a result; zero or negative starts the activity
        // plainly.
        if (requestCode > 0) {
            activity.startActivityForResult(newIntent(activity), requestCode);
        } else {
            activity.startActivity(newIntent(activity));
        }
        // Called after starting so the transition applies to the activity just launched.
        overrideAnimation(activity);
    }

    /**
     * Plz override it, the title resource of the component.
     *
     * @return The resources id of the title {@link StringRes}.
     */
    @StringRes
    public abstract int getComponentTitleRes();

    public abstract Class<? extends BaseComponentActivity> getActivityClass();

    /**
     * Key parameters used for constructing the URI of this component.
     *
     * @return null or key-value map.
     */
    @Nullable
    public HashMap<String, String> getKeyParameters() {
        // Returning null makes getUri return null as well.
        return null;
    }

    /**
     * Builds the name followed by sorted ";key=value" pairs, with values appended unencoded; e.g.
     * name "course" and {tab=grades, id=7} give "course;id=7;tab=grades".
     */
    public String getUri() {
        HashMap<String, String> params = getKeyParameters();

        if (params != null) {
            StringBuilder sb = new StringBuilder(getComponentName());

            ArrayList<Map.Entry<String, String>> entryList = new ArrayList<>(params.entrySet());
            Collections.sort(entryList, COMPARATOR_KEY_PARAMETER);
            for (Map.Entry<String, String> entry : entryList) {
                sb.append(";").append(entry.getKey()).append("=").append(entry.getValue());
            }

            return sb.toString();
        }

        return null;
    }

    @Override
    public final String serialize() {
        // With a state string the result is "<state>;component_id=<id>"; otherwise the name, the
        // current mode and the id, e.g.
        // "course;preferred_navigate_mode=PUSHED;component_id=component-course-%232", since
        // URLEncoder turns '#' into %23.
        return (getState() != null) ?
                new StringBuilder(getState())
                        .append(";")
                        .append(PARAM_COMPONENT_ID)
                        .append("=")
                        .append(URLEncoder.encode(
                                componentId))
                        .toString() :
                new StringBuilder(getComponentName())
                        .append(";")
                        .append(PARAM_PREFERRED_NAVIGATE_MODE)
                        .append("=")
                        .append(getMode().name())
                        .append(";")
                        .append(PARAM_COMPONENT_ID)
                        .append("=")
                        .append(URLEncoder.encode(
                                componentId))
                        .toString();
    }
}
