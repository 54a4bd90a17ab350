package com.melnofen.android.appkit.dataprovider;

import com.google.gson.JsonElement;

/**
 * Either argument may be null, depending on whether the call succeeded or failed.
 */
public interface Callback {

    /**
     * Receives the outcome of a rest call.
     * @param jsonObject Result of the method.
     * @param error Error object if any error was thrown from server side.
     */
    void callback(final JsonElement jsonObject, final JsonElement error);
}
