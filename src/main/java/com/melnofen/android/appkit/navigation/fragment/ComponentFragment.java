/*
 * Base fragment for a component screen that reads its component id and name from its arguments,
 * talks to its host activity through an OnFragmentInteractionListener, and places fragments into
 * containers. onAttach takes the host as the listener and onDetach clears it. Between those two
 * calls, toolbar, color bar, shadow bar, result and component-launch calls go to the host; each is
 * skipped or returns null when the host is not a listener. onCreate copies the argument values
 * that getDataProvider later uses as its lookup key. addFragment, addFragmentCustomAnimation and
 * replaceFragment all go through performFragmentTransaction, which picks one of two animation
 * sets, add or replace, and optional back-stack tracking.
 */
package com.melnofen.android.appkit.navigation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.google.android.gms.common.util.ArrayUtils;

public abstract class ComponentFragment<P extends BbPresenter> extends BbFragment<P> implements ComponentFragmentViewer, OnBackEventListener {

    /**
     * Read from the "component_id" argument in onCreate and null when the fragment has no
     * arguments or the key is absent. Together with componentName it is the key that
     * getDataProvider passes to the data provider manager.
     */
    public String componentId;

    /**
     * Read from the "component_name" argument in onCreate, with the same null case as componentId.
     */
    public String componentName;

    /**
     * The host activity, cast in onAttach and cleared in onDetach. Each method here that uses it
     * checks for null first, so with a host that does not implement the interface those calls do
     * nothing or return null.
     */
    public OnFragmentInteractionListener interactionListener;

    /**
     * Runs one transaction on the manager this fragment belongs to; requireFragmentManager throws
     * IllegalStateException when the fragment is not associated with one.
     */
    public final void performFragmentTransaction(Bundle args, boolean trackStack, Fragment fragment, int containerId, boolean replace, boolean isAnnouncement) {
        FragmentTransaction transaction = requireFragmentManager().beginTransaction();

        // Arguments are set only when supplied, so passing null keeps whatever arguments the
        // fragment already has.
        if (args != null) {
            fragment.setArguments(args);
        }

        // The arguments are given in the order enter, exit, popEnter, popExit. The announcement
        // set moves sideways and the other set moves vertically.
        if (isAnnouncement) {
            transaction.setCustomAnimations(R.animator.bbcourse_announcement_enter_from_right, R.animator.bbcourse_announcement_exit_to_left,
                    R.animator.bbcourse_announcement_pop_enter_from_left, R.animator.bbcourse_announcement_pop_exit_to_right);
        } else {
            transaction.setCustomAnimations(R.animator.fragment_transition_enter_from_bottom, R.animator.fragment_transition_exit_from_top,
                    R.animator.fragment_transiation_pop_enter_from_bottom, R.animator.fragment_transition_pop_exit_to_bottom);
        }

        if (replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }

        // The back-stack entry is named after the fragment class; for example, a fragment of class
        // com.x.Foo is tracked as "com.x.Foo", so popping by name needs that string.
        if (trackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }

        // commit() schedules the transaction rather than running it at once, and throws if the
        // host's state has already been saved.
        transaction.commit();
    }

    /**
     * Always adds, never replaces, and uses the announcement animations;
     * addFragmentCustomAnimation gives the vertical set.
     */
    public void addFragment(Bundle args, boolean trackStack, Fragment fragment, int containerId) {
        performFragmentTransaction(args, trackStack, fragment, containerId, false, true);
    }

    /**
     * Adds a fragment to a container using the non-announcement animation.
     *
     * @param args  setting the bundled params for a fragment
     * @param stackTracking describe whether the fragment need to add to the stack
     * @param fragment  the instance of the fragment to add
     * @param containerId our layout id, root view for fragment
     * @param replace whether to replace the current fragment instead of adding
     */
    public void addFragmentCustomAnimation(Bundle args, boolean stackTracking, Fragment fragment, int containerId, boolean replace) {
        performFragmentTransaction(args, stackTracking, fragment, containerId, replace, false);
    }

    @Override
    public boolean onBackEvent() {
        // Works on the child fragment manager. A false result means nothing was popped, so the
        // caller can handle the back press itself.
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            return manager.popBackStackImmediate();
        } else {
            return false;
        }
    }

    /**
     * Finishes the host activity; does nothing while the fragment has no activity.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @NonNull
    public AppKit getAppKit() {
        return AppKit.getInstance();
    }

    /**
     * Creates the loading helper lazily and caches it in mBbKitLoadingHelper, so later calls reuse
     * the first target view found. Targets are tried in order: the component activity's content
     * frame, this fragment's own view, then the window's android.R.id.content. Returns null while
     * no helper exists and the fragment has no activity.
     */
    @Nullable
    @Override
    public BbKitLoadingHelper getBbKitLoadingHelper() {
        if (mBbKitLoadingHelper == null && getActivity() != null){
            View contentView = getActivity().findViewById(R.id.activity_component_content_fl);
            if (contentView == null) {
                contentView = getView();
            }

            if (contentView == null) {
                contentView = getActivity().findViewById(android.R.id.content);
            }
            mBbKitLoadingHelper = new BbKitLoadingHelper(contentView, getOfflineMsgBarFl());
        }
        return mBbKitLoadingHelper;
    }

    /**
     * Casts the host: throws ClassCastException when the host is not a ComponentActivity and
     * returns null when there is no activity.
     */
    public ComponentActivity getComponentActivity(){
        return (ComponentActivity) getActivity();
    }

    public String getComponentId() {
        return componentId;
    }

    /**
     * Get component name.
     * @return Component name.
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * Asks the AppKit data provider manager for the provider keyed by componentId and
     * componentName, so it gives a meaningful key only after onCreate. Any exception is logged
     * under the "Navigation" tag and turned into null.
     */
    @Nullable
    public DataProvider getDataProvider() {
        try {
            return getAppKit().getDataProviderManager().createOrGetDataProvider(componentId, componentName);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
        return null;

    }

    /**
     * Null when no listener host is attached. It also feeds the loading helper that
     * getBbKitLoadingHelper builds.
     */
    @Override
    public View getOfflineMsgBarFl() {
        if (interactionListener != null)
            return interactionListener.getOfflineMessageBarFl();
        return null;
    }

    /**
     * Camera is checked first, so a request for both camera and audio gets the camera message. Any
     * other set of permissions gets an empty string.
     */
    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        if (ArrayUtils.contains(permissions, PermissionUtil.PERMISSION_CAMERA)){
            return getString(R.string.appkit_runtime_permission_hint_dialog_camera_msg);
        } else if (ArrayUtils.contains(permissions, PermissionUtil.PERMISSION_AUDIO)){
            return getString(R.string.appkit_runtime_permission_hint_dialog_audio_msg);
        }
        return "";
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // Returns one shared title for camera or audio requests and an empty string otherwise,
        // matching the cases in getRequestPermissionDialogMessage.
        if (ArrayUtils.contains(permissions, PermissionUtil.PERMISSION_CAMERA) ||
                ArrayUtils.contains(permissions, PermissionUtil.PERMISSION_AUDIO)){
            return getString(R.string.appkit_runtime_permission_hint_dialog_title);
        }
        return "";
    }

    @Override
    public BbToolbar getToolbar() {
        if (interactionListener != null)
            return interactionListener.getToolbar();
        return null;
    }

    /**
     * Uses GONE so the bar gives up its layout space; showColorBar brings it back.
     */
    public void hideColorBar()
    {
        if (interactionListener != null)
        {
            View bar = interactionListener.getColorBar();
            if (bar != null)
            {
                bar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only while the fragment is added and has an activity that is not finishing, so it can
     * guard work on the UI or the host.
     */
    public boolean isFragmentAvailable() {
        return (isAdded() && getActivity() != null && !getActivity().isFinishing());
    }

    /**
     * Always false in this class; it is not final, so subclasses can override it.
     */
    @Override
    public boolean isOnTheTop() {
        return false;
    }

    /**
     * Forwards each activity result, after the base handling, to onComponentResult, so subclasses
     * override only that hook.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onComponentResult(requestCode, resultCode, data);
    }

    /**
     * Called when the component activity result received.
     * @param requestCode Component request code.
     * @param resultCode The result code of the component.
     * @param data The result data.
     */
    public void onComponentResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement OnFragmentInteractionListener, the cast throws
        // ClassCastException. It is caught and printed, so the fragment still attaches, but
        // interactionListener keeps its earlier value, which is null after onDetach.
        try {
            interactionListener = (OnFragmentInteractionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so componentId and componentName are already
        // set while the base class runs its own onCreate.
        Bundle bundle = getArguments();
        if (bundle != null) {
            componentId = bundle.getString("component_id");
            componentName = bundle.getString("component_name");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the host reference so a detached fragment neither holds nor calls into the old
        // activity.
        interactionListener = null;
    }

    /**
     * Returns false in this class; it is not final, so subclasses can override it.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event){
        return false;
    }

    /**
     * Replaces the container's contents using the announcement animations, the same set
     * addFragment uses.
     */
    public void replaceFragment(Bundle args, boolean trackStack, Fragment fragment, int containerId) {
        performFragmentTransaction(args, trackStack, fragment, containerId, true, true);
    }

    /**
     * Hands the result to the host, whose interface says it is set on the calling activity.
     * Without a listener the result is dropped.
     */
    public void setResult(int resultCode, Intent data){
        if (interactionListener != null)
            interactionListener.setResult(resultCode, data);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the shadow bar frees its layout space.
     */
    public void setShadowBarVisibility(boolean isVisible){
        if (interactionListener != null){
            View shadowBar = interactionListener.getShadowBar();
            if (shadowBar != null) {
                shadowBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (interactionListener != null){
            BbToolbar toolbar = interactionListener.getToolbar();
            if (toolbar != null){
                toolbar.setTitle(title);
            }
        }
    }

    /**
     * Makes the bar visible before colouring it, so this also undoes hideColorBar.
     */
    public void showColorBar(int color){
        if (interactionListener != null){
            View colorBarView = interactionListener.getColorBar();
            if (colorBarView != null){
                colorBarView.setVisibility(View.VISIBLE);
                colorBarView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Tells the user that no app on the device can open the link the page asked for.
     */
    public void showNoApplicationFoundToOpenLink(String url) {
        showError(getString(R.string.appkit_no_application_found_to_open_link));
    }

    /**
     * Declared final, so subclasses cannot change how a component is launched. The uri goes to the
     * host unchanged and is ignored when there is no listener.
     */
    public final void startComponent(String uri) {
        if (interactionListener != null)
            interactionListener.startComponent(uri);
    }

    /**
     * Works like startComponent but also gives the host requestCode. A matching result that
     * reaches this fragment's onActivityResult goes on to onComponentResult.
     */
    public final void startComponentForResult(String uri, int requestCode){
        if (interactionListener != null)
            interactionListener.startComponentForResult(uri, requestCode);
    }
}
