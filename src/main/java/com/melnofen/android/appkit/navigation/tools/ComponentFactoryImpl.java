/*
 * Builds component objects from a ComponentURI by looking up each path segment's name in a
 * name-to-class registry. create loops over the segments and calls instantiate for each one.
 * instantiate builds the registered class by reflection and hands it the segment and the tablet
 * flag through initState. The shared instance exists only after init has run, and getInstance
 * returns null before that. The tablet flag is computed once and then reused.
 */
package com.melnofen.android.appkit.navigation.tools;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.ComponentInstantiationException;
import com.melnofen.android.appkit.exception.ComponentNotExistException;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.ComponentFactory;
import com.melnofen.android.appkit.navigation.tools.debug.DebugComponent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentFactoryImpl implements ComponentFactory<BaseComponentImpl> {

    public static ComponentFactoryImpl instance;

    public Map<String, Class<? extends BaseComponentImpl>> componentClasses;

    public Boolean tablet;

    public ComponentFactoryImpl(Map<String, Class<? extends BaseComponentImpl>> classMap) {
        // Copied into a new HashMap, so register changes only this factory's map and not the
        // caller's.
        componentClasses = new HashMap<>(classMap);
    }

    public static ComponentFactoryImpl getInstance() {
        return instance;
    }

    public static void init(Map<String, Class<? extends BaseComponentImpl>> stringClassMap) {
        instance = new ComponentFactoryImpl(stringClassMap);
    }

    @Override
    @Nullable
    public List<BaseComponentImpl> create(ComponentURI uri) {
        List<BaseComponentImpl> results = new ArrayList<>();

        for (ComponentURI.PathSegment pathSegment : uri.getPathSegments()) {
            try {
                BaseComponentImpl component = instantiate(pathSegment);
                results.add(component);
            } catch (Exception e) {
                Logr.error("Navigation", e);
            }
        }

        return  results;
    }

    /**
     * Needs a no-argument constructor that the factory can reach, because it uses
     * Class.newInstance. Both reflective exceptions are wrapped in the same unchecked
     * ComponentInstantiationException.
     */
    public final BaseComponentImpl instantiate(ComponentURI.PathSegment pathSegment) {
        Class<? extends BaseComponentImpl> clazz = componentClasses.get(pathSegment.getName());

        if (clazz != null) {
            try {
                BaseComponentImpl c = clazz.newInstance();
                c.initState(pathSegment, isTablet());
                return c;
            } catch (InstantiationException e) {
                throw new ComponentInstantiationException(e);
            } catch (IllegalAccessException e) {
                throw new ComponentInstantiationException(e);
            }
        } else {
            // An unregistered name gives a placeholder DebugComponent only when the application
            // instance exists and reports debug. Otherwise the name is logged and
            // ComponentNotExistException is thrown.
            if (BbAppKitApplication.getInstance() != null && BbAppKitApplication.getInstance().isDebug()) {
                DebugComponent component = new DebugComponent();
                component.initState(pathSegment, isTablet());
                return component;
            } else {
                String errMsg = String.format("Component %s not registered.", pathSegment.getName());

                Logr.error("Navigation", errMsg);
                throw new ComponentNotExistException(errMsg);
            }
        }
    }

    /**
     * Checks only the registry, so it returns false for names that instantiate would still satisfy
     * with the debug fallback.
     */
    public boolean exist(String componentName) {
        return componentClasses.containsKey(componentName);
    }


    @Override
    public void register(String s, Class<? extends BaseComponentImpl> clazz) {
        // Registering a name that is already present replaces its class.
        componentClasses.put(s, clazz);
    }

    public final boolean isTablet() {
        // The Boolean is null until the first call, then keeps the DeviceUtil answer for the
        // application instance.
        if (tablet == null) {
            tablet = DeviceUtil.isTablet(BbAppKitApplication.getInstance());
        }

        return tablet;
    }
}
