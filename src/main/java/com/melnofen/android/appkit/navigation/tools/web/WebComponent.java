/*
 * Navigation component that shows a web page in SimpleWebComponentFragment. newInstance builds a
 * component URI string with one path segment named by COMPONENT_NAME. That segment carries the URL
 * under PARAM_URL, the key the fragment reads from its arguments.
 */
package com.melnofen.android.appkit.navigation.tools.web;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

public class WebComponent extends BaseFragmentComponentImpl {
    public static final String PARAM_URL = "param_url";
    public static final String COMPONENT_NAME = "web_component";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return SimpleWebComponentFragment.class;
    }

    public static String newInstance(String url) {
        return ComponentURI.obtain()
                .append(ComponentURI.PathSegment.obtain(COMPONENT_NAME).parameter(PARAM_URL, url).build())
                .build();
    }
}
