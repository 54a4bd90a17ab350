/*
 * Holds string constants for a component named collab and for its host, type, token and
 * invite-token parameter keys.
 */
package com.melnofen.android.coursecollabsessions;

public class CourseCollabSessionsModuleList {
    public static final String COMPONENT_NAME_COLLAB = "collab";
    public static final String REQUIRED_PARAM_HOST = "host";
    public static final String REQUIRED_PARAM_TYPE = "type";
    public static final String OPTIONAL_PARAM_TOKEN = "token";
    public static final String OPTIONAL_PARAM_INVITE_TOKEN = "inviteToken";
}
