/*
 * Keeps one lazily created instance per protocol class, so repeated lookups of, say, Logout return
 * the same object and its Params.
 */
package com.melnofen.android.protocols;

import java.util.WeakHashMap;

import unnamed.ParameterBound;

public final class Protocol {
    public WeakHashMap<Class<? extends ParameterBound>, Object> cache = new WeakHashMap<>();

    /**
     * Returns the cached protocol instance for the given class, creating and caching it on first use.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ParameterBound> T obtain(Class<T> clazz) {
        // Reads the shared holder's cache, never that of a Protocol built with the public
        // constructor.
        Object protocol = SingletonHolder.getInstance().cache.get(clazz);
        if (protocol == null) {
            try {
                // Needs an accessible no-argument constructor; on either caught exception the
                // trace is printed, nothing is cached and null is returned, so the next call tries
                // again.
                SingletonHolder.getInstance().cache.put(clazz, protocol = clazz.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return (T) protocol;
    }

    public Protocol() { }

    public static abstract class SingletonHolder {
        public static final Protocol instance = new Protocol();

        public static Protocol getInstance() {
            return instance;
        }
    }
}
