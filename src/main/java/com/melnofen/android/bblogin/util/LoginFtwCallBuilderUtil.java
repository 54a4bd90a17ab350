package com.melnofen.android.bblogin.util;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DataCallUtil;
import com.melnofen.mobile.android.bbfoundation.util.InputStreamUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;

/**
 * Collection of methods to make data calls
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginFtwCallBuilderUtil {

    private static final String TAG = "FTW_POLLING";

    public static DataCallUtil.AssembleUrl buildCustomAuthDeviceCall(Context context) {
        return new LearnDataCallUtil.LearnAssembleUrl(context, "customAuthDevice", 202, 1).invoke();
    }

    public static FtwLoginPollingResponse callCustomAuthDevice(Context context) throws IOException, URISyntaxException {
        DataCallUtil.AssembleUrl url = buildCustomAuthDeviceCall(context);
        return doPollingCall(url.getHost(), url.getUriStr(), 0);
    }

    /**
     * Do a polling call, following redirects until a user id can be parsed from the redirect url.
     *
     * @param host
     * @param uriStr
     * @param redirCount Number of redirects so far
     * @return the polling response once a user id is found, null if there is no redirect or there are too many
     * redirects.
     * @throws URISyntaxException
     * @throws IOException
     */
    public static FtwLoginPollingResponse doPollingCall(HttpHost host, String uriStr, int redirCount) throws URISyntaxException, IOException {
        Logr.info(TAG, "doPollingCall <" + host + "> <" + uriStr + ">");

        LearnDataCallUtil.debugPrintCookies();
        // makeGetCall is followed by getLastRedirect, so the redirect is read from shared state
        // and must be taken right after this call.
        HttpResponse response = LearnDataCallUtil.makeGetCall(uriStr, host);
        String redirectUrl = LearnDataCallUtil.getLastRedirect();
        Logr.info(TAG, "got redirect <" + redirectUrl + ">");

        // Log any cookies set by the response
        for (Header h : response.getHeaders("Set-Cookie")) {
            Logr.debug(TAG, "polling response cookie set <" + h.getName() + "> <" + h.getValue() + ">");
        }

        Logr.info("POLL: doPollingCall redirectUrl <" + redirectUrl);
        // Reads the response body into the log, which also consumes the stream.
        InputStreamUtil.logInputStream(TAG, LearnDataCallUtil.getStreamFromResponse(response));

        if (redirectUrl == null) {
            return null; // This case would be unexpected
        } else {
            // A user id in the redirect url marks the end of polling.
            String uid = UriBuilderUtil.getUserIdFromCustomAuthSuccess(redirectUrl);

            if (uid != null) {
                // A uid was parsed from the redirect, which means we're done polling.
                return new FtwLoginPollingResponse(uid, redirectUrl);
            } else if (redirCount < 10) {
                // Keep polling
                URL url = new URL(redirectUrl);
                // When the redirect has no query, getQuery() is null and the path gets the literal
                // "?null" appended.
                return doPollingCall(new HttpHost(url.getHost(), url.getPort(), url.getProtocol()), url.getPath() + "?" + url.getQuery(), ++redirCount);
            } else {
                // Unexpected condition - too many redirects
                return null;
            }
        }
    }
}
