/*
 * Forwards a URI to the app navigator and closes straight away. newIntent stores the URI as intent
 * data and adds FLAG_ACTIVITY_NEW_TASK so callers without an activity context can launch it;
 * onCreate passes the URI string to Navigator.open with itself as host, then finishes.
 */
package com.melnofen.android.appkit.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;

public class BridgeActivity extends BbActivity{

    @Override
    public Presenter createPresenter() {
        return null;
    }

    public static Intent newIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.setData(uri);
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // The intent must carry data; an intent started without a URI fails here on toString.
        AppKit.getInstance().getNavigator().open(this, data.toString());
        finish();
    }
}
