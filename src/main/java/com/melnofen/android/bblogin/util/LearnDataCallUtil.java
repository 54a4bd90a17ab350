package com.melnofen.android.bblogin.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DataCallUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Data call utility for Learn.  This is not specific to a particular view therefore not a datacollection.
 */
public class LearnDataCallUtil extends DataCallUtil {

    /**
     * Raw Learn URI from the last successful setLearnContactInfo; getLearnHost uses it to rebuild
     * LEARN_HOST and LEARN_BASE_URI when they are not set.
     */
    public static String learnUri = "";

    public static HttpHost LEARN_HOST;
    public static String LEARN_BASE_URI;

    public static String MLCS_REG_ID;
    public static boolean mIsDemo;

    public static void addCookiesToCookieSyncManager(Context c) {
        // Java uses the apache cookiestore and android uses the java one - make sure android gets the cookies

        CookieSyncManager csm = CookieUtil.getCSM(c);
        CookieManager cm = CookieManager.getInstance();

        // The store is copied before iterating, so cookies added or removed by other callers
        // during the loop do not disturb it.
        List<Cookie> cookies = new CopyOnWriteArrayList<>(mHttpClient.getCookieStore().getCookies());

        if (!cookies.isEmpty()) {
            Logr.debug("Got cookies to transfer to CSM");
            boolean gotCookie = false;

            try {
                for (Cookie cookie : cookies) {
                    if (cookie == null) {
                        continue;
                    } else {
                        String cookieAsString = cookie.getName() + "=" + cookie.getValue();
                        Logr.debug("Transfer to CSM: " + cookieAsString);

                        // Only name=value is handed to the WebView; path, expiry and secure flags
                        // from the apache cookie are not carried over.
                        cm.setCookie(cookie.getDomain(), cookieAsString);
                        gotCookie = true;
                    }
                }
            } catch (Exception e) {
                Logr.warn("Exception while adding cookies to CookieSyncManager", e);
            }

            // Sync runs only when at least one cookie was written, even if a later cookie threw
            // and ended the loop early.
            if (gotCookie) {
                csm.sync();
            }
        }
    }

    /**
     * Get the Learn Host from cookie sync manager and add it as an apache cookie header
     *
     * @param c Context
     * @param url the url of the cookies for which we want to returns. If "null", then the learn host cookies
     *            will be assumed
     */
    public static Map<String, String> addCookiesFromCookieSyncManager(Context c, String url) {
        Map<String, String> cookies = CollectionUtil.newHashMap();
        // Get the latest cookies from webview
        CookieUtil.syncCookies(c);

        CookieManager cm = CookieManager.getInstance();
        // A null url falls back to the Learn host, which is an empty string when no contact info
        // is set, and that is logged as an error.
        String cookieUrl = url != null ? url : getLearnHostString(c);

        if (TextUtils.isEmpty(cookieUrl)) {
            Logr.error("cookie url is invalid");
        } else {
            String hostDomain = UriBuilderUtil.parseDomainFromHostString(cookieUrl);

            // Currently added cookie(s)
            List<Cookie> cookiesCopy = new CopyOnWriteArrayList<>(mHttpClient.getCookieStore().getCookies());

            try {
                for (Cookie cookie : cookiesCopy) {
                    cookies.put(cookie.getName(), cookie.getValue());
                }
            } catch (Exception e) {
                Logr.warn("Exception while adding cookies from cookies sync manager", e);
            }

            // Cookies are read for every super-domain of the host; a value already in the map with
            // the same name and value is skipped by parseAndStoreCookies.
            List<String> domains = CookieUtil.buildSuperDomains(hostDomain);

            for (int i = 0; i < domains.size(); i++) {
                String domain = domains.get(i);

                Logr.debug("Getting browser cookies for <" + domain + ">");
                String cookieStr = cm.getCookie(domain);

                // Add . prefix to every domain except the last one
                String cookieDomain = (i < domains.size()-1 ? "." : "") + domain;

                parseAndStoreCookies(cookieDomain, cookieStr, cookies, false);
            }

            // Secure cookies of the full url are stored for its domain
            if (cookieUrl.startsWith("https://")) {
                // Secure cookies are only returned for an https URL, so they are looked up with
                // the full url and stored with the secure flag on the bare host domain.
                String sessionStr = cm.getCookie(cookieUrl);
                parseAndStoreCookies(hostDomain, sessionStr, cookies, true);
            }
        }

        return cookies;
    }

    /**
     * Removes all cookies, then restores the accepted cookie consent cookie
     *
     * @param context Context
     * @param url     url whose cookies are looked up before clearing
     */
    public static void clearCookies(Context context, String url) {
        // Clearing the default handler first means no request made during or after the wipe can
        // pick up the old cookies.
        CookieHandler.setDefault(null); // Guarantees subsequent requests don't get this ME's cookies

        CookieSyncManager csm = CookieUtil.getCSM(context);
        CookieManager cm = CookieManager.getInstance();

        CookieUtil.getCookiesFromUrl(context, url);

        boolean gotCookie = false;
        // The apache cookies are copied before clearing, because the consent cookie is restored
        // from this copy after everything is removed.
        List<Cookie> removedCookies = new CopyOnWriteArrayList<>(mHttpClient.getCookieStore().getCookies());

        clearHttpClientCookies();
        cm.removeAllCookies(null);

        if (!removedCookies.isEmpty()) {
            try {
                for (Cookie cookie : removedCookies) {
                    if (cookie == null) {
                        continue;
                    } else if (cookie.getName().equalsIgnoreCase("COOKIE_CONSENT_ACCEPTED") && cookie.getValue().equalsIgnoreCase(Boolean.TRUE.toString())) { //restore consent cookie
                        String cookieAsString = cookie.getName() + "=" + cookie.getValue();
                        cm.setCookie(cookie.getDomain(), cookieAsString);
                        gotCookie = true;
                    }
                }
            } catch (Exception e) {
                Logr.warn("Exception while adding cookies to CookieSyncManager", e);
            }

            if (gotCookie) {
                csm.sync();
            }
        }
    }

    public static void clearBrowserCookies(Context c) {
        CookieUtil.getCSM(c);
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookie();

        CookieHandler.setDefault(null); // Guarantees subsequent requests don't get this BB's cookies
        clearHttpClientCookies();
    }

    public static void clearHttpClientCookies() {
        CookieStore httpClientCookieStore = mHttpClient.getCookieStore();
        httpClientCookieStore.clear();
    }

    public static void clearLearnContactInfo() {
        LEARN_HOST = null;
        LEARN_BASE_URI = null;
        MLCS_REG_ID = null;
    }

    /**
     * Some cookie keys can contain = / quotes - the helper method here just splits on the = and trusts them to be the
     * key with remainder the value
     * Also if an exact name,value is in the hm it will not be hit again for that host
     *
     * @param host         Host we got cookie(s) for
     * @param cookiesStr   Cookie string, splittable on ';'
     * @param addedCookies cookies which have been added so we can skip duplicates
     * @return Updated hm of cookies added
     */
    public static Map<String, String> parseAndStoreCookies(String host, String cookiesStr, Map<String, String> addedCookies, boolean isSecure) {
        Logr.info("Got cookie for host <" + host + ">");

        if (cookiesStr != null) {
            StringTokenizer tok = new StringTokenizer(cookiesStr, ";"); // Split into "Key=Value" strings

            CookieStore httpClientCs = mHttpClient.getCookieStore();

            while (tok.hasMoreTokens()) {
                String s = tok.nextToken();

                // Now parse each "Key=Value" string and store
                int eqId = s.indexOf('=');

                // Tokens without '=' are dropped. Splitting is on the first '=', so a value may
                // itself contain '='.
                if (eqId == -1)
                    continue;

                String name = s.substring(0, eqId).trim();
                String value = s.substring(eqId + 1).trim();

                // Duplicates are matched on name plus value; the same name with a new value is
                // added again and replaces the map entry.
                if (value.equals(addedCookies.get(name))) {
                    Logr.info("Got duplicate cookie, ignoring <" + name + ">");
                    continue;
                }

                Logr.info("Adding name <" + name + "> value <" + value + ">");
                BasicClientCookie cookie = new BasicClientCookie(name, value);
                cookie.setDomain(host);
                cookie.setPath("/");
                // The secure flag is only set, never cleared, so non-secure input leaves the
                // library default.
                if (isSecure)
                    cookie.setSecure(true);

                httpClientCs.addCookie(cookie);
                addedCookies.put(name, value);
            }
        }

        return addedCookies;
    }

    /**
     * Convenience version of debugPrintCookies
     */
    public static void debugPrintCookies() {
        debugPrintCookies("");
    }

    public static boolean isDemo() {
        return mIsDemo;
    }

    /**
     * Returns true if Learn host initialized
     *
     * @return true if both the Learn base uri and the Learn host are set
     */
    public static boolean isLearnContactInfoSet() {
        // Both parts must be present; an empty base path counts as not set even when the host is
        // known.
        return !StringUtil.isEmpty(LEARN_BASE_URI) && LEARN_HOST != null;
    }

    /**
     * Class that builds a Learn URI for the first argument - this allows for instance a test to have the calls built
     * differently from live calls
     */
    public static class LearnAssembleUrl extends AssembleUrl {
        public LearnAssembleUrl(Context context, String target, int targetHost, Integer version) {
            super(context, target, targetHost, version);
        }

        @Override
        public LearnAssembleUrl invoke() {
            StringBuilder suffix = new StringBuilder();
            String ver = DeviceUtil.getVersionName(mContext);

            switch (mTargetHost) {
                // 202 is the only accepted target host; any other value throws before a URL is
                // built.
                case 202:
                    break;
                default:
                    throw new IllegalArgumentException("Invalid targetHost <" + mTargetHost + ">");
            }

            String finalUriStr = null;
            String baseUriStr = LEARN_BASE_URI != null ? LEARN_BASE_URI : "";

            // The suffix is never empty, so the isEmpty check below always passes and the language
            // parameter is always added.
            suffix.append("language=en_US");

            mHost = LearnDataCallUtil.getLearnHost(mContext);

            try {
                StringBuilder callFragmentSb = new StringBuilder(baseUriStr);
                // The target is appended only when the base path does not already contain it.
                if (!baseUriStr.contains(mTarget))
                    callFragmentSb.append(mTarget); // Append the endpoint if not pointing to the entry point

                if (!StringUtil.isEmpty(suffix.toString())) {
                    if (callFragmentSb.toString().endsWith("/"))
                        callFragmentSb.deleteCharAt(callFragmentSb.length() - 1);

                    UriBuilderUtil.addUrlDelimiter(callFragmentSb);
                    callFragmentSb.append(suffix.toString());
                }

                // With targetHost fixed to 202 here, this branch always runs, adding v= when a
                // version is given and always adding ver=.
                if (mTargetHost != 0 && 201 != mTargetHost) {
                    if (mVersion != null) {
                        UriBuilderUtil.addUrlDelimiter(callFragmentSb);
                        callFragmentSb.append("v=");
                        callFragmentSb.append(mVersion);
                    }


                    UriBuilderUtil.addUrlDelimiter(callFragmentSb);
                    callFragmentSb.append("ver=");
                    callFragmentSb.append(UriBuilderUtil.makeURLSafe(ver));
                }

                // On an exception mUriStr keeps its previous value; the error is only logged and
                // this object is still returned.
                mUriStr = finalUriStr = callFragmentSb.toString();

                Logr.info("Calling uri <" + (mHost != null ? mHost.toString() : "") + finalUriStr + ">");
            } catch (Exception e) {
                Logr.error("Exception thrown while assembling URL.  Throwing as StandardNetworkException", e);
            }

            return this;
        }
    }

    /**
     * @return Learn host as string, or an empty string if none is set
     */
    public static String getLearnHostString(Context context) {
        HttpHost applicationLearnHostBaseUri = getLearnHost(context);
        return applicationLearnHostBaseUri != null ? applicationLearnHostBaseUri.toString() : "";
    }

    /**
     * @return Learn host base URI that was set with setLearnContactInfo
     */
    public static HttpHost getLearnHost(Context context) {
        // Lazily rebuilds the host from learnUri, for example after the static fields were
        // cleared.
        if (!isLearnContactInfoSet() && !TextUtils.isEmpty(learnUri)) {
            setLearnContactInfo(context, learnUri, false);
        }
        return LEARN_HOST;
    }

    /**
     * Sets the contact info for Learn
     *
     * @param learnBaseUri -  Uri for the Learn instance
     */
    public static void setLearnContactInfo(Context context, String learnBaseUri, boolean isDemo) {
        URI fullLearnUri = null;
        try {
            fullLearnUri = new URI(learnBaseUri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // A malformed URI leaves LEARN_HOST, LEARN_BASE_URI and learnUri unchanged.
        if (fullLearnUri == null) {
            return;
        }
        // Host is stored in lower case
        String httpHostStr = fullLearnUri.getHost().toLowerCase();
        // getPort() is -1 when the URI has no port.
        LEARN_HOST = new HttpHost(httpHostStr, fullLearnUri.getPort(), fullLearnUri.getScheme());

        // Keep the path, appending trailing / if necessary
        LEARN_BASE_URI = fullLearnUri.getPath();
        if (!StringUtil.isEmpty(LEARN_BASE_URI) && !LEARN_BASE_URI.endsWith("/"))
            LEARN_BASE_URI += "/";

        // learnUri is only updated after the URI parses, so it always holds a value that parsed.
        learnUri = learnBaseUri;

        setKeepAliveStrategy(mHttpClient);
    }

    /**
     * Print all cookies in datagroup followed by the passed-in string
     *
     * @param prefix string to print on each line of output. Typically shows which call the cookies were printed
     *               from
     */
    public static void debugPrintCookies(String prefix) {
        try {
            Logr.info(prefix + "Cookies on request:");

            List<Cookie> cookies = new CopyOnWriteArrayList<>(mHttpClient.getCookieStore().getCookies());

            if (cookies.isEmpty()) {
                Logr.info("None");
            } else {
                for (Cookie c : cookies) {
                    Logr.info(prefix + "- " + c.toString());
                }
            }
        } catch (ConcurrentModificationException e) {
            Logr.warn("Exception while trying to debug print cookes.", e);
        }
    }
}
