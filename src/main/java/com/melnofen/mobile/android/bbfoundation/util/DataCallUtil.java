package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plain HTTP calls made by the app itself (outside the SDK), on one shared client whose cookie
 * store carries the session cookies. Subclasses add the calls and URLs of one server.
 */
public class DataCallUtil {

    private static final String TAG = "DataCallUtil";

    /**
     * Keep-alive used when the server does not say how long to keep a connection.
     */
    private static final long DEFAULT_KEEP_ALIVE_MILLIS = 30 * 1000L;

    public static DefaultHttpClient mHttpClient = createHttpClient();

    /**
     * Location of the redirect answered by the last makeGetCall, or null when it was not one.
     */
    private static String sLastRedirect;

    private static DefaultHttpClient createHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        // Redirects are returned to the caller, which follows them itself.
        client.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
        return client;
    }

    /**
     * Keeps connections alive as long as the server's Keep-Alive timeout says, else 30 seconds.
     */
    public static void setKeepAliveStrategy(DefaultHttpClient client) {
        client.setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
            @Override
            public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
                BasicHeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator(HTTP.CONN_KEEP_ALIVE));
                while (it.hasNext()) {
                    HeaderElement element = it.nextElement();
                    if ("timeout".equalsIgnoreCase(element.getName()) && element.getValue() != null) {
                        try {
                            return Long.parseLong(element.getValue()) * 1000L;
                        } catch (NumberFormatException e) {
                            Logr.debug(TAG, e);
                        }
                    }
                }
                return DEFAULT_KEEP_ALIVE_MILLIS;
            }
        });
    }

    /**
     * GET of uriStr (path and query) on host; a redirect is not followed but kept for
     * getLastRedirect.
     */
    public static HttpResponse makeGetCall(String uriStr, HttpHost host) throws IOException {
        sLastRedirect = null;
        HttpResponse response = mHttpClient.execute(host, new HttpGet(uriStr));
        int status = response.getStatusLine().getStatusCode();
        if (status >= 300 && status < 400) {
            Header location = response.getFirstHeader("Location");
            if (location != null) {
                sLastRedirect = location.getValue();
            }
        }
        return response;
    }

    public static String getLastRedirect() {
        return sLastRedirect;
    }

    /**
     * Body of the response, or null when it has none.
     */
    public static InputStream getStreamFromResponse(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        return entity == null ? null : entity.getContent();
    }

    /**
     * Builds the host and URI of one call: target endpoint, target host kind and API version.
     * Subclasses fill mHost and mUriStr in invoke().
     */
    public static class AssembleUrl {
        protected final Context mContext;
        protected final String mTarget;
        protected final int mTargetHost;
        protected final Integer mVersion;
        protected HttpHost mHost;
        protected String mUriStr;

        public AssembleUrl(Context context, String target, int targetHost, Integer version) {
            mContext = context;
            mTarget = target;
            mTargetHost = targetHost;
            mVersion = version;
        }

        public AssembleUrl invoke() {
            return this;
        }

        public HttpHost getHost() {
            return mHost;
        }

        public String getUriStr() {
            return mUriStr;
        }
    }
}
