/*
 * Stores objects in Bundles or Intent extras as JSON strings and reads them back, using one shared
 * Gson that setGson installs. The save methods serialize with toJsonString and put the text under
 * a key; getFromBundle reads that string and parses it with fromJsonString. Both sides must
 * therefore use the same key and a compatible class or Type. Null objects are not saved, and
 * missing strings read back as null, each with an error log.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Intent;
import android.os.Bundle;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class BundleUtil {

    /**
     * Shared by every conversion here; setGson must run before any of them, since each path
     * dereferences this field.
     */
    public static Gson gson;

    public static <T> T fromJsonString(String json, Class<T> clz) {
        // The instanceof test holds for any non-null Gson, so conversion goes through the New
        // Relic wrapper around that same Gson.
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, clz) : gson.fromJson(json, clz);
    }

    public static <T> T fromJsonString(String json, Type type) {
        // The Type overload serves generic targets, such as a list of some class, whose element
        // type a Class token cannot carry.
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, type) : gson.fromJson(json, type);
    }

    public static <T> T getFromBundle(Bundle bundle, String key, Class<T> clz) {
        if (bundle == null) {
            return null;
        }
        String json = bundle.getString(key);
        if (json == null) {
            Logr.error("saved obj is null !!!");
            return null;
        }
        return fromJsonString(json, clz);
    }

    public static <T> T getFromBundle(Bundle bundle, String key, Type type) {
        if (bundle == null) {
            return null;
        }
        String json = bundle.getString(key);
        if (json == null) {
            Logr.error("saved obj is null !!!");
            return null;
        }
        return fromJsonString(json, type);
    }

    public static String getSafeString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        // Bundle.getString with a default also returns defaultValue when the key is mapped to
        // null, not only when the key is absent.
        return bundle.getString(key, defaultValue);
    }

    public static void saveIntoBundle(Bundle bundle, String key, Object obj) {
        if (obj == null) {
            Logr.error("save null into bundle !!!");
            return;
        }
        bundle.putString(key, toJsonString(obj));
    }

    public static void saveIntoBundle(Intent intent, String key, Object obj) {
        if (obj == null) {
            Logr.error("save null into bundle !!!");
            return;
        }
        intent.putExtra(key, toJsonString(obj));
    }

    public static void setGson(Gson gson) {
        BundleUtil.gson = gson;
    }

    public static String toJsonString(Object src) {
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, src) : gson.toJson(src);
    }

    public static String toJsonString(Object src, Type typeOfSrc) {
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, src, typeOfSrc) : gson.toJson(src, typeOfSrc);
    }

    public static void saveIntoBundle(Bundle bundle, String key, Object obj, Type type) {
        if (obj == null) {
            Logr.error("save null into bundle !!!");
            return;
        }
        bundle.putString(key, toJsonString(obj, type));
    }

    public static void saveIntoBundle(Intent intent, String key, Object obj, Type type) {
        if (obj == null) {
            Logr.error("save null into bundle !!!");
            return;
        }
        intent.putExtra(key, toJsonString(obj, type));
    }
}
