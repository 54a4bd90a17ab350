/*
 * Contract for providers that answer a named method asynchronously through a Callback.
 */
package com.melnofen.android.appkit.dataprovider;

import com.google.gson.JsonObject;

@Deprecated
public interface RestDataProvider extends DataProvider {
    void rest(final String method, final JsonObject parameters, final Callback callback);
}
