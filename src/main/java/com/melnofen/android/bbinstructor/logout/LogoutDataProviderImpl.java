/*
 * Logs the user out by posting a launch-screen restart to the main thread and then calling
 * AuthUtil.logout on the caller's thread. Errors from either step are logged, not rethrown.
 */
package com.melnofen.android.bbinstructor.logout;

import android.app.Application;
import android.content.Intent;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblogout.LogoutDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LogoutDataProviderImpl extends LogoutDataProvider {

    public final static String TAG = "LogoutDataProviderImpl";
    @Override
    public void logout() throws CommonException {
        // observeOn hands the activity start to the main thread, so it runs separately from the
        // AuthUtil call below, which does not wait for it.
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                Application application = BbAppKitApplication.getInstance();
                Intent intent = LaunchActivity.toLaunchIntentForLogOut(application);
                // The intent is started from the Application context, which has no task of its
                // own, so Android requires the new-task flag here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logr.error(TAG, throwable);
            }
        });
        // Any exception here is logged and swallowed, so the launch already scheduled above still
        // goes ahead.
        try {
            AuthUtil.logout();
        }catch (Exception e) {
            Logr.error(TAG, "Clear cookies failed.", e);
        }
    }
}
