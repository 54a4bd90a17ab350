package com.melnofen.android.appkit.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.navigation.tools.ComponentURI.PathSegment;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * This class helps to build App and component URIs in runtime.
 */
public class ComponentUriUtil {

    /**
     * Drops one leading file separator from the component URI path so it can be used as a relative
     * path.
     */
    public static String stripLeadingSeparator(String uri) {
        String relativeUri = new ComponentURI(uri).getPath();
        if (relativeUri.startsWith(File.separator)) {
            relativeUri = relativeUri.substring(File.separator.length());
        }
        return relativeUri;
    }

    /**
     *
     * @param joinAbsoluteUriString true to return the absolute URI, false to return its path without the leading separator
     * @param pathSegments     One or more URI Strings; empty ones are skipped.
     * @return the built URI, or an empty String if no segments are given.
     */
    public static String buildAppUri(boolean joinAbsoluteUriString, String... pathSegments) {
        if (pathSegments == null) {
            return "";
        }
        ComponentURI.Builder builder = ComponentURI.obtain(true);
        for (int index = 0; index < pathSegments.length; index++) {
            if (!StringUtil.isEmpty(pathSegments[index])) {
                builder.append(pathSegments[index]);
            }
        }
        String uri = builder.build();
        String relativeUri = stripLeadingSeparator(uri);
        return joinAbsoluteUriString ? uri : relativeUri;
    }

    /**
     *
     * @param pathSegment the first segment of the correspond URI.
     * @param extraParams all the parameters follow the first one,
     *                    so together with first component path segment,
     *                    they can compose the whole URI.
     * @return the path segment String, or a full component URI if convertToAbsoluteUri is true.
     */
    public static String buildComponentUri(String pathSegment,
                                           Map<String, String> extraParams, boolean convertToAbsoluteUri, boolean isModal, boolean isAbsolute) {
        if (StringUtil.isEmpty(pathSegment)) {
            return "";
        }
        PathSegment.Builder pathSegmentBuilder = PathSegment.obtain(pathSegment);

        if (CollectionUtil.isNotEmpty(extraParams)) {
            Iterator<Map.Entry<String, String>> iterator = extraParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> keyValuePair = iterator.next();
                pathSegmentBuilder.parameter(keyValuePair.getKey(), keyValuePair.getValue());
            }
        }
        if (convertToAbsoluteUri) {
            return ComponentURI.obtain(isAbsolute)
                    .append(pathSegmentBuilder.build().getSegment(), isModal ? Component.Mode.MODAL : Component.Mode.PUSHED)
                    .build();
        } else {
            return pathSegmentBuilder.build().getSegment();
        }

    }

    /**
     * Returns just the segment with parameters, not a full URI.
     */
    public static String buildComponentUri(String pathSegment, Map<String, String> extraParams) {
        return buildComponentUri(pathSegment, extraParams, false, false, false);
    }
}
