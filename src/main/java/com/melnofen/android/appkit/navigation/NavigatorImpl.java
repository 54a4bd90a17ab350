/*
 * Keeps an in-memory stack of navigation components in step with the app's activities, and listens
 * to every activity's lifecycle to save, restore and crash-recover that stack. open turns a URI
 * into components through the factory. For the "blackboard" scheme it diffs them against the
 * current stack, refreshes the shared prefix in place, and then either pushes the new tail or
 * finishes the current activity and defers the tail until popup removes the diverging component.
 * componentStack, pendingUri and pendingComponents are shared by these paths and changed under
 * stackLock. serialize writes the stack into each saved-instance bundle under "appkit_uri", and an
 * activity created with an empty stack rebuilds it from there.
 */
package com.melnofen.android.appkit.navigation;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.tools.ComponentDiffParser;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.navigation.tools.CrashHandler;
import com.melnofen.android.base.util.BbActivityLifecycleCallbacks;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class NavigatorImpl extends BbActivityLifecycleCallbacks implements Navigator {

    /**
     * Prefix of the serialized stack; each component's own serialize() output follows a "/"
     * separator, so a two-component stack reads "blackboard:/a/b".
     */
    private static final String PREFiX_STACK = "blackboard:";

    /**
     * The crash flag persists under this preference key, so onActivityCreated can still read it
     * after a process restart.
     */
    public static final String PREF_KEY_NEED_HANDLE_CRASH = "need_handle_crash";

    public AppKit appKit;

    /**
     * Ordered root first: index 0 is the bottom component and getLast() is the top, and each
     * pushed entry takes the previous top as its parent.
     */
    public LinkedList<BaseComponentImpl> componentStack;

    /**
     * Set when an activity is created or started, and cleared only when that same activity stops,
     * so null means no activity is currently registered.
     */
    public AppCompatActivity currentActivity;

    /**
     * Stored with pendingComponents so the deferred push in popup starts them with the caller's
     * original request code.
     */
    public int pendingRequestCode;

    /**
     * Only this scheme gets diff-based navigation in open; URIs with any other scheme are appended
     * to the current stack.
     */
    public final boolean isBlackboardScheme(ComponentURI uri) {
        return "blackboard".equals(uri.getScheme());
    }

    /**
     * Reads the persisted flag on first use and caches it in needHandleCrash; setCrashPoint keeps
     * the cache and the preference in step after that.
     */
    public final boolean isCrashHandlingNeeded() {
        if (needHandleCrash == null) {
            needHandleCrash = BbAppKitApplication.getInstance().getAndroidPrefs().getBoolean(PREF_KEY_NEED_HANDLE_CRASH);
        }
        return needHandleCrash;
    }

    /**
     * The previous top is made inactive before the new component becomes active, and the component
     * is added to the stack before start runs. stackLock is reentrant, so this is safe to call
     * from open while it already holds the lock.
     */
    public final void pushComponent(FragmentActivity activity, BaseComponentImpl lastComponent, BaseComponentImpl component, int requestCode) {
        component.attach(appKit);
        if (lastComponent != null) {
            lastComponent.dispatchInactive();
        }
        component.setParent(lastComponent);
        component.dispatchActive();
        synchronized (stackLock) {
            componentStack.add(component);
        }
        component.start(activity, requestCode);
        Logr.debug("Navigation", "Event finished.");
    }

    /**
     * Chains the components: the first one's parent is lastComponent (null for a fresh stack), and
     * each later one's parent is the one pushed before it. For example, pushing [B, C] onto top A
     * gives B.parent = A and C.parent = B, with A and then B made inactive in turn.
     */
    public final void pushComponents(FragmentActivity activity, int requestCode, List<BaseComponentImpl> components, BaseComponentImpl lastComponent) {
        for (BaseComponentImpl component : components) {
            pushComponent(activity, lastComponent, component, requestCode);
            lastComponent = component;
        }
    }

    /**
     * Called from both onActivityCreated and onActivityStarted, so the most recent activity to
     * reach either callback becomes the top.
     */
    public final void registerActivity(AppCompatActivity activity) {
        Logr.debug("Navigation", "Register new activity: " + activity.getComponentName().toString());
        currentActivity = activity;
    }

    /**
     * Rebuilds only into an empty stack, so an existing in-memory stack is never duplicated.
     * Restored components are mounted and chained by parent, but they are neither made active nor
     * started.
     */
    public final void restoreStack(String state) {
        if (componentStack.isEmpty() && !TextUtils.isEmpty(state)) {
            synchronized (stackLock) {
                ComponentURI uri = new ComponentURI(state);
                List<BaseComponentImpl> components = ComponentFactoryImpl.getInstance().create(uri);
                // A null list means the factory could not resolve the saved string, and the stack
                // stays empty.
                if (components == null) {
                    Logr.error("Navigation", "Cannot resolve url: " + state);
                    return;
                }
                @Nullable BaseComponentImpl lastComponent = null;
                for (BaseComponentImpl component : components) {
                    component.attach(appKit);
                    component.dispatchMount();
                    component.setParent(lastComponent);
                    componentStack.add(component);
                    lastComponent = component;
                }
            }
        }
    }

    /**
     * Writes through to both the cached field and the preference, so the flag takes effect at once
     * in this process and is still set on the next launch.
     */
    public final void setCrashPoint(boolean needCrashHandle) {
        needHandleCrash = needCrashHandle;
        BbAppKitApplication.getInstance().getAndroidPrefs().saveBoolean(PREF_KEY_NEED_HANDLE_CRASH, needCrashHandle);
    }

    /**
     * Guards componentStack and the pending fields. Java monitors are reentrant, so nested
     * synchronized blocks on it in the same thread do not block.
     */
    public final Object stackLock = new Object();

    /**
     * Each instance registers its own listener for every activity's lifecycle and initializes the
     * crash handler.
     */
    public NavigatorImpl(Application application, AppKit appKit) {
        this.appKit = appKit;
        componentStack = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(this);
        CrashHandler.getInstance().init();
    }

    @UiThread
    @Override
    public void open(FragmentActivity activity, String uri) {
        // An empty URI throws in debug builds; in release builds it is only logged.
        if (StringUtil.isEmpty(uri)) {
            Logr.warn("Navigation", "Trying to open an invalid URI, please check your code.");
            if (BbAppKitApplication.getInstance().isDebug()) {
                throw new IllegalAccessError("Trying to open an invalid URI, please check your code.");
            }
            return;
        }
        // Uses request code 0, so the multi-component check in the three-argument open never
        // fires. Any exception from parsing or pushing is rethrown in debug builds and swallowed
        // after logging otherwise.
        try {
            open(activity, uri, 0);
        } catch (Exception e) {
            Logr.error("Navigation", e);
            if (BbAppKitApplication.getInstance().isDebug()) {
                throw e;
            }
        }
    }

    @UiThread
    @Override
    public void open(FragmentActivity activity, String uri, int requestCode) {
        Logr.debug("Navigation", String.format("Push uri [%s] into stack.", uri));
        ComponentURI componentURI = new ComponentURI(uri);
        List<BaseComponentImpl> components = ComponentFactoryImpl.getInstance().create(componentURI);
        // A URI that resolves to no components leaves the stack untouched.
        if (components == null || components.isEmpty()) {
            return;
        }
        // A positive request code is allowed only with a single component; codes of zero or below
        // work with any count.
        if (requestCode > 0 && components.size() > 1) {
            throw new IllegalAccessError("You cannot start a bunch of components for result.");
        }
        if (isBlackboardScheme(componentURI)) {
            synchronized (stackLock) {
                ComponentDiffParser.ComponentDiff diffs = ComponentDiffParser.getDifferences(componentStack, components);
                Logr.debug("Navigation", "ComponentDiff is: " + diffs.toBriefString());
                // A divergence at index 0 means no prefix is shared, so the stack is cleared and
                // the differing components are pushed as a new root chain.
                if (diffs.getBeginningIndexOfDifference() == 0) {
                    componentStack.clear();
                    pushComponents(activity, requestCode, diffs.getDifferentResults(), null);
                } else {
                    // Entries before the divergence point are kept and only refresh their state
                    // from the matching new component. For example, stack [A, B, C] and request
                    // [A', B', D] diverging at 2 updates A from A' and B from B'.
                    int index = 0;
                    while (index < diffs.getBeginningIndexOfDifference()) {
                        componentStack.get(index).setState(components.get(index).getPathSegment());
                        index ++;
                    }
                    String pendingUri = diffs.getBeginningIdOfDifference();
                    // With no diverging component id reported, the remaining results go straight
                    // on top of the current top.
                    if (StringUtil.isEmpty(pendingUri)) {
                        if (diffs.getDifferentResultSize() > 0) {
                            pushComponents(activity, requestCode, diffs.getDifferentResults(), !componentStack.isEmpty() ? componentStack.getLast() : null);
                        }
                    } else {
                        // Defer the remaining components until the diverging component has been popped
                        pendingComponents = diffs.getDifferentResults();
                        // pendingUri holds a component id, not a URI; popup compares each removed
                        // id against it.
                        this.pendingUri.set(pendingUri);
                        pendingRequestCode = requestCode;
                        // Finishing starts the unwinding: onActivityResumed finishes each activity
                        // that resumes while an id is pending, until popup removes the diverging
                        // component and pushes the stored tail.
                        activity.finish();
                    }
                }
            }
        } else {
            // Non-blackboard URIs are appended on top of the current stack without diffing.
            synchronized (stackLock) {
                pushComponents(activity, requestCode, components, !componentStack.isEmpty() ? componentStack.getLast() : null);
            }
        }
    }

    /**
     * Id of the component whose removal releases the deferred push; null or empty when nothing is
     * pending.
     */
    public AtomicReference<String> pendingUri = new AtomicReference<>();

    /**
     * Components waiting for the pending id to be popped; emptied once they are pushed.
     */
    public List<BaseComponentImpl> pendingComponents = new ArrayList<>();

    /**
     * Removes only the first component with a matching id and hands the active state to that
     * component's parent. If the id is the pending one, the deferred components are pushed under
     * that parent; an id not on the stack still releases a pending push, with a null parent.
     */
    @Override
    public void popup(FragmentActivity activity, String componentId) {
        if (StringUtil.isEmpty(componentId)) {
            return;
        }
        if (componentStack.isEmpty()) {
            return;
        }
        synchronized (stackLock) {
            Iterator<BaseComponentImpl> iterator = componentStack.iterator();
            BaseComponentImpl topComponent = null;
            while (iterator.hasNext()) {
                BaseComponentImpl component = iterator.next();
                if (componentId.equals(component.getComponentId())) {
                    component.dispatchInactive();
                    topComponent = component.getParent();
                    if (topComponent != null) {
                        topComponent.dispatchActive();
                    }
                    component.dispatchUnmount();
                    iterator.remove();
                    break;
                }
            }
            if (componentId.equals(pendingUri.get())) {
                pendingUri.set(null);
                if (CollectionUtil.isNotEmpty(pendingComponents)) {
                    pushComponents(activity, pendingRequestCode, pendingComponents, topComponent);
                    // Cleared only after the push, so pushComponents sees the full list; this
                    // empties the same list object that open stored.
                    pendingComponents.clear();
                }
            }
        }
    }

    @Override
    public void stacks() {

    }

    /**
     * Returns "" for an empty stack, which restoreStack treats as nothing to restore; otherwise
     * returns the prefix followed by each component's string, root first.
     */
    @Override
    public String serialize() {
        if (componentStack.isEmpty()) {
            return "";
        }
        synchronized (stackLock) {
            StringBuilder stackBuilder = new StringBuilder(PREFiX_STACK);
            for (Component component : componentStack) {
                stackBuilder.append("/").append(component.serialize());
            }
            return stackBuilder.toString();
        }
    }

    @Nullable
    @Override
    public BaseComponentImpl getComponentById(String componentId) {
        // A null id returns null without taking the lock; if ids repeat, the match nearest the
        // bottom of the stack wins.
        if (componentId == null) {
            return null;
        }
        synchronized (stackLock) {
            for (BaseComponentImpl component : componentStack) {
                if (componentId.equals(component.getComponentId())) {
                    return component;
                }
            }
        }
        return null;
    }

    @Override
    public List<BaseComponentImpl> getComponentStack() {
        return componentStack;
    }

    public AppCompatActivity getTopActivity() {
        return currentActivity;
    }

    public final boolean hasPendingUri() {
        return !StringUtil.isEmpty(pendingUri.get());
    }

    /**
     * Cache for the crash flag; null until isCrashHandlingNeeded first reads the preference.
     */
    public Boolean needHandleCrash = null;

    public final void unregisterActivity(AppCompatActivity activity) {
        Logr.debug("Navigation", "Unregister new activity: " + activity.getComponentName().toString());
        // Clears only when the stopping activity is still the registered one, so a stop that
        // arrives after the next activity has started keeps the newer registration.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Sets the persisted flag, so the next activity created, in this process or a later one, is
     * replaced by a fresh launch of the app.
     */
    public void markCrashPoint() {
        setCrashPoint(true);
    }

    @Override
    public void onActivityCreated(AppCompatActivity activity, Bundle savedInstanceState) {
        // With the flag set, the app's launch intent is started in a new task and this activity
        // finishes. If there is no launch intent, the activity only finishes. The flag is then
        // reset so the relaunched activity proceeds normally, and the return skips both restore
        // and registration.
        if (isCrashHandlingNeeded()) {
            Logr.debug("Navigation", "Recover from crash.");
            Intent intent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getApplication().getPackageName());
            if (intent != null) {
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            activity.finish();
            resetCrashPoint();
            return;
        }
        // The stack is restored before this activity is registered as the top.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("appkit_uri");
            if (state != null) {
                restoreStack(state);
            }
        }
        registerActivity(activity);
    }

    @Override
    public void onActivityResumed(AppCompatActivity activity) {
        // While a deferred push is pending, each activity that comes back to the foreground
        // finishes itself, unwinding toward the diverging component.
        if (hasPendingUri()) {
            activity.finish();
        }
    }

    @Override
    public void onActivitySaveInstanceState(AppCompatActivity activity, Bundle outState) {
        // Only the top activity saves the stack, so there is a single snapshot of it. When onStop
        // has already cleared the top activity, the activity being saved is the one that was top.
        if (activity == getTopActivity() || getTopActivity() == null) {
            outState.putString("appkit_uri", serialize());
        }
    }

    @Override
    public void onActivityStarted(AppCompatActivity activity) {
        registerActivity(activity);
    }

    @Override
    public void onActivityStopped(AppCompatActivity activity) {
        unregisterActivity(activity);
    }

    /**
     * Clears the flag both in memory and in the preference.
     */
    public void resetCrashPoint() {
        setCrashPoint(false);
    }
}
