package com.melnofen.android.appkit.util;

import android.net.Uri;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class CommonUtil {

    public static final String LOCAL_FILE_URL_HOST = "file:///";
    public static final String INSTRUCTOR_APP = "instructor";
    public static final String QUERY_PARAM_DOWNLOAD_FILENAME = "downloadFileName";

    public static String getSdkLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    /**
     * Add https:// protocol if there is no http or https protocol at start of the URL.
     */
    public static String getFormattedWebUrl(String urlString) {
        String startingStr = StringUtil.safeSubstring(urlString, 0, 5);
        return startingStr.equalsIgnoreCase("http:") || startingStr.equalsIgnoreCase("https") ? urlString : "https://" + urlString;
    }

    public static String getFtuVersion() {
        return isInstructor() ? "4.1.0" : "6.1.0";
    }

    /**
     * Applies the same scheme rule as getFormattedWebUrl to the stored school domain.
     */
    public static String getSchoolBaseUrl() {
        String schoolDomainURL = getSchoolDomainName();
        String startingStr = StringUtil.safeSubstring(schoolDomainURL, 0, 5);
        return startingStr.equalsIgnoreCase("http:") || startingStr.equalsIgnoreCase("https") ? schoolDomainURL : "https://" + schoolDomainURL;
    }

    public static String getSchoolDomainName() {
        return BbBaseApplication.getInstance().getAndroidPrefs().getSchoolDomainName();
    }

    public static boolean isAllyUrl(String url) {
        if (url.startsWith("https://ally-qa")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A same-domain URL counts as a file link when "downloadFileName" appears anywhere in it.
     */
    public static boolean isFileUrlFromSameDomain(String url) {
        return isUrlFromSameDomain(url) && url.contains(QUERY_PARAM_DOWNLOAD_FILENAME);
    }

    public static boolean isInstructor() {
        // A plain substring test, so a package name containing both "instructor" and "student"
        // satisfies both checks.
        return BbAppKitApplication.getInstance().getPackageName().contains(INSTRUCTOR_APP);
    }

    public static boolean isInstructorRwd(String schoolThemeCode, String courseThemeCode) {
        return isUltra(schoolThemeCode) && isInstructor() && !StringUtil.isEmpty(courseThemeCode);
    }

    /**
     * Example: with school theme "ULTRA_1", the student app gets true whatever the course theme;
     * the instructor app gets true only with a non-empty course theme.
     */
    public static boolean isRwd(String schoolThemeCode, String courseThemeCode) {
        return isUltra(schoolThemeCode) &&
                (isStudent() || (isInstructor() && !StringUtil.isEmpty(courseThemeCode)));
    }

    public static boolean isStudent() {
        return BbAppKitApplication.getInstance().getPackageName().contains("student");
    }

    public static boolean isStudentRwd(String schoolThemeCode) {
        return isUltra(schoolThemeCode) && isStudent();
    }

    /**
     * The match is case-sensitive, so "ultra" does not count.
     */
    public static boolean isUltra(String schoolThemeCode) {
        return !StringUtil.isEmpty(schoolThemeCode)
                && schoolThemeCode.contains("ULTRA");
    }

    public static boolean isUrlFromSameDomain(String url) {
        String schoolDomainName = getSchoolDomainName();
        String urlDomainName = Uri.parse(url).getHost();
        return schoolDomainName.equals(urlDomainName);
    }

}
