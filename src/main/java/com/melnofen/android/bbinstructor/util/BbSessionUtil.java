/*
 * Supplies the cookie header for a URL by matching its host against known servers. If the host
 * equals the signed-in school's domain, the credential service's cookies are returned without the
 * school_id and sna entries. Otherwise the host is compared with the mBaaS server, which in debug
 * builds comes from a saved preference and in other builds from a fixed URL; a match returns the
 * service's encoded mBaaS cookies. Any other host, a URL with no host, or a missing credential
 * service yields null.
 */
package com.melnofen.android.bbinstructor.util;

import android.net.Uri;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

public class BbSessionUtil implements SessionUtil.BbCookie {

    /**
     * Each prefix is matched against the start of a raw cookie segment, case-sensitively and
     * including the "=".
     */
    public static String schoolIdCookiePrefix = "school_id=";
    public static String snaCookiePrefix = "sna=";

    @Override
    public String getCookie(String url) {
        String domain = Uri.parse(url).getHost();

        // A URL with no host, such as a relative path, gets no cookies.
        if(StringUtil.isEmpty(domain)) {
            return null;
        }

        BBSharedCredentialService sharedCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);

        if(sharedCredentialService == null) {
            return null;
        } else {

            SharedInstitutionBean sharedInstitutionBean = sharedCredentialService.getMySchool();
            // The domain check ignores case, so "School.Example" and "school.example" both match.
            if(sharedInstitutionBean != null && domain.equalsIgnoreCase(sharedInstitutionBean.getDomain())) {
                return filterCookies(sharedCredentialService.getCookies());
            }
            else if (BbBaseApplication.getInstance().isDebug()) {
                // Debug builds read the server URL from a preference, falling back to the same
                // fixed URL used in release builds, and lower-case it before parsing.
                String mBaasServer = BbBaseApplication.getInstance().getAndroidPrefs().getString("last_saved_mBaas_server_key", "https://mbaas.mobile.example:443").toLowerCase();
                if (isServerHost(mBaasServer, domain)) {
                    return sharedCredentialService.getEncodedCookiesForMbaas();
                }
            } else if (isServerHost("https://mbaas.mobile.example:443", domain)) {
                return sharedCredentialService.getEncodedCookiesForMbaas();
            }
        }
        return null;
    }

    private static boolean isServerHost(String serverUrl, String domain) {
        String serverHost = Uri.parse(serverUrl).getHost();
        // An unparsable server URL or one with no host never matches.
        return !StringUtil.isEmpty(serverHost) && serverHost.equalsIgnoreCase(domain);
    }

    // Drops the school id and sna cookies from the cookie string
    public final String filterCookies(String allCookies) {
        StringBuilder finalCookieSB = new StringBuilder();

        if (allCookies != null) {
            // Segments are split on ";" and not trimmed, so any leading space stays part of the
            // segment.
            String [] cookieArray = allCookies.split(";");
            for (String cookie: cookieArray) {
                // Example: "a=1;sna=2;b=3" keeps "a=1" and "b=3" and returns "a=1;b=3;"; each kept
                // segment gets a trailing ";", and null input returns "".
                if (!cookie.startsWith(schoolIdCookiePrefix) && !cookie.startsWith(snaCookiePrefix)) {
                    finalCookieSB.append(cookie).append(";");
                }
            }
        }
        return finalCookieSB.toString();
    }
}
