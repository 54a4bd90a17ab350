/*
 * Shared base for data providers bound to one component. It fixes the publish/subscribe and
 * reflective-invoke contract that subclasses implement, and scopes topic names by the component id
 * that DataProviderManager assigns. It also offers a Gson builder whose number serializers turn
 * MAX_VALUE into JSON null. onRelease is the hook DataProviderManager calls when it drops the
 * provider.
 */
package com.melnofen.android.appkit.dataprovider;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbFieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class BaseDataProvider implements DataProvider {

    /**
     * When DataProviderManager creates the provider, it sets this only after reflective
     * construction, so the value is still null inside subclass constructors.
     */
    public String componentId;

    public abstract void on(String topic, final Subscriber subscriber);

    public abstract void unsubscribe(String topic);

    public abstract Object invoke(String method, JsonObject parameters) throws Throwable;

    public abstract void publish(String topic, Message message);

    /**
     * The base answer is false for every topic; BaseDataProviderImpl overrides it with a lookup in
     * its subscriber map.
     */
    public boolean hasRegistered(String topic) {
        return false;
    }

    public abstract void remove(Subscriber subscriber);

    /**
     * Appends the component id so the same topic from two components stays distinct, e.g. topic
     * "refresh" with id "c1" gives "refresh-c1", and with no id set it gives "refresh-null".
     */
    public String generateTopic(final String topic) {
        return String.format("%s-%s", topic, componentId);
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * @deprecated Always returns {@code null}.
     */
    @Deprecated
    public Gson getGson() {
        return null;
    }

    /**
     * Returns a fresh builder on each call, so a caller can add adapters before create() without
     * affecting other callers.
     */
    @NonNull
    public GsonBuilder getGsonBuilder() {
        return new GsonBuilder()
                .setFieldNamingStrategy(new BbFieldNamingStrategy())
                .registerTypeAdapter(Integer.class, new JsonSerializer<Integer>() {
                    @Override
                    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
                        // Integer.MAX_VALUE is written as JSON null, and any other value, e.g. 42,
                        // is written as the number; the Double, Long and Float adapters below
                        // apply the same rule with their own MAX_VALUE.
                        return src == Integer.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == Double.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Long.class, new JsonSerializer<Long>() {
                    @Override
                    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == Long.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Float.class, new JsonSerializer<Float>() {
                    @Override
                    public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == Float.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                });
    }

    /**
     * Release method, this method will be called when {@link DataProviderManager#release(String)} is called.
     */
    public void onRelease() {

    }
}
