/*
 * A template task: the subclass supplies the blocking call and the two outcome handlers. The final
 * varargs doInBackground keeps the first argument in param, runs the call and returns any
 * Exception as the task result. onPostExecute then picks the handler by whether that result is
 * null.
 */
package com.melnofen.android.pushnotificationsetting.util;

import android.os.AsyncTask;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;

/**
 * Runs one blocking data provider call with its single parameter off the main thread, then
 * reports on the main thread: onSuccess with the same parameter, or onException with what the call
 * threw. A cancelled task reports neither.
 */
public abstract class PushNotificationSettingAsyncTask<T> extends AsyncTask<T, Void, Exception> {

    public PushNotificationSettingDataProvider dataProvider;
    public T param;

    public PushNotificationSettingAsyncTask(PushNotificationSettingDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public abstract void doInBackground(PushNotificationSettingDataProvider dataProvider, T param) throws CommonException;

    public abstract void onSuccess(T param);

    public abstract void onException(Exception exception);

    @SafeVarargs
    @Override
    public final Exception doInBackground(T... params) {
        // Only the first argument is read, and it is kept in the field so onSuccess can get it on
        // the main thread; an empty argument list fails here, before the try.
        param = params[0];
        try {
            doInBackground(dataProvider, param);
            return null;
        } catch (Exception e) {
            // Returned rather than thrown so onPostExecute can report it on the main thread;
            // runtime exceptions are caught here as well.
            return e;
        }
    }

    @Override
    public void onPostExecute(Exception exception) {
        if (exception == null) {
            onSuccess(param);
        } else {
            onException(exception);
        }
    }
}
