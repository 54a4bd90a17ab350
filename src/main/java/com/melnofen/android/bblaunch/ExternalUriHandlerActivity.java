/*
 * Checks the incoming intent's data URI against the subclass's schemes. On a match it builds the
 * launch intent, marks it as coming from deep linking and passes the URI's scheme-specific part,
 * with leading slashes stripped, as the component segment. The activity finishes whether or not a
 * launch was started.
 */
package com.melnofen.android.bblaunch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Entry for links from outside the app: a link whose scheme is one of getSchemes() starts the
 * launch screen, which opens the component the link names (after the login when needed). The
 * activity itself shows nothing and finishes at once.
 */
public abstract class ExternalUriHandlerActivity extends AppCompatActivity {

    @NonNull
    public abstract List<String> getSchemes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // An intent without data, or with a scheme not in the list, starts nothing.
        if (uri != null && getSchemes().contains(uri.getScheme())) {
            Intent intent = LaunchActivity.getLaunchIntent(this);
            intent.putExtra(LaunchConstant.EXTRA_FROM_PLATFORM, LaunchConstant.FROM_DEEP_LINKING);
            // "scheme://course_overview;course_id=1" names the component segment
            // "course_overview;course_id=1"; a link with nothing after the scheme opens the default
            // root.
            String componentSegment = uri.getEncodedSchemeSpecificPart().replaceFirst("^/+", "");
            if (!TextUtils.isEmpty(componentSegment)) {
                intent.putExtra(LaunchConstant.DEFAULT_COMPONENT_SEGMENT, componentSegment);
            }
            startActivity(intent);
        }
        finish();
    }
}
