/*
 * A registry of service objects keyed by class. InstanceHolder keeps one shared manager, which
 * setInstance replaces. get returns the registered object, or else builds one with the class's
 * no-argument constructor and registers it so later calls share it. addService overwrites whatever
 * is stored for that class.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import androidx.annotation.WorkerThread;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ServiceManager {
    public HashMap<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setInstance(ServiceManager sm){
        InstanceHolder.setInstance(sm);
    }

    public <T> void addService(Class<T> clz, T service) {
        services.put(clz, service);
    }

    public static class ServiceFatalError extends RuntimeException {

        public ServiceFatalError(String message, Throwable cause) {
            super(message, cause);
        }

    }

    @WorkerThread
    public <T> T get(Class<T> clz) {
        // Lookup uses the exact Class key, so an object registered under an interface is found
        // only through that interface. A stored null counts as absent.
        T service = (T) services.get(clz);
        if (service == null) {
            try {
                // Interfaces, abstract classes and classes without an accessible no-argument
                // constructor fail here and are rethrown as ServiceFatalError.
                service = clz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new ServiceFatalError("Create this service failed, please make sure this service contains a none argument constructor or call addService method instead.", e);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new ServiceFatalError("Create this service failed, please make sure this service contains a none argument constructor or call addService method instead.", e);
            }
            addService(clz, service);
        }
        return service;
    }

    public static abstract class InstanceHolder{
        public static ServiceManager instance = new ServiceManager();

        public static ServiceManager getInstance(){
            return InstanceHolder.instance;
        }

        public static ServiceManager setInstance(ServiceManager smInstance){
            InstanceHolder.instance = smInstance;
            return smInstance;
        }
    }
}
