/*
 * Parses and builds the internal navigation URIs. A ComponentURI keeps the raw string and works
 * out the scheme separator, scheme, authority and path part only when they are first asked for,
 * caching each result in a field. The path is split on '/' into PathSegments, and each segment is
 * split on ';' into a name and key=value params. Values are not URL-decoded while parsing. For
 * building, the deprecated createComponentUri overloads and Builder both write the "component" or
 * "blackboard" scheme, and both add a preferred_navigate_mode param holding the mode's enum name
 * to each segment they write.
 */
package com.melnofen.android.appkit.navigation.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ComponentURI is the uri that serves internal component pages. The formats of ComponentUri are as follows:
 *
 * //Non root
 * component:/{segment};{param}={value}
 *
 * //Root
 * blackboard:/{segment};{param}={value}/{segment};{param}={value}
 */
public class ComponentURI implements CommonConstant {
    public final static char SEGMENT_PARAM_SEPARATOR = ';';
    public final static char SEGMENT_PARAM_ASSIGN = '=';

    /**
     * Made with new String so that getScheme's identity check (!=) tells it apart from any real
     * scheme string. This also lets a null scheme be cached as a real answer.
     */
    public final static String NOT_CACHED = new String("NOT CACHED");

    /**
     * Raw string; every cached part is derived from it, so it should not change after parsing
     * starts.
     */
    public String uri;

    /**
     * -2 means not yet computed, and -1 is indexOf's answer when there is no colon. The field is
     * read into a local once, so each call sees one value.
     */
    public volatile int schemeSeparatorIndex = -2;
    public volatile String scheme = NOT_CACHED;
    // The authority component of this URI
    public String authority;
    // The path component of this URI
    public PathPart pathPart;

    /**
     * No parsing happens here; invalid text only shows up when a part is first asked for.
     */
    public ComponentURI(String uri) {
        this.uri = uri;
    }

    /**
     * Obtain the componenturi builder
     *
     * @param root
     */
    public static Builder obtain(boolean root) {
        return new Builder(root);
    }

    /**
     * Obtain a non root component uri builder.
     */
    public static Builder obtain() {
        return obtain(false);
    }

    /**
     * Build a componenturi
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName) {
        return createComponentUri(componentName, Component.Mode.PUSHED);
    }

    /**
     * Build the component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, HashMap<String, String> params) {
        return createComponentUri(componentName, Component.Mode.PUSHED, params);
    }

    /**
     * Build the component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean root) {
        return createComponentUri(componentName, root, Component.Mode.PUSHED);
    }

    /**
     * Build the component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean root, HashMap<String, String> params) {
        return createComponentUri(componentName, root, Component.Mode.PUSHED, params);
    }

    /**
     * Build a component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, Component.Mode mode) {
        return createComponentUri(componentName, mode, null);
    }

    /**
     * Build a component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean root, Component.Mode mode) {
        return createComponentUri(componentName, root, mode, null);
    }

    /**
     * Build the component uri
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, Component.Mode mode, HashMap<String, String> params) {
        return createComponentUri(componentName, false, mode, params);
    }

    /**
     * Build the component uri by hard code.
     */
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean root, Component.Mode mode, HashMap<String, String> params) {
        // Null values are skipped. Values are URL-encoded as UTF-8 but keys are not, and the
        // pieces follow the HashMap's iteration order. If UTF-8 is unsupported, the raw value is
        // written. Example: ("detail", true, PUSHED, {id:"a b"}) gives
        // "blackboard:/detail;id=a+b;preferred_navigate_mode=PUSHED".
        StringBuilder sb = new StringBuilder(componentName);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }

                try {
                    sb.append(";").append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(";").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
        }

        // MODAL is checked before root, so a modal URI always gets the "component" scheme even
        // when root is true.
        if (mode == Component.Mode.MODAL) {
            return String.format("%s:/%s;%s=%s", "component", sb.toString(), "preferred_navigate_mode", mode.name());
        } else if (root) {
            return String.format("%s:/%s;%s=%s", "blackboard", sb.toString(), "preferred_navigate_mode", mode.name());
        } else {
            return String.format("%s:/%s;%s=%s", "component", sb.toString(), "preferred_navigate_mode", mode.name());
        }
    }

    @Override
    public String toString() {
        return uri;
    }

    public final int getSchemeSeparatorIndex() {
        int i = schemeSeparatorIndex;

        if (i == -2) {
            // Cached on the first call, so later reads skip indexOf.
            i = schemeSeparatorIndex = uri.indexOf(':');
        }

        return i;
    }

    public final String resolveScheme() {
        int separatorIndex = getSchemeSeparatorIndex();
        // No colon means no scheme. For "component:/detail" the separator is at index 9 and the
        // result is "component".
        if (separatorIndex == -1) {
            return null;
        } else {
            return uri.substring(0, separatorIndex);
        }
    }

    public final String resolveAuthority() {
        String strAuthority = authority;
        if (strAuthority == null) {
            // A null result is not distinguishable from "not computed", so URIs without an
            // authority redo the scan on every call.
            strAuthority = authority = extractAuthority(uri, getSchemeSeparatorIndex());
        }

        return strAuthority;
    }

    public final String resolvePath() {
        String strUri = uri;
        int schemeIndex = getSchemeSeparatorIndex();

        // Only a '/' right after the colon counts as a path: "x:" and "x:abc" give null. With no
        // colon the index is -1, and extraction starts at index 0.
        if (schemeIndex > -1) {
            boolean lastSchemeChar = ( schemeIndex + 1 == strUri.length() );

            if (lastSchemeChar) {
                return null;
            } else if (strUri.charAt( schemeIndex + 1 ) != '/') {
                return null;
            }
        }

        return extractPath(strUri, schemeIndex);
    }

    public final PathPart getPathPart() {
        PathPart pp = pathPart;
        if (pp == null) {
            // Caches the PathPart, which in turn caches its segment list.
            pp = pathPart = PathPart.fromPath(resolvePath());
        }
        return pp;
    }

    public String getScheme() {
        boolean cached = (scheme != NOT_CACHED);
        // Caches the result even when it is null, thanks to the NOT_CACHED sentinel.
        return cached ? scheme : (scheme = resolveScheme());
    }

    public String getAuthority() {
        return resolveAuthority();
    }

    public String getPath() {
        return getPathPart().toString();
    }

    public List<PathSegment> getPathSegments() {
        return getPathPart().getPathSegments();
    }

    /**
     * Returns the first path segment from URI. usually, this is the component name.
     * @return PathSegment parameters of pathSegment can be retrieved by {{@link PathSegment#getParamsMap()}}}
     */
    public PathSegment getFirstSegment() {
        // Throws IndexOutOfBoundsException when the path has no segments.
        return getPathSegments().get(0);
    }

    public static String extractAuthority(String uriString, int schemeSeparatorIndex) {
        int length = uriString.length();

        // The length check comes first so that both charAt calls stay in range.
        boolean hasAuth =  (length > schemeSeparatorIndex + 2
                && uriString.charAt(schemeSeparatorIndex + 1) == '/'
                && uriString.charAt(schemeSeparatorIndex + 2) == '/');

        if (hasAuth) {
            char c;
            int start = schemeSeparatorIndex + 3;
            int end = start;
            while (end < length && (c = uriString.charAt(end)) != '/'
                    && c != '?' && c != '#') end++;

            return uriString.substring(start, end);
        }

        return null;
    }

    public static String extractPath(String uriString, int schemeSeparatorIndex) {
        char c;
        int start;
        int segEnd;
        int length = uriString.length();

        boolean hasAuth =  (length > schemeSeparatorIndex + 2
                && uriString.charAt(schemeSeparatorIndex + 1) == '/'
                && uriString.charAt(schemeSeparatorIndex + 2) == '/');

        // The authority is skipped so the path starts at the '/' after it.
        if (hasAuth) {
            int end = start = schemeSeparatorIndex + 3;
            while (end < length && (c = uriString.charAt(end)) != '/'
                    && c != '?' && c != '#') end++;

            start = end;
        } else {
            start = schemeSeparatorIndex + 1;
        }


        segEnd = start;

        while (segEnd < length && (c = uriString.charAt(segEnd)) != '?' && c != '#') segEnd++;

        return uriString.substring(start, segEnd);
    }

    /**
     * Holds the raw segment text, its name and its params in insertion order.
     */
    public static class PathSegment {
        public String segment;
        public String name;
        public HashMap<String, String> paramsMap;

        /**
         * Example: "detail;id=1;x=a=b" gives name "detail" and params {id:"1", x:"a=b"}, because
         * each piece is split at its first '='. A repeated key keeps the last value, and a
         * trailing ';' adds nothing. Each param piece is expected to contain '='.
         */
        public PathSegment (String segment) {
            this.segment = segment;
            this.paramsMap = new LinkedHashMap<String, String>();

            int separatorIndex = segment.indexOf(SEGMENT_PARAM_SEPARATOR);

            if (separatorIndex > -1) {
                this.name = segment.substring(0, separatorIndex);
                int beginning = separatorIndex + 1;
                // Reads each param that ends in ';'; the last param has no ';' after it and is
                // handled after the loop.
                while((separatorIndex = segment.indexOf(SEGMENT_PARAM_SEPARATOR, beginning)) > -1) {
                    String paramPath = segment.substring(beginning, separatorIndex);
                    int assignmentIndex = paramPath.indexOf(SEGMENT_PARAM_ASSIGN);
                    String name = paramPath.substring(0, assignmentIndex);
                    String value = paramPath.substring(assignmentIndex + 1);

                    paramsMap.put(name, value);
                    beginning = separatorIndex + 1;
                }

                if(beginning < segment.length()) {
                    String paramPath = segment.substring(beginning);
                    int assignmentIndex = paramPath.indexOf(SEGMENT_PARAM_ASSIGN);
                    String name = paramPath.substring(0, assignmentIndex);
                    String value = paramPath.substring(assignmentIndex + 1);

                    paramsMap.put(name, value);
                }
            } else {
                this.name = segment;
            }
        }

        /**
         * The segment text is built from the map in its iteration order, with the values as given.
         * The map is stored as-is, so later changes to it do not reach the text.
         */
        public PathSegment(String name, HashMap<String, String> params) {
            StringBuilder builder = new StringBuilder(name);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(SEGMENT_PARAM_SEPARATOR)
                        .append(entry.getKey())
                        .append(SEGMENT_PARAM_ASSIGN)
                        .append(entry.getValue());
            }

            this.segment = builder.toString();
            this.name = name;
            this.paramsMap = params;
        }

        public String getName() {return name;}

        @NonNull
        public HashMap<String, String> getParamsMap() {
            return paramsMap;
        }

        public String getSegment() {
            return segment;
        }

        /**
         * The value is stored URL-encoded and then added to the text. If the key already exists,
         * the map value is replaced while the text gains another key=value piece.
         */
        public void append(String key, String value) {
            try {
                paramsMap.put(key, URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logr.error("Navigation", e);
                paramsMap.put(key, value);
            }
            segment += String.format("%s%s%s%s", SEGMENT_PARAM_SEPARATOR, key, SEGMENT_PARAM_ASSIGN, paramsMap.get(key));
        }

        /**
         * Build a path segment. The path segment is composed by {segment name};{param}={value};{param}={value}
         */
        public static class Builder {
            public String segmentName;
            public HashMap<String, String> params;

            public Builder(String name) {
                this.segmentName = name;
                params = new LinkedHashMap<>();
            }

            /**
             * Build a path segment.
             */
            public PathSegment build() {
                return new PathSegment(segmentName, params);
            }

            /**
             * Append a key value pair in to path segment.
             */
            public Builder parameter(@Nullable String key, @Nullable String value) {
                // A call with a null key or null value is ignored; it does not throw.
                if (key != null && value != null) {
                    try {
                        params.put(key, URLEncoder.encode(value, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        Logr.error("Navigation", e);
                        params.put(key, value);
                    }
                }

                return this;
            }
        }

        /**
         * Obtain the {@link PathSegment.Builder}, whose segment name set by param
         * @param name the name of pathSegment
         */
        public static Builder obtain(String name) {
            return new Builder(name);
        }

        /**
         * Returns the segment string, including its parameters
         */
        @Override
        public String toString() {
            return segment;
        }
    }

    /**
     * Splits the path into segments on first use and keeps the list for later calls.
     */
    public static class PathPart {

        public String path;
        public ArrayList<PathSegment> pathSegments;

        public PathPart(String path) {
            this.path = path;
        }

        public static PathPart fromPath(String path) {
            return new PathPart(path);
        }

        public ArrayList<PathSegment> getPathSegments() {
            if (pathSegments != null) {
                return pathSegments;
            }

            pathSegments = new ArrayList<>();
            int beginningIndex = 0;
            int separatorIndex = 0;
            // Empty pieces from a leading, trailing or doubled '/' are skipped. For example,
            // "/a;x=1//b" gives the segments "a;x=1" and "b".
            while ((separatorIndex = path.indexOf('/', beginningIndex)) > -1) {
                if (beginningIndex < separatorIndex) {
                    PathSegment pathSegment = new PathSegment(path.substring(beginningIndex, separatorIndex));
                    pathSegments.add(pathSegment);
                }
                beginningIndex = separatorIndex + 1;
            }

            // Adds the last piece, which has no '/' after it.
            if (beginningIndex < path.length()) {
                PathSegment pathSegment = new PathSegment(path.substring(beginningIndex));
                pathSegments.add(pathSegment);
            }

            return pathSegments;
        }

        @Override
        public String toString() {
            return path;
        }
    }

    /**
     * The scheme is fixed when the builder is made. A non-root builder takes only one segment.
     * Example: obtain().append("detail;id=1").build() gives
     * "component:/detail;id=1;preferred_navigate_mode=PUSHED".
     */
    public static class Builder {
        public boolean root;
        public boolean appended = false;
        public StringBuilder builder;

        public Builder(boolean root) {
            this.root = root;
            builder = new StringBuilder();
            builder.append(root ? "blackboard" : "component").append(':');
        }

        /**
         * Append a path segment into component uri
         *
         * @param segment The segment to be appended
         */
        public Builder append(PathSegment segment) {
            return append(segment, Component.Mode.PUSHED);
        }

        /**
         * Append path segmet builder
         */
        public Builder append(PathSegment.Builder builder) {
            return append(builder, Component.Mode.PUSHED);
        }

        /**
         * Append path segment builder
         */
        public Builder append(PathSegment.Builder builder, Component.Mode mode) {
            return append(builder.build(), mode);
        }

        /**
         * Append a path segment into component uri. The method is used when the segment has parameters.
         *
         * @param s The segment has parameters and the parameter must be followed by the name like {segment};{param}={value}
         */
        public Builder append(String s) {
            return append(s, Component.Mode.PUSHED);
        }

        /**
         * Append a path segment into component uri. The method is used when the segment has parameters.
         *
         * @param s The segment has parameters and the parameter must be followed by the name like {segment};{param}={value}
         */
        public Builder append(String s, Component.Mode mode) {
            // A second append on a non-root builder throws. The flag is set before anything is
            // written, so the first call always succeeds.
            if (!root && appended) {
                throw new RuntimeException("The non root Uri cannot be appended more than one segment.");
            }

            appended = true;

            builder.append('/').append(s)
                    .append(SEGMENT_PARAM_SEPARATOR).append("preferred_navigate_mode")
                    .append(SEGMENT_PARAM_ASSIGN).append(mode.name());
            return this;
        }

        /**
         * Append a path segment into component uri
         *
         * @param segment The segment to be appended
         * @param mode
         */
        public Builder append(PathSegment segment, Component.Mode mode) {
            if (!root && appended) {
                throw new RuntimeException("The non root Uri cannot be appended more than one segment.");
            }

            appended = true;

            // Writes the segment's stored text, so values that PathSegment.Builder already encoded
            // are not encoded again.
            builder.append('/').append(segment.getSegment())
                    .append(SEGMENT_PARAM_SEPARATOR).append("preferred_navigate_mode")
                    .append(SEGMENT_PARAM_ASSIGN).append(mode.name());
            return this;
        }

        /**
         * Build the component uri string
         */
        public String build() {
            return builder.toString();
        }

        /**
         * Create component uri
         */
        public ComponentURI create() {
            // Each call makes a new ComponentURI from the current text, and the builder can keep
            // being used after.
            return new ComponentURI(builder.toString());
        }

        /**
         * Retrieve the component uri string
         */
        @Override
        public String toString() {
            return build();
        }
    }
}
