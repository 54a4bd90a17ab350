/*
 * Gives the base external-URI handler a single accepted scheme, read from the app's string
 * resources.
 */
package com.melnofen.android.bbinstructor.launch;

import androidx.annotation.NonNull;

import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bblaunch.ExternalUriHandlerActivity;

import java.util.Arrays;
import java.util.List;

public class ExternalUrlHandlerActivityImpl extends ExternalUriHandlerActivity {

    @Override
    @NonNull
    public List<String> getSchemes() {
        return Arrays.asList(getString(R.string.bbinstructor_scheme));
    }
}
