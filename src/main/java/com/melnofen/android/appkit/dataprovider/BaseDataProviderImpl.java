/*
 * Implements the data provider contract with reflection and an RxJava PublishSubject. The
 * constructor indexes @Path-annotated public methods by path, and invoke and rest then call them
 * by name. on subscribes a Subscriber to the shared subject, filtered to one topic, and records it
 * by topic. publish pushes an Event that every filter sees, and unsubscribe and onRelease end
 * subscriptions through the topic map.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.WeakHashMap;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * To make a class can use RX's observable as dataprovider, we need to implement {@link DataProvider} interface.
 * This class was designed with {@link DataProvider} interface, it not only implement the dataprovider interface
 * but also provide a way to use RX.
 */
public class BaseDataProviderImpl extends BaseDataProvider implements DataProvider {

    public HashMap<String, Method> pathMethods = new HashMap<String, Method>();
    public final PublishSubject<Event> eventSubject = PublishSubject.create();
    /**
     * Topic keys are held weakly, so an entry can vanish once nothing else references that topic
     * string; only one subscriber is kept per topic.
     */
    public final WeakHashMap<String, Subscriber> subscriberMap = new WeakHashMap<String, Subscriber>();

    public BaseDataProviderImpl() {
        // getMethods returns public methods, inherited ones included; if two share a path value,
        // whichever comes later in the array wins.
        Method[] methods = getClass().getMethods();
        for (Method m : methods) {
            Path path = m.getAnnotation(Path.class);
            if (path != null) {
                pathMethods.put(path.value(), m);
            }
        }
    }

    public static String generateTopic(final String topic, String componentId) {
        return String.format("%s-%s", topic, componentId);
    }

    @Override
    public boolean hasRegistered(String topic) {
        return subscriberMap.containsKey(topic);
    }

    @Override
    public final Object invoke(final String method, final JsonObject parameters) throws Throwable {
        // The target method must take a single JsonObject. An access failure is logged and yields
        // null, while an exception thrown inside the target is logged and rethrown unwrapped.
        final Method m = pathMethods.get(method);
        try {
            return m.invoke(this, parameters);
        } catch (IllegalAccessException e) {
            Logr.error("BaseDataProviderImpl", "Illegal access method " + method + " failed.", e);
        } catch (InvocationTargetException e) {
            Logr.error("BaseDataProviderImpl", "Invoke target method " + method + " failed.", e);
            throw e.getTargetException();
        }

        return null;
    }

    /**
     * Looks for a method taking a JsonObject and a Callback; reflective failures are only logged,
     * and nothing is rethrown.
     */
    public final void rest(final String method, final JsonObject parameters, final Callback callback) {
        final Method m = pathMethods.get(method);
        try {
            m.invoke(this, parameters, callback);
        } catch (IllegalAccessException e) {
            Logr.error("BaseDataProviderImpl", "Illegal access method " + method + " failed.", e);
        } catch (InvocationTargetException e) {
            Logr.error("BaseDataProviderImpl", "Invoke target method " + method + " failed.", e);
        }
    }

    @Override
    public final synchronized void on(final String topic, final Subscriber subscriber) {
        // Buffers events the subscriber has not yet requested and drops events whose topic
        // differs. A later call for the same topic replaces the map entry, which leaves the
        // earlier subscription active but no longer reachable by unsubscribe(topic).
        eventSubject.onBackpressureBuffer().filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(final Event event) {
                return topic.equals(event.getTopic());
            }
        }).subscribe(subscriber);
        subscriberMap.put(topic, subscriber);
    }

    @Override
    public void unsubscribe(String topic) {
        Subscriber subscriber = subscriberMap.remove(topic);
        if (subscriber != null) {
            remove(subscriber);
            Logr.debug("BaseDataProviderImpl", "unsubscribe " + topic + " success " + this.hashCode());
        } else {
            Logr.debug("BaseDataProviderImpl", "unsubscribe " + topic + " failed " + this.hashCode());
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Unsubscribes each recorded subscriber and then empties the map, so later unsubscribe
        // calls only log a failure.
        synchronized (this) {
            for (Subscriber s : subscriberMap.values()) {
                s.unsubscribe();
            }
        }
        subscriberMap.clear();
    }

    @Override
    public void publish(final String topic, final Message message) {
        Event event = new Event(topic, message);
        // PublishSubject keeps no history, so an event published before a matching on() call is
        // never delivered.
        eventSubject.onNext(event);
    }

    @Override
    public final synchronized void remove(Subscriber subscriber) {
        subscriber.unsubscribe();
    }
}
