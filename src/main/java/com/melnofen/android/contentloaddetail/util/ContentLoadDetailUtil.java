package com.melnofen.android.contentloaddetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.contentloaddetail.ContentLoadDetailModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * ComponentURI related utilities
 */
public class ContentLoadDetailUtil {

    /**
     * Remove the leading separator from the URI's path
     * @return
     * <UL>
     * <li/>full URI : /Course/6384908908349890 , return Course/6384908908349890
     * <li/>relative URI : CourseWrapper/Course/6384908908349890 , return  CourseWrapper/Course/6384908908349890
     * </UL>
     */
    public static String stripLeadingSeparator(String uri) {
        // Only the path of the parsed URI is kept; for a full URI like "/Course/638" this yields
        // "Course/638".
        ComponentURI componentURI = new ComponentURI(uri);
        uri = componentURI.getPath();
        // A relative path without the leading separator is returned unchanged.
        if (uri.startsWith(File.separator)) {
            uri = uri.substring(File.separator.length());
        }
        return uri;
    }

    /**
     * To build application URI. Start from the application root
     * @param isPushed true to return the full URI, otherwise the path without its leading separator
     */
    public static String buildAppUri(boolean isPushed, String... components) {
        // A null array yields an empty string, while an array of only empty names still goes
        // through the builder.
        if (components == null) {
            return "";
        }
        ComponentURI.Builder uriBuilder = ComponentURI.obtain(true);

        for (int i = 0; i < components.length; i++) {
            // Null or empty names are skipped, so ("A", "", "B") builds the same URI as ("A",
            // "B").
            if (!StringUtil.isEmpty(components[i])) {
                uriBuilder.append(components[i]);
            }
        }
        String uri = uriBuilder.build();
        String strippedUri = stripLeadingSeparator(uri);

        return !isPushed ? strippedUri : uri;
    }

    /**
     * To build a compnent URI.
     * @param isWrapper true if the componet URI should inclue parent componentWrapper info
     * @param isPushed true to append the component in modal mode, otherwise in pushed mode
     * @param needStartFromRoot true if the componentURI should start from the root
     */
    public static String buildComponentUri(String componentName, Map<String, String> parameters,
                                            boolean isWrapper, boolean isPushed, boolean needStartFromRoot) {
        // An empty component name returns an empty string rather than a bare segment.
        if (StringUtil.isEmpty(componentName)) {
            return "";
        }

        ComponentURI.PathSegment.Builder comp = ComponentURI.PathSegment.obtain(componentName);
        // Parameters are added in the map's iteration order; for a HashMap that order is not
        // fixed.
        if(CollectionUtil.isNotEmpty(parameters)){
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                comp.parameter(entry.getKey(), entry.getValue());
            }
        }

        String uri = "";
        // Only the wrapper form carries a mode and a root choice; otherwise isPushed and
        // needStartFromRoot are ignored and just the segment is returned.
        if (isWrapper) {
            // isPushed true maps to MODAL and false to PUSHED.
            uri = ComponentURI.obtain(needStartFromRoot)
                    .append(comp.build().getSegment(), isPushed ? Component.Mode.MODAL : Component.Mode.PUSHED)
                    .build();
        } else {
            uri = comp.build().getSegment();
        }
        return uri;
    }

    /**
     * To build component URI
     * Use default values for isWrapper=false isPushed=false needStartFromRoot=false
     */
    public static String buildComponentUri(String componentName, Map<String, String> parameters){
        return buildComponentUri(componentName, parameters, false, false, false);
    }

    /**
     * Build Comonent URI for CourseContentWrapper
     * @param isOrganization true if the URI is an organization course.
     * @param includeComponentMode true to return the full URI, otherwise the path without its leading separator
     */
    public static String buildCourseContentDirUri(String courseId, boolean isOrganization, boolean includeComponentMode) {
        // Each part is built as a bare segment (isWrapper false) so it can be appended to one root
        // URI below.
        String componentTimeline = buildCourseTimelineUri(isOrganization, false);
        String componentOverview = buildOverviewUri(courseId, isOrganization, false);
        String componentScroll = buildCourseContentUri(courseId, isOrganization, false);

        // Order matters: timeline is appended in modal mode first, then overview and content on
        // top of it.
        String uri = ComponentURI.obtain(true)
                .append(componentTimeline, Component.Mode.MODAL)
                .append(componentOverview)
                .append(componentScroll)
                .build();

        String strippedUri = stripLeadingSeparator(uri);

        return !includeComponentMode ? strippedUri : uri;
    }

    /**
     * Build CourseConetent URI
     */
    public static String buildCourseContentUri(String courseId, boolean isOrganization, boolean isWrapper) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        params.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));
        return buildComponentUri(ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT, params, isWrapper, false, false);
    }

    public static String buildCourseTimelineAndOverviewUri(String courseId, boolean isOrganization) {
        return buildCourseTimelineAndOverviewUri(courseId, isOrganization, false);
    }

    public static String buildCourseTimelineUri(boolean isOrganization, boolean isWrapper) {
        // Timeline has no parameters and, when wrapped, always starts from the root and opens
        // modal.
        return buildComponentUri(isOrganization ? ContentLoadDetailModuleList.COMPONENT_COURSE_TIMELINE_ORGANIZATION
                : ContentLoadDetailModuleList.COMPONENT_COURSE_TIMELINE, null, isWrapper, true, true);
    }

    public static String buildOverviewUri(String courseId, boolean isOrganization, boolean isWrapper) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        params.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));
        return buildComponentUri(ContentLoadDetailModuleList.COMPONENT_COURSE_OVERVIEW, params, isWrapper, false, false);
    }

    public static boolean isSupportedSco(ScormAttribute scormAttribute) {
        // Only a launch type of exactly "FRAMESET" counts as supported; null means unsupported.
        // scormAttribute itself must not be null.
        return (scormAttribute.getScoLaunchType() != null && scormAttribute.getScoLaunchType().equals("FRAMESET"));
    }

    /**
     * Build Comonent URI for CourseOverviewWrapper
     * @param isOrganization true if the URI is an organization course.
     * @param includeComponentMode true to return the full URI, otherwise the path without its leading separator
     */
    public static String buildCourseTimelineAndOverviewUri(String courseId, boolean isOrganization, boolean includeComponentMode) {
        String componentTimeline = buildCourseTimelineUri(isOrganization, false);
        String componentOverview = buildOverviewUri(courseId, isOrganization, false);

        // Same layout as the content directory URI but without the content segment.
        String uri = ComponentURI.obtain(true)
                .append(componentTimeline, Component.Mode.MODAL)
                .append(componentOverview)
                .build();
        String strippedUri = stripLeadingSeparator(uri);

        return !includeComponentMode ? strippedUri : uri;
    }

}
